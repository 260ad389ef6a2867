/*
 * Sealed base type for the tracker edit screen's events, which the composer handles exhaustively.
 */
package org.welvitra.diary.core.presentation.screen.editTracker

import org.welvitra.diary.core.component.architecture.Event

sealed class EditTrackerEvent: Event()
