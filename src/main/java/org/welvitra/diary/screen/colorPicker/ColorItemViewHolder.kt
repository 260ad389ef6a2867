/*
 * Binds one color-picker cell. A ColorItem.Color shows its color as the background with no image,
 * and the check appears only when the adapter item is selected. ColorItem.NewColorButton shows a
 * grey cell with an add icon and hides the check.
 */
package org.welvitra.diary.screen.colorPicker

import android.view.View
import android.widget.ImageView
import kotterknife.bindView
import org.welvitra.diary.R
import org.welvitra.diary.android.Android
import org.welvitra.diary.android.adapter.AdapterItem
import org.welvitra.diary.android.adapter.BaseViewHolder
import org.welvitra.diary.appcore.presentation.screen.colorPicker.ColorItem
import org.welvitra.diary.utils.extensionFunction.gone
import org.welvitra.diary.utils.extensionFunction.visible

class ColorItemViewHolder(itemView: View) : BaseViewHolder<ColorItem>(itemView, true, true) {

    val check: View by bindView(R.id.check)
    val colorItem: ImageView by bindView(R.id.imageView)

    override fun bindItemData(item: AdapterItem<out ColorItem>) {
        // itemData is asserted non-null, so an adapter item without data throws here.
        val data = item.itemData!!
        when (data) {
            is ColorItem.Color -> {
                colorItem.setBackgroundColor(data.color)
                // A holder that last showed the add button would otherwise keep that icon over the
                // color.
                colorItem.setImageDrawable(null)
                check.visible(item.selected)
            }
            ColorItem.NewColorButton -> {
                check.gone()
                colorItem.setBackgroundColor(Android.getColor(R.color.light_grey))
                colorItem.setImageDrawable(itemView.context.getDrawable(R.drawable.ic_add_54_black_medium))
            }
        }
    }
}
