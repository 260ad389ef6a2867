/*
 * Settings event asking for a local export, with files included by default.
 */
package org.welvitra.diary.core.presentation.screen.settings

data class ExportToLocalEvent(
        val downloadMissingAssetFiles: Boolean,
        val includeFiles: Boolean = true
) : SettingsEvent()
