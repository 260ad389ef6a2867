/*
 * Gets the habit that the edit screen works on and hands it to the base coordinator. At
 * construction it builds a single. With no habit id, it makes and saves a habit with an empty name
 * on an every-number-of-days schedule. Otherwise it reads the stored habit by id. Success fires
 * GotHabit and ToRenderContent, then starts event emission; failure fires ToFinishView.
 */
package org.welvitra.diary.appcore.presentation.screen.editHabit

import com.badoo.reaktive.completable.asSingle
import com.badoo.reaktive.maybe.asSingleOrError
import com.badoo.reaktive.maybe.blockingGet
import com.badoo.reaktive.single.subscribe
import org.welvitra.diary.appcore.architecture.BaseCoordinator
import org.welvitra.diary.appcore.architecture.ToFinishView
import org.welvitra.diary.appcore.architecture.ToRenderContent
import org.welvitra.diary.appcore.business.operation.SaveEntityBasic
import org.welvitra.diary.appcore.component.factory.HabitFactory
import org.welvitra.diary.appcore.entity.habit.Habit
import org.welvitra.diary.appcore.entity.habit.HabitSchedule
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.data.repository.QuerySpec
import org.welvitra.diary.core.data.repository.SortOption

class EditHabitCoordinator(
        repositories: Repositories,
        viewState: EditHabitViewState,
        eventComposer: EditHabitEventComposer,
        resultComposer: EditHabitResultComposer
) : BaseCoordinator<EditHabitViewState, EditHabitEvent, EditHabitEventComposer>(
        "EditHabit", viewState, eventComposer, resultComposer
) {
    init {
        // Without a habit id a new habit is created and saved, ordered after the first existing one
        val single = if (viewState.habitId == null) {
            val newHabit = HabitFactory.new(
                    name = "",
                    schedule = HabitSchedule.EveryNumberOfDays(),
                    order = repositories.habits.first(QuerySpec(sort = SortOption.order())).blockingGet()?.order ?: 0.0,
                    idGenerator = repositories,
                    encryption = repositories.encryption
            )
            // Emits newHabit once the save completes, so both branches yield a habit single.
            SaveEntityBasic(newHabit, repositories).run().asSingle(newHabit)
        } else {
            // An empty lookup becomes an error, which finishes the view.
            repositories.habits.getLocalItem(viewState.habitId).asSingleOrError()
        }

        single.subscribe(
                onSuccess = { habit ->
                    habitReady(habit)
                }, onError = {
            fireResult(ToFinishView)
        })

    }



    /**
     * Events start only after the habit and render results are fired.
     */
    private fun habitReady(habit: Habit) {
        fireResult(GotHabit(habit))
        fireResult(ToRenderContent)
        startEventEmission()
    }
}
