/*
 * Wraps widget creation for an entries container as a use case: execute runs
 * WidgetHelper.makeWidgetForEntriesContainer inside a Completable and turns its outcome into a
 * Result stream. The nested Success hands the same item back to observers, while Error wraps
 * whatever the helper threw.
 */
package org.welvitra.diary.business.usecase

import io.reactivex.Completable
import io.reactivex.Observable
import org.welvitra.diary.base.architecture.ErrorResult
import org.welvitra.diary.base.architecture.Result
import org.welvitra.diary.base.architecture.UseCase
import org.welvitra.diary.business.widget.WidgetHelper
import org.welvitra.diary.data.Item
import org.welvitra.diary.screen.base.EntriesContainer
import org.welvitra.diary.utils.extensionFunction.toSuccessOrError

class WidgetUseCase {
    data class NewEntriesContainerWidget<T: EntriesContainer>(private val widgetId: Int, val item: Item<T>, private val widgetHelper: WidgetHelper): UseCase() {
        override fun execute(): Observable<Result> {
            // fromAction holds back the helper call until the returned stream is subscribed.
            val observable = Completable.fromAction {
                widgetHelper.makeWidgetForEntriesContainer(item, widgetId)
            }
            return observable
                .toSuccessOrError<Result, Error>(Success(item as Item<EntriesContainer>), ::Error)
        }

        data class Success(val item: Item<EntriesContainer>): Result()
        internal class Error(error: Throwable): ErrorResult(error)
    }


}
