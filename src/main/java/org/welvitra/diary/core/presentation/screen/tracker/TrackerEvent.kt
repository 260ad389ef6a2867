package org.welvitra.diary.core.presentation.screen.tracker

import org.welvitra.diary.core.component.architecture.Event

/**
 * Common base type for all tracker screen events.
 */
sealed class TrackerEvent : Event()
