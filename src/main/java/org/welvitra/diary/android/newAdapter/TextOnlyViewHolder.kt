/*
 * Shows a plain String item in the single text view found by R.id.text.
 */
package org.welvitra.diary.android.newAdapter

import android.view.View
import android.widget.TextView
import kotterknife.bindView
import org.welvitra.diary.R

class TextOnlyViewHolder(itemView: View): ViewHolder.Normal<String>(itemView) {
    val text: TextView by bindView(R.id.text)

    override fun bindItemData(item: AdapterItem.Item<String>) {
        text.setText(item.itemData)
    }
}
