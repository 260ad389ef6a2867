package org.welvitra.diary.appcore.presentation.screen.drawer

/**
 * Flips the stored dark-mode preference.
 */
object ToggleDarkThemeEvent: DrawerEvent()
