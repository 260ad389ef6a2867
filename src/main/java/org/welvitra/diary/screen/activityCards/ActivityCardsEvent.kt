/*
 * Open base type that this screen's event subclasses extend.
 */
package org.welvitra.diary.screen.activityCards

import org.welvitra.diary.base.architecture.Event

open class ActivityCardsEvent: Event()
