package org.welvitra.diary.screen.progressCards

import org.welvitra.diary.base.architecture.Event

/**
 * Base class of the events of the progress cards screen.
 */
open class ProgressCardsEvent: Event()
