/*
 * Binds one top photo into a view of fixed height. The image view's width follows the photo's
 * aspect ratio and is capped at the window width less 16 dp, and the image is loaded from its file
 * when there is one.
 */
package org.welvitra.diary.screen.entriesCollection.entry

import android.view.View
import android.widget.ImageView
import kotterknife.bindView
import org.welvitra.diary.R
import org.welvitra.diary.android.Android
import org.welvitra.diary.android.newAdapter.AdapterItem
import org.welvitra.diary.android.newAdapter.ViewHolder
import org.welvitra.diary.appcore.entity.support.photo.UIPhoto
import org.welvitra.diary.appcore.extensionFunction.lazyFast
import org.welvitra.diary.screen.base.ImageLoader

class TopPhotoViewHolder(itemView: View, val photoHeight: Int, val windowWidth: Int): ViewHolder.Normal<UIPhoto>(itemView) {

    val photo: ImageView by bindView(R.id.photo)

    private val maxWidth: Int by lazyFast { windowWidth - Android.dpToPixel(16) }

    override fun bindItemData(item: AdapterItem.Item<UIPhoto>) {
        // A missing ratio counts as 1; for example, a ratio of 1.5 and a height of 200 give 300
        // px, unless maxWidth is smaller.
        val width = Math.min(((item.itemData.photo.ratio ?: 1f) * photoHeight).toInt(), maxWidth)
        val layoutParams = photo.layoutParams
        layoutParams.width = width
        photo.layoutParams = layoutParams
        val file = item.itemData.file
        if (file != null) {
            ImageLoader.loadFromFileFitCenter(file, photo)
        } else {
            // Clears the image so that a reused holder does not keep showing the previous photo.
            photo.setImageDrawable(null)
        }
    }
}
