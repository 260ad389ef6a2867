/*
 * Shows a photo thumbnail in a grid cell whose height is a quarter of the window width. On each
 * bind it looks for a usable local file for the photo. If one exists, the image loader draws it.
 * Otherwise the cell is cleared and a download request for that position goes up through
 * fireAction.
 */
package org.welvitra.diary.feature.adapter.photo

import android.view.View
import android.widget.ImageView

import kotterknife.bindView

import org.welvitra.diary.R
import org.welvitra.diary.android.adapter.ItemAction
import org.welvitra.diary.android.newAdapter.AdapterItem
import org.welvitra.diary.android.newAdapter.ViewHolder
import org.welvitra.diary.appcore.business.operation.GetUsableLocalPhotoFile
import org.welvitra.diary.appcore.entity.Photo
import org.welvitra.diary.appcore.extensionFunction.lazyFast
import org.welvitra.diary.screen.base.ImageLoader
import org.welvitra.diary.utils.extensionFunction.injector

class PhotoStatisticViewHolder(itemView: View,
                               val windowWidth: () -> Int)
    : ViewHolder.Normal<Photo>(itemView) {

    val photo: ImageView by bindView(R.id.photo)

    /**
     * Computed once, on first access, and reused for every later bind. For example, a window width
     * of 1080 gives 270.
     */
    val photoWidth by lazyFast {
        windowWidth() / 4
    }

    override fun bindItemData(item: AdapterItem.Item<Photo>) {
        photo.layoutParams = photo.layoutParams.apply {
            height = photoWidth
        }
        val itemData = item.itemData
        // blockingGet waits for the lookup to finish before binding goes on. A null result means
        // there is no usable local file and sends control to the run branch below.
        GetUsableLocalPhotoFile(itemData, injector.photoStorage()).run()
                .blockingGet()?.also {
            ImageLoader.loadFromFileFitCenter(it.file, photo)
        } ?: run {
            // Clearing the drawable keeps a recycled cell from showing an earlier photo while the
            // download is pending.
            photo.setImageDrawable(null)
            fireAction(ItemAction.RequestPhotoDownload(adapterPosition, itemData))
        }
    }

    val imageView: ImageView by bindView(R.id.photo)

}
