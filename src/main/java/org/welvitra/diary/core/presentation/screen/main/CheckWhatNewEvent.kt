/*
 * Stateless main-screen event fired once during MainCoordinator initialisation, after the sync
 * request.
 */
package org.welvitra.diary.core.presentation.screen.main

object CheckWhatNewEvent: MainEvent()
