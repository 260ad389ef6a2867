/*
 * Converts an InAppNotificationAction into the matching RDInAppNotificationAction, copying
 * buttonText and the plain fields as they are. Nested view, entity and navigation values go
 * through their own toRD functions. Time-of-day and suggestion values are flattened to text with
 * toSerializable().stringify().
 */
@file:JvmName("RDInAppNotificationActionKt")

package presentation.communication.renderData

import serializable.toSerializable

import presentation.support.InAppNotificationAction

/**
 * Each branch copies buttonText unchanged. A null defaultTimeOfDay stays null through the safe
 * calls, while suggestion is always stringified.
 */
fun InAppNotificationAction.toRD(): RDInAppNotificationAction {
    // The when is the returned expression and has no else branch, so it must cover every
    // InAppNotificationAction subtype. A new subtype will not compile until it gets a branch here.
    return when (this) {
        is InAppNotificationAction.Event -> {
            RDInAppNotificationAction.Event(
                buttonText = buttonText,
                eventName = eventName,
                eventJson = eventJson,
                viewInfo = viewControllerInfo.toRD()
            )
        }
        is InAppNotificationAction.View -> RDInAppNotificationAction.View(
            buttonText = buttonText,
            viewInfo = viewControllerInfo.toRD()
        )
        is InAppNotificationAction.Create.CalendarSessionForExistingTask -> RDInAppNotificationAction.Create.CalendarSessionForExistingTask(
            buttonText = buttonText,
            task = task,
            defaultTimeOfDay = defaultTimeOfDay?.toSerializable()?.stringify()
        )
        is InAppNotificationAction.Cancel -> RDInAppNotificationAction.Cancel(
            buttonText = buttonText
        )
        is InAppNotificationAction.ApplyChangesToFutureCalendarSessions -> RDInAppNotificationAction.ApplyChangesToFutureCalendarSessions(
            buttonText = buttonText,
            suggestion = suggestion.toSerializable().stringify()
        )
        is InAppNotificationAction.ViewEntity -> RDInAppNotificationAction.ViewEntity(
            buttonText = buttonText,
            entity = entity.toRD()
        )
        is InAppNotificationAction.Navigate -> RDInAppNotificationAction.Navigate(
            buttonText = buttonText, navigationCommand = navigationCommand.toRD()
        )
    }
}
