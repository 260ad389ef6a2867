/*
 * Turns each TimelineUIFilter into a predicate over timeline records, which uiFilterTotal combines
 * with the scope's visibility check.
 */
package presentation.screen.newTimeline

import entity.support.ui.UITimelineRecord
import entity.support.ui.UITrackingRecord
import org.welvitra.diary.appcore.business.useCase.takeIfContainFieldsOrChoiceOptions
import org.welvitra.diary.appcore.entity.support.PlaceModel
import org.welvitra.diary.core.extensionFunction.doesNotContains

val TimelineUIFilter.filter: (UITimelineRecord) -> Boolean get() = when (this) {
    // Tests the record's organizers through doesNotContains, with a predicate that matches those
    // whose model is not PlaceModel.
    TimelineUIFilter.NotOrganized -> {record -> record.onTimelineInfo.organizers.doesNotContains { it.item.model != PlaceModel }}
    is TimelineUIFilter.TrackingRecord -> {record ->
        when (record) {
            is UITimelineRecord.Entry -> false
            is UITimelineRecord.TimelineItem.Valid -> {
                // Only a valid item holding a UITrackingRecord can match, and only when
                // takeIfContainFieldsOrChoiceOptions returns non-null for forFields and
                // forChoiceOptions; entries and invalid items are always rejected.
                when (val item = record.timelineItem) {
                    is UITrackingRecord -> takeIfContainFieldsOrChoiceOptions(item.entity, forFields, forChoiceOptions) != null
                    else -> false
                }
            }
            is UITimelineRecord.TimelineItem.Invalid -> false
        }
    }
}
