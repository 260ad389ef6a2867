/*
 * Moves timeline info between a record and its value form. Reading copies the record's fields out,
 * and writing applies them back through update with the repositories. Note items also take the
 * edited organizers.
 */
package entity.support

import entity.Note
import entity.Organizer
import entity.TimelineItem
import entity.TimelineRecord

import org.welvitra.diary.appcore.entity.support.update
import org.welvitra.diary.core.data.Repositories

fun TimelineRecord.getOnTimelineInfo(): OnTimelineInfo {
    return OnTimelineInfo(
        timelineEntry = this.id,
        dateTime = this.metaData.dateCreated,
        moodAndFeels = this.moodAndFeels,
        organizers = this.organizers,
        swatch = this.swatch,
        stickers = this.stickers
    )
}

fun TimelineRecord.withOnTimelineInfo(info: OnTimelineInfo, repositories: Repositories): TimelineRecord {
    return this.update(repositories) {
        dateCreated = info.dateTime
        moodAndFeels = info.moodAndFeels
        organizers = info.organizers
        swatch = info.swatch
        stickers = info.stickers
    }
}

/**
 * Returns the same instance when an organizer with a matching id is already present, so the check
 * matches by id rather than by full equality.
 */
fun OnTimelineInfo.ensureContainsOrganizer(organizer: Item<Organizer>): OnTimelineInfo {
    organizers.forEach {
        if (it.id == organizer.id) return this
    }
    return this.copy(organizers = (organizers + organizer).distinct())
}

fun TimelineItem.withOrganizersFromRecordEdit(info: OnTimelineInfo, repositories: Repositories): TimelineItem {
    // Items other than notes come back unchanged.
    return if (this is Note) {
        this.update(repositories) {
            organizers = info.organizers
        }
    }
    else {
        this
    }
}
