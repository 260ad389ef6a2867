package org.welvitra.diary.appcore.presentation.screen.drawer

/**
 * Asks for the signed-in user's info shown in the drawer; carries no data.
 */
object QueryInfoEvent: DrawerEvent()
