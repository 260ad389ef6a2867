/*
 * Turns each habit event type into the matching HabitUseCase. It reads the habit id, the loaded
 * habit and the selected date from the shared viewState at the moment each event arrives. Every
 * stream is split from the same events observable with ofType, and the use-case streams are
 * returned together to the base composer.
 */
package org.welvitra.diary.feature.habit

import io.reactivex.Observable
import org.welvitra.diary.appcore.architecture.BaseEventComposer
import org.welvitra.diary.appcore.architecture.UseCase
import org.welvitra.diary.appcore.business.useCase.HabitUseCase
import org.welvitra.diary.appcore.data.photo.PhotoStorage
import org.welvitra.diary.appcore.data.repository.Repositories
import org.welvitra.diary.appcore.extensionFunction.applyChangeCopy
import org.welvitra.diary.appcore.extensionFunction.loge

class HabitEventComposer (
        val viewState: HabitViewState,
        val repositories: Repositories,
        val photoStorage: PhotoStorage

        ) : BaseEventComposer<HabitEvent>(){

    override fun toActionObservable(events: Observable<HabitEvent>): ArrayList<Observable<out UseCase>> {
        // QueryEvent always loads by viewState.id, so repeated queries reload the same habit.
        val getUIHabit = events.ofType(QueryEvent::class.java)
                .map { HabitUseCase.GetUIHabit(viewState.id, repositories) }
        val querySectionsForMonth = events.ofType(MonthChangedEvent::class.java)
                .map { HabitUseCase.QuerySectionsForMonth(viewState.id, it.month, repositories) }
        // Date events that arrive before the habit has loaded are dropped, because QueryForDate
        // needs the loaded habit.
        val queryForDate = events.ofType(DateChangedEvent::class.java)
                .filter {
                    viewState.uiHabit != null
                }
                .doOnNext { loge { "HabitEventComposer toActionObservable: dateChanged: ${it.date}" } }
                .map {
                    HabitUseCase.QueryForDate(it.date, viewState.uiHabit!!.habit, repositories, photoStorage)
                }
        val setHabitRecordSlotState = events.ofType(SetHabitRecordStateEvent::class.java)
                .map {
                    // Reads uiHabit and dateInfo with !!, so this event may only be fired once
                    // both the habit and a date are loaded.
                    HabitUseCase.SetHabitRecordSlotState(
                            it.state,
                            viewState.uiHabit!!.habit,
                            viewState.dateInfo!!.date,
                            it.slotIndex,
                            repositories,
                            photoStorage
                    )
                }
        val delete = events.ofType(DeleteEvent::class.java)
                .map { HabitUseCase.Delete(viewState.id, repositories, photoStorage) }
        val save = events.ofType(MarkAsFinishedEvent::class.java)
                .filter { viewState.uiHabit != null }
                .map {
                    val oldHabit = viewState.uiHabit!!.habit
                    // The loaded habit is copied and the copy is marked finished. Save receives
                    // both the new copy and the original habit.
                    val newHabit = oldHabit.applyChangeCopy { markAsFinished() }
                    HabitUseCase.Save(newHabit, viewState.uiHabit!!.habit, repositories)
                }

        return arrayListOf(
                getUIHabit,
                querySectionsForMonth,
                queryForDate,
                setHabitRecordSlotState,
                delete,
                save
        )
    }

}
