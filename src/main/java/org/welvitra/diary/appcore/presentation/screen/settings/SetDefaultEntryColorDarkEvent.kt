/*
 * Settings event carrying the default entry Color for dark mode.
 */
package org.welvitra.diary.appcore.presentation.screen.settings

import org.welvitra.diary.appcore.entity.support.Color

data class SetDefaultEntryColorDarkEvent(val color: Color) : SettingsEvent()
