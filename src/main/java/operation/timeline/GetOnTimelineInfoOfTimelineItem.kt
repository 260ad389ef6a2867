/*
 * Looks up the on-timeline info for an item by fetching its timeline record through
 * GetTimelineRecordOfTimelineItem and reading getOnTimelineInfo from that record. runOrCreateNew
 * calls run first and only builds a record with TimelineRecordFactory when no record comes back,
 * so callers always get a non-null result.
 */
package operation.timeline

import com.soywiz.klock.DateTime

import entity.Entity
import entity.HasSwatch
import entity.Organizer
import entity.TimelineItem
import entity.support.Item
import entity.support.OnTimelineInfo
import entity.support.getOnTimelineInfo

import org.welvitra.diary.appcore.business.operation.GetTimelineRecordOfTimelineItem
import org.welvitra.diary.appcore.component.factory.TimelineRecordFactory
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.operation.Operation

class GetOnTimelineInfoOfTimelineItem(
    item: Item<out Entity>,
    val repositories: Repositories
) : Operation {

    val item: Item<Entity> = item

    suspend fun run(): OnTimelineInfo? {
        val timelineRecord = GetTimelineRecordOfTimelineItem(
            item,
            repositories
        ).run()
        if (timelineRecord != null) {
            return timelineRecord.getOnTimelineInfo()
        }
        return null
    }

    /**
     * The item parameter shadows the class field: run() looks up the field, while the fallback
     * record is built from this parameter.
     */
    suspend fun runOrCreateNew(item: TimelineItem, withOrganizers: List<Item<Organizer>>, dateTime: DateTime): OnTimelineInfo {
        val run = run()
        if (run == null) {
            // The swatch is taken only when the item implements HasSwatch, otherwise null, and
            // encryption follows repositories.shouldEncrypt.
            return TimelineRecordFactory.timelineItem(
                item = item,
                dateTime = dateTime,
                swatch = (item as? HasSwatch)?.swatch,
                organizers = withOrganizers,
                encryption = repositories.shouldEncrypt
            ).getOnTimelineInfo()
        } else return run
    }
}
