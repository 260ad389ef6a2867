/*
 * Observable source that answers each subscription with one GetItemResult carrying a null model
 * and the item's id, then completes.
 */
package org.welvitra.diary.data.repository.helper

import io.reactivex.ObservableSource
import io.reactivex.Observer
import io.reactivex.disposables.Disposables
import org.welvitra.diary.data.Item
import org.welvitra.diary.data.repository.entry.GetItemResult
import org.welvitra.diary.screen.base.BaseModel

class EmptyGetItemResultSource<T : BaseModel>(private val item: Item<T>) : ObservableSource<GetItemResult<T>> {
    override fun subscribe(it: Observer<in GetItemResult<T>>) {
        // The Observer contract requires onSubscribe before onNext.
        it.onSubscribe(Disposables.empty())
        it.onNext(GetItemResult(null, item.id))
        it.onComplete()
    }
}
