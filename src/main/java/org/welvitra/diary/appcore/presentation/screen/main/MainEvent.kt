package org.welvitra.diary.appcore.presentation.screen.main

import org.welvitra.diary.appcore.architecture.Event

/**
 * Open base for this screen's events; MainCoordinator is typed on it.
 */
open class MainEvent: Event()
