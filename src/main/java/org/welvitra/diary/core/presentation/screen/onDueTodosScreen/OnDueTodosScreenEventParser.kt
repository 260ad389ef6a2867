package org.welvitra.diary.core.presentation.screen.onDueTodosScreen

import org.welvitra.diary.core.presentation.communication.UIEvent

/**
 * No event name is accepted yet, so every UIEvent passed here throws.
 */
fun UIEvent.toEvent(): OnDueTodosScreenEvent = when (eventName) {
    else -> {
        throw IllegalArgumentException("toEvent: no support for ${this}")
    }
}
