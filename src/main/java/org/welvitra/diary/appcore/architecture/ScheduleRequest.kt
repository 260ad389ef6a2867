/*
 * Singleton domain event with no payload, fired through EventBus.
 */
package org.welvitra.diary.appcore.architecture

object ScheduleRequest : DomainEvent()
