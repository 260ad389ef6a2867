package org.welvitra.diary.core.presentation.screen.timeline

import org.welvitra.diary.core.component.architecture.Event

/**
 * Because the class is sealed, every subclass must share this package and module.
 */
sealed class TimelineEvent: Event()
