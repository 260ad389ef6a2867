/*
 * Data-free singleton event, so every dispatch shares one instance.
 */
package org.welvitra.diary.core.component

object ScheduleRemindersRequestEvent: DomainEvent()
