package org.welvitra.diary.core.presentation.screen.main

import org.welvitra.diary.core.component.architecture.Event

/**
 * Sealed, so every main screen event must be declared in this package and module.
 */
sealed class MainEvent: Event()
