/*
 * Pairs a UIHabit with a HabitData so that both can be passed around as one UseCaseResult value.
 */
package org.welvitra.diary.core.presentation.screen.editHabit

import component.architecture.UseCaseResult
import entity.entityData.HabitData
import entity.support.ui.UIHabit

data class UpdateData(
    val ui: UIHabit,
    val data: HabitData
) : UseCaseResult
