/*
 * Sealed base of the planning-screen events, which the event composer matches exhaustively.
 */
package org.welvitra.diary.appcore.presentation.screen.planning

import org.welvitra.diary.appcore.architecture.Event

sealed class PlanningEvent: Event()
