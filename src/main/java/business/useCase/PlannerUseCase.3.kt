package business.useCase

import component.architecture.ErrorResult
import component.architecture.SuccessResult
import component.architecture.UseCaseResult
import component.architecture.catchToError
import component.architecture.useCaseFlow
import component.factory.ScheduledItemFactory
import entity.ScheduledItem
import entity.entityData.ScheduledItemData
import entity.support.DayStructure
import entity.support.ScheduledItemIdentifier
import entity.support.calendarPin.CalendarItemState
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import operation.scheduler.SaveScheduledItem
import org.welvitra.diary.appcore.entity.support.Color
import org.welvitra.diary.appcore.entity.support.DayItemModel
import org.welvitra.diary.appcore.entity.support.ScheduledItemModel
import org.welvitra.diary.appcore.entity.support.toData
import org.welvitra.diary.appcore.entity.support.toSwatch
import org.welvitra.diary.core.business.useCase.notifyDatabaseChanged
import org.welvitra.diary.core.component.DateTimeDate
import org.welvitra.diary.core.component.EventBus
import org.welvitra.diary.core.component.architecture.UseCase
import org.welvitra.diary.core.data.Repositories

class PlannerUseCase {

    class ApplyDayStructureToDays(
            val days: List<DateTimeDate>,
            val dayStructure: DayStructure,
            val repositories: Repositories
    ) : UseCase() {

        override fun executeAsFlow(): Flow<UseCaseResult> = useCaseFlow({ Error(it) }) {
            operation.planning.ApplyDayStructureToDays(dayStructure, days, repositories).run()
            // This notifies only after the operation completes and covers both day items and
            // scheduled items.
            EventBus.notifyDatabaseChanged(DayItemModel, ScheduledItemModel)
            Success(days)
        }

        class Success(val days: List<DateTimeDate>) : SuccessResult
        class Error(error: Throwable) : ErrorResult(error)
    }

    class BatchModifyScheduledItemsColor(
            val identifiers: List<ScheduledItemIdentifier>,
            val color: Color,
            val repositories: Repositories
    ) : UseCase() {
        class Success(val count: Int) : SuccessResult
        class Error(error: Throwable) : ErrorResult(error)
        data object Started : UseCaseResult

        override fun executeAsFlow(): Flow<UseCaseResult> =
                flow {
                    emit(Started)

                    // An empty batch still emits Started, then Success(0).
                    if (identifiers.isEmpty()) {
                        emit(Success(0))
                        return@flow
                    }

                    // Items are loaded and saved concurrently. If any one fails, coroutineScope
                    // cancels the rest, and catchToError turns the failure into Error after
                    // Started was already emitted.
                    coroutineScope {
                        val uses = identifiers.map { identifier ->
                            async {
                                repositories.scheduledItem.get(identifier)?.let { modifyEntityColor(it) }
                            }
                        }
                        uses.awaitAll()
                    }
                    // The count is the number of identifiers requested, not the number saved. An
                    // identifier with no stored item is skipped when get returns null, yet it is
                    // still counted here.
                    emit(Success(identifiers.size))
                }.catchToError { Error(it) }

        private suspend fun modifyEntityColor(item: ScheduledItem) {
            val data = item.toData() as ScheduledItemData
            val swatch = color.toSwatch()
            val newData = data.copy(
                    color = swatch,
                    state = CalendarItemState.InEffect
            )
            val newItem = ScheduledItemFactory.fromData(newData, id = item.id, shouldEncrypt = repositories.shouldEncrypt)
            val result = SaveScheduledItem(newItem, repositories).run()
            // Change notification is sent once per saved item, so a batch of n items notifies n
            // times.
            result.notifyDatabaseChanged()
        }
    }

}
