/*
 * Implements HabitRepository by pairing an injected RepositoryHelper<Habit> with HabitModel as the
 * entity model.
 */
package org.welvitra.diary.appcore.data.repository

import org.welvitra.diary.appcore.data.repository.base.RepositoryHelper
import org.welvitra.diary.appcore.entity.habit.Habit
import org.welvitra.diary.appcore.entity.support.EntityModel
import org.welvitra.diary.appcore.entity.support.HabitModel

class HabitRepositoryImpl(override val helper: RepositoryHelper<Habit>): HabitRepository {
    /**
     * HabitModel is a singleton, so every instance shares it; the cast's type argument goes
     * unchecked at runtime.
     */
    override val model: EntityModel<Habit> = HabitModel as EntityModel<Habit>
}
