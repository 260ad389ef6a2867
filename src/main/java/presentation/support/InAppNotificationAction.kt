/*
 * Models the buttons an in-app notification can offer as a sealed hierarchy, where each subclass
 * pairs the button label with the data needed to act on a press. The companion builds common
 * actions with localized labels from DI.strings. It turns user events into Event actions by
 * storing the event's name and stringified form together with the view controller meant to receive
 * it. Because the hierarchy is sealed, a when over it can cover every case.
 */
package presentation.support

import component.architecture.TimelineScope
import entity.Entity
import entity.TimeOfDay
import entity.support.dateScheduler.ApplyChangesToSchedulerSuggestion
import entity.support.ui.UIEntity
import generated.parseEvent.name
import generated.parseEvent.stringify
import org.welvitra.diary.core.component.DI
import org.welvitra.diary.core.component.DateRange
import org.welvitra.diary.core.component.DateTimeDate
import org.welvitra.diary.core.presentation.communication.ViewControllerInfo
import org.welvitra.diary.core.presentation.screen.newTimeline.NewTimelineViewController
import org.welvitra.diary.core.presentation.screen.planner.PlannerViewController
import org.welvitra.diary.core.presentation.screen.user.LaunchUrlEvent
import org.welvitra.diary.core.presentation.screen.user.UserEvent
import org.welvitra.diary.core.presentation.screen.user.UserViewController
import ui.UINavigationCommand

/**
 * buttonText is open so each data subclass redeclares it as a constructor property, which makes
 * the label part of equals, hashCode and toString.
 */
sealed class InAppNotificationAction(open val buttonText: String) {
    data class ViewEntity(override val buttonText: String, val entity: UIEntity<out Entity>): InAppNotificationAction(buttonText)
    data class View(override val buttonText: String, val viewControllerInfo: ViewControllerInfo): InAppNotificationAction(buttonText)
    data class Navigate(override val buttonText: String, val navigationCommand: UINavigationCommand): InAppNotificationAction(buttonText)

    /**
     * The event travels as a name plus its serialized text rather than as an object, paired with
     * the view controller that should handle it.
     */
    data class Event(override val buttonText: String, val eventName: String, val eventJson: String, val viewControllerInfo: ViewControllerInfo): InAppNotificationAction(buttonText)

    data class Cancel(override val buttonText: String): InAppNotificationAction(buttonText)

    data class ApplyChangesToFutureCalendarSessions(override val buttonText: String,
                                                    val suggestion: ApplyChangesToSchedulerSuggestion): InAppNotificationAction(buttonText)

    /**
     * Create is sealed and nested, so creation actions can be matched as one group;
     * defaultTimeOfDay may be null.
     */
    sealed class Create(override val buttonText: String): InAppNotificationAction(buttonText) {
        data class CalendarSessionForExistingTask(override val buttonText: String,
                                                  val task: String,
                                                  val defaultTimeOfDay: TimeOfDay?): Create(buttonText)
    }

    companion object {
        /**
         * The main timeline is scoped to exactly the given range.
         */
        fun viewOnTimeline(range: DateRange) = View(DI.strings.view, NewTimelineViewController.scoped(TimelineScope.Main(range = range)))
        /**
         * The planner opens on the month containing date, not on the day itself.
         */
        fun viewOnPlanning(date: DateTimeDate) = View(DI.strings.view, PlannerViewController.viewInfo(date.getDateTimeMonth()))

        fun view(viewControllerInfo: ViewControllerInfo) = View(DI.strings.view, viewControllerInfo)
        fun viewEntity(entity: UIEntity<out Entity>) = ViewEntity(DI.strings.view, entity)
        fun change(event: UserEvent) = userEvent(DI.strings.change_button, event)
        /**
         * undo and archive differ only in label; the caller supplies an already serialized event
         * and its target.
         */
        fun undo(eventName: String, eventJson: String, viewControllerInfo: ViewControllerInfo) = Event(DI.strings.undo, eventName, eventJson, viewControllerInfo)
        fun archive(eventName: String, eventJson: String, viewControllerInfo: ViewControllerInfo) = Event(DI.strings.archive, eventName, eventJson, viewControllerInfo)
        /**
         * The upcast makes the statically resolved stringify extension use the UserEvent type, and
         * the name comes from the class's simple name.
         */
        fun link(buttonText: String, url: String) = Event(buttonText, LaunchUrlEvent::class.simpleName!!, (LaunchUrlEvent(url) as UserEvent).stringify(), ViewControllerInfo(UserViewController.viewControllerId))
        fun userEvent(buttonText: String, event: UserEvent) = Event(buttonText, event.name, event.stringify(), ViewControllerInfo.user())
        fun remove(userEvent: UserEvent) = Event(DI.strings.remove, userEvent.name, userEvent.stringify(), ViewControllerInfo.user())
    }
}
