/*
 * Shows a text and icon pair: the first value is set on the text view, and the second is a
 * drawable resource id resolved with the holder's context for the icon.
 */
package org.welvitra.diary.android.newAdapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import kotterknife.bindView
import org.welvitra.diary.R
import org.welvitra.diary.android.Android

class TextAndIconViewHolder(itemView: View): ViewHolder.Normal<Pair<String, Int>>(itemView) {
    val text: TextView by bindView(R.id.text)
    val icon: ImageView by bindView(R.id.icon)

    override fun bindItemData(item: AdapterItem.Item<Pair<String, Int>>) {
        text.setText(item.itemData.first)
        icon.setImageDrawable(Android.getDrawable(context, item.itemData.second))
    }
}
