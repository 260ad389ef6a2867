/*
 * Shows one Activity as a card and turns taps into ItemActions that carry the adapter position.
 * Click listeners are set once in init. bindItemData refreshes the title, entry count, favorite
 * star, swatch colors and cover photo on every bind. When no photo file exists locally, it fires
 * an action asking for one.
 */
package org.welvitra.diary.feature.adapter.activity

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import kotterknife.bindView
import org.welvitra.diary.R
import org.welvitra.diary.android.adapter.AdapterItem
import org.welvitra.diary.android.adapter.BaseViewHolder
import org.welvitra.diary.android.adapter.ItemAction
import org.welvitra.diary.base.architecture.Environment
import org.welvitra.diary.models.Activity
import org.welvitra.diary.screen.base.ImageLoader
import org.welvitra.diary.ui.component.swatch.SwatchUIHelper
import org.welvitra.diary.utils.extensionFunction.gone
import org.welvitra.diary.utils.extensionFunction.onClick
import org.welvitra.diary.utils.extensionFunction.showPopupMenuWithIcon
import org.welvitra.diary.utils.extensionFunction.thumbnailTitle
import org.welvitra.diary.utils.extensionFunction.visible
import org.welvitra.diary.appcore.entity.support.Swatch

class ActivityCardViewHolder(view: View): BaseViewHolder<Activity>(view, true, true) {
    val title: TextView by bindView(R.id.title)
    val size: TextView by bindView(R.id.entries_size)
    val newEntry: ImageView by bindView(R.id.add_entry)
    val newEntryByTakingPhoto: ImageView by bindView(R.id.take_photo)
    val favorite: ImageView by bindView(R.id.favorite)
    val background: View by bindView(R.id.background)
    val image: ImageView by bindView(R.id.image)

    init {
        // The add button opens a popup menu. Each known menu id maps to one action, and an unknown
        // id throws IllegalArgumentException.
        newEntry.onClick {
            //show menu
            newEntry.showPopupMenuWithIcon(R.menu.activity_card_new_button) { id ->
                fireAction(when (id) {
                    // adapterPosition is read at click time, not bind time, so the action names
                    // the item's current position.
                    R.id.newEntry -> ItemAction.NewEntry(adapterPosition)
                    R.id.newTodo -> ItemAction.NewTodo(adapterPosition)
                    R.id.newToWrite -> ItemAction.NewToWrite(adapterPosition)
                    else -> throw IllegalArgumentException("popup menu item no support")
                })
            }

        }
        newEntryByTakingPhoto.onClick {
            fireAction(ItemAction.NewEntryTakePhoto(adapterPosition))
        }
        favorite.onClick {
            fireAction(ItemAction.ToggleFavorite(adapterPosition))
        }
    }

    override fun bindItemData(item: AdapterItem<out Activity>) {
        // itemData is asserted non-null, so binding an item without data throws
        // NullPointerException.
        val activity = item.itemData!!
        //title
        title.text = activity.title

        //size

        size.text = String.format(context.getString(R.string.entries_count), activity.entriesLocal.size)

        //favorite
        favorite.setImageResource(if (activity.isFavorite) R.drawable.ic_star_full else R.drawable.ic_star_empty)


        //swatch
        val swatch = SwatchUIHelper.getCardSwatch(activity.swatches?.let { Swatch.parse(it) })
        // The background and the tints of the title, count and icons all come from one swatch; a
        // null swatches string is passed to getCardSwatch as null.
        background.background = SwatchUIHelper.getCardBackgroundDrawable(swatch.color.toAndroidInt())
        SwatchUIHelper.applyToUIElements(swatch, arrayOf(title), arrayOf(size), arrayOf(favorite, newEntry, newEntryByTakingPhoto))

        //photo
        val photo = activity.photosLocal.firstOrNull()
        if (photo != null && !photo.title.isNullOrBlank()) {
            // Tries the full photo file first and then its thumbnail. A file is used only if it
            // exists.
            val photoFile = Environment.getPhotoFile(photo.title).takeIf { it?.exists() == true } ?: Environment.getPhotoFile(photo.thumbnailTitle()).takeIf { it?.exists() == true }
            // A missing file fires RequestPhotoToDisplay, and the image stays hidden for this
            // bind.
            if (photoFile == null) fireAction(ItemAction.RequestPhotoToDisplay(adapterPosition))
            if (photoFile != null) {
                image.visible()
                ImageLoader.loadRadialEmphasizeBackground(photoFile, image)
            } else {
                image.gone()
            }
        } else {
            // No photo, or a photo with a null or blank title, hides the image.
            image.gone()
        }
    }
}
