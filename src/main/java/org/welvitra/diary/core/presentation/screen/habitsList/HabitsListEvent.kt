/*
 * Sealed root for habits list events, so composers can match exhaustively.
 */
package org.welvitra.diary.core.presentation.screen.habitsList

import org.welvitra.diary.core.component.architecture.Event

sealed class HabitsListEvent: Event()
