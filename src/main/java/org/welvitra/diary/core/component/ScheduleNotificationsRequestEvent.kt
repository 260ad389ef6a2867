/*
 * Singleton domain event with no fields; subscribers can only match it by type.
 */
package org.welvitra.diary.core.component

object ScheduleNotificationsRequestEvent: DomainEvent()
