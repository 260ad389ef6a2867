/*
 * Settings event carrying one Long timeout; equality follows that single value.
 */
package org.welvitra.diary.screen.settings

data class SetTimeoutEvent(val timeout: Long) : SettingsEvent()
