/*
 * Works as a function object that builds photo row holders for a list adapter by inflating the
 * photo item layout.
 */
package org.welvitra.diary.screen.note

import android.view.ViewGroup
import org.welvitra.diary.R
import org.welvitra.diary.feature.photos.UIPhotoViewHolder
import org.welvitra.diary.utils.extensionFunction.inflateView

object PhotoViewHolderFactory : (ViewGroup, Int) -> UIPhotoViewHolder {
    override fun invoke(viewGroup: ViewGroup, viewType: Int): UIPhotoViewHolder = createViewHolder(viewGroup, viewType)

    /**
     * viewType is ignored, so every photo row uses the same ratio-keeping layout.
     */
    fun createViewHolder(viewGroup: ViewGroup, viewType: Int)
            = UIPhotoViewHolder(viewGroup.inflateView(R.layout.item_photo_remain_ratio))
}
