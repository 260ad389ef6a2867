/*
 * Singleton UserEvent with no payload and no annotation on its declaration.
 */
package org.welvitra.diary.core.presentation.screen.user

object StartLocalNotificationSchedulingEvent : UserEvent()
