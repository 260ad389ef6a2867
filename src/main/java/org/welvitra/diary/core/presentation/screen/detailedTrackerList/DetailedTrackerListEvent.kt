/*
 * Sealed root of this screen's events, so composers can match on them exhaustively.
 */
package org.welvitra.diary.core.presentation.screen.detailedTrackerList

import org.welvitra.diary.core.component.architecture.Event

sealed class DetailedTrackerListEvent : Event()
