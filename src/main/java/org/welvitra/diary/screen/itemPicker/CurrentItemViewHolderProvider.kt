/*
 * A function object that inflates the chip layout inside the given parent and wraps it in a
 * CurrentItemViewHolder, which the picker's current-items list uses.
 */
package org.welvitra.diary.screen.itemPicker

import android.view.ViewGroup
import org.welvitra.diary.R
import org.welvitra.diary.utils.extensionFunction.inflateView

object CurrentItemViewHolderProvider : (ViewGroup) -> CurrentItemViewHolder {
    override fun invoke(parentView: ViewGroup): CurrentItemViewHolder {
        return createViewHolder(parentView)
    }

    private fun createViewHolder(parentView: ViewGroup) =
            CurrentItemViewHolder(parentView.inflateView(R.layout.item_chip))

}
