/*
 * Logs an error with the model class name and id of one item each time a corrupted-item lookup
 * result reaches this consumer.
 */
package org.welvitra.diary.data.repository.helper

import io.reactivex.functions.Consumer
import org.welvitra.diary.data.Item
import org.welvitra.diary.data.repository.entry.GetItemResult
import timber.log.Timber
import org.welvitra.diary.screen.base.BaseModel

internal class CorruptedItemLogger<T : BaseModel>(private val item: Item<T>): Consumer<GetItemResult<T>> {
    override fun accept(it: GetItemResult<T>) {
        // The received result is not read; only the item given at construction is logged.
        Timber.e("resolveCorruptedItem got ${item.clazz.simpleName}, id: ${item.id}")
    }
}
