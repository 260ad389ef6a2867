/*
 * Pages through a list of photos, inflating one item_photo_view_pager page per position and
 * loading its image from the photo's usable local file. Each page view is added to the container
 * and is itself returned as the page key, which isViewFromObject compares by equality and
 * destroyItem removes. photos is a var and the count reads it live, so the pager learns of a
 * replaced list only through notifyDataSetChanged.
 */
package org.welvitra.diary.screen.entriesCollection.entry

import android.support.v4.view.PagerAdapter
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import org.welvitra.diary.R
import org.welvitra.diary.android.Android
import org.welvitra.diary.appcore.entity.Photo
import org.welvitra.diary.appcore.extensionFunction.getUsableLocalFile
import org.welvitra.diary.screen.base.ImageLoader
import org.welvitra.diary.utils.extensionFunction.find
import org.welvitra.diary.utils.extensionFunction.inflateView

class TopPhotosViewPagerAdapter(var photos: List<Photo>): PagerAdapter() {

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val item = container.inflateView(R.layout.item_photo_view_pager) as ViewGroup
        val imageView = item.find<ImageView>(R.id.image)
        // Throws IndexOutOfBoundsException if position is past the end of the current list.
        val photo = photos[position]
        val usableLocalFile = photo.getUsableLocalFile(Android)
        // The page is always attached to the container; the photo is only loaded when a local file
        // is available
        if (usableLocalFile != null) {
            ImageLoader.loadFromFile(usableLocalFile, imageView)
        }
        container.addView(item)

        return item
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as View)
    }

    override fun isViewFromObject(view: View, obj: Any) = view == obj

    override fun getCount() = photos.count()
}
