package org.welvitra.diary.base.architecture

/**
 * What a view controller fires; an event composer turns events into actions.
 */
open class Event
