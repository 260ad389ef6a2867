package org.welvitra.diary.appcore.business.useCase

import component.architecture.ErrorResult
import component.architecture.SuccessResult
import component.architecture.UseCaseResult
import component.architecture.useCaseFlow
import entity.Embedding
import entity.Note
import entity.entityData.HabitData
import entity.entityData.toData
import entity.support.UIItem
import entity.support.ui.UIEmbedding
import entity.support.ui.UIHabit
import entity.support.ui.UIScheduledItem
import entity.support.ui.toUIHabit
import kotlinx.coroutines.flow.Flow
import org.welvitra.diary.appcore.business.operation.habit.DeleteHabitRecordsOfHabitsInPauseRangeToday
import org.welvitra.diary.appcore.component.factory.HabitFactory
import org.welvitra.diary.appcore.entity.support.TimelineRecordModel
import org.welvitra.diary.core.component.DateRange
import org.welvitra.diary.core.component.EventBus
import org.welvitra.diary.core.component.architecture.UseCase
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.data.getHabit
import org.welvitra.diary.core.operation.SaveEntityBasic

class HabitUseCase {

    data class Load(val id: String, val repositories: Repositories): UseCase() {

        class Success(val uiHabit: UIHabit, val data: HabitData): SuccessResult

        object NotExist : UseCaseResult
        class Error(error: Throwable) : ErrorResult(error)

        override fun executeAsFlow(): Flow<UseCaseResult> = useCaseFlow({ Error(it) }) {
            // An unknown id yields NotExist rather than Error. Only thrown failures reach Error.
            repositories.habits.getItem(id)?.let {
                Success(it.toUIHabit(repositories), it.toData())
            } ?: NotExist
        }

    }

    class LoadSubtaskRotationData(
        val habitId: String,
        val currentSubtaskId: String,
        val schedulerId: String,
        val repositories: Repositories
    ): UseCase() {
        object NotFound: SuccessResult
        class Success(
            val currentSubtask: UIEmbedding.SubtaskNode.Subtask?,
            val nextSubtask: UIEmbedding.SubtaskNode.Subtask?,
            val sectionPath :List<UIItem.Valid<Embedding>>,
            val linkedCollections: List<UIItem.Valid<Note.Collection>>,
            val currentScheduledItem: UIScheduledItem.Planner?,
            val nextSubtaskFromCollection: Boolean
        ): SuccessResult
        class Error(error: Throwable): ErrorResult(error)

        override fun executeAsFlow(): Flow<UseCaseResult> = useCaseFlow({ Error(it) }) {
            // A null result becomes NotFound, which is a success result, not an error.
            operation.habit.LoadSubtaskRotationData(habitId, currentSubtaskId, repositories, schedulerId).run()?.let {
                Success(it.currentSubtask, it.nextSubtask, it.sectionPath, it.linkedCollections, it.currentScheduledItem, it.nextSubtaskFromCollection)
            } ?: NotFound
        }

    }

    data class Pause(
        val habit: String,
        val range: DateRange?,
        val repositories: Repositories
    ): UseCase() {
        object Success: SuccessResult
        class Error(error: Throwable): ErrorResult(error)

        override fun executeAsFlow(): Flow<UseCaseResult> = useCaseFlow({ Error(it) }) {
            // A missing habit ends the flow here, so nothing is saved, deleted or notified.
            val habit = repositories.getHabit(this.habit) ?: return@useCaseFlow null
            SaveEntityBasic(
                HabitFactory.fromData(
                    habit.toData().copy(pause = range?.excludePastDaysOrNull()),
                    habit.id,
                    repositories.shouldEncrypt
                ),
                repositories
            ).run()
            // Runs after the save, so the new pause range is in the repositories this operation
            // reads.
            DeleteHabitRecordsOfHabitsInPauseRangeToday(repositories).run()
            EventBus.notifyItemChanged(habit)
            // Records may have been deleted above, so timeline listeners are told as well as the
            // habit's own listeners.
            EventBus.notifyDatabaseChanged(TimelineRecordModel)
            Success
        }
    }

}
