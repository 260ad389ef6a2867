/*
 * Settings event whose single downloadMissingPhotos flag goes with a local export request.
 */
package org.welvitra.diary.appcore.presentation.screen.setting

data class ExportToLocalEvent(val downloadMissingPhotos: Boolean): SettingsEvent()
