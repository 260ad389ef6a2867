/*
 * Provides three use cases that create, delete and re-date calendar pins. Each builds a Reaktive
 * pipeline in executeObservable, and executeAsFlow turns it into a Flow. Each pipeline runs a
 * persistence operation, passes its success value to notifyDatabaseChanged, then maps the outcome
 * to its own nested Success or Error through toSuccessOrError. Pinning and moving also load a UI
 * form so the caller can show the affected item with its date.
 */
package business.useCase

import com.badoo.reaktive.single.notNull
import com.badoo.reaktive.coroutinesinterop.singleFromCoroutine
import com.badoo.reaktive.single.asMaybe
import com.badoo.reaktive.completable.asSingle
import com.badoo.reaktive.completable.completableFromFunction
import com.badoo.reaktive.maybe.flatMap
import com.badoo.reaktive.maybe.flatMapSingle
import com.badoo.reaktive.maybe.map
import com.badoo.reaktive.maybe.asSingle
import com.badoo.reaktive.observable.Observable
import com.badoo.reaktive.single.doOnAfterSuccess
import com.badoo.reaktive.single.flatMap
import com.badoo.reaktive.single.flatMapCompletable
import com.badoo.reaktive.single.singleFromFunction

import component.factory.CalendarPinFactory

import entity.Entity
import entity.entityData.CalendarPinData
import entity.support.Item
import entity.support.ui.UIEntity
import entity.support.ui.toUI

import operation.SaveEntity
import operation.calendarPin.DeleteCalendarPin
import operation.calendarPin.SaveCalendarPin

import org.welvitra.diary.core.business.useCase.notifyDatabaseChanged
import org.welvitra.diary.core.component.DateTimeDate
import org.welvitra.diary.core.component.architecture.ErrorResult
import org.welvitra.diary.core.component.architecture.SuccessResult
import org.welvitra.diary.core.component.architecture.UseCase
import org.welvitra.diary.core.component.architecture.UseCaseResult
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.data.getCalendarPin
import org.welvitra.diary.core.data.getItem
import org.welvitra.diary.core.extensionFunction.toSuccessOrError
import com.badoo.reaktive.coroutinesinterop.asFlow
import kotlinx.coroutines.flow.Flow

class CalendarPinUseCase {
    class PinEntity(item: Item<out Entity>, val date: DateTimeDate, val repositories: Repositories): UseCase() {
        val item: Item<Entity> = item as Item<Entity>
        override fun executeAsFlow(): Flow<UseCaseResult> = executeObservable().asFlow()

        /**
         * Builds a pin from the item and date, saves it, notifies, then loads the pinned entity
         * through pin.item and converts it to UI. If getItem yields null, notNull completes empty
         * and asSingle falls back to (null, date), so the result is still a Success with a null
         * item rather than an Error.
         */
        fun executeObservable(): Observable<UseCaseResult> {
            return singleFromFunction {
                // Runs only on subscription, and a throw here becomes an error signal, so it ends
                // as an Error result.
                CalendarPinFactory.fromData(CalendarPinData.forItem(item, date), null, repositories.shouldEncrypt)
            }.flatMap { pin ->
                singleFromCoroutine { SaveEntity(pin, repositories).run() }
                        .doOnAfterSuccess { notifyDatabaseChanged(it) }
                        .flatMap {
                            // The save result itself is dropped; it only gates the lookup, so the
                            // entity is read after the pin is stored.
                            singleFromCoroutine { repositories.getItem(pin.item) }.notNull()
                                    .flatMap { entity -> entity.toUI(repositories).map { ui -> ui to pin.date } }
                                    // No UI item when the pinned entity can't be loaded
                                    .asSingle(null to date)
                        }
            }
                    .toSuccessOrError({Success(it.first, it.second)}, {Error(it)})
        }
        /**
         * The item is nullable because of the fallback above.
         */
        class Success(val item: UIEntity<*>?, val date: DateTimeDate): SuccessResult
        class Error(error: Throwable) : ErrorResult(error)
    }

    class Unpin(val pin: String, val repositories: Repositories) : UseCase() {
        override fun executeAsFlow(): Flow<UseCaseResult> = executeObservable().asFlow()

        fun executeObservable(): Observable<UseCaseResult> {
            // The success value of the delete goes to notifyDatabaseChanged. Success carries no
            // payload, so a single object serves every call.
            return DeleteCalendarPin(pin, repositories).run()
                    .doOnAfterSuccess { notifyDatabaseChanged(it) }
                    .toSuccessOrError({Success}, {Error(it)})
        }

        object Success : SuccessResult
        class Error(error: Throwable) : ErrorResult(error)
    }

    class MovePin(val pin: String, val toDate: DateTimeDate, val repositories: Repositories): UseCase() {
        override fun executeAsFlow(): Flow<UseCaseResult> = executeObservable().asFlow()

        fun executeObservable(): Observable<UseCaseResult> {
            // If no pin matches the id, notNull completes empty and none of the later steps run.
            return singleFromCoroutine { repositories.getCalendarPin(pin) }.notNull()
                    .flatMap { singleFromCoroutine { it.toUI(repositories) }.asMaybe() }
                    .flatMapSingle {
                        // update receives the loaded pin entity and a block that sets the new date
                        // on its data, cast to CalendarPinData. After the save and notification,
                        // asSingle emits the UI form's item as loaded before the update.
                        SaveCalendarPin(CalendarPinFactory.update(it.entity, repositories.shouldEncrypt) {
                            (this as CalendarPinData).date = toDate
                        }, repositories).run()
                                .flatMapCompletable { completableFromFunction { notifyDatabaseChanged(it) } }
                                .asSingle(it.item)
                    }
                    .toSuccessOrError({Success(it, toDate)}, {Error(it)})

        }

        /**
         * newDate is the requested toDate, not a value read back from the saved pin.
         */
        class Success(val item: UIEntity<*>, val newDate: DateTimeDate) : SuccessResult
        class Error(error: Throwable) : ErrorResult(error)
    }
}
