/*
 * Turns each NoteSnapshot variant into one flat stored record. A when expression picks the
 * variant, and each branch fills the shared fields schema, type, order, id and swatch plus the
 * fields that belong to that variant. Nested parts such as content, nodes, completion and elements
 * are converted by their own toSerializable or toStoringDataSerializable calls. The when has no
 * else branch, so it compiles only while its branches cover every possible subtype; any new
 * subtype needs its own branch here.
 */
package data.storingProperty

import entity.support.objective.NoteSnapshot
import entity.support.toItem

import org.welvitra.diary.appcore.entity.support.JIFileModel

import serializable.getIntValue
import serializable.toSerializable

/**
 * Schema version 1 is written into every NoteSnapshot record. It is private to this file, so it
 * stays apart from the KPIInfo file's constant of 2 in the same package.
 */
private const val CURRENT_SCHEMA = 1
/**
 * Each subtype fills only its own fields, and every omitted argument falls back to its constructor
 * default. The type value from getIntValue is the only marker of which subtype was written.
 */
fun NoteSnapshot.toStoringDataSerializable(): NoteSnapshotStoringDataSerializable {
    // Several fields are shared or renamed between variants. Collection stores active as onDue and
    // archived as finished, and converts topMedias through toItem(JIFileModel) first. Both Outline
    // variants store isCompletable in withCheckboxes, the field Collection uses for its own flag.
    // Whiteboard flattens viewConfig into canvasWidth, canvasHeight and background. The private
    // variants write no note, and Private.Text.Default writes no title either. A null swatch,
    // viewSettings or completion stays null because of the safe calls.
    return when (this) {
        is NoteSnapshot.Common.Text -> NoteSnapshotStoringDataSerializable(
            schema = CURRENT_SCHEMA,
            type = getIntValue(NoteSnapshot.Common.Text::class),
            order = order,
            id = id,
            swatch = swatch?.toSerializable(),
            title = title,
            note = note,
            content = content.toStoringDataSerializable(),
        )
        is NoteSnapshot.Common.Collection -> NoteSnapshotStoringDataSerializable(
            schema = CURRENT_SCHEMA,
            type = getIntValue(NoteSnapshot.Common.Collection::class),
            order = order,
            id = id,
            swatch = swatch?.toSerializable(),
            title = title,
            note = note,
            topMedias = topMedias.map { it.toItem(JIFileModel).toSerializable() },
            withCheckboxes = withCheckboxes,
            onDue = active.map { it.toSerializable() },
            finished = archived.map { it.toSerializable() },
        )
        is NoteSnapshot.Common.Outline -> NoteSnapshotStoringDataSerializable(
            schema = CURRENT_SCHEMA,
            type = getIntValue(NoteSnapshot.Common.Outline::class),
            order = order,
            id = id,
            swatch = swatch?.toSerializable(),
            title = title,
            note = note,
            nodes = nodes.map { it.toSerializable() },
            viewSettings = viewSettings?.toSerializable(),
            completion = completion?.toSerializable(),
            withCheckboxes = isCompletable,
        )

        is NoteSnapshot.Common.Whiteboard -> NoteSnapshotStoringDataSerializable(
            schema = CURRENT_SCHEMA,
            type = getIntValue(NoteSnapshot.Common.Whiteboard::class),
            order = order,
            id = id,
            swatch = swatch?.toSerializable(),
            title = title,
            note = note,
            canvasWidth = viewConfig.canvasWidth,
            canvasHeight = viewConfig.canvasHeight,
            background = viewConfig.background.toSerializable(),
            whiteboardElements = elements.map { it.toSerializable() }
        )
        is NoteSnapshot.Private.Outline -> NoteSnapshotStoringDataSerializable(
            schema = CURRENT_SCHEMA,
            type = getIntValue(NoteSnapshot.Private.Outline::class),
            order = order,
            id = id,
            swatch = swatch?.toSerializable(),
            title = title,
            withCheckboxes = isCompletable,
            nodes = nodes.map { it.toSerializable() },
            viewSettings = viewSettings?.toSerializable(),
            completion = completion?.toSerializable()
        )
        is NoteSnapshot.Private.Text.Custom -> NoteSnapshotStoringDataSerializable(
            schema = CURRENT_SCHEMA,
            type = getIntValue(NoteSnapshot.Private.Text.Custom::class),
            order = order,
            id = id,
            swatch = swatch?.toSerializable(),
            title = title,
            content = content.toStoringDataSerializable(),
        )
        is NoteSnapshot.Private.Text.Default -> NoteSnapshotStoringDataSerializable(
            schema = CURRENT_SCHEMA,
            type = getIntValue(NoteSnapshot.Private.Text.Default::class),
            order = order,
            id = id,
            swatch = swatch?.toSerializable(),
            content = content.toStoringDataSerializable(),
        )
    }
}
