/*
 * Converts notes between the flat stored row (NoteStoringData) and the Note entity hierarchy, in
 * both directions. Reading dispatches on the stored schema number. Schemas 0 to 5 are assembled
 * into a NoteSchema5 and upgraded, while schema 6 is mapped directly per note type, with the
 * attachments, properties and view config columns parsed from JSON strings through their
 * serializers. Writing flattens every Note subtype into the same row shape. It splits organizers
 * into labels and places, serializes subtype-specific fields back to strings, and leaves null,
 * false or empty values where a subtype has no such field.
 */
package data.storingEntity

import data.StoringDataUtils
import entity.Note
import entity.support.note.PropertyInfo
import entity.support.toItem
import entity.type
import org.welvitra.diary.appcore.entity.support.JIFileModel
import org.welvitra.diary.appcore.entity.support.NoteModel
import org.welvitra.diary.appcore.entity.support.NoteType
import org.welvitra.diary.appcore.entity.support.PlaceModel
import org.welvitra.diary.core.component.DI
import org.welvitra.diary.core.component.forList
import org.welvitra.diary.core.component.parse
import org.welvitra.diary.core.component.stringify
import org.welvitra.diary.core.data.LocalDatabase
import org.welvitra.diary.core.data.repository.IdGenerator
import serializable.AttachmentSerializable
import serializable.NoteViewConfigStoringDataSerializable
import serializable.PropertyInfoSerializable
import serializable.toSerializable
import serializable.toStoringDataSerializable
import utils.filterOutPlaces
import utils.getPlaces
import utils.toItems
import value.ColumnWidth
import value.FolderPath
import value.NoteViewConfig

/**
 * Only schemas 0 to 6 are accepted, and any other value throws IllegalArgumentException. The
 * schema 6 branch can also throw IllegalStateException when a stored view config has the wrong
 * variant for the note type, or when a Whiteboard has none.
 */
fun NoteStoringData.toEntity(localDatabase: LocalDatabase, encryptionShouldEncrypt: Boolean): Note {
    when (metaData.schema) {
        // Older schemas are migrated through NoteSchema5
        in 0 until 6 -> {
            // On old schemas, organizers are rebuilt by appending places (converted to items) to
            // labels, and top medias are reduced to their ids. The folder, attachments,
            // properties, view config and title width columns are not read on this path.
            val schema5 = NoteSchema5(
                id = id,
                metaData = metaData.toEntityMetaData(),
                title = title,
                organizers = labels + places.toItems(PlaceModel),
                topMedias = StoringDataUtils.photoAndVideoItemsToJIFileItems(topMedias).map { it.id },
                swatch = swatches,
                order = order,
                archived = archived,
                visibility = visibility,
                type = type,
                pinned = pinned,
                withCheckboxes = withCheckboxes,
                body = body
            )
            // The upgrade only knows Text and Collection, so an Outline or Whiteboard stored under
            // an old schema throws here.
            return schema5.toSchema6()
        }
        6 -> {
            // The when is used as an expression with no else, so each NoteType value needs its own
            // branch and a new type will not compile until one is added.
            return when (type) {
                NoteType.Text -> {
                    // A null folder column stays null, and a null attachments column becomes an
                    // empty list rather than failing.
                    Note.Text(
                        id = id,
                        metaData = metaData.toEntityMetaData(),
                        title = title,
                        organizers = organizers,
                        topMedias = StoringDataUtils.photoAndVideoItemsToJIFileItems(topMedias).map { it.id },
                        swatch = swatches,
                        order = order,
                        archived = archived,
                        visibility = visibility,
                        pinned = pinned,
                        folder = folder?.let { FolderPath.fromStringValue(it) },
                        body = body,
                        attachments = attachments?.let { AttachmentSerializable.serializer().forList.parse(it).map { it.toAttachment() } }
                            ?: emptyList()
                    )
                }
                // The stored withCheckboxes flag becomes isCompletable, and a stored title width
                // is wrapped in ColumnWidth only when present.
                NoteType.Collection -> {
                    Note.Collection(
                        id = id,
                        metaData = metaData.toEntityMetaData(),
                        title = title,
                        organizers = organizers,
                        topMedias = StoringDataUtils.photoAndVideoItemsToJIFileItems(topMedias).map { it.id },
                        swatch = swatches,
                        isCompletable = withCheckboxes,
                        order = order,
                        archived = archived,
                        visibility = visibility,
                        pinned = pinned,
                        folder = folder?.let { FolderPath.fromStringValue(it) },
                        properties = properties?.let {
                            // The column holds a JSON list, and a null column yields an empty
                            // property list.
                            PropertyInfoSerializable.serializer().forList.parse(it).map { it.toPropertyInfo() }
                        } ?: emptyList(),
                        viewConfig = viewConfig?.let {
                            // If the stored config parses to a non-Collection variant (for example
                            // a Whiteboard config), check throws. A null column instead falls back
                            // to Table(null).
                            val config = NoteViewConfigStoringDataSerializable.serializer().parse(it).toNoteViewConfig()
                            check(config is NoteViewConfig.Collection) { "Expected Collection viewConfig, got $config" }
                            config
                        } ?: NoteViewConfig.Collection.Table(null),
                        titleWidth = titleWidth?.let(::ColumnWidth)
                    )
                }
                // Outline notes always get empty top medias whatever the row holds, and body,
                // properties and attachments are not read.
                NoteType.Outline -> {
                    Note.Outline(
                        id = id,
                        metaData = metaData.toEntityMetaData(),
                        title = title,
                        organizers = organizers,
                        topMedias = listOf(),
                        swatch = swatches,
                        order = order,
                        archived = archived,
                        visibility = visibility,
                        pinned = pinned,
                        isCompletable = withCheckboxes,
                        folder = folder?.let { FolderPath.fromStringValue(it) }
                    )
                }
                // Unlike Collection, Whiteboard has no default view config, so a missing column
                // throws instead of falling back.
                NoteType.Whiteboard -> {
                    Note.Whiteboard(
                        id = id,
                        metaData = metaData.toEntityMetaData(),
                        title = title,
                        organizers = organizers,
                        swatch = swatches,
                        order = order,
                        archived = archived,
                        visibility = visibility,
                        pinned = pinned,
                        folder = folder?.let { FolderPath.fromStringValue(it) },
                        viewConfig = (viewConfig ?: throw IllegalStateException("Whiteboard note missing viewConfig")).let {
                            // The parsed config must be the Whiteboard variant, otherwise check
                            // throws with the actual value in the message.
                            val config = NoteViewConfigStoringDataSerializable.serializer().parse(it).toNoteViewConfig()
                            check(config is NoteViewConfig.Whiteboard) { "Expected Whiteboard viewConfig, got $config" }
                            config
                        }
                    )
                }
            }
        }
        else -> throw IllegalArgumentException("note, Unsupported schema: ${metaData.schema}")
    }
}

/**
 * Each subtype fills only its own columns. For example, a Collection with isCompletable true is
 * written with withCheckboxes true, an empty body, a properties string, a view config string, a
 * title width and null attachments. A Text note is written with withCheckboxes false, its body and
 * its attachments string, while properties, view config and title width are null.
 */
fun Note.toStoringData(): NoteStoringData {
    return NoteStoringData(
        id = id,
        metaData = metaData.toStoringEntityMetaData(NoteModel),
        title = title,
        labels = organizers.filterOutPlaces(),
        places = organizers.getPlaces(),
        topMedias = topMedias.map { it.toItem(JIFileModel) },
        swatches = swatch,
        order = order,
        archived = archived,
        visibility = visibility,
        type = type,
        pinned = pinned,
        withCheckboxes = when (this) {
            is Note.Text -> false
            is Note.Collection -> isCompletable
            is Note.Outline -> isCompletable
            is Note.Whiteboard -> false
        },
        body = when (this) {
            is Note.Text -> body
            is Note.Collection -> emptyList()
            is Note.Outline -> emptyList()
            is Note.Whiteboard -> emptyList()
        },
        properties = (this as? Note.Collection)?.properties?.map { it.toSerializable() }
            ?.let { PropertyInfoSerializable.serializer().forList.stringify(it) },
        viewConfig = when (this) {
            is Note.Text -> null
            is Note.Collection -> NoteViewConfigStoringDataSerializable.serializer().stringify(this.viewConfig.toStoringDataSerializable())
            is Note.Outline -> null
            is Note.Whiteboard -> NoteViewConfigStoringDataSerializable.serializer().stringify(this.viewConfig.toStoringDataSerializable())
        },
        attachments = (this as? Note.Text)?.attachments?.map { it.toSerializable() }
            ?.let { AttachmentSerializable.serializer().forList.stringify(it) },
        titleWidth = (this as? Note.Collection)?.titleWidth?.width,
        folder = folder?.stringValue
    )
}

/**
 * Upgrades a pre-6 note by filling fields that older schemas lack: folder is null, Text gets no
 * attachments, and Collection gets a Table(null) view with no title width. Collection also gets a
 * single created-at property titled with the localized creation-time string, a false flag and the
 * default column width. That property's id comes from IdGenerator.newId() on each upgrade rather
 * than from stored data.
 */
private fun NoteSchema5.toSchema6(): Note {
    when (type) {
        NoteType.Text -> {
            return Note.Text(
                id = id,
                metaData = metaData,
                title = title,
                organizers = organizers,
                topMedias = topMedias,
                swatch = swatch,
                order = order,
                archived = archived,
                visibility = visibility,
                pinned = pinned,
                folder = null,
                body = body,
                attachments = listOf()
            )
        }
        NoteType.Collection -> {
            return Note.Collection(
                id = id,
                metaData = metaData,
                title = title,
                organizers = organizers,
                topMedias = topMedias,
                swatch = swatch,
                isCompletable = withCheckboxes,
                order = order,
                archived = archived,
                visibility = visibility,
                pinned = pinned,
                folder = null,
                properties = listOf(PropertyInfo.CreatedAt(IdGenerator.newId(), DI.strings.title_creation_time, false, ColumnWidth.default)),
                viewConfig = NoteViewConfig.Collection.Table(null),
                titleWidth = null
            )
        }
        else -> throw IllegalArgumentException("toSchema6 unsupported note type: $type")
    }
}
