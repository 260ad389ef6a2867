/*
 * Holds the editable fields of a tracking record and builds them in one of two ways. The first is
 * from new-item input, taking sections from the given tracker and filling their fields from that
 * input. The second is from an existing record, as a duplicate.
 */
package entity.entityData

import com.soywiz.klock.DateTime

import entity.Tracker
import entity.TrackingRecord
import entity.support.EntityData
import entity.support.HasAttachmentsEntityData
import entity.support.tracker.TrackingSection
import entity.support.tracker.removeMediasAndAttachments

import org.welvitra.diary.core.data.NewItemInfo
import org.welvitra.diary.core.extensionFunction.dateTimeNow

import utils.getOfIdOrNull

import value.Attachment

data class TrackingRecordData(override var dateCreated: DateTime = dateTimeNow(),
                              var topMedias: List<String> = emptyList(),
                              var tracker: String,
                              var sections: List<TrackingSection> = emptyList(),
                              var textNote: String = "",
                              override var attachments: List<Attachment> = emptyList()): EntityData<TrackingRecord>, HasAttachmentsEntityData<TrackingRecord> {

    /**
     * A data-class copy is shallow, so the copy shares its lists with this instance.
     */
    override fun copy_(): EntityData<TrackingRecord> = copy()

    companion object {
        fun fromNewItemInfo(newItemInfo: NewItemInfo, tracker: Tracker): TrackingRecordData {
            // Later fields win: keep the last occurrence of each field id
            val list = newItemInfo.trackingFields.reversed().distinctBy{it.id}
            return with(newItemInfo) {
                TrackingRecordData(
                        tracker = parentEntity!!.id,
                        sections = tracker.sections.filterNot{it.archived}.map { sectionInfo ->
                            val section = sectionInfo.newSection()
                            // Each field is swapped for the input field with the same id, or kept
                            // as the default. For example, with input ids a, b, a, a section field
                            // a takes the second a, while a field c keeps its default.
                            section.copy(fields = section.fields.map { field -> list.getOfIdOrNull(field.id) ?: field })
                        },
                        dateCreated = newItemInfo.dateCreated ?: dateTimeNow(),
                        textNote = text,
                        topMedias = medias
                )
            }
        }

        // Keeps tracker, attachments and textNote, and strips media and attachments from every
        // section field. dateCreated resets to now and topMedias to empty.
        fun duplicate(original: TrackingRecord): TrackingRecordData {
            return with(original) {
                TrackingRecordData(
                        tracker = tracker,
                        sections = sections.map { section -> section.copy(fields = section.fields.map { it.removeMediasAndAttachments() }) },
                        attachments = attachments,
                        textNote = textNote
                )
            }
        }
    }
}
