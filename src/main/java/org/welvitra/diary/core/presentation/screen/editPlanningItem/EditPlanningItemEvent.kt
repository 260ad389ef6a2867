/*
 * Sealed root of the planning item editor's events, extending Event.
 */
package org.welvitra.diary.core.presentation.screen.editPlanningItem

import org.welvitra.diary.core.component.architecture.Event

sealed class EditPlanningItemEvent : Event()
