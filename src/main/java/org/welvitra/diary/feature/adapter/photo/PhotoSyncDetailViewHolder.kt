/*
 * Binds a photo row in the sync-detail list: its creation and last-upload times, its image, and an
 * optional action menu. Binding stores the menu resource from the item's PhotoAction. The click
 * listener set up in init reads that resource later and turns each menu choice into an ItemAction
 * for the row's adapter position.
 */
package org.welvitra.diary.feature.adapter.photo

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import org.welvitra.diary.R
import org.welvitra.diary.android.adapter.AdapterItem
import org.welvitra.diary.android.adapter.BaseViewHolder
import org.welvitra.diary.android.adapter.ItemAction
import org.welvitra.diary.appcore.entity.Photo
import org.welvitra.diary.screen.base.ImageLoader
import org.welvitra.diary.utils.extensionFunction.find
import org.welvitra.diary.utils.extensionFunction.gone
import org.welvitra.diary.utils.extensionFunction.invisible
import org.welvitra.diary.utils.extensionFunction.onClick
import org.welvitra.diary.utils.extensionFunction.showPopupMenu
import org.welvitra.diary.utils.extensionFunction.toRelativeTime
import org.welvitra.diary.utils.extensionFunction.visible

class PhotoSyncDetailViewHolder(view: View) : BaseViewHolder<Photo>(view, false, false) {

    val addedTo: TextView = view.find(R.id.added_to_text)

    val dateAdded: TextView = view.find(R.id.date_added_date)

    val image: ImageView = view.find(org.welvitra.diary.R.id.image)

    val dateLastUpload: TextView = view.find(R.id.last_upload_date)

    val menu: ImageView = view.find(R.id.action_menu)

    /**
     * Stays -1 until the first bind. While it is -1, tapping the menu icon shows nothing.
     */
    var menuId = -1

    override fun bindItemData(item: AdapterItem<Photo>) {
        // The item must be a PhotosAdapterItem. Any other AdapterItem makes this cast throw
        // ClassCastException.
        item as PhotosAdapterItem
        itemView as ViewGroup

        val photo = item.photo
        addedTo.gone()
        dateAdded.text = photo.dateCreated.millis.toRelativeTime(context)
        ImageLoader.loadPhoto(photo, image)
        dateLastUpload.text = photo.lastTimeTryUploading.millis.toRelativeTime(context)
        // The menu is hidden with invisible rather than gone, so the icon keeps its layout space
        // when actions are not allowed.
        menuId = item.action.menuRes
        if (item.allowAction) menu.visible() else menu.invisible()
    }

    init {
        menu.onClick {
            if (menuId != -1) {
                menu.showPopupMenu(menuId) {
                    when (it) {
                        R.id.delete -> fireAction(ItemAction.Delete(adapterPosition))
                        // Upload and reupload both fire the same Upload action. Only the menu
                        // label differs between the two.
                        R.id.reupload,
                        R.id.upload -> fireAction(ItemAction.Upload(adapterPosition))
                    }
                }
            }

        }
    }

}
