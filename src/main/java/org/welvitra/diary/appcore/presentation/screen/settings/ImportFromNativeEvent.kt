/*
 * Settings event carrying a KInputStream for native import; its field is named inputStream, not
 * data.
 */
package org.welvitra.diary.appcore.presentation.screen.settings

import org.welvitra.diary.appcore.architecture.Excluded
import org.welvitra.diary.core.KInputStream

@Excluded
data class ImportFromNativeEvent(val inputStream: KInputStream) : SettingsEvent()
