/*
 * Settings event with one flag for whether missing photos get downloaded.
 */
package org.welvitra.diary.screen.settings

data class ExportToLocalEvent(val downloadMissingPhotos: Boolean) : SettingsEvent()
