/*
 * Groups three calendar-pin use cases. Each one builds a Reaktive chain in executeObservable, and
 * executeAsFlow returns that same chain as a Flow. Each chain runs repository work inside
 * coroutine-backed singles and passes the save or delete result to notifyDatabaseChanged. It then
 * maps the outcome through toSuccessOrError to the nested Success, or to Error wrapping the thrown
 * error. Unpin deletes a pin by its id, PinEntity builds and saves a new pin for an item on a
 * date, and MovePin reloads an existing pin, changes its date and saves it.
 */
package business.useCase

import com.badoo.reaktive.single.notNull
import com.badoo.reaktive.coroutinesinterop.singleFromCoroutine
import com.badoo.reaktive.completable.asSingle
import com.badoo.reaktive.completable.completableFromFunction
import com.badoo.reaktive.maybe.asSingle
import com.badoo.reaktive.maybe.flatMap
import com.badoo.reaktive.maybe.flatMapSingle
import com.badoo.reaktive.maybe.map
import com.badoo.reaktive.observable.Observable
import com.badoo.reaktive.single.doOnAfterSuccess
import com.badoo.reaktive.single.flatMap
import com.badoo.reaktive.single.flatMapCompletable
import com.badoo.reaktive.single.singleFromFunction

import component.architecture.ErrorResult
import component.architecture.SuccessResult
import component.architecture.UseCaseResult
import component.architecture.toSuccessOrError
import component.factory.DayItemFactory

import entity.DayItem
import entity.Entity
import entity.entityData.DayItemData
import entity.support.Item
import entity.support.ui.UIDayItem
import entity.support.ui.toUIDayItem
import entity.support.ui.UIEntity

import operation.SaveEntity
import operation.calendarPin.DeleteDayItem
import operation.calendarPin.SaveDayItem

import org.welvitra.diary.appcore.entity.support.toUI
import org.welvitra.diary.core.business.useCase.notifyDatabaseChanged
import org.welvitra.diary.core.component.DateTimeDate
import org.welvitra.diary.core.component.architecture.UseCase
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.data.getCalendarPin
import org.welvitra.diary.core.data.getItem
import com.badoo.reaktive.coroutinesinterop.asFlow
import kotlinx.coroutines.flow.Flow

class DayItemUseCase {
    class Unpin(val pin: String, val repositories: Repositories): UseCase() {
        object Success: SuccessResult
        class Error(error: Throwable): ErrorResult(error)

        override fun executeAsFlow(): Flow<UseCaseResult> = executeObservable().asFlow()

        /**
         * The notice runs only after the delete succeeds, so a failed delete becomes Error without
         * notifying.
         */
        fun executeObservable(): Observable<UseCaseResult> =
            singleFromCoroutine { DeleteDayItem(pin, repositories).run() }.doOnAfterSuccess { notifyDatabaseChanged(it) }
                .toSuccessOrError({ Success }, { Error(it) })
    }
    class PinEntity(val item: Item<Entity>, val date: DateTimeDate, val repositories: Repositories): UseCase() {
        /**
         * item is null when no UI entity results from reading back the pinned item; date is then
         * the requested date, otherwise the saved pin's date.
         */
        class Success(val item: UIEntity<*>?, val date: DateTimeDate): SuccessResult
        class Error(error: Throwable): ErrorResult(error)

        override fun executeAsFlow(): Flow<UseCaseResult> = executeObservable().asFlow()

        fun executeObservable(): Observable<UseCaseResult> {
            /**
             * Building inside singleFromFunction defers the work to subscription and turns a
             * factory exception, or a failed Pin cast below, into Error.
             */
            return singleFromFunction {
                DayItemFactory.fromData(DayItemData.pinItem(item, date), null, repositories.shouldEncrypt)
            }.flatMap {dayItem ->
                dayItem as DayItem.Pin
                // The pinned entity is read back only after the save result has been announced, so
                // a failed save skips the lookup.
                singleFromCoroutine { SaveEntity(dayItem, repositories).run() }.doOnAfterSuccess { notifyDatabaseChanged(it) }.flatMap {
                    // A missing pinned entity still succeeds, with no UI item
                    singleFromCoroutine { repositories.getItem((dayItem as DayItem.Pin).item) }.notNull().flatMap { item -> item.toUI(repositories)
                            .map { it to dayItem.date } }.asSingle(null to date)
                }
            }.toSuccessOrError({Success(it.first, it.second)}, {Error(it)})
        }
    }

    class MovePin(val dayItemPin: String, val toDate: DateTimeDate, val repositories: Repositories): UseCase() {
        class Success(val item: UIEntity<*>, val newDate: DateTimeDate): SuccessResult
        class Error(error: Throwable): ErrorResult(error)

        override fun executeAsFlow(): Flow<UseCaseResult> = executeObservable().asFlow()

        fun executeObservable(): Observable<UseCaseResult> {
            /**
             * The pin is converted to its UI form so both parts are at hand: its entity, which
             * gets the new date, and its UI item, which is returned.
             */
            return singleFromCoroutine { repositories.getCalendarPin(dayItemPin) }.notNull().flatMap {pin -> singleFromCoroutine { pin.toUIDayItem(repositories) }.map {it as UIDayItem.Pin}.flatMapSingle {
                // The date change is applied inside the update block. After the notice completes,
                // asSingle emits the UI item read before the save, so Success holds that item
                // together with toDate.
                singleFromCoroutine { SaveDayItem(DayItemFactory.update((it.entity as DayItem), encryption = repositories.shouldEncrypt) {
                    (this as DayItemData).date = toDate
                }, repositories).run() }.flatMapCompletable{ result -> completableFromFunction { notifyDatabaseChanged(result) } }
                    .asSingle(it.item) }
            }.toSuccessOrError({Success(it, toDate)}, {Error(it)})
        }
    }

}
