/*
 * Shows one Progress record as a card and turns taps on its icons into ItemAction events. The
 * click listeners are attached once in init and read adapterPosition only when tapped, so a
 * recycled holder reports the row it is showing now. bindItemData runs on every bind and fills the
 * texts, state icons, swatch colours and cover image, using the two private helpers to build the
 * date and entry-count line. When the first photo has a title but neither its thumbnail nor its
 * full file is usable, the holder fires RequestPhotoToDisplay and hides the image.
 */
package org.welvitra.diary.feature.adapter.progress

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import kotterknife.bindView

import org.welvitra.diary.R
import org.welvitra.diary.android.MyLogger
import org.welvitra.diary.android.adapter.AdapterItem
import org.welvitra.diary.android.adapter.BaseViewHolder
import org.welvitra.diary.android.adapter.ItemAction
import org.welvitra.diary.base.architecture.Environment
import org.welvitra.diary.models.Progress
import org.welvitra.diary.screen.base.ImageLoader
import org.welvitra.diary.ui.component.swatch.SwatchUIHelper
import org.welvitra.diary.utils.Utils
import org.welvitra.diary.appcore.extensionFunction.isUsable
import org.welvitra.diary.utils.extensionFunction.thumbnailTitle
import org.welvitra.diary.utils.extensionFunction.gone
import org.welvitra.diary.utils.extensionFunction.onClick
import org.welvitra.diary.utils.extensionFunction.showPopupMenuWithIcon
import org.welvitra.diary.utils.extensionFunction.visible
import org.welvitra.diary.appcore.entity.support.Swatch

class ProgressCardViewHolder(view: View) : BaseViewHolder<Progress>(view, true, true) {
    val title: TextView
            by bindView(R.id.title)
    val detail: TextView by bindView(R.id.detail)

    val entriesSize: TextView by bindView(R.id.entriesSize)
    val newEntry: ImageView by bindView(R.id.add_entry)
    val favorite: ImageView by bindView(R.id.star)
    val done: ImageView by bindView(R.id.done)
    val description: TextView by bindView(R.id.description)
    val newEntryWithPhoto: ImageView by bindView(R.id.take_photo)
    val image: ImageView by bindView(R.id.image)
    val background: View by bindView(R.id.background)

    init {

        favorite.onClick {
            fireAction(ItemAction.ToggleFavorite(adapterPosition))
        }
        done.onClick {
            fireAction(ItemAction.ToggleFinished(adapterPosition))
        }
        newEntry.onClick {
            // The chosen menu item id picks which new-item action is fired; any id outside the
            // three handled here throws, so adding an item to that menu resource needs a matching
            // branch.
            newEntry.showPopupMenuWithIcon(R.menu.activity_card_new_button) { itemId: Int ->
                val action: ItemAction<Progress> = when(itemId) {
                    R.id.newEntry -> ItemAction.NewEntry(adapterPosition)
                    R.id.newToWrite -> ItemAction.NewToWrite(adapterPosition)
                    R.id.newTodo -> ItemAction.NewTodo(adapterPosition)
                    else -> throw IllegalArgumentException("popup menu item no support")
                }
                fireAction(action)
            }
        }
        newEntryWithPhoto.onClick {
            fireAction(ItemAction.NewEntryTakePhoto(adapterPosition))
        }
    }

    override fun bindItemData(item: AdapterItem<Progress>) {
        // Binding requires the adapter item to carry data; a null itemData throws here.
        val progress = item.itemData!!
        title.text = progress.title
        detail.text = buildDetailText(progress)
        // A null or blank description falls back to the no_description string, so the field is
        // never left empty.
        description.text = progress.description?.takeIf { it.isNotBlank() } ?: context.getString(R.string.no_description)
        done.setImageResource(if (progress.isEnd) R.drawable.ic_undone else R.drawable.ic_done)
        favorite.setImageResource(if (progress.isFavorite) R.drawable.ic_star_full else R.drawable.ic_star_empty)
        // When swatches is null it is not parsed, and null is passed to getCardSwatch.
        val cardSwatch = SwatchUIHelper.getCardSwatch(progress.swatches?.let { Swatch.parse(it) })
        background.background = SwatchUIHelper.getCardBackgroundDrawable(cardSwatch.color.toAndroidInt())
        // The title, the secondary texts and the action icons go in as three separate groups, so
        // the helper can style each group apart for the same swatch.
        SwatchUIHelper.applyToUIElements(
                cardSwatch,
                arrayOf(title),
                arrayOf(description, detail),
                arrayOf(done, favorite, newEntry, newEntryWithPhoto)
        )
        // Only the first photo is checked; if its title is null or blank, no file lookup happens
        // and no photo request is fired.
        val photoFile = progress.photosLocal.firstOrNull()?.takeIf { !it.title.isNullOrBlank() }?.let {
            // Prefer the thumbnail, fall back to the full photo file
            val coverFile = Environment.getPhotoFile(it.thumbnailTitle()).takeIf { it.isUsable() } ?: Environment.getPhotoFile(it.title).takeIf { it.isUsable() }
            if (coverFile == null) {
                // This runs on every bind that finds no usable file, so the request repeats each
                // time the card is rebound until a file appears.
                fireAction(ItemAction.RequestPhotoToDisplay(adapterPosition))
                MyLogger.e { "ProgressCardViewHolder bindItemData: request photo for ${progress.id}" }
            } else {
                MyLogger.e { "ProgressCardViewHolder bindItemData: has cover file: $coverFile" }
            }
            coverFile
        }
        if (photoFile != null) {
            image.visible()
            ImageLoader.loadRadialEmphasizePhoto(photoFile, image)
        } else {
            image.gone()
        }
    }

    private fun formatDateRange(progress: Progress): String {
        // For example, an ended record gives its start date, " - ", then its end date, both
        // formatted by the same Utils call; an open record ends with the localized "now" string
        // instead.
        return Utils.getDateDayOfMonthMonthYearDate(progress.dateStarted).let {
            if (progress.isEnd) {
                it + " - " + Utils.getDateDayOfMonthMonthYearDate(progress.dateEnded)
            } else {
                it + " - " + context.getString(R.string.now)
            }
        }
    }

    private fun buildDetailText(progress: Progress): String {
        // The result has the date range, a bullet, then the entries_count string filled with the
        // number of local entries.
        return formatDateRange(progress) + " \u2022 " + context.getString(R.string.entries_count, progress.entriesLocal.size)
    }
}
