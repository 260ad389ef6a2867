/*
 * Sealed Event base that each settings data class here extends, and the coordinator's event type.
 */
package org.welvitra.diary.appcore.presentation.screen.settings

import org.welvitra.diary.appcore.architecture.Event

sealed class SettingsEvent : Event()
