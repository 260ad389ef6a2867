package component.architecture

import entity.support.ui.UITimelineRecord
import org.welvitra.diary.core.component.DateRange
import value.isHiddenFrom

/**
 * Each with-function returns a modified copy and leaves the receiver unchanged. The when must list
 * every TimelineScope subtype.
 */
fun TimelineScope.withRange(range: DateRange): TimelineScope = when (this) {
    is TimelineScope.Main -> copy(range = range)
    is TimelineScope.Organizer -> copy(range = range)
}

fun TimelineScope.withDateAscending(dateAscending: Boolean): TimelineScope = when (this) {
    is TimelineScope.Main -> copy(dateAscending = dateAscending)
    is TimelineScope.Organizer -> copy(dateAscending = dateAscending)
}

fun TimelineScope.withName(name: String): TimelineScope = when (this) {
    is TimelineScope.Main -> copy(name = name)
    is TimelineScope.Organizer -> copy(name = name)
}

/**
 * When showHidden is set, every record passes. Otherwise Main drops records marked hideFromMain,
 * and Organizer drops records hidden from its organizer.
 */
val TimelineScope.uiHiddenFilter: (UITimelineRecord) -> Boolean
    get() = when (this) {
        is TimelineScope.Main -> { uiTimelineRecord ->
            showHidden || uiTimelineRecord.visibility.hideFromMain.not()
        }
        is TimelineScope.Organizer -> { uiTimelineRecord ->
            showHidden || uiTimelineRecord.visibility.isHiddenFrom(organizer).not()
        }
    }
