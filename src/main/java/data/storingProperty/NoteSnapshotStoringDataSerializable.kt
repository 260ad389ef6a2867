/*
 * Holds one stored note snapshot as a flat serializable record and rebuilds the matching
 * NoteSnapshot subtype from it. stringify encodes the record with the shared JSON component, while
 * toNoteSnapshot checks the schema first and then the integer type tag, choosing one constructor
 * per tag. Each branch reads only the fields its subtype uses and forces the required ones with
 * !!, so a record missing one fails with a NullPointerException instead of giving a partial
 * snapshot. Only schema 1 is understood.
 */
package data.storingProperty

import data.StoringDataUtils
import entity.support.objective.NoteSnapshot
import entity.support.whiteboard.WhiteboardBackground
import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.stringify
import org.welvitra.diary.core.extensionFunction.logException
import kotlinx.serialization.Serializable
import serializable.CollectionItemSnapshotSerializable
import serializable.ItemSerializable
import serializable.OutlineNodeSnapshotSerializable
import serializable.OutlineViewSettingsSerializable
import serializable.PercentageSerializable
import serializable.SwatchSerializable
import serializable.WhiteboardBackgroundSerializable
import serializable.WhiteboardElementSnapshotSerializable
import serializable.getIntValue
import value.NoteViewConfig

// Which of the optional fields are filled depends on the snapshot type.
@Serializable
data class NoteSnapshotStoringDataSerializable(
    val schema: Int = 1,
    val type: Int,
    val order: Double,
    val content: RichContentStoringDataSerializable? = null,
    val id: String,
    val swatch: SwatchSerializable? = null,
    val note: String? = null,
    val title: String? = null,
    val withCheckboxes: Boolean? = null,
    val onDue: List<CollectionItemSnapshotSerializable>? = null,
    val finished: List<CollectionItemSnapshotSerializable>? = null,
    val topMedias: List<ItemSerializable>? = null, // Common collection
    val nodes: List<OutlineNodeSnapshotSerializable>? = null, // outlines
    val viewSettings: OutlineViewSettingsSerializable? = null,
    val completion: PercentageSerializable? = null,
    val canvasWidth: Double? = null,
    val canvasHeight: Double? = null,
    val background: WhiteboardBackgroundSerializable? = null,
    val whiteboardElements: List<WhiteboardElementSnapshotSerializable>? = null,
) {

    /**
     * Encodes through this class's generated serializer, so the property names here are the stored
     * keys; renaming one changes the stored format.
     */
    fun stringify(): String {
        return JSON.stringify(serializer(), this)
    }

    fun toNoteSnapshot(): NoteSnapshot {
        val schema = schema
        // Any schema other than 1 throws an IllegalArgumentException with no message.
        when (schema) {
            1 -> {
                // The stored tag must equal what getIntValue gives for the subtype class; branches
                // are tried top to bottom and the first equal value wins.
                when (type) {
                    getIntValue(NoteSnapshot.Common.Text::class) -> {
                        // Common text needs note, title and content; id is read by none of the
                        // Common branches.
                        return NoteSnapshot.Common.Text(
                            swatch?.toSwatch(),
                            order,
                            note!!,
                            title!!,
                            content!!.toRichContent()
                        )
                    }
                    getIntValue(NoteSnapshot.Common.Collection::class) -> {
                        // The topMedias entries are turned into items, passed through
                        // StoringDataUtils.photoAndVideoItemsToJIFileItems, and only their ids are
                        // kept; onDue and finished must be present, though empty lists are
                        // accepted.
                        return NoteSnapshot.Common.Collection(
                            swatch?.toSwatch(),
                            order,
                            note!!,
                            title!!,
                            StoringDataUtils.photoAndVideoItemsToJIFileItems(
                                topMedias!!
                                    .map { it.toItem() }
                            ).map { it.id },
                            withCheckboxes!!,
                            onDue!!.map {
                                it.toCollectionItemSnapshot()
                            },
                            finished!!.map {
                                it.toCollectionItemSnapshot()
                            },
                        )
                    }
                    getIntValue(NoteSnapshot.Common.Outline::class) -> {
                        // Nodes are required, while completion and viewSettings may be null and
                        // stay null in the snapshot.
                        return NoteSnapshot.Common.Outline(
                            swatch?.toSwatch(),
                            order,
                            note!!,
                            title!!,
                            withCheckboxes!!,
                            completion?.toPercentage(),
                            nodes!!.map {
                                it.toOutlineNodeSnapshot()
                            },
                            viewSettings?.toOutlineViewSettings(),
                        )
                    }
                    getIntValue(NoteSnapshot.Private.Text.Default::class) -> {
                        // The default private text carries the id and content but no note or
                        // title.
                        return NoteSnapshot.Private.Text.Default(
                            id,
                            swatch?.toSwatch(),
                            order,
                            content!!.toRichContent()
                        )
                    }
                    getIntValue(NoteSnapshot.Private.Text.Custom::class) -> {
                        // Same fields as the default private text, plus a required title.
                        return NoteSnapshot.Private.Text.Custom(
                            id,
                            swatch?.toSwatch(),
                            order,
                            content!!.toRichContent(),
                            title!!
                        )
                    }
                    getIntValue(NoteSnapshot.Private.Outline::class) -> {
                        // Mirrors the Common outline but takes the id in place of the note.
                        return NoteSnapshot.Private.Outline(
                            id,
                            swatch?.toSwatch(),
                            order,
                            title!!,
                            withCheckboxes!!,
                            completion?.toPercentage(),
                            nodes!!.map {
                                it.toOutlineNodeSnapshot()
                            },
                            viewSettings?.toOutlineViewSettings(),
                        )
                    }
                    getIntValue(NoteSnapshot.Common.Whiteboard::class) -> {
                        // Unlike note and title, the canvas fields may be missing: each missing
                        // dimension becomes 4000.0, and a missing background becomes a plain one.
                        val viewConfig = NoteViewConfig.Whiteboard(
                            canvasWidth ?: 4000.0,
                            canvasHeight ?: 4000.0,
                            background?.toWhiteboardBackground() ?: WhiteboardBackground.Plain(),
                        )
                        // Elements that fail to convert are logged and skipped
                        val elementSnapshots = whiteboardElements?.mapNotNull {
                            try {
                                it.toWhiteboardElementSnapshot()
                            } catch (e: Throwable) {
                                // One broken element does not abort the whole snapshot; the
                                // failure is only logged.
                                logException(e)
                                null
                            }
                        } ?: listOf()
                        // A null whiteboardElements gives an empty element list, the same result
                        // as when every element fails to convert.
                        return NoteSnapshot.Common.Whiteboard(
                            swatch?.toSwatch(),
                            order,
                            note!!,
                            title!!,
                            viewConfig,
                            elementSnapshots
                        )
                    }
                    else -> {
                        // The message includes the tag, so a record from a newer type set can be
                        // told apart from a corrupt schema.
                        throw IllegalArgumentException("NoteSnapshotSerializable toNoteSnapshot with type $type")
                    }
                }
            }
            else -> throw IllegalArgumentException()
        }
    }
}
