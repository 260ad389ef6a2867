/*
 * Pager adapter that turns each Photo into a zoomable image page. instantiateItem inflates a page,
 * resolves the photo's local file, reads its EXIF orientation and hands the rotated image to the
 * view. The returned view itself serves as the page key, which isViewFromObject checks by identity
 * and destroyItem removes.
 */
package org.welvitra.diary.screen.photosViewer

import android.content.Context
import android.media.ExifInterface
import android.net.Uri
import android.support.v4.view.PagerAdapter
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.davemorrissey.labs.subscaleview.ImageSource
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView
import java.io.IOException
import org.welvitra.diary.R
import org.welvitra.diary.android.Android
import org.welvitra.diary.appcore.entity.Photo
import org.welvitra.diary.appcore.extensionFunction.getUsableLocalFile
import org.welvitra.diary.utils.Utils

class PhotosViewerPagerAdapter(internal var data: List<Photo>, internal var context: Context) : PagerAdapter() {
    fun setData(photos: List<Photo>) {
        data = photos
        notifyDataSetChanged()
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val inflater = LayoutInflater.from(context)
        val view = inflater.inflate(R.layout.item_photo_photos_viewer, container, false) as ViewGroup
        // The page is added to the container only when a usable local file exists; otherwise the
        // empty view is still returned.
        data[position].getUsableLocalFile(Android)?.let { file ->
            val orientation = try {
                val exif = ExifInterface(file.path)
                // A missing orientation tag yields 1, and a failure to read the file yields 0
                // below.
                exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, 1)
            } catch (e: IOException) {
                Log.e(className, "savePhotoByFileToEntry: cannot getEntryWithoutId exif $e")
                0
            }
            // The EXIF orientation code is converted to degrees for the image view.
            val degree = Utils.exifToDegrees(orientation)
            val imageView = view.findViewById<View>(R.id.image_view) as SubsamplingScaleImageView
            imageView.setImage(ImageSource.uri(Uri.fromFile(file)))
            imageView.orientation = degree
            container.addView(view)
        }

        return view
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }

    override fun getCount(): Int = data.size

    /**
     * Returning POSITION_NONE makes every page be rebuilt after setData calls
     * notifyDataSetChanged.
     */
    override fun getItemPosition(`object`: Any): Int = PagerAdapter.POSITION_NONE

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view === `object`
    }

    companion object {
        private val className = PhotosViewerPagerAdapter::class.java.simpleName
    }
}
