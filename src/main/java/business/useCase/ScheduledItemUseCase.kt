package business.useCase

import com.soywiz.klock.DateTimeRange
import component.architecture.ErrorResult
import component.architecture.SuccessResult
import component.architecture.UseCaseResult
import component.architecture.useCaseFlow
import entity.Embedding
import entity.EntityMetaData
import entity.ScheduledItem
import entity.support.AutoDoneSessionConfirmation
import entity.support.ScheduledItemIdentifier
import entity.support.ScheduledItemSubtask
import entity.support.calendarPin.CalendarItemState
import entity.support.embedding.EmbeddingParent
import entity.support.ui.UIScheduledItem
import entity.toItem
import kotlinx.coroutines.flow.Flow
import operation.aiding.GetCrossDevicesPreferences
import operation.aiding.UpdateCrossDevicePreferences
import operation.embedding.SaveEmbedding
import operation.scheduledItem.GetScheduledItemFromIdentifier
import operation.scheduledItem.GetUiScheduledItemFromIdentifier
import operation.scheduledItem.SaveSubtask
import operation.timeline.AddOrUpdateOnTimelineInfoForExistingCalendarSession
import org.welvitra.diary.appcore.entity.support.ScheduledItemModel
import org.welvitra.diary.core.business.useCase.notifyDatabaseChanged
import org.welvitra.diary.core.component.EventBus
import org.welvitra.diary.core.component.architecture.UseCase
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.data.getDeviceIdNN
import org.welvitra.diary.core.data.repository.IdGenerator

class ScheduledItemUseCase {
    class AddSubtasks(
        val session: ScheduledItemIdentifier,
        val items: List<ScheduledItemSubtask>,
        val isMoving: Boolean,
        val repositories: Repositories
    ): UseCase() {
        override fun executeAsFlow(): Flow<UseCaseResult> = useCaseFlow({ Error(it) }) {
            val entitySession = GetScheduledItemFromIdentifier(session, repositories).run()
            // A missing or non-calendar item ends the flow with no result; no subtask is saved and
            // nothing is notified.
            if (entitySession !is ScheduledItem.Planner.CalendarSession) return@useCaseFlow null
            items.forEach { subtask ->
                SaveSubtask(
                    subtask,
                    entitySession.id,
                    repositories
                ).run()
            }
            // One notification for the whole batch, sent only after every subtask is saved.
            EventBus.notifyDatabaseChanged(ScheduledItemModel)
            // Read back after the saves so the returned session shows the new subtasks; the cast
            // relies on the calendar-session check above.
            val successResult = Success(
                session = GetUiScheduledItemFromIdentifier(
                    session,
                    repositories
                ).run() as UIScheduledItem.Planner.CalendarSession,
                isMoving = isMoving
            )
            return@useCaseFlow successResult
        }
        class Error(error: Throwable): ErrorResult(error)
        class Success(
            val session: UIScheduledItem.Planner.CalendarSession,
            val isMoving: Boolean
        ): SuccessResult
    }

    class AddTimeSpentToCalendarSession(
        val item: ScheduledItemIdentifier,
        val timeRange: DateTimeRange,
        val repositories: Repositories
    ): UseCase() {
        override fun executeAsFlow(): Flow<UseCaseResult> = useCaseFlow({ Error(it) }) {

            //get
            val session = GetScheduledItemFromIdentifier(item, repositories).run() ?: return@useCaseFlow null
            // Nothing is saved unless the identifier resolves to a calendar session.
            if (session !is ScheduledItem.Planner.CalendarSession) return@useCaseFlow null

            //save
            val embedding = SaveEmbedding(
                Embedding.TimerSession(
                    IdGenerator.newId(),
                    EntityMetaData.newEntity(repositories.shouldEncrypt),
                    0.0,
                    EmbeddingParent.Entity(session.toItem()),
                    timeRange.from,
                    timeRange.span.timeSpan,
                    repositories.getDeviceIdNN(),
                    null
                ),
                repositories
            ).run()

            //notify
            notifyDatabaseChanged(embedding)

            return@useCaseFlow Success
        }
        class Error(error: Throwable): ErrorResult(error)
        object Success: SuccessResult
    }

    class ConfirmAutoDoneOk(
        val confirmations: List<AutoDoneSessionConfirmation>,
        val repositories: Repositories
    ): UseCase() {
        override fun executeAsFlow(): Flow<UseCaseResult> = useCaseFlow({ Error(it) }) {
            // put confirmed sessions that are set to show on the timeline there
            confirmations.mapNotNull { confirmation ->
                when (confirmation) {
                    is AutoDoneSessionConfirmation.Duplicated -> confirmation.session
                    is AutoDoneSessionConfirmation.Moved -> null
                    is AutoDoneSessionConfirmation.Ok -> confirmation.session
                }
            }.forEach { session ->
                val entitySession = repositories.scheduledItems.getItemCast<ScheduledItem.Planner.CalendarSession>(session)
                // Moved confirmations never reach here; a session that cannot be loaded as a
                // calendar session, or has addToTimeline off, is skipped without error.
                if (entitySession != null && entitySession.addToTimeline) {
                    AddOrUpdateOnTimelineInfoForExistingCalendarSession(
                        entitySession.id,
                        null,
                        repositories,
                        null
                    ).run()
                }
            }
            // keep only the not yet confirmed, not dismissed sessions to review
            val prefs = GetCrossDevicesPreferences(repositories = repositories).run()
            // Sessions confirmed in this call leave the review list, and of the rest only those
            // still loadable and not Dismissed are kept, so the list shrinks over repeated
            // confirmations.
            val sessionsToKeep = (prefs.autoDoneSessionsToReview - confirmations.map { it.session }.toSet()).let {
                repositories.scheduledItems.getEntities(it)
                    .filter { it.state != CalendarItemState.Dismissed }
                    .map { it.id }
            }
            // Only the review list is replaced; the other preference fields are copied as read.
            UpdateCrossDevicePreferences(
                crossDevicesPreferences = prefs.copy(autoDoneSessionsToReview = sessionsToKeep),
                repositories = repositories
            ).run()
            // Sent after timeline updates and preferences are both written.
            EventBus.notifyDatabaseChanged(ScheduledItemModel)
            return@useCaseFlow Success
        }
        class Error(error: Throwable): ErrorResult(error)
        object Success: SuccessResult
    }
}
