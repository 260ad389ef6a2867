/*
 * Builds immutable in-app notifications, each with a title, an optional subtitle, an error flag
 * and zero or more action buttons. The secondary constructors and the companion factories all end
 * in the primary constructor, so every notification has the same shape. Each factory picks its
 * actions from its inputs: a view controller, an entity, a navigation command, a timeline day, or
 * the planner or editor for a scheduled item. Titles and button labels are read from DI.strings,
 * so those strings must be available whenever a factory runs.
 */
package presentation.support

import com.soywiz.klock.DateTime
import entity.Entity
import entity.support.ui.UIEntity
import entity.support.ui.UIScheduledItem
import org.welvitra.diary.core.component.DI
import org.welvitra.diary.core.component.DateRange
import org.welvitra.diary.core.component.DateTimeDate
import org.welvitra.diary.core.component.platform.formatTimeStamp
import org.welvitra.diary.core.extensionFunction.toDateTimeDate
import org.welvitra.diary.core.presentation.communication.ViewControllerInfo
import org.welvitra.diary.core.presentation.screen.dayPlanner.DayPlannerViewController
import org.welvitra.diary.core.presentation.screen.editScheduledItem.EditScheduledItemViewController
import ui.UINavigationCommand

data class InAppNotification(
        val title: String,
        val subTitle: String? = null,
        val actions: List<InAppNotificationAction>,
        val isError: Boolean = false
) {
    /**
     * A null action gives an empty action list rather than a list holding null, because
     * listOfNotNull drops it.
     */
    constructor(title: String, action: InAppNotificationAction?, isError: Boolean = false): this(
            title, actions = listOfNotNull(action), isError = isError
    )
    constructor(title: String, isError: Boolean = false): this(
            title, actions = listOf(), isError = isError)
    companion object {
        fun error(text: String): InAppNotification = InAppNotification(text, isError = true)
        // Each non-null optional argument adds one action, in the order entity, view controller,
        // navigation. Passing all three gives three buttons, and passing none gives a notification
        // with no actions.
        fun simple(
                text: String,
                viewAction: ViewControllerInfo? = null,
                subTitle: String? = null,
                viewEntity: UIEntity<out Entity>? = null,
                navigate: UINavigationCommand? = null
        ): InAppNotification =
                InAppNotification(
                        title = text,
                        subTitle = subTitle,
                        actions = listOfNotNull(
                                viewEntity?.let { InAppNotificationAction.viewEntity(it) },
                                viewAction?.let { InAppNotificationAction.view(viewControllerInfo = it) },
                                navigate?.let { InAppNotificationAction.Navigate(buttonText = DI.strings.view, navigationCommand = it)}
                        ),
                        isError = false
                )
        // Uses the shared done string as the title and otherwise behaves like simple with only a
        // view action.
        fun done(viewAction: ViewControllerInfo? = null, subTitle: String? = null): InAppNotification =
                simple(DI.strings.done, viewAction = viewAction, subTitle = subTitle)
        // The single action opens the timeline limited to the one-day range for the given date.
        fun snackBarViewOnTimeline(
                text: String,
                date: DateTimeDate,
                subTitle: String? = null
        ): InAppNotification =
                InAppNotification(
                        title = text,
                        subTitle = subTitle,
                        actions = listOf(
                                InAppNotificationAction.viewOnTimeline(DateRange.oneDay(date))
                        ),
                        isError = false
                )
        // The date part of the timestamp picks the timeline day, and the formatted timestamp
        // becomes the subtitle.
        fun addedToTimeline(dateTime: DateTime): InAppNotification =
                snackBarViewOnTimeline(DI.strings.added_to_timeline, dateTime.toDateTimeDate(), dateTime.formatTimeStamp())

        fun snackBarScheduledScheduledDateItem(
                text: String,
                item: UIScheduledItem,
                subTitle: String? = null,
                isDuplication: Boolean = false
        ): InAppNotification {
            // duplicates and undated items open the item editor, others the day planner of their date
            val viewController = if (isDuplication || item.date == null) {
                EditScheduledItemViewController.view(childEntityId = item.identifier)
            } else {
                // The !! is covered by the null check in the condition above, which sends undated
                // items to the editor branch.
                DayPlannerViewController.view(item.date!!)
            }
            // Unlike simple, this factory always builds its button, so the notification always has
            // exactly one View action.
            return InAppNotification(
                    title = text,
                    subTitle = subTitle,
                    actions = listOf(
                            InAppNotificationAction.View(buttonText = DI.strings.view, viewControllerInfo = viewController)
                    ),
                    isError = false
            )
        }
    }
}
