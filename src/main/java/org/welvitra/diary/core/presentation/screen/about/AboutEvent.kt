package org.welvitra.diary.core.presentation.screen.about

import org.welvitra.diary.core.component.architecture.Event

/**
 * Events for the About screen.
 */
sealed class AboutEvent : Event()
