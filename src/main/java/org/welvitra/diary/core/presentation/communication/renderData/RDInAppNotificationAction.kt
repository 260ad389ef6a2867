/*
 * Defines the closed set of actions an in-app notification can offer as buttons. Every variant
 * carries its own button text. The other fields are plain strings or other RD values, which are
 * filled in by the toRD mapping from the domain actions.
 */
package org.welvitra.diary.core.presentation.communication.renderData

sealed class RDInAppNotificationAction (
        open val buttonText: String
) {
    data class Event(
            override val buttonText: String,
            val eventName: String,
            val eventJson: String,
            val viewInfo: RDViewControllerInfo
    ): RDInAppNotificationAction(buttonText)

    data class View(
            override val buttonText: String,
            val viewInfo: RDViewControllerInfo
    ): RDInAppNotificationAction(buttonText)

    /**
     * Create is itself sealed, so a `when` over this type can match one Create subtype or all of
     * them at once; it has exactly one subtype here.
     */
    sealed class Create(
            override val buttonText: String
    ): RDInAppNotificationAction(buttonText) {
        /**
         * defaultTimeOfDay is null when the domain action has no time of day; otherwise it holds
         * that value already stringified.
         */
        data class CalendarSessionForExistingTask(
                override val buttonText: String,
                val task: String,
                val defaultTimeOfDay: String?
        ): Create(buttonText)
    }

    data class Cancel(
            override val buttonText: String
    ): RDInAppNotificationAction(buttonText)

    data class ApplyChangesToFutureCalendarSessions(
            override val buttonText: String,
            val suggestion: String
    ): RDInAppNotificationAction(buttonText)

    data class ViewEntity(
            override val buttonText: String,
            val entity: RDUIEntity
    ): RDInAppNotificationAction(buttonText)

    data class Navigate(
            override val buttonText: String,
            val navigationCommand: RDUINavigationCommand
    ): RDInAppNotificationAction(buttonText)

}
