/*
 * Converts a domain InAppNotificationAction into its RD counterpart, one branch per variant.
 * Button text is copied unchanged. Nested view, entity and navigation values go through their own
 * toRD. Time-of-day and suggestion values are flattened to strings with
 * toSerializable().stringify().
 */
package org.welvitra.diary.core.presentation.communication.renderData

import presentation.support.InAppNotificationAction
import serializable.toSerializable

/**
 * Because this `when` is an expression with no else, it compiles only while every domain subtype
 * has a branch, so adding a new action requires adding a branch here too.
 */
fun InAppNotificationAction.toRD(): RDInAppNotificationAction = when (this) {
    is InAppNotificationAction.Event -> RDInAppNotificationAction.Event(buttonText, eventName, eventJson, viewControllerInfo.toRD())
    is InAppNotificationAction.View -> RDInAppNotificationAction.View(buttonText, viewControllerInfo.toRD())
    is InAppNotificationAction.Create.CalendarSessionForExistingTask -> RDInAppNotificationAction.Create.CalendarSessionForExistingTask(
            buttonText,
            task,
            defaultTimeOfDay?.toSerializable()?.stringify()
    )
    is InAppNotificationAction.Cancel -> RDInAppNotificationAction.Cancel(buttonText)
    is InAppNotificationAction.ApplyChangesToFutureCalendarSessions -> {
        // Unlike defaultTimeOfDay, suggestion is stringified without a null check.
        RDInAppNotificationAction.ApplyChangesToFutureCalendarSessions(
                buttonText,
                suggestion.toSerializable().stringify()
        )
    }
    is InAppNotificationAction.ViewEntity -> RDInAppNotificationAction.ViewEntity(buttonText, entity.toRD())
    is InAppNotificationAction.Navigate -> RDInAppNotificationAction.Navigate(buttonText, navigationCommand.toRD())
}
