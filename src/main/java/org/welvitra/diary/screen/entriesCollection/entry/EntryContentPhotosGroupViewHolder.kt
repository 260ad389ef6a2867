/*
 * Shows a horizontally paged strip of photos for one entry's photo group, with a dot indicator
 * under it. The constructor builds the inner adapter and layout manager once. It also adds offset
 * views before and after the photos, links the dot indicator and forwards photo actions outward.
 * Each bind waits for the next pre-draw pass and then does three things. It loads the photos,
 * scrolls so the first one sits centred in the window, and shows the indicator only for several
 * photos.
 */
package org.welvitra.diary.screen.entriesCollection.entry

import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.support.v7.widget.RecyclerView
import kotterknife.bindView
import org.welvitra.diary.R
import org.welvitra.diary.android.Android
import org.welvitra.diary.android.adapter.ItemAction
import org.welvitra.diary.android.newAdapter.AdapterItem
import org.welvitra.diary.android.newAdapter.MyAdapter
import org.welvitra.diary.android.newAdapter.ViewHolder
import org.welvitra.diary.appcore.entity.support.entry.EntryContent
import org.welvitra.diary.appcore.entity.support.photo.UIPhoto
import org.welvitra.diary.ui.widget.ViewPagerLayoutManagerWrapper
import org.welvitra.diary.utils.extensionFunction.inflateView
import org.welvitra.diary.utils.extensionFunction.toAdapterItems
import org.welvitra.diary.utils.extensionFunction.visible
import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator

/**
 * windowWidth is a function, so the current width is read each time it is called rather than fixed
 * when the holder is created.
 */
class EntryContentPhotosGroupViewHolder(itemView: View, val windowWidth: () -> Int)
    : ViewHolder.Normal<EntryContent.PhotosGroup>(itemView) {


    val recyclerView: RecyclerView by bindView(R.id.recyclerView)
    val photosIndicatorParent: View by bindView(R.id.photosIndicatorParent)
    val photosIndicator: ScrollingPagerIndicator by bindView(R.id.photosIndicator)

    val adapter: MyAdapter<UIPhoto>
    val layoutManager: ViewPagerLayoutManagerWrapper

    init {
        adapter = MyAdapter<UIPhoto>(
                viewHolderFactory = { parent, _ ->
                    val view = parent.inflateView(R.layout.item_photo_card_horizontal)
                    TopPhotoViewHolder(view, Android.dpToPixel(296), windowWidth())
                },
                hasAnimation = true)
        layoutManager = ViewPagerLayoutManagerWrapper(context)
        recyclerView.layoutManager = layoutManager
        // Removing the item animator means the RecyclerView plays no item change animations, even
        // though the adapter is built with hasAnimation.
        recyclerView.itemAnimator = null

        // Because a header view is added, the first photo is at adapter position 1, which is why
        // the scroll in bindItemData targets position 1.
        adapter.addHeader((itemView as ViewGroup).inflateView(R.layout.item_top_photo_offset))
        adapter.addFooter((itemView as ViewGroup).inflateView(R.layout.item_top_photo_offset))
        recyclerView.adapter = adapter
        adapter.onItemAction().subscribe {
            // adapterPosition is read when the event arrives, so the action carries this row's
            // current position in the outer list.
            fireAction(ItemAction.ActionOnPhoto(it, adapterPosition))
        }
        photosIndicator.attachToRecyclerView(recyclerView)
        // At most 7 dots are visible at once; longer sets scroll within the indicator.
        photosIndicator.setVisibleDotCount(7)
        photosIndicator.setSelectedDotColor(Android.getColor(R.color.colorAccent))

    }
    override fun bindItemData(item: AdapterItem.Item<EntryContent.PhotosGroup>) {

        val parent = itemView
        val vto = parent.viewTreeObserver
        // Deferring the work to the next pre-draw means it runs after layout, when the
        // RecyclerView has been measured.
        vto.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
            override fun onPreDraw(): Boolean {
                adapter.updateData(item.itemData.photos.toAdapterItems(), null)
                // Center the first photo in the window, based on its aspect ratio
                item.itemData.photos.firstOrNull()?.photo?.ratio?.let {
                    // Example: with ratio 1.5 and dpToPixel(296) at 600, newWidth is 900; in a
                    // 1080-wide window the offset is (1080 − 900) / 2 = 90.
                    val newWidth = (it * Android.dpToPixel(296)).toInt()
                    val offset = (windowWidth() - newWidth) / 2
                    layoutManager.scrollToPositionWithOffset(1, offset)
                }
                photosIndicatorParent.visible(item.itemData.photos.size > 1)
                // Removing the listener on a dead observer throws, so the view's current observer
                // is used instead; removal makes the listener run once per bind.
                if (vto.isAlive) {
                    vto.removeOnPreDrawListener(this);
                } else {
                    parent.viewTreeObserver.removeOnPreDrawListener(this);
                }

                // Returning true lets the pending draw go ahead.
                return true
            }
        })
    }

}
