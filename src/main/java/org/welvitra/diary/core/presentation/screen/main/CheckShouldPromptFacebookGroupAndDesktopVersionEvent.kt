/*
 * Stateless main-screen event that MainCoordinator fires after each successful premium status
 * check.
 */
package org.welvitra.diary.core.presentation.screen.main

object CheckShouldPromptFacebookGroupAndDesktopVersionEvent: MainEvent()
