/*
 * Maybe source that logs the item and fails each subscriber with ItemNotFoundException. T is
 * unconstrained, so it fits any Maybe chain.
 */
package org.welvitra.diary.data.repository.helper

import io.reactivex.MaybeObserver
import io.reactivex.MaybeSource
import io.reactivex.disposables.Disposables
import org.welvitra.diary.data.Item
import org.welvitra.diary.data.ItemNotFoundException
import timber.log.Timber

class ItemNotFoundSource<T>(private val item: Item<*>) : MaybeSource<T> {
    override fun subscribe(it: MaybeObserver<in T>) {
        Timber.e("errorIfNotFound item: $item")
        // It hands over an already disposed handle, since nothing is left to cancel.
        it.onSubscribe(Disposables.disposed())
        it.onError(ItemNotFoundException(item))
    }
}
