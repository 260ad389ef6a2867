/*
 * Settings event carrying an input stream of data to import, marked Excluded.
 */
package org.welvitra.diary.appcore.presentation.screen.settings

import java.io.InputStream

import org.welvitra.diary.appcore.architecture.Excluded

@Excluded
data class ImportFromDiaroEvent(val data: InputStream): SettingsEvent()
