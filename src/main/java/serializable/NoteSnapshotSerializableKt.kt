/*
 * Converts each note snapshot kind into one flat NoteSnapshotSerializable record and tags it with
 * an integer type code, so the kind can be told apart once stored. The converter picks the
 * concrete subtype and copies only the fields that kind carries. Nested values such as content,
 * swatch, nodes and elements go through their own toSerializable extensions, and every other field
 * keeps its default. Both getIntValue functions read one class-to-code table, so a record's type
 * field always matches the code looked up for the same class.
 */
package serializable

import entity.support.objective.NoteSnapshot
import kotlin.reflect.KClass

fun NoteSnapshot.toSerializable(): NoteSnapshotSerializable {
    // This when has no else branch, so a new NoteSnapshot subtype fails to compile until it gets a
    // branch here. It also needs a code in getIntValue below, or that call throws at runtime.
    return when(this) {
        is NoteSnapshot.Common.Text -> NoteSnapshotSerializable(
                type = getIntValue(NoteSnapshot.Common.Text::class),
                order = order,
                content = content.toSerializable(),
                id = id,
                swatch = swatch?.toSerializable(),
                note = note,
                title = title
        )
        is NoteSnapshot.Common.Collection -> NoteSnapshotSerializable(
                type = getIntValue(NoteSnapshot.Common.Collection::class),
                order = order,
                content = null,
                id = id,
                swatch = swatch?.toSerializable(),
                note = note,
                title = title,
                withCheckboxes = withCheckboxes,
                onDue = active.map { it.toSerializable() },
                finished = archived.map { it.toSerializable() },
                topMedias = topMedias
        )
        is NoteSnapshot.Common.Outline -> NoteSnapshotSerializable(
                type = getIntValue(NoteSnapshot.Common.Outline::class),
                order = order,
                id = id,
                swatch = swatch?.toSerializable(),
                note = note,
                title = title,
                withCheckboxes = isCompletable,
                nodes = nodes.map { it.toSerializable() },
                viewSettings = viewSettings?.toSerializable(),
                completion = completion?.toSerializable()
        )
        is NoteSnapshot.Private.Text.Default -> NoteSnapshotSerializable(
                type = getIntValue(NoteSnapshot.Private.Text.Default::class),
                id = id,
                swatch = swatch?.toSerializable(),
                order = order,
                content = content.toSerializable()
        )
        is NoteSnapshot.Private.Text.Custom -> NoteSnapshotSerializable(
                type = getIntValue(NoteSnapshot.Private.Text.Custom::class),
                id = id,
                swatch = swatch?.toSerializable(),
                order = order,
                content = content.toSerializable(),
                title = title
        )
        is NoteSnapshot.Private.Outline -> NoteSnapshotSerializable(
                type = getIntValue(NoteSnapshot.Private.Outline::class),
                id = id,
                swatch = swatch?.toSerializable(),
                order = order,
                title = title,
                withCheckboxes = isCompletable,
                viewSettings = viewSettings?.toSerializable(),
                nodes = nodes.map { it.toSerializable() },
                completion = completion?.toSerializable()
        )
        is NoteSnapshot.Common.Whiteboard -> NoteSnapshotSerializable(
                type = getIntValue(NoteSnapshot.Common.Whiteboard::class),
                id = id,
                swatch = swatch?.toSerializable(),
                order = order,
                note = note,
                title = title,
                canvasWidth = viewConfig.canvasWidth,
                canvasHeight = viewConfig.canvasHeight,
                background = viewConfig.background.toSerializable(),
                whiteboardElements = elements.map { it.toSerializable() }
        )
    }
}

/**
 * Passes the runtime class of the receiver, so for a Common.Whiteboard instance this returns 6,
 * the same code toSerializable writes for it.
 */
fun NoteSnapshot.getIntValue() = getIntValue(this::class)

// Persisted type code of each snapshot kind
fun <T: NoteSnapshot> getIntValue(kClass: KClass<T>): Int {
    // Matching uses class equality, not subtype checks, so only these exact classes have codes.
    // Any other class reaches else and throws IllegalArgumentException with no message. The codes
    // must stay distinct because they are the only kind marker in the record.
    return when(kClass) {
        NoteSnapshot.Common.Text::class -> 0
        NoteSnapshot.Private.Text.Default::class -> 1
        NoteSnapshot.Private.Text.Custom::class -> 2
        NoteSnapshot.Common.Collection::class -> 3
        NoteSnapshot.Private.Outline::class -> 4
        NoteSnapshot.Common.Outline::class -> 5
        NoteSnapshot.Common.Whiteboard::class -> 6
        else -> throw IllegalArgumentException()
    }
}
