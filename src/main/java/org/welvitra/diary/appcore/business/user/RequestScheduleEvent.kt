package org.welvitra.diary.appcore.business.user

/**
 * Carries no data; fired for each ScheduleRequest seen on the EventBus.
 */
object RequestScheduleEvent : UserEvent()
