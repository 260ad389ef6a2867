/*
 * Singleton main-screen event, fired by MainCoordinator after a successful subscription update.
 */
package org.welvitra.diary.appcore.presentation.screen.main

object CheckShouldPromptFacebookGroupAndDesktopVersionEvent: MainEvent()
