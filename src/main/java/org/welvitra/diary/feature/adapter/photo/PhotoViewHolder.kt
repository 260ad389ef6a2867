/*
 * Shows one photo in a list row by passing the bound item's photo and the row's image view to the
 * shared image loader.
 */
package org.welvitra.diary.feature.adapter.photo

import android.view.View
import android.widget.ImageView

import kotterknife.bindView

import org.welvitra.diary.R
import org.welvitra.diary.android.adapter.AdapterItem
import org.welvitra.diary.android.adapter.BaseViewHolder
import org.welvitra.diary.models.Photo
import org.welvitra.diary.screen.base.ImageLoader

class PhotoViewHolder(itemView: View): BaseViewHolder<Photo>(itemView, true, false) {

    val imageView: ImageView by bindView(R.id.image_view)

    override fun bindItemData(item: AdapterItem<out Photo>) {
        // Item data must be non-null here; a null photo throws.
        ImageLoader.loadPhoto(item.itemData!!, imageView)
    }
}
