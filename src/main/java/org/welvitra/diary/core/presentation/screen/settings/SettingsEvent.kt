/*
 * Sealed base for all settings screen events, built on Event.
 */
package org.welvitra.diary.core.presentation.screen.settings

import org.welvitra.diary.core.component.architecture.Event

sealed class SettingsEvent : Event()
