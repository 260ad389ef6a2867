/*
 * Sealed base type for every event the goal edit screen handles.
 */
package org.welvitra.diary.core.presentation.screen.editGoal

import org.welvitra.diary.core.component.architecture.Event

sealed class EditGoalEvent : Event()
