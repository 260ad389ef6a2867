package org.welvitra.diary.business.usecase

import io.reactivex.functions.Function
import org.welvitra.diary.base.architecture.Result
import org.welvitra.diary.data.ItemId

internal class NewTodoSuccessMapper : Function<ItemId, Result> {
    companion object {
        val instance = NewTodoSuccessMapper()
    }

    override fun apply(o: ItemId): Result = wrapSuccess(o)

    /**
     * Only the id string of the new item reaches the result; the ItemId wrapper is not kept.
     */
    fun wrapSuccess(itemId: ItemId): Result = TodoUseCase.NewEmptyOneTimeTodo.Success(itemId.id)
}
