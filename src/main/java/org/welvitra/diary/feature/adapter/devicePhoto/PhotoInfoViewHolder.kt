/*
 * Binds a photo row whose width follows the photo's aspect ratio at a fixed height. The ratio
 * comes from the file's header bounds and its EXIF rotation. It is multiplied by a 100dp height to
 * set the ImageView width before the image is loaded fit-center. Items without a file get an
 * empty, square slot.
 */
package org.welvitra.diary.feature.adapter.devicePhoto

import android.graphics.BitmapFactory
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import kotterknife.bindView

import org.welvitra.diary.R
import org.welvitra.diary.android.Android
import org.welvitra.diary.android.newAdapter.AdapterItem
import org.welvitra.diary.android.newAdapter.ViewHolder
import org.welvitra.diary.appcore.data.photo.PhotoInfo
import org.welvitra.diary.appcore.extensionFunction.lazyFast
import org.welvitra.diary.appcore.extensionFunction.logException
import org.welvitra.diary.data.repository.photo.AndroidExif
import org.welvitra.diary.screen.base.ImageLoader
import org.welvitra.diary.utils.extensionFunction.gone
import org.welvitra.diary.utils.extensionFunction.visible

class PhotoInfoViewHolder(itemView: View) : ViewHolder.Normal<PhotoInfo>(itemView) {
    val imageView: ImageView by bindView(R.id.photo)
    val check: ImageView by bindView(R.id.check)
    /**
     * The pixel size for 100dp is computed on first use and reused as the height basis for every
     * width below.
     */
    val imageHeight by lazyFast { Android.dpToPixel(100) }

    override fun bindItemData(item: AdapterItem.Item<PhotoInfo>) {
        if (item.selected) check.visible() else check.gone()
        val file = item.itemData.getFile()
        if (file != null) {
            val ratio = try {
                BitmapFactory.Options().let {
                    // Bounds-only decoding fills outWidth and outHeight without loading pixels, so
                    // measuring stays cheap.
                    it.inJustDecodeBounds = true
                    BitmapFactory.decodeFile(file.absolutePath, it)
                    // A photo rotated by 90 or 270 degrees has its width and height swapped
                    val rotation = AndroidExif.FromFile(file).rotationDegree
                    if (rotation == 90 || rotation == 270) {
                        it.outHeight.toFloat() / it.outWidth.toFloat()
                    } else {
                        it.outWidth.toFloat() / it.outHeight.toFloat()
                    }
                }
            } catch (e: Exception) {
                // Any failure, such as reading EXIF, leaves ratio null, and the width calculation
                // then treats it as 1, a square.
                logException(e)
                null
            }

            val lp = imageView.layoutParams as ViewGroup.LayoutParams
            // For example, a 4000x3000 photo with rotation 0 gives a ratio of 1.333, so with
            // imageHeight at 200 pixels the width is 266, or 150 when the photo is rotated 90
            // degrees.
            lp.width = ((ratio ?: 1f) * imageHeight).toInt()
            imageView.layoutParams = lp

            ImageLoader.loadFromFileFitCenter(file, imageView)
        } else {
            imageView.setImageDrawable(null)
            val lp = imageView.layoutParams as ViewGroup.LayoutParams
            lp.width = imageHeight.toInt()
            imageView.layoutParams = lp
        }
    }
}
