/*
 * Serializable settings event carrying one flag: whether the planner is the default tab.
 */
package org.welvitra.diary.core.presentation.screen.settings

import kotlinx.serialization.Serializable

@Serializable
data class SetDefaultTabEvent(val plannerAsDefaultTab: Boolean): SettingsEvent()
