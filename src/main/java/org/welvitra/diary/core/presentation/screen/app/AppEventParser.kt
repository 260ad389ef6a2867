/*
 * Turns a UIEvent into an app-level AppEvent by its event name. Lifecycle and preference names map
 * to plain objects. View events rebuild a view description with MapToObject, while theme and URL
 * events read a typed value from params. Unknown names throw IllegalArgumentException.
 */
package org.welvitra.diary.core.presentation.screen.app

import app.ixbetro.ixbetro.communication.MapToObject
import org.welvitra.diary.core.presentation.communication.UIEvent

fun toEvent(uiEvent: UIEvent): AppEvent {
    return when (uiEvent.eventName) {
        "ViewReadyEvent" -> ViewReadyEvent
        "ViewDestroyedEvent" -> MapToObject.toViewInfo(uiEvent.params["info"] as Map<String, Any?>).let {
            ViewDestroyedEvent(it)
        }
        "SwitchThemeEvent" -> (uiEvent.params["isDark"] as Boolean).let {
            SwitchThemeEvent(it)
        }
        "AppToForegroundEvent" -> AppToForegroundEvent
        "PreferencesChangedEvent" -> PreferencesChangedEvent
        "UserViewReadyEvent" -> UserViewReadyEvent
        "PlatformDestroyedEvent" -> PlatformDestroyedEvent
        "ViewCreatedEvent" -> MapToObject.toViewInfo(uiEvent.params["info"] as Map<String, Any?>).let {
            ViewCreatedEvent(it)
        }
        "AppToBackgroundEvent" -> AppToBackgroundEvent
        "UserReleasedEvent" -> UserReleasedEvent
        "LaunchUrlEvent" -> (uiEvent.params["url"] as String).let {
            LaunchUrlEvent(it)
        }
        else -> throw IllegalArgumentException("toEvent: no support for $uiEvent")
    }
}
