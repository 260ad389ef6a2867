/*
 * Binds the top card of a diary entry: a sideways photo carousel with a dot indicator, an editable
 * title, a caption holding the date and mood, and a comment marker. The constructor's observables
 * are subscribed once, in init, and push edit mode, title focus and the comment marker into the
 * views. User input goes out the other way as ItemAction events tagged with this holder's
 * adapterPosition. bindItemData copies each bound item into the views and scrolls the carousel so
 * the first photo sits centred. onEditing is shared state: the toEdit stream writes it and
 * bindItemData reads it.
 */
package org.welvitra.diary.screen.entriesCollection.entry

import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import com.jakewharton.rxbinding2.widget.textChanges

import io.reactivex.Observable

import kotlin.math.min

import kotterknife.bindView

import org.welvitra.diary.R
import org.welvitra.diary.android.Android
import org.welvitra.diary.android.adapter.ItemAction
import org.welvitra.diary.android.newAdapter.AdapterItem
import org.welvitra.diary.android.newAdapter.MyAdapter
import org.welvitra.diary.android.newAdapter.ViewHolder
import org.welvitra.diary.appcore.entity.support.entry.EntryContent
import org.welvitra.diary.appcore.entity.support.photo.UIPhoto
import org.welvitra.diary.appcore.extensionFunction.formatTimeStamp
import org.welvitra.diary.appcore.extensionFunction.loge
import org.welvitra.diary.appcore.extensionFunction.toDateTimeDate
import org.welvitra.diary.screen.Navigator
import org.welvitra.diary.ui.widget.ViewPagerLayoutManagerWrapper
import org.welvitra.diary.utils.extensionFunction.addAsSpannableToCaption
import org.welvitra.diary.utils.extensionFunction.disableEditting
import org.welvitra.diary.utils.extensionFunction.enableEditting
import org.welvitra.diary.utils.extensionFunction.inflateView
import org.welvitra.diary.utils.extensionFunction.invisible
import org.welvitra.diary.utils.extensionFunction.onClick
import org.welvitra.diary.utils.extensionFunction.pointCursorToEnd
import org.welvitra.diary.utils.extensionFunction.showKeyboard
import org.welvitra.diary.utils.extensionFunction.toAdapterItems
import org.welvitra.diary.utils.extensionFunction.visible
import org.joda.time.DateTime

import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator

class EntryContentTopViewHolder(itemView: View,
                                toEdit: Observable<Boolean>,
                                toFocusOnTitle: Observable<Unit>,
                                val windowWidth: () -> Int,
                                val hasComment: Observable<Boolean>
) : ViewHolder.Normal<EntryContent.Top>(itemView) {

    /**
     * Written by the toEdit stream and read in bindItemData, so a blank title stays visible while
     * editing.
     */
    var onEditing: Boolean = false
    /**
     * Last bound dateCreated, opened by the date click in the calendar; holds the current time
     * until the first bind.
     */
    var currentDate: DateTime = DateTime()

    val recyclerView: RecyclerView by bindView(R.id.photosRecyclerView)
    val photosIndicatorParent: View by bindView(R.id.photosIndicatorParent)
    val photosIndicator: ScrollingPagerIndicator by bindView(R.id.photosIndicator)
    val title: EditText by bindView(R.id.title)
    val captionParent: View by bindView(R.id.captionParent)
    val date: TextView by bindView(R.id.date)
    val hasComments: ImageView by bindView(R.id.hasComments)

    /**
     * Each photo holder is built with 320dp in pixels and windowWidth(), which is read when that
     * holder is created.
     */
    val adapter: MyAdapter<UIPhoto> = MyAdapter(viewHolderFactory = { parent: ViewGroup, _: Int ->
        TopPhotoViewHolder(parent.inflateView(R.layout.item_photo_card_horizontal), Android.dpToPixel(320), windowWidth())
    }, showEditButton = true)

    /**
     * Kept as a field so bindItemData can scroll it to centre the first photo.
     */
    val layoutManager = ViewPagerLayoutManagerWrapper(context)

    init {
        recyclerView.layoutManager = layoutManager
        // No item animator, so updateData on each bind replaces photos without change animations.
        recyclerView.itemAnimator = null
        // The same offset view is used as header and footer, padding both ends of the carousel;
        // this puts the first photo at adapter position 1.
        adapter.addHeader((itemView as ViewGroup).inflateView(R.layout.item_top_photo_offset))
        adapter.addFooter(itemView.inflateView(R.layout.item_top_photo_offset))
        recyclerView.adapter = adapter
        // A photo action is wrapped with this holder's position in the outer list, not the photo's
        // position.
        adapter.onItemAction().subscribe { action ->
            fireAction(ItemAction.ActionOnTopPhoto(action, adapterPosition))
        }
        photosIndicator.attachToRecyclerView(recyclerView)
        photosIndicator.visibleDotCount = 7
        photosIndicator.selectedDotColor = Android.getColor(R.color.colorAccent)

        hasComment.subscribe {
            hasComments.visible(it)
        }

        // skipInitialValue drops the text present at subscribe time, but setText in bindItemData
        // still emits a TextChanged.
        title.textChanges().skipInitialValue().subscribe {
            fireAction(ItemAction.TextChanged(adapterPosition, it))
        }

        // toEdit
        toEdit.subscribe {
            onEditing = it
            if (it) {

                title.visible()
                title.enableEditting()
                // Edit mode always shows the title, even when blank, and hides the date caption.
                captionParent.invisible()
            } else {

                // View mode shows the title only if it has non-blank text.
                title.visible(title.text.isNotBlank())
                title.disableEditting()
                captionParent.visible()
            }
        }
        date.onClick {
            Navigator.calendar(context, currentDate.toDateTimeDate())
        }

        toFocusOnTitle.subscribe {
            loge { "EntryContentTopViewHolder showkeyboard: " }
            title.showKeyboard()
        }
    }

    override fun bindItemData(item: AdapterItem.Item<EntryContent.Top>) {
        currentDate = item.itemData.dateCreated
        title.setText(item.itemData.title)
        title.visible(onEditing || item.itemData.title.isNotBlank())
        title.pointCursorToEnd()
        // The caption is the formatted timestamp plus three spaces, with the moods and feels
        // appended as spans.
        item.itemData.moodAndFeels.addAsSpannableToCaption(date, item.itemData.dateCreated.formatTimeStamp() + "   ")

        val photos = item.itemData.photos
        adapter.updateData(photos.toAdapterItems(), null)
        recyclerView.visible(photos.isNotEmpty())
        // One photo needs no indicator, so the indicator only shows for two or more.
        photosIndicatorParent.visible(photos.size > 1)
        // The offset centres the first photo: with a 1080px window, 320dp = 960px and ratio 0.75,
        // the width is 720 and the offset (1080 − 720) / 2 = 180; a ratio of 1.5 gives 1440,
        // capped to 1080, so the offset is 0.
        item.itemData.photos.firstOrNull()?.photo?.ratio?.let { ratio ->
            // position 1 because of the header offset
            layoutManager.scrollToPositionWithOffset(1, (windowWidth() - ratio.scaledWidth()) / 2)
        }
    }

    /**
     * 320dp times the ratio, cut to an Int and capped at the window width.
     */
    private fun Float.scaledWidth() = min((Android.dpToPixel(320) * this).toInt(), windowWidth())

}
