package business.useCase

import component.architecture.ErrorResult
import component.architecture.Either
import component.architecture.SuccessResult
import component.architecture.UseCaseResult
import component.architecture.catchToError
import component.architecture.useCaseFlow
import component.factory.ScheduledItemFactory
import entity.ScheduledItem
import entity.asPlannerItem
import entity.entityData.ScheduledItemData
import entity.entityData.toData
import entity.support.ScheduledItemIdentifier
import entity.support.calendarPin.CalendarItemState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import operation.scheduledItem.ExportToExternalCalendar
import operation.scheduledItem.GetScheduledItemFromIdentifier
import operation.scheduler.SaveScheduledItem
import org.welvitra.diary.appcore.entity.support.ScheduledItemModel
import org.welvitra.diary.core.business.useCase.notifyDatabaseChanged
import org.welvitra.diary.core.component.EventBus
import org.welvitra.diary.core.component.architecture.Event
import org.welvitra.diary.core.component.architecture.UseCase
import org.welvitra.diary.core.data.Repositories

class ScheduledItemUseCase {

    /**
     * Applies edit to a data copy of the stored item and rebuilds it under the same id, so the
     * save replaces that item.
     */
    class EditItem(
        val identifier: ScheduledItemIdentifier,
        val repositories: Repositories,
        val event: Event? = null,
        val edit: ScheduledItemData.() -> ScheduledItemData
    ) : UseCase() {

        /**
         * Any throwable raised inside the block becomes an Error result.
         */
        override fun executeAsFlow(): Flow<UseCaseResult> = useCaseFlow({ Error(it) }) {
            // An identifier that resolves to nothing returns null before anything is saved or
            // notified.
            val item = GetScheduledItemFromIdentifier(identifier = identifier, repositories = repositories).run() ?: return@useCaseFlow null
            // The edited item is always put back in effect
            val result = ScheduledItemFactory.fromData(
                    data = item.toData().edit().copy(calendarItemState = CalendarItemState.InEffect),
                    id = item.id,
                    shouldEncrypt = repositories.shouldEncrypt)
            val saved = SaveScheduledItem(result, repositories).run()
            // The notice carries the value SaveScheduledItem returned, not the pre-save result.
            notifyDatabaseChanged(saved)
            Success(event)
        }

        class Success(val event: Event?): SuccessResult
        class Error(error: Throwable): ErrorResult(error)

    }

    class ExportKeyPlannerItemToExternalCalendar(val item: ScheduledItemIdentifier, val stableExternalCalendarId: String, val repositories: Repositories): UseCase() {
        override fun executeAsFlow(): Flow<UseCaseResult> = flow {
            emit(Started)

            // A null export result ends the flow right after Started, with no final result and no
            // change notification.
            emit(
                    ExportToExternalCalendar(item, stableExternalCalendarId, repositories).run()?.let {
                        // The change notice fires for both outcomes, before Left or Right is
                        // mapped to a result.
                        EventBus.notifyDatabaseChanged(ScheduledItemModel)
                        when (it) {
                            is Either.Left -> Success(it.value.asPlannerItem)
                            is Either.Right -> Unsuccessful(it.value.toString())
                        }
                    } ?: return@flow
            )
        }.catchToError { Error(it) }

        class Success(val item: ScheduledItem): SuccessResult
        object Started: UseCaseResult
        class Unsuccessful(val message: String): UseCaseResult
        class Error(error: Throwable): ErrorResult(error)
    }

}
