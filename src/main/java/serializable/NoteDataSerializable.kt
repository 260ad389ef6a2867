/*
 * Holds a note in a form kotlinx.serialization can write to and read from JSON, with the creation
 * date as a millisecond number and each nested part as its own serializable type. stringify
 * encodes the object through the shared JSON component, and toNoteData rebuilds a NoteData by
 * calling each nested type's converter, returning a logged null instead of throwing.
 */
package serializable

import entity.entityData.NoteData
import kotlinx.serialization.Serializable
import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.stringify
import org.welvitra.diary.core.extensionFunction.logException
import org.welvitra.diary.core.extensionFunction.toDateTimeFromNoTzMillis

/**
 * Properties with a null default may be absent from decoded JSON, while the rest are required, so
 * input missing any of them fails to decode.
 */
@Serializable
data class NoteDataSerializable constructor(
        val dateCreated: Long,
        val title: String,
        val type: NoteTypeSerializable,
        val pinned: Boolean,
        val archived: Boolean,
        val visibility: VisibilitySerializable,
        val order: Double,
        val swatch: SwatchSerializable? = null,
        val topMedias: List<String>,
        val body: List<BodyItemSerializable>,
        val organizers: List<ItemSerializable>,
        val properties: List<PropertyInfoSerializable>? = null,
        val isCompletable: Boolean? = null,
        val viewConfig: NoteViewConfigSerializable? = null,
        val attachments: List<AttachmentSerializable>? = null,
        val titleWidth: ColumnWidthSerializable? = null,
        val folder: FolderPathSerializable? = null
) {
        /**
         * Uses the serializer that the annotation generates for this class.
         */
        fun stringify(): String = JSON.stringify(serializer(), this)

        fun toNoteData(): NoteData? {
                return try {
                        // Arguments are positional and must stay in NoteData's parameter order. A
                        // null attachments becomes an empty list, while a null properties stays
                        // null.
                        NoteData(
                                dateCreated.toDateTimeFromNoTzMillis(),
                                title,
                                type.toNoteType(),
                                pinned,
                                archived,
                                visibility.toVisibility(),
                                order,
                                swatch?.toSwatch(),
                                topMedias,
                                body.map { it.toBodyItem() },
                                organizers.map { it.toItem() },
                                properties?.map { it.toPropertyInfo() },
                                isCompletable,
                                viewConfig?.toNoteViewConfig(),
                                attachments.orEmpty().map { it.toAttachment() },
                                titleWidth?.toColumnWidth(),
                                folder?.toFolderPath()
                        )
                } catch (error: Throwable) {
                        // Any single failing nested item discards the whole note, so callers must
                        // handle null.
                        logException(error)
                        null
                }
        }
}
