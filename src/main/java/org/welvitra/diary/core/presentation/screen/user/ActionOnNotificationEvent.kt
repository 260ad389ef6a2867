/*
 * Wraps a notification, its chosen action identifier and a completion callback as a user event.
 */
package org.welvitra.diary.core.presentation.screen.user

import entity.LocalNotification
import org.welvitra.diary.core.component.architecture.Excluded

@Excluded data class ActionOnNotificationEvent(val notification: LocalNotification, val actionIdentifier: String, val notifyCompletion: () -> Unit): UserEvent()
