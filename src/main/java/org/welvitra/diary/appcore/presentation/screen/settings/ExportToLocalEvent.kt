/*
 * Settings event requesting a local export, with a flag for downloading missing photos.
 */
package org.welvitra.diary.appcore.presentation.screen.settings

data class ExportToLocalEvent(val downloadMissingPhotos: Boolean) : SettingsEvent()
