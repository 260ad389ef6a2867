/*
 * Root sealed type, extending Event, for the add-planner-item screen's events.
 */
package org.welvitra.diary.core.presentation.screen.addPlannerItem

import org.welvitra.diary.core.component.architecture.Event

sealed class AddPlannerItemEvent : Event()
