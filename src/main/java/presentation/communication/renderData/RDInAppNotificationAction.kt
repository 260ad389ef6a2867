/*
 * Lists the closed set of button actions an in-app notification can offer, each carrying its label
 * in buttonText and the payload its action needs. Instances are built by
 * InAppNotificationAction.toRD, which fills every field and turns time-of-day and suggestion
 * values into strings.
 */
package presentation.communication.renderData

sealed class RDInAppNotificationAction(
    open val buttonText: String
) {
    data class View(
        override val buttonText: String,
        val viewInfo: RDViewControllerInfo
    ) : RDInAppNotificationAction(buttonText)

    data class Navigate(
        override val buttonText: String,
        val navigationCommand: RDUINavigationCommand
    ) : RDInAppNotificationAction(buttonText)

    data class Event(
        override val buttonText: String,
        val eventName: String, val eventJson: String,
        val viewInfo: RDViewControllerInfo
    ) : RDInAppNotificationAction(buttonText)

    /**
     * A nested sealed level, so code that matches on actions can handle
     * CalendarSessionForExistingTask directly or all Create kinds at once.
     */
    sealed class Create(
        override val buttonText: String
    ) : RDInAppNotificationAction(buttonText) {
        data class CalendarSessionForExistingTask(
            override val buttonText: String,
            val task: String,
            val defaultTimeOfDay: String?
        ) : Create(buttonText)
    }

    data class Cancel(
        override val buttonText: String
    ) : RDInAppNotificationAction(buttonText)

    data class ApplyChangesToFutureCalendarSessions(
        override val buttonText: String, val suggestion: String
    ) : RDInAppNotificationAction(buttonText)

    data class ViewEntity(
        override val buttonText: String,
        val entity: RDUIEntity
    ) : RDInAppNotificationAction(buttonText)

}
