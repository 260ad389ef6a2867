/*
 * Stateless serializable settings event object; its one shared instance triggers this import.
 */
package org.welvitra.diary.core.presentation.screen.settings

import kotlinx.serialization.Serializable

@Serializable
object ImportFromJourneyEvent : SettingsEvent()
