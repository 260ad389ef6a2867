/*
 * Holds a flat wire form of a note snapshot, mostly made of nullable fields, and turns it back
 * into one of the NoteSnapshot variants. The numeric type tag is compared with getIntValue of each
 * variant class, and the matching branch decides which fields are required. Required fields are
 * force-unwrapped, so a payload missing one throws NullPointerException. An unmatched tag throws
 * IllegalArgumentException. stringify writes the object out through the shared JSON component
 * using the generated serializer.
 */
package serializable

import entity.support.objective.NoteSnapshot
import entity.support.whiteboard.WhiteboardBackground
import kotlinx.serialization.Serializable
import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.stringify
import org.welvitra.diary.core.extensionFunction.logException
import value.NoteViewConfig

/**
 * Only type, order and id lack defaults; every variant-specific field defaults to null so one
 * shape can carry any variant, and id is read only by the Private branches.
 */
@Serializable data class NoteSnapshotSerializable(
    val type: Int,
    val order: Double,
    val content: RichContentSerializable? = null,
    val id: String,
    val swatch: SwatchSerializable? = null,
    val note: String? = null,
    val title: String? = null,
    val withCheckboxes: Boolean? = null,
    val onDue: List<CollectionItemSnapshotSerializable>? = null,
    val finished: List<CollectionItemSnapshotSerializable>? = null,
    val topMedias: List<String>? = null,
    val nodes: List<OutlineNodeSnapshotSerializable>? = null,
    val viewSettings: OutlineViewSettingsSerializable? = null,
    val completion: PercentageSerializable? = null,

    val canvasWidth: Double? = null,
    val canvasHeight: Double? = null,
    val background: WhiteboardBackgroundSerializable? = null,
    val whiteboardElements: List<WhiteboardElementSnapshotSerializable>? = null,
) {
    fun stringify(): String = JSON.stringify(serializer(), this)

    /**
     * Each branch reads just the fields of its own variant and ignores the rest; swatch,
     * completion and viewSettings stay optional everywhere because they use safe calls instead of
     * !!.
     */
    fun toNoteSnapshot(): NoteSnapshot {
        return when (type) {
            getIntValue(NoteSnapshot.Common.Text::class) -> NoteSnapshot.Common.Text(
                swatch = swatch?.toSwatch(),
                order = order,
                note = note!!,
                title = title!!,
                content = content!!.toRichContent(),
            )
            // The stored lists are renamed on the way in: onDue becomes active and finished
            // becomes archived, and both must be non-null even when empty.
            getIntValue(NoteSnapshot.Common.Collection::class) -> NoteSnapshot.Common.Collection(
                swatch = swatch?.toSwatch(),
                order = order,
                note = note!!,
                title = title!!,
                topMedias = topMedias!!,
                withCheckboxes = withCheckboxes!!,
                active = onDue!!.map { it.toCollectionItemSnapshot() },
                archived = finished!!.map { it.toCollectionItemSnapshot() },
            )
            getIntValue(NoteSnapshot.Private.Text.Default::class) -> NoteSnapshot.Private.Text.Default(
                id = id,
                swatch = swatch?.toSwatch(),
                order = order,
                content = content!!.toRichContent(),
            )
            getIntValue(NoteSnapshot.Private.Text.Custom::class) -> NoteSnapshot.Private.Text.Custom(
                id = id,
                swatch = swatch?.toSwatch(),
                order = order,
                content = content!!.toRichContent(),
                title = title!!,
            )
            // withCheckboxes is reused as isCompletable here and in Common.Outline, so it must be
            // present for both outline variants.
            getIntValue(NoteSnapshot.Private.Outline::class) -> NoteSnapshot.Private.Outline(
                id = id,
                swatch = swatch?.toSwatch(),
                order = order,
                title = title!!,
                isCompletable = withCheckboxes!!,
                completion = completion?.toPercentage(),
                nodes = nodes!!.map { it.toOutlineNodeSnapshot() },
                viewSettings = viewSettings?.toOutlineViewSettings()
            )
            getIntValue(NoteSnapshot.Common.Outline::class) -> NoteSnapshot.Common.Outline(
                swatch = swatch?.toSwatch(),
                order = order,
                note = note!!,
                title = title!!,
                nodes = nodes!!.map { it.toOutlineNodeSnapshot() },
                viewSettings = viewSettings?.toOutlineViewSettings(),
                completion = completion?.toPercentage(),
                isCompletable = withCheckboxes!!,
            )
            // Only note and title are required in this branch; a missing canvas size falls back to
            // 4000.0 per side, a missing background to a plain one, and a missing element list to
            // an empty list.
            getIntValue(NoteSnapshot.Common.Whiteboard::class) -> NoteSnapshot.Common.Whiteboard(
                swatch = swatch?.toSwatch(),
                order = order,
                note = note!!,
                title = title!!,
                viewConfig = NoteViewConfig.Whiteboard(
                    canvasWidth = canvasWidth ?: 4000.0,
                    canvasHeight = canvasHeight ?: 4000.0,
                    background = background?.toWhiteboardBackground() ?: WhiteboardBackground.Plain()
                ),
                // Elements that fail to convert are logged and skipped
                elements = whiteboardElements?.mapNotNull { element -> runCatching { element.toWhiteboardElementSnapshot() }.onFailure { logException(it) }.getOrNull() } ?: emptyList(),
            )
            else -> throw IllegalArgumentException("NoteSnapshotSerializable toNoteSnapshot with type $type")
        }
    }

    companion object
}
