/*
 * Saves a new calendar session entity and emits its UI form. The save runs with the session's
 * repositories. After it succeeds, a database-changed notice is sent as a side effect that leaves
 * the emitted value unchanged. The save result is then swapped for the entity itself, and that
 * entity is converted to a UI item. A failed save skips the notice and the later steps.
 */
package business.useCase

import business.useCase.ScheduledDateItemUseCase.SaveNewCalendarSession

import com.badoo.reaktive.single.Single
import com.badoo.reaktive.single.doOnAfterSuccess
import com.badoo.reaktive.single.flatMap
import com.badoo.reaktive.single.map

import entity.ScheduledDateItem
import entity.support.ui.UIScheduledDateItem

import operation.dateScheduler.SaveScheduledDateItem

internal class SaveNewCalendarSessionEntitySave(private val session: SaveNewCalendarSession) : (ScheduledDateItem) -> Single<UIScheduledDateItem> {
    override fun invoke(entity: ScheduledDateItem): Single<UIScheduledDateItem> {
        return SaveScheduledDateItem(entity, session.repositories, null)
            .run()
            .doOnAfterSuccess(SaveNewCalendarSessionNotify)
            .map(SaveNewCalendarSessionConstant(entity))
            .flatMap(SaveNewCalendarSessionToUI(session))
    }

}
