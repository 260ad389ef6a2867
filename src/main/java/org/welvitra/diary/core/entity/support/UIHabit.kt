/*
 * Holds a Habit with the statistics Habit.toUI derives: success count, percentage, current streak,
 * slot goal, color and converted detail items.
 */
package org.welvitra.diary.core.entity.support

import data.Percentage
import entity.support.UIItem
import org.welvitra.diary.appcore.entity.habit.Habit
import org.welvitra.diary.appcore.entity.support.Color
import org.welvitra.diary.core.entity.DetailItem

data class UIHabit(
    override val entity: Habit,
    val successSectionsCount: Int,
    val percentage: Percentage?,
    val continuousSuccessCount: Int,
    val slotsGoal: Int,
    val color: Color,
    val detailItems: List<UIItem<DetailItem>>
) : UIEntity<Habit>(entity)
