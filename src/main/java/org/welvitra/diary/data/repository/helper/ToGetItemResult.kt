/*
 * Maps a loaded model into a GetItemResult tagged with the requested item's id rather than with
 * any id read from the model.
 */
package org.welvitra.diary.data.repository.helper

import io.reactivex.functions.Function
import org.welvitra.diary.data.Item
import org.welvitra.diary.data.repository.entry.GetItemResult
import org.welvitra.diary.screen.base.BaseModel

class ToGetItemResult<T : BaseModel>(private val item: Item<T>) : Function<T, GetItemResult<T>> {
    override fun apply(t: T): GetItemResult<T> {
        return toResult(t)
    }

    private fun toResult(it: T): GetItemResult<T> {
        return GetItemResult(it, item.id)
    }
}
