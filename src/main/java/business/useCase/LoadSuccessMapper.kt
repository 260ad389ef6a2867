/*
 * Splits a pair into the two arguments of a Load success result; the order matters, with the UI
 * item first and the item data second.
 */
package business.useCase

import component.architecture.UseCaseResult
import entity.entityData.ScheduledDateItemData
import entity.support.ui.UIScheduledDateItem

object LoadSuccessMapper: (Pair<UIScheduledDateItem, ScheduledDateItemData>) -> UseCaseResult {
    override fun invoke(it: Pair<UIScheduledDateItem, ScheduledDateItemData>): UseCaseResult {
        return ScheduledDateItemUseCase.Load.Success(it.first, it.second)
    }
}
