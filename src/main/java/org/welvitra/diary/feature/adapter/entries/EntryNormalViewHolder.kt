/*
 * Binds one diary entry into a list row for any of the four normal entry layouts: title, body
 * text, a detail line, a date, an optional photo and the selected state. Each view except the
 * title is bound optionally, so a layout that lacks a view just skips that part. bindItemData
 * fills the title and date itself, passes body text to bindText and the detail line to bindDetail,
 * then resolves the first local photo through PhotoStorage. When no photo file is found, it fires
 * ItemAction.RequestPhotoToDisplay with the row's adapter position so the listener can supply one.
 */
package org.welvitra.diary.feature.adapter.entries

import android.support.v4.content.ContextCompat
import android.support.v7.widget.AppCompatImageView
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import kotterknife.bindOptionalView
import kotterknife.bindView
import org.welvitra.diary.R
import org.welvitra.diary.android.adapter.AdapterItem
import org.welvitra.diary.android.adapter.BaseViewHolder
import org.welvitra.diary.android.adapter.ItemAction
import org.welvitra.diary.data.repository.photo.storage.LoadPhotoSpec
import org.welvitra.diary.data.repository.photo.storage.PhotoStorage
import org.welvitra.diary.models.Entry
import org.welvitra.diary.screen.base.ImageLoader
import org.welvitra.diary.utils.Utils

/**
 * photoStorage is used only to find a local file for the entry's first photo.
 */
class EntryNormalViewHolder(view: View, val photoStorage: PhotoStorage) : BaseViewHolder<Entry>(view, true, true) {
    val title: TextView by bindView(R.id.title)
    val text: TextView? by bindOptionalView(R.id.body_text)
    val detail: TextView? by bindOptionalView(R.id.detail)
    val detailIcon: AppCompatImageView? by bindOptionalView(R.id.detail_icon)
    val date:TextView? by bindOptionalView(R.id.date)
    val image: ImageView? by bindOptionalView(R.id.image)

    override fun bindItemData(item: AdapterItem<out Entry>) {
        // The cast assumes every item bound here is an EntriesAdapterItem.Entry; any other item
        // throws ClassCastException.
        item as EntriesAdapterItem.Entry
        val containerView = itemView as ViewGroup
        val entry = item.entry
        val type = item.type
        title.text = entry.title
        text?.let { bindText(it, type, entry) }
        bindDetail(entry)
        date?.text = Utils.getDateDayOfWeekDayOfMonthMonth(entry.dateCreated)
        // Only load a photo when the layout has an image view and the entry has photos; else the
        // image is cleared so a recycled row doesn't keep the previous entry's photo.
        val imageView = image?.takeIf { entry.photosLocal.isNotEmpty() }
        if (imageView == null) image?.let { Glide.clear(it) }
        imageView?.let {
            // Builds a load spec from the first local photo, prefers its thumbnail, and waits on
            // the calling thread through blockingGet; the result is null when no local file
            // exists.
            val photo = photoStorage.getLocalPhotoPreferThumbnail(LoadPhotoSpec.fromPhoto(entry.photosLocal.first())).blockingGet()
            photo?.let { ImageLoader.loadEntriesListPhoto(it.file, imageView){}}
            // The lambda runs only when photo is null: it asks for the photo for this adapter
            // position and clears the image so the old picture does not show meanwhile.
            photo ?: {
                fireAction(ItemAction.RequestPhotoToDisplay(adapterPosition))
                imageView.setImageDrawable(null)
            }()
        }
        // Copies item.selected onto the row's activated state, which state-list drawables can use
        // to show selection.
        containerView.isActivated = item.selected
    }

    /**
     * A progress takes priority over an activity, and only the first of each list is shown; with
     * neither, the icon and text are cleared so a recycled row keeps no old detail.
     */
    private fun bindDetail(entry: Entry) {
        when {
            entry.progressesLocal.size > 0 -> {
                detailIcon?.setImageResource(R.drawable.ic_journey_4)
                detail?.text = entry.progressesLocal[0].title
            }
            entry.activitiesLocal.size > 0 -> {
                detailIcon?.setImageResource(R.drawable.ic_activity)
                detail?.text = entry.activitiesLocal[0].title
            }
            else -> {
                detailIcon?.setImageDrawable(null)
                detail?.text = null
            }
        }
    }

    /**
     * Only the two no-detail layouts add the date in front of the body text, because they have no
     * detail line; every other type shows the plain text.
     */
    private fun bindText(view: TextView, type: EntriesItemType, entry: Entry) {
        when (type) {
            is EntriesItemType.EntryNoDetail, is EntriesItemType.EntryNoDetailNoImage -> {
                val dateString = Utils.getDateDayOfWeekDayOfMonthMonth(entry.dateCreated)
                val string = "$dateString - ${entry.text}"
                val spannable = SpannableString(string)
                val color = ContextCompat.getColor(view.context, R.color.colorPrimary)
                // Both spans cover [0, dateString.length), so only the date prefix is recolored
                // and resized; with a 10-character date, characters 0 to 9 are styled and the " -
                // " separator keeps the default style.
                spannable.setSpan(ForegroundColorSpan(color), 0, dateString.length, 0)
                val size = view.context.resources.getDimensionPixelSize(R.dimen.entry_item_date_size)
                spannable.setSpan(AbsoluteSizeSpan(size), 0, dateString.length, 0)
                view.text = spannable
            }

            else -> view.text = entry.text
        }
    }
}
