/*
 * Binds a photo into a list cell by loading its file fit-center, keeping the size the layout gives
 * the image.
 */
package org.welvitra.diary.feature.photos

import android.view.View
import android.widget.ImageView
import kotterknife.bindView
import org.welvitra.diary.R
import org.welvitra.diary.android.newAdapter.AdapterItem
import org.welvitra.diary.android.newAdapter.ViewHolder
import org.welvitra.diary.appcore.entity.support.photo.UIPhoto
import org.welvitra.diary.screen.base.ImageLoader

class UIPhotoViewHolder(itemView: View): ViewHolder.Normal<UIPhoto>(itemView) {
    val photo: ImageView by bindView(R.id.photo)
    override fun bindItemData(item: AdapterItem.Item<UIPhoto>) {
        // A null file clears the drawable so a recycled holder does not show the previous item's
        // photo.
        if (item.itemData.file != null) ImageLoader.loadFromFileFitCenter(item.itemData.file!!, photo)
        else photo.setImageDrawable(null)
    }
}
