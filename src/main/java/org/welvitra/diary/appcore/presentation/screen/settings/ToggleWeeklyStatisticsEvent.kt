/*
 * Payload-free singleton SettingsEvent for the weekly statistics toggle.
 */
package org.welvitra.diary.appcore.presentation.screen.settings

object ToggleWeeklyStatisticsEvent: SettingsEvent()
