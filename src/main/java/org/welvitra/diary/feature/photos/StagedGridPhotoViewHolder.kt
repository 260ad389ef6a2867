/*
 * Binds a photo into a two-column staggered grid cell. It sets the image height from the photo's
 * ratio and then loads the file, or clears the image when there is none.
 */
package org.welvitra.diary.feature.photos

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

class StagedGridPhotoViewHolder(
        itemView: View,
        val windowWidth: () -> Int
): ViewHolder.Normal<UIPhoto>(itemView) {
    val photo: ImageView by bindView(R.id.photo)

    /**
     * Computed once on first use as half the window width minus 8 dp; for example, 1080 px at 2 px
     * per dp gives 540 - 16 = 524.
     */
    private val photoWidthLazy = lazyFast {
        windowWidth() / 2 - Android.dpToPixel(8)
    }
    val photoWidth by photoWidthLazy

    override fun bindItemData(item: AdapterItem.Item<UIPhoto>) {
        // A null ratio counts as 1, which makes a square cell; for example, width 524 and ratio
        // 1.5 give a height of 349 after truncation.
        val photoHeight = (photoWidth.toFloat() / (item.itemData.photo.ratio ?: 1f)).toInt()
        val layoutParams = photo.layoutParams
        layoutParams.height = photoHeight
        photo.layoutParams = layoutParams

        // Clearing the drawable when there is no file keeps a recycled holder from showing its
        // previous photo.
        if (item.itemData.file != null) ImageLoader.loadFromFileFitCenter(item.itemData.file!!, photo)
        else photo.setImageDrawable(null)
    }
}
