/*
 * A function object that inflates the title-only layout inside the given parent and wraps it in a
 * SuggestItemViewHolder, which the picker's suggestion list uses.
 */
package org.welvitra.diary.screen.itemPicker

import android.view.ViewGroup
import org.welvitra.diary.R
import org.welvitra.diary.utils.extensionFunction.inflateView

object SuggestItemViewHolderProvider : (ViewGroup) -> SuggestItemViewHolder {
    override fun invoke(parentView: ViewGroup): SuggestItemViewHolder {
        return createViewHolder(parentView)
    }

    private fun createViewHolder(parentView: ViewGroup) =
            SuggestItemViewHolder(parentView.inflateView(R.layout.item_base_title_only))

}
