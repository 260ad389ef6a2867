/*
 * Turns a UI event into an About event by its eventName; any other name throws
 * IllegalArgumentException naming the event.
 */
package org.welvitra.diary.appcore.presentation.screen.about

import org.welvitra.diary.core.presentation.communication.UIEvent

object AboutStringsHelper {

    fun toEvent(uiEvent: UIEvent): AboutEvent =
            when(uiEvent.eventName) {

                "NothingEvent" -> NothingEvent

                else -> throw IllegalArgumentException("toEvent: no support for $uiEvent")
            }
}
