/*
 * Singleton main-screen event that MainCoordinator fires after each sync finishes.
 */
package org.welvitra.diary.appcore.presentation.screen.main

object CheckSubscriptionEvent: MainEvent()
