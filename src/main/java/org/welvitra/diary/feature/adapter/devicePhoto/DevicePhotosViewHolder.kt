/*
 * Binds one device photo row by showing the photo file in one ImageView and a check mark in
 * another while the item is selected.
 */
package org.welvitra.diary.feature.adapter.devicePhoto

import android.view.View
import android.widget.ImageView

import kotterknife.bindView

import org.welvitra.diary.R
import org.welvitra.diary.android.adapter.AdapterItem
import org.welvitra.diary.android.adapter.BaseViewHolder
import org.welvitra.diary.appcore.data.photo.PhotoInfo
import org.welvitra.diary.screen.base.ImageLoader
import org.welvitra.diary.utils.extensionFunction.gone
import org.welvitra.diary.utils.extensionFunction.visible

class DevicePhotosViewHolder(itemView: View) :
    BaseViewHolder<PhotoInfo>(itemView, true, false) {
    val imageView: ImageView by bindView(R.id.photo)
    val check: ImageView by bindView(R.id.check)
    override fun bindItemData(item: AdapterItem<PhotoInfo>) {
        val file = item.itemData?.getFile()
        // Clearing the drawable when there is no file stops a recycled row from keeping the
        // previous photo.
        if (file != null) ImageLoader.loadFromFile(file, imageView) else imageView.setImageDrawable(null)
        // The check mark is set on every bind because recycled rows carry the previous item's
        // state.
        if (item.selected) check.visible() else check.gone()
    }
}
