package org.welvitra.diary.appcore.business.useCase

import component.architecture.ErrorResult
import component.architecture.SuccessResult
import component.architecture.UseCaseResult
import component.architecture.catchToError
import component.architecture.useCaseFlow
import entity.CompletableItemInfo
import entity.entityData.HabitData
import entity.entityData.SchedulerData
import entity.support.calendarPin.getNextInstanceDateOrNull
import entity.support.dateScheduler.SchedulingDate
import entity.support.toItem
import entity.support.ui.UIHabit
import entity.support.ui.toUIHabit
import entity.toItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import operation.UpdateEntityResult
import operation.habit.SaveHabit
import operation.join
import operation.relationship.SaveSubtaskLink
import operation.subtask.AddSubtasks
import org.welvitra.diary.appcore.entity.support.EmbeddingModel
import org.welvitra.diary.appcore.entity.support.HabitModel
import org.welvitra.diary.appcore.entity.support.SchedulerModel
import org.welvitra.diary.appcore.entity.support.toEntity
import org.welvitra.diary.core.business.useCase.notifyDatabaseChanged
import org.welvitra.diary.core.component.architecture.UseCase
import org.welvitra.diary.core.data.Repositories
import utils.NonEmptyList

class HabitUseCase {

    class AddNew(val data: HabitData, val id: String, val schedulers: NonEmptyList<SchedulerData>,
                 val pendingSubtasks: List<CompletableItemInfo>, val collectionItemLinks: Map<String, String> = mapOf(), val repositories: Repositories) : UseCase() {
        class Success(val habit: UIHabit): SuccessResult

        class Error(error: Throwable): ErrorResult(error)

        override fun executeAsFlow(): Flow<UseCaseResult> {
            return useCaseFlow({ Error(it) }) {
                // The habit entity is built first because subtasks and schedulers are attached to
                // it.
                val habit = data.toEntity(id, repositories)
                val habitDbResult = SaveHabit(habit, repositories).run()
                // With no pending subtasks, AddSubtasks is skipped and an empty result is merged
                // instead.
                val subtasksDbResult = if (pendingSubtasks.isNotEmpty()) {
                    AddSubtasks(habit.toItem(), pendingSubtasks, null, repositories).run().updateResult
                } else UpdateEntityResult.empty()
                val linksDbResult = if (collectionItemLinks.isNotEmpty()) {
                    // One SaveSubtaskLink runs per map entry, and their results are joined into a
                    // single update result.
                    join(collectionItemLinks.entries.toList().map { entry ->
                        SaveSubtaskLink(entry.key, entry.value.toItem(EmbeddingModel), repositories).run()
                    })
                } else UpdateEntityResult.empty()
                // This is built without a check because the NonEmptyList guarantees at least one
                // scheduler is saved below.
                val schedulersResult = UpdateEntityResult(schedulersChanged = listOf(SchedulerModel))
                // Each scheduler starts from its next pending instance, or today when none is pending
                schedulers.forEach { schedulerData ->
                    val repeat = schedulerData.repeat
                    val nextDate = schedulerData.state.getNextInstanceDateOrNull() ?: (SchedulingDate.today() as SchedulingDate.Date)
                    val scheduler = SchedulerData.forParent(habit, schedulerData.itemInfo, repeat, nextDate).toEntity(null, repositories)
                    repositories.schedulers.save(scheduler)
                }
                // All save results are merged so that a single database-changed notification
                // covers the habit, subtasks, links and schedulers.
                val dbResult = habitDbResult + subtasksDbResult + linksDbResult + schedulersResult
                // This runs only after every save has returned, so a failure in any earlier step
                // skips the notification.
                dbResult.notifyDatabaseChanged()
                val uiHabit = habit.toUIHabit(repositories, false)
                Success(uiHabit)
            }
        }
    }

    class AddSubtasksFromCollectionAndAdvanceSlot(
        val habitId: String,
        val sectionId: String?,
        val schedulerId: String,
        val currentSubtaskId: String,
        val pickedCollectionItemIds: List<String>,
        val repositories: Repositories
    ) : UseCase() {
        object Started : UseCaseResult
        class Error(error: Throwable) : ErrorResult(error)

        override fun executeAsFlow(): Flow<UseCaseResult> = catchToError(
            flow {
                /**
                 * An empty pick list ends the flow with Error, and Started is never emitted.
                 */
                if (pickedCollectionItemIds.isEmpty()) {
                    emit(Error(IllegalArgumentException("pickedCollectionItemIds must not be empty")))
                    return@flow
                }
                // Subtasks go under the section when one is given, otherwise under the habit itself
                val parentItem = sectionId?.toItem(EmbeddingModel) ?: habitId.toItem(HabitModel)
                /**
                 * Started is emitted only after the input check passes.
                 */
                emit(Started)
                emit(buildChain(parentItem))
            },
            { Error(it) },
        )

    }
}
