package org.welvitra.diary.appcore.business.useCase

import component.architecture.ErrorResult
import component.architecture.SuccessResult
import component.architecture.UseCaseResult
import component.architecture.useCaseFlow
import data.repository.QuerySpec
import entity.support.habit.DayCompletionsGoal
import entity.support.habit.HabitEndCondition
import kotlinx.coroutines.flow.Flow
import operation.habit.SaveHabit
import operation.habit.SaveHabitRecord
import org.welvitra.diary.appcore.business.operation.habit.GetHabitRecordForDateOrMakeNew
import org.welvitra.diary.appcore.entity.habit.HabitState
import org.welvitra.diary.appcore.entity.support.update
import org.welvitra.diary.core.business.useCase.notifyDatabaseChanged
import org.welvitra.diary.core.component.DateTimeDate
import org.welvitra.diary.core.component.architecture.UseCase
import org.welvitra.diary.core.data.Repositories

class HabitUseCase {
    class SetCompletionsForRecord(
        val habit: String,
        val date: DateTimeDate,
        val completions: Double,
        val repositories: Repositories
    ): UseCase() {
        class Error(error: Throwable) : ErrorResult(error)
        object Success : SuccessResult

        override fun executeAsFlow(): Flow<UseCaseResult> = useCaseFlow(::Error) {
            // With no record for this habit and date, the body returns null instead of Success and
            // nothing is saved.
            val record = GetHabitRecordForDateOrMakeNew(date, repositories).runWithHabitId(habit) ?: return@useCaseFlow null

            val updated = record.update(repositories) {
                it.completions = completions
            }

            val result = SaveHabitRecord(updated, null, repositories).run()
            result.notifyDatabaseChanged()
            Success
        }
    }

    class SetDayCompletionGoal(
        val habit: String,
        val dayCompletionsGoal: Int?,
        val applyToPastRecords: Boolean,
        val repositories: Repositories
    ): UseCase() {
        class Error(error: Throwable): ErrorResult(error)
        class Success(val appliedToPastRecords: Boolean): SuccessResult

        override fun executeAsFlow(): Flow<UseCaseResult> = useCaseFlow(::Error) {
            val goal: DayCompletionsGoal = if (dayCompletionsGoal != null) {
                // A constant goal is at least 1, so 0 or a negative input becomes 1.
                DayCompletionsGoal.Constant(dayCompletionsGoal.coerceAtLeast(1))
            } else {
                DayCompletionsGoal.None
            }

            // An unknown habit id returns null before any goal is saved.
            val habitEntity = repositories.habits.getItem(habit) ?: return@useCaseFlow null
            val result = SaveHabit(
                habitEntity.update(repositories) {
                    it.dayCompletionsGoal = goal
                },
                repositories
            ).run()

            if (applyToPastRecords) {
                val updatedRecords = repositories.habitRecords.query(QuerySpec.habitRecordsOfHabit(habitEntity.id))
                    .map { record ->
                        record.update(repositories) {
                            /**
                             * A None goal clears each past record's goal to null rather than
                             * keeping its old value.
                             */
                            it.completionsGoal = (goal as? DayCompletionsGoal.Constant)?.goal
                        }
                    }
                // Past records are saved after the habit, and only the habit save result is passed
                // to notifyDatabaseChanged.
                repositories.habitRecords.save(updatedRecords)
            }

            result.notifyDatabaseChanged()
            Success(applyToPastRecords)
        }
    }
    class SetEndCondition(
        val habit: String,
        val endCondition: HabitEndCondition,
        val repositories: Repositories
    ): UseCase() {
        class Error(error: Throwable): ErrorResult(error)
        object Success: SuccessResult

        override fun executeAsFlow(): Flow<UseCaseResult> = useCaseFlow(::Error) {
            // An unknown habit id returns null and nothing is saved.
            val habitEntity = repositories.habits.getItem(habit) ?: return@useCaseFlow null
            // Reopen only when an ended habit gets a different condition that is not Manual, so a
            // new Manual condition or the same condition keeps the habit ended.
            val reopenStateIfEnded = habitEntity.state is HabitState.Ended
                    && endCondition != habitEntity.endCondition
                    && endCondition !is HabitEndCondition.Manual

            val updated = habitEntity.update(repositories) {
                it.endCondition = endCondition
                if (reopenStateIfEnded) {
                    it.state = HabitState.OnGoing
                    it.dateEnded = null
                }
            }

            val result = SaveHabit(updated, repositories).run()

            result.notifyDatabaseChanged()
            Success
        }
    }

}
