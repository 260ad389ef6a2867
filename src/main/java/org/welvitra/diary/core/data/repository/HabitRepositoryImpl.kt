/*
 * Binds the habit repository contract to an injected helper and the habit entity model.
 */
package org.welvitra.diary.core.data.repository

import org.welvitra.diary.appcore.entity.habit.Habit
import org.welvitra.diary.appcore.entity.support.EntityModel
import org.welvitra.diary.appcore.entity.support.HabitModel

class HabitRepositoryImpl(
    override val helper: RepositoryHelper<Habit>
) : HabitRepository {
    /**
     * The cast checks only the raw EntityModel type, not its Habit argument.
     */
    override val model = HabitModel as EntityModel<Habit>
}
