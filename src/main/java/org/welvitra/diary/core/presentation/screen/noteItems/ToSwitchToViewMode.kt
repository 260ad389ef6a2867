package org.welvitra.diary.core.presentation.screen.noteItems

import org.welvitra.diary.core.component.architecture.Result

/**
 * Stateless singleton result telling the note items screen to switch into view mode.
 */
object ToSwitchToViewMode: Result()
