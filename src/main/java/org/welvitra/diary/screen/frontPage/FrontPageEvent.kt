/*
 * Open base class that the front page's events extend, itself an Event.
 */
package org.welvitra.diary.screen.frontPage

import org.welvitra.diary.base.architecture.Event

open class FrontPageEvent : Event()
