/*
 * Makes sure a calendar session has a timeline record and returns that record's on-timeline info.
 * run resolves the session and a time, then addToTimelineRecord updates or creates the record,
 * saves it and derives the info from it.
 */
package operation.timeline

import com.soywiz.klock.DateTime

import entity.Organizer
import entity.ScheduledItem
import entity.TimelineRecord
import entity.calculateTimeOnTimeline
import entity.entityData.TimelineRecordData
import entity.support.Item
import entity.support.OnTimelineInfo
import entity.support.getOnTimelineInfo
import entity.toItem

import operation.entry.SaveTimelineRecord

import org.welvitra.diary.appcore.business.operation.GetTimelineRecordOfTimelineItem
import org.welvitra.diary.appcore.component.factory.TimelineRecordFactory
import org.welvitra.diary.appcore.entity.support.Swatch
import org.welvitra.diary.appcore.entity.support.update
import org.welvitra.diary.core.component.DateTimeDate
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.operation.Operation

class AddOrUpdateOnTimelineInfoForExistingCalendarSession(val session: String, val dateTime: DateTime?, val repositories: Repositories): Operation {
    suspend fun run(): OnTimelineInfo? {
        // This local shadows the constructor's id; an id with no matching CalendarSession returns
        // null before anything is saved.
        val session = repositories.scheduledItems.getItemCast<ScheduledItem.Planner.CalendarSession>(session) ?: return null
        val date = session.date ?: DateTimeDate()
        // A given dateTime wins; otherwise the time is computed from the session's date, or from a
        // no-argument DateTimeDate() when the session has none.
        val time = dateTime ?: session.calculateTimeOnTimeline(date, repositories)
        val organizers = session.organizers
        val swatch = session.swatch
        return addToTimelineRecord(session, time, organizers, swatch)
    }

    private suspend fun addToTimelineRecord(session: ScheduledItem.Planner.CalendarSession, dateTime: DateTime, organizers: List<Item<Organizer>>, swatch: Swatch?): OnTimelineInfo {
        var record: TimelineRecord? = GetTimelineRecordOfTimelineItem(session.toItem(), repositories).run()
        // An existing record gets only the new time and organizers, so the swatch reaches only a
        // factory-built record, which is made when no record exists or when update yields null.
        record = record?.update(repositories) {
            this.dateCreated = dateTime
            this.organizers = organizers
        } ?: TimelineRecordFactory.fromData(TimelineRecordData.timelineItem(session, dateTime, organizers, swatch), null, repositories.shouldEncrypt)
        SaveTimelineRecord(record, repositories).run()
        return record.getOnTimelineInfo()
    }
}
