package org.welvitra.diary.screen.pickTemplate

import org.welvitra.diary.base.architecture.Event

/**
 * Base class of the events of the pick template screen.
 */
open class PickTemplateEvent: Event()
