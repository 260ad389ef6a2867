/*
 * Builds the mutable data record for a note, used both to create a new note and to copy an
 * existing one. The class holds the fields and implements the shared entity-data interfaces, so
 * code written against those interfaces can read and write title, swatch, archive flag, order,
 * organizers, attachments and folder. The companion functions set type-specific defaults:
 * withNewItemInfo starts from a NewItemInfo and a NoteType, and duplicate starts from an existing
 * Note and a body supplied by the caller.
 */
package entity.entityData

import com.soywiz.klock.DateTime
import entity.Note
import entity.Organizer
import entity.support.ArchivableEntityData
import entity.support.EntityData
import entity.support.HasTitleEntityData
import entity.support.FolderItemEntityData
import entity.support.HasAttachmentsEntityData
import entity.support.HasSwatchEntityData
import entity.support.Item
import entity.support.OrderableEntityData
import entity.support.OrganizableEntityData
import entity.support.note.PropertyInfo
import entity.support.whiteboard.WhiteboardBackground
import entity.type
import org.welvitra.diary.appcore.entity.support.NoteType
import org.welvitra.diary.appcore.entity.support.Swatch
import org.welvitra.diary.appcore.entity.support.Visibility
import org.welvitra.diary.appcore.entity.support.toSwatch
import org.welvitra.diary.core.component.DI
import org.welvitra.diary.core.data.NewItemInfo
import org.welvitra.diary.core.data.repository.IdGenerator
import org.welvitra.diary.core.data.richContentNote
import org.welvitra.diary.core.extensionFunction.dateTimeNow
import value.Attachment
import value.ColumnWidth
import value.FolderPath
import value.NoteViewConfig

/**
 * Every field has a default, so the class can be built with no arguments; the default body is one
 * empty plain-text item with a fresh id.
 */
data class NoteData(
    override var dateCreated: DateTime = dateTimeNow(),
    override var title: String = "",
    var type: NoteType = NoteType.Text,
    var pinned: Boolean = false,
    override var archived: Boolean = false,
    var visibility: Visibility = Visibility.NoRestriction,
    override var order: Double = 0.0,
    var swatch: Swatch? = null,
    var topMedias: List<String> = emptyList(),
    var body: List<BodyItem> = listOf(BodyItem.Text.Plain(IdGenerator.newId(), "")),
    override var organizers: List<Item<Organizer>> = emptyList(),
    var properties: List<PropertyInfo<*>>? = null,
    var isCompletable: Boolean? = null,
    var viewConfig: NoteViewConfig? = null,
    override var attachments: List<Attachment> = emptyList(),
    var titleWidth: ColumnWidth? = null,
    override var folder: FolderPath? = null
) : EntityData<Note>,
    HasTitleEntityData<Note>,
    HasSwatchEntityData<Note>,
    ArchivableEntityData<Note>,
    OrderableEntityData<Note>,
    OrganizableEntityData<Note>,
    HasAttachmentsEntityData<Note>,
    FolderItemEntityData<Note> {
    /**
     * Exposes the same value as swatch under the interface's name, so writing either property
     * changes both.
     */
    override var swatches: Swatch?
        get() = swatch
        set(value) {
            swatch = value
        }

    /**
     * Uses the data-class copy, which is shallow: lists and nested objects are shared with the
     * source.
     */
    override fun copy_(): EntityData<Note> = copy()

    companion object {
        fun withNewItemInfo(info: NewItemInfo, type: NoteType): NoteData {
            val richContentNote = info.richContentNote
            val title = info.title
            // Whiteboards start with no body items; other types keep the incoming body, or get one
            // empty plain-text item if it is empty, so a non-whiteboard body is never empty.
            val body = if (type == NoteType.Whiteboard) listOf() else richContentNote.body.let {
                if (it.isEmpty()) listOf(BodyItem.Text.Plain(IdGenerator.newId(), "")) else it
            }
            val dateCreated = info.dateCreated ?: dateTimeNow()
            val swatch = info.color?.toSwatch()
            val order = info.order ?: 0.0
            val organizers = info.organizers
            // A Collection starts with one CreatedAt property using the localized creation-time
            // title and the default column width; other types get null.
            val properties = if (type == NoteType.Collection) listOf(PropertyInfo.CreatedAt(id = IdGenerator.newId(), title = DI.strings.title_creation_time, archived = false, columnWidth = ColumnWidth.default)) else null
            // True for every type except Whiteboard, including Text.
            val isCompletable = (type != NoteType.Whiteboard)
            // A Collection gets a Table view, a Whiteboard gets a view with 4000.0, 4000.0 and a
            // dotted background, and other types get null.
            val viewConfig = if (type == NoteType.Collection) NoteViewConfig.Collection.Table(
                null
            ) else if (type == NoteType.Whiteboard) NoteViewConfig.Whiteboard(4000.0, 4000.0, background = WhiteboardBackground.Dots()) else null
            val attachments = richContentNote.attachments
            val topMedias = richContentNote.topMedias
            val folder = info.folder
            return NoteData(
                dateCreated = dateCreated,
                title = title,
                type = type,
                order = order,
                swatch = swatch,
                topMedias = topMedias,
                body = body,
                organizers = organizers,
                properties = properties,
                isCompletable = isCompletable,
                viewConfig = viewConfig,
                attachments = attachments,
                titleWidth = null,
                folder = folder
            )
        }

        // Copies a note's settings into new data, with the body supplied by the caller instead of
        // taken from the original.
        fun duplicate(original: Note, withBody: List<BodyItem>): NoteData {
            // A note titled "Plan" becomes "Plan - copy".
            val title = "${original.title} - copy"
            val properties = if (original is Note.Collection) original.properties else listOf()
            // Only Collection and Outline carry over their own flag; Text and Whiteboard get
            // false.
            val isCompletable = when (original) {
                is Note.Text -> false
                is Note.Collection -> original.isCompletable
                is Note.Outline -> original.isCompletable
                is Note.Whiteboard -> false
            }
            val type = original.type
            val order = original.order
            val swatch = original.swatch
            val pinned = original.pinned
            // Top media is never copied, so the duplicate starts without any.
            val topMedias = listOf<String>()
            val titleWidth = if (original is Note.Collection) original.titleWidth else null
            val viewConfig = if (original is Note.Collection) original.viewConfig else if (original is Note.Whiteboard) original.viewConfig else null
            // Attachments are copied only from Text notes; other types get an empty list.
            val attachments = if (original is Note.Text) original.attachments else listOf()
            val organizers = original.organizers
            val folder = original.folder

            // dateCreated, archived and visibility are not passed, so they take the constructor
            // defaults: the current time, false and NoRestriction.
            return NoteData(
                title = title,
                properties = properties,
                isCompletable = isCompletable,
                type = type,
                order = order,
                swatch = swatch,
                pinned = pinned,
                topMedias = topMedias,
                titleWidth = titleWidth,
                viewConfig = viewConfig,
                attachments = attachments,
                body = withBody,
                organizers = organizers,
                folder = folder
            )
        }
    }
}
