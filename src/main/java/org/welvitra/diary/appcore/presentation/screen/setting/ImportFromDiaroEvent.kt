/*
 * Settings event carrying an InputStream for a Diaro import; equality compares the stream.
 */
package org.welvitra.diary.appcore.presentation.screen.setting

import java.io.InputStream

data class ImportFromDiaroEvent(val data: InputStream): SettingsEvent()
