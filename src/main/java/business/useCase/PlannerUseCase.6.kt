package business.useCase

import component.architecture.ErrorResult
import component.architecture.SuccessResult
import component.architecture.UseCaseResult
import component.architecture.useCaseFlow
import entity.Task
import entity.entityData.EmbeddingData
import entity.entityData.TaskData
import entity.support.CompletableItemState
import entity.support.Item
import entity.support.ScheduledItemIdentifier
import entity.support.TaskStage
import entity.support.isBlank
import entity.support.toItem
import entity.support.ui.UIScheduledItem
import entity.support.ui.toUIScheduledItem
import entity.toItem
import operation.embedding.PrepareDefaultPrivateNote
import operation.embedding.SaveEmbedding
import operation.planningItem.SaveTask
import operation.relationship.TransferRelationshipsToAnotherContainer
import operation.scheduledItem.GetScheduledItemFromIdentifier
import operation.scheduledItem.MarkScheduledItemAsDeactivated
import org.welvitra.diary.appcore.entity.support.TaskModel
import org.welvitra.diary.appcore.entity.support.toEntity
import org.welvitra.diary.core.business.useCase.notifyDatabaseChanged
import org.welvitra.diary.core.component.architecture.UseCase
import org.welvitra.diary.core.data.Repositories
import ui.UIScheduledItemInfo
import ui.toUI
import value.ScheduledItemInfo
import kotlinx.coroutines.flow.Flow

class PlannerUseCase {

    class ConvertCalendarSessionToTask(
        val session: ScheduledItemIdentifier,
        val taskStage: TaskStage,
        val repositories: Repositories
    ): UseCase() {

        class Success(val task: Task): SuccessResult
        class Error(error: Throwable): ErrorResult(error)

        override fun executeAsFlow(): Flow<UseCaseResult> = useCaseFlow({ Error(it) }) {
            // An unknown identifier ends the flow block with null rather than throwing.
            GetScheduledItemFromIdentifier(session, repositories).run().let { it ?: return@useCaseFlow null }
                .toUIScheduledItem(repositories, true).let { require(it is UIScheduledItem.Planner.CalendarSession); it }
                .apply {
                    // Only sessions that are due can be converted; a failing require throws
                    // IllegalArgumentException.
                    require(completableState is CompletableItemState.OnDue)
                }
                .run {
                    TaskData.fromCalendarSession(entity, taskStage).toEntity(null, repositories) to this
                }
                .let { (task, session) ->
                    var extraResult = TransferRelationshipsToAnotherContainer(session.entity.toItem(), task.toItem(), repositories).run()
                    // carry the session note over as a private note, without its links
                    session.run {
                        entity.note.copy(links = listOf())
                    }.apply { if (!isBlank) {
                        // Only the result half of the returned pair is kept.
                        extraResult += PrepareDefaultPrivateNote(task.toItem(), this, repositories).run()
                                .second
                    } }

                    // Subtasks are indexed in reverse order, so for [A, B, C] the embeddings get
                    // C=0, B=1, A=2.
                    session.subtasks.reversed().mapIndexed {index, sessionSubtask ->
                        EmbeddingData.subtaskNodeRegular(task.toItem(), sessionSubtask.title, index)
                            .toEntity(null, repositories)
                    }
                        .forEach { SaveEmbedding(it, repositories).run() }
                    val saveResult = SaveTask(task, null, repositories).run()
                    // The qualified this@ is needed because the destructured session parameter
                    // shadows the constructor property; this call takes the identifier, not the
                    // loaded session.
                    val updateResult = MarkScheduledItemAsDeactivated(this@ConvertCalendarSessionToTask.session, repositories).run()
                        ?.plus(saveResult) ?: saveResult
                    (updateResult + extraResult).notifyDatabaseChanged()
                    Success(task)
                }
        }

    }

    class ConvertScheduledItemInfoToUI(
        val itemInfo: ScheduledItemInfo,
        val repositories: Repositories
    ): UseCase() {

        class Success(val itemInfo: UIScheduledItemInfo): SuccessResult
        class Error(error: Throwable): ErrorResult(error)

        override fun executeAsFlow(): Flow<UseCaseResult> = useCaseFlow({ Error(it) }) {
            Success(itemInfo.toUI(repositories))
        }
    }

    class ConvertTaskToGoal(
            val task: String,
            val repositories: Repositories
    ): UseCase() {
        /**
         * This is rebuilt from the id string on every access.
         */
        private val taskItem: Item<Task>
            get() = task.toItem(TaskModel)
    }



}
