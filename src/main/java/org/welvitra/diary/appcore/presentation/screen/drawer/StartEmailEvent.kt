package org.welvitra.diary.appcore.presentation.screen.drawer

/**
 * Asks to open the mail app; carries no data.
 */
object StartEmailEvent: DrawerEvent()
