/*
 * Turns a UIEvent's name and params into a typed screen event, and throws for any name it does not
 * know.
 */
package org.welvitra.diary.appcore.presentation.screen.templatesListScreen

import org.welvitra.diary.core.presentation.communication.UIEvent

object TemplatesListScreenStringsHelper {

    fun toEvent(uiEvent: UIEvent): TemplatesListScreenEvent {
        return when (uiEvent.eventName) {
            "SearchEvent" -> SearchEvent(uiEvent.params["key"] as String)
            else -> throw IllegalArgumentException("toEvent: no support for $uiEvent")
        }
    }

}
