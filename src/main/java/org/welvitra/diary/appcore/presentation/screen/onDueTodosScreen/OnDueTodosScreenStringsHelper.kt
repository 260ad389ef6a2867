/*
 * Supports no event names: toEvent throws IllegalArgumentException, naming the UIEvent, for any
 * input.
 */
package org.welvitra.diary.appcore.presentation.screen.onDueTodosScreen

import org.welvitra.diary.core.presentation.communication.UIEvent

object OnDueTodosScreenStringsHelper {

    fun toEvent(uiEvent: UIEvent): OnDueTodosScreenEvent {
        return when (uiEvent.eventName) {

            else -> throw IllegalArgumentException("toEvent: no support for $uiEvent")
        }
    }
}
