/*
 * UseCaseResult holding an optional Item<Organizer> filter, where null is allowed.
 */
package org.welvitra.diary.core.presentation.screen.addPlannerItem

import component.architecture.UseCaseResult
import entity.Organizer
import entity.support.Item

data class UpdatedHabitFilter(val filter: Item<Organizer>?) : UseCaseResult
