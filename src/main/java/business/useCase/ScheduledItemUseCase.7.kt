package business.useCase

import business.data.search.OrganizerFilter
import component.BlockFilter
import component.architecture.ErrorResult
import component.architecture.LoadEntityNotFound
import component.architecture.LoadEntitySuccess
import component.architecture.SuccessResult
import component.architecture.UseCaseResult
import component.architecture.catchToError
import component.architecture.useCaseFlow
import component.externalCalendar.GoogleCalendarApi
import entity.ScheduledItem
import entity.Scheduler
import entity.entityData.ScheduledItemData
import entity.entityData.toData
import entity.support.Priority
import entity.support.ScheduledItemIdentifier
import entity.support.ui.UIKeyPlannerItem
import entity.support.ui.UIScheduledItem
import entity.support.ui.toUIScheduledItem
import entity.ui.ScheduledItemsOfScheduler
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import operation.planning.GetUpcomingKeyPlannerItems
import operation.scheduledItem.GetScheduledItemFromIdentifier
import operation.sync.SyncExternalCalendarItemsToScheduler
import org.welvitra.diary.core.component.DateRange
import org.welvitra.diary.core.component.architecture.UseCase
import org.welvitra.diary.core.data.Repositories

object ScheduledItemUseCase {
    class Load(
        val id: ScheduledItemIdentifier,
        val repositories: Repositories
    ) : UseCase() {

        override fun executeAsFlow(): Flow<UseCaseResult> = useCaseFlow({ Error(it) }) {
            // A missing item is reported as NotFound, not as Error. Only a throw produces Error.
            val item = GetScheduledItemFromIdentifier(id, repositories).run() ?: return@useCaseFlow NotFound
            Success(item.toUIScheduledItem(repositories, true), item.toData())
        }

        object NotFound : LoadEntityNotFound

        class Success(override val ui: UIScheduledItem, override val data: ScheduledItemData) :
            LoadEntitySuccess<ScheduledItem>

        class Error(error: Throwable) : ErrorResult(error)
    }

    class GetScheduledItemsOfScheduler(
            val scheduler: String,
            val range: DateRange,
            val api: GoogleCalendarApi,
            val repositories: Repositories
    ) : UseCase() {

        object Started : UseCaseResult
        class Success(val scheduledDateItems: ScheduledItemsOfScheduler) : SuccessResult

        class Error(error: Throwable) : ErrorResult(error)

        /**
         * Started is emitted first and always precedes any Success or Error.
         */
        override fun executeAsFlow(): Flow<UseCaseResult> = flow {
            emit(Started)
            /**
             * An unknown scheduler ends the flow right after Started, so collectors get neither
             * Success nor Error.
             */
            val gotScheduler = repositories.schedulers.getItem(scheduler) ?: return@flow
            if (gotScheduler is Scheduler.ExternalCalendar) {
                val info = gotScheduler.itemInfo
                // only ranges starting after the default external calendar sync range are synced here
                if (info.sync && range.from > Scheduler.defaultExternalCalendarSyncRange().to) {
                    // The sync runs before the read below, so the returned items include anything
                    // it just pulled in. If it throws, catchToError turns that into Error and no
                    // Success follows.
                    SyncExternalCalendarItemsToScheduler(gotScheduler, range, repositories).run()
                }
            }
            /**
             * The operation is named in full because inside this class the bare name
             * GetScheduledItemsOfScheduler would resolve to the use case itself.
             */
            emit(Success(operation.scheduler.GetScheduledItemsOfScheduler(
                gotScheduler,
                range,
                repositories
            ).run()))
        }.catchToError { Error(it) }
    }

    class GetUpcomingPlannerItems(
        val filter: OrganizerFilter?,
        val range: DateRange?,
        val includeBacklog: Boolean,
        val priority: List<Priority>?,
        val block: List<BlockFilter>?,
        val repositories: Repositories
    ) : UseCase() {

        override fun executeAsFlow(): Flow<UseCaseResult> = useCaseFlow({ Error(it) }) {
            Success(
                GetUpcomingKeyPlannerItems(
                    filter,
                    range,
                    includeBacklog,
                    priority,
                    block,
                    repositories = repositories
                ).run(),
                filter,
                range,
                includeBacklog,
                priority,
                block
            )
        }

        /**
         * Success repeats every query input next to the items, so a result can be matched to the
         * filters that produced it.
         */
        class Success(
            val keyPlannerItems: List<UIKeyPlannerItem>,
            val filter: OrganizerFilter?,
            val range: DateRange?,
            val includeBacklog: Boolean,
            val priority: List<Priority>?,
            val block: List<BlockFilter>?
        ) : SuccessResult

        class Error(error: Throwable) : ErrorResult(error)
    }
}
