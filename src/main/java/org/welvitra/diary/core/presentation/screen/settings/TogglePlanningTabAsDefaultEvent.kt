/*
 * Settings event with no data; one shared object instance serves every dispatch.
 */
package org.welvitra.diary.core.presentation.screen.settings

object TogglePlanningTabAsDefaultEvent: SettingsEvent()
