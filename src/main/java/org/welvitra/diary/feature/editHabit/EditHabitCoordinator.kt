/*
 * Loads or creates the habit being edited when the coordinator is built, then feeds it into the
 * base coordinator's result flow. A null habitId in the view state leads to a fresh habit built
 * locally, and any other id leads to a lookup of the stored habit. On success, GotHabit and
 * ToRenderContent are fired before event emission starts, and on any error ToFinishView is fired.
 */
package org.welvitra.diary.feature.editHabit

import io.reactivex.Single
import org.welvitra.diary.appcore.architecture.BaseCoordinator
import org.welvitra.diary.appcore.architecture.ToFinishView
import org.welvitra.diary.appcore.architecture.ToRenderContent
import org.welvitra.diary.appcore.component.factory.HabitFactory
import org.welvitra.diary.appcore.data.repository.Repositories
import org.welvitra.diary.appcore.data.repository.base.QuerySpec
import org.welvitra.diary.appcore.data.support.SortOption
import org.welvitra.diary.appcore.entity.habit.Habit
import org.welvitra.diary.appcore.entity.habit.HabitSchedule

class EditHabitCoordinator(
        repositories: Repositories,
        viewState: EditHabitViewState,
        eventComposer: EditHabitEventComposer,
        resultComposer: EditHabitResultComposer
): BaseCoordinator<EditHabitViewState, EditHabitEvent, EditHabitEventComposer>
(
        viewState, eventComposer, resultComposer
) {
    init {
        this.coordinateDataStreams()
        val single = if (viewState.habitId == null) {
            val factory = HabitFactory
            val schedule = HabitSchedule.EveryNumberOfDays()
            // blockingGet waits on the constructing thread, and when no habit is returned the new
            // habit's order falls back to 0.0.
            val habit = repositories.habits.first(QuerySpec(sort = SortOption.order())).blockingGet()
            Single.just(factory.new_("", schedule, habit?.order ?: 0.0, repositories, repositories.encryption))
        } else repositories.habits.getLocalItem(viewState.habitId).toSingle()
        single.subscribe({
           onHabitLoaded(it)
        }) {
            this.fireResult(ToFinishView)
        }
    }


    private fun onHabitLoaded(it: Habit) {
        this.fireResult(GotHabit(it))
        fireResult(ToRenderContent)
        this.startEventEmission()
    }


}
