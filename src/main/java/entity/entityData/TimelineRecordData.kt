/*
 * Holds the editable fields of a timeline record and builds them for the different ways a record
 * is started. The companion factories fill the constructor for four cases: new item info, a
 * template, a timeline item, and a duplicated entry. Each factory resets stickers and sets the
 * default visibility. The class exposes its fields through several interfaces, mapping the
 * interface's swatches property onto its own swatch field. applyTemplate changes an existing
 * instance in place, merging a template's title, body and organizers into what the record already
 * has.
 */
package entity.entityData

import com.soywiz.klock.DateTime
import component.textBody.superEditor.SEDocument
import entity.Entity
import entity.MoodAndFeels
import entity.Organizer
import entity.Template
import entity.TimelineItem
import entity.TimelineRecord
import entity.support.EntityData
import entity.support.HasTitleEntityData
import entity.support.HasAttachmentsEntityData
import entity.support.HasMoodEntityData
import entity.support.HasSwatchEntityData
import entity.support.Item
import entity.support.OrganizableEntityData
import entity.support.TimelineRecordStickers
import entity.support.TimelineRecordType
import entity.support.timelineRecordType
import entity.toItem
import org.welvitra.diary.appcore.entity.support.Swatch
import org.welvitra.diary.core.data.NewItemInfo
import org.welvitra.diary.core.data.repository.IdGenerator
import org.welvitra.diary.core.data.richContentNote
import org.welvitra.diary.core.extensionFunction.dateTimeNow
import org.welvitra.diary.core.extensionFunction.getOrganizersFromParents
import value.Attachment
import value.TimelineVisibility

/**
 * Stickers, attachments and visibility have no defaults, so every caller must supply them. The
 * default body is one empty SuperEditor text item with a freshly generated id, so a plain new
 * record opens with one editable block.
 */
data class TimelineRecordData(
        override var dateCreated: DateTime = dateTimeNow(),
        override var title: String = "",
        var type: TimelineRecordType = TimelineRecordType.Entry,
        var swatch: Swatch? = null,
        var template: String? = null,
        override var moodAndFeels: MoodAndFeels? = null,
        var timelineItem: Item<Entity>? = null,
        override var organizers: List<Item<Organizer>> = emptyList(),
        var topMedias: List<String> = emptyList(),
        var body: List<BodyItem> = listOf(BodyItem.Text.SuperEditor(IdGenerator.newId(), SEDocument.empty())),
        var ofWriteLater: String? = null,
        var stickers: TimelineRecordStickers,
        override var attachments: List<Attachment>,
        var visibility: TimelineVisibility
) : EntityData<TimelineRecord>, HasTitleEntityData<TimelineRecord>, HasSwatchEntityData<TimelineRecord>, HasMoodEntityData<TimelineRecord>, OrganizableEntityData<TimelineRecord>, HasAttachmentsEntityData<TimelineRecord> {

    /**
     * Reads and writes go straight through to swatch, so the interface property and the
     * constructor field always hold the same value.
     */
    override var swatches: Swatch?
        get() = swatch
        set(value) {
            swatch = value
        }

    /**
     * Uses the data class copy, which is shallow: the new instance refers to the same list and
     * object values as this one.
     */
    override fun copy_(): EntityData<TimelineRecord> {
        return copy()
    }

    companion object {
        //for new entry
        fun withNewItemInfo(info: NewItemInfo, ofWriteLater: String? = null): TimelineRecordData {
            val originRichContentNote = info.richContentNote
            return TimelineRecordData(
                    dateCreated = info.dateCreated ?: dateTimeNow(),
                    title = info.title,
                    moodAndFeels = info.mood?.run {
                        MoodAndFeels(this, info.feels)
                    },
                    organizers = info.organizers,
                    topMedias = originRichContentNote.topMedias,
                    body = originRichContentNote.body.ifEmpty { listOf(BodyItem.Text.SuperEditor(IdGenerator.newId(), SEDocument.empty())) },
                    ofWriteLater = ofWriteLater,
                    stickers = TimelineRecordStickers.empty(),
                    attachments = originRichContentNote.attachments,
                    visibility = TimelineVisibility.defaultValue()
            )
        }

        fun withTemplate(template: Template): TimelineRecordData {
            // A template that is not an Entry still sets the template id and organizers, but it
            // gives an empty title and a single empty Notus text body.
            val entryTemplate = template as? Template.Entry
            return TimelineRecordData(
                    title = entryTemplate?.entryTitle ?: "",
                    template = template.id,
                    organizers = template.allOrganizers,
                    body = entryTemplate?.entryBody ?: listOf(BodyItem.emptyNotusText()),
                    stickers = TimelineRecordStickers.empty(),
                    attachments = emptyList(),
                    visibility = TimelineVisibility.defaultValue()
            )
        }

        fun timelineItem(item: TimelineItem, dateTime: DateTime, organizers: List<Item<Organizer>>, swatch: Swatch?): TimelineRecordData {
            return TimelineRecordData(
                    dateCreated = dateTime,
                    type = item.timelineRecordType,
                    swatch = swatch,
                    timelineItem = item.toItem(),
                    organizers = (organizers + item.getOrganizersFromParents()).distinct(),
                    body = emptyList(),
                    stickers = TimelineRecordStickers.empty(),
                    attachments = emptyList(),
                    visibility = TimelineVisibility.defaultValue()
            )
        }

        fun duplicateEntry(original: TimelineRecord.Entry, withBody: List<BodyItem>): TimelineRecordData {
            // The copy keeps the title with " - copy" appended, plus the template, type, swatch
            // and organizers. It clears the mood, timeline link, top medias, write-later link and
            // attachments, resets the stickers, and takes its body from the caller.
            return TimelineRecordData(
                    title = "${original.title} - copy",
                    template = original.template,
                    type = original.type,
                    swatch = original.swatch,
                    moodAndFeels = null,
                    timelineItem = null,
                    organizers = original.organizers,
                    topMedias = emptyList(),
                    body = withBody,
                    ofWriteLater = null,
                    stickers = TimelineRecordStickers.empty(),
                    attachments = emptyList(),
                    visibility = TimelineVisibility.defaultValue()
            )
        }
    }

    fun applyTemplate(template: Template) {
        // Templates that are not entries leave the record unchanged.
        if (template !is Template.Entry) return

        // A non-blank existing title wins; a blank one is replaced by the template's title.
        this.title = this.title.takeIf { it.isNotBlank() } ?: template.entryTitle
        val templateBody = template.entryBody
        // An empty body, or a body made of only one empty item, is replaced by the template body.
        // Otherwise the template body is appended, so existing text is never lost.
        body = if (body.isEmpty() || (body.size == 1 && body.first().isEmpty())) {
            templateBody
        } else {
            body + templateBody
        }
        this.template = template.id
        // Organizers are appended and then deduplicated, so applying the same template twice adds
        // no repeats.
        organizers += template.allOrganizers
        organizers = organizers.distinct()
    }
}
