/*
 * Singleton domain event with no payload, so every firing carries no data.
 */
package org.welvitra.diary.core.component

object ScheduleRequest : DomainEvent()
