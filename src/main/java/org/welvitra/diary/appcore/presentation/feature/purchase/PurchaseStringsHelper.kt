/*
 * Maps a view's UIEvent by name to a purchase event. Only QueryItemsToBuyEvent is supported, and
 * any other name throws IllegalArgumentException.
 */
package org.welvitra.diary.appcore.presentation.feature.purchase

import org.welvitra.diary.core.presentation.communication.UIEvent

object PurchaseStringsHelper {

    fun toEvent(uiEvent: UIEvent): PurchaseEvent {
        return when (uiEvent.eventName) {
            "QueryItemsToBuyEvent" -> QueryItemsToBuyEvent
            else -> throw IllegalArgumentException("toEvent: no support for $uiEvent")
        }
    }
}
