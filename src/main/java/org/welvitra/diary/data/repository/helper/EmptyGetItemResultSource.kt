package org.welvitra.diary.data.repository.helper

import io.reactivex.ObservableSource
import io.reactivex.Observer
import org.welvitra.diary.data.Item
import org.welvitra.diary.data.repository.entry.GetItemResult

class EmptyGetItemResultSource<out T>(private val item: Item) : ObservableSource<GetItemResult<T?>> {
    override fun subscribe(it: Observer<in GetItemResult<T?>>) {
        // Emits one result carrying the requested id and a null model.
        it.onNext(GetItemResult(null, item.id))
    }
}
