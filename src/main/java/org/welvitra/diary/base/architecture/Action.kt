package org.welvitra.diary.base.architecture

/**
 * What an event composer makes of an event; an action composer turns actions into results.
 */
open class Action
