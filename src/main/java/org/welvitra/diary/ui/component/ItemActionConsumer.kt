/*
 * RxJava consumer that unwraps each emitted ItemAction and hands its item to the callback.
 */
package org.welvitra.diary.ui.component

import io.reactivex.functions.Consumer
import org.welvitra.diary.android.adapter.ItemAction

class ItemActionConsumer(
    private val callback: (Any?) -> Unit
) : Consumer<ItemAction<*>> {
    override fun accept(t: ItemAction<*>) {
        dispatchItem(t)
    }

    /**
     * Callable directly as well as through accept, with the same effect.
     */
    fun dispatchItem(itemAction: ItemAction<*>) {
        callback.invoke(itemAction.item)
    }
}
