/*
 * Binds a person row by showing the title, a formatted count of the entries linked to the person,
 * and a circular avatar when the photo's file exists locally. When a photo exists without a file,
 * it fires a download request for that row instead of loading anything.
 */
package org.welvitra.diary.android.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import kotterknife.bindView
import org.welvitra.diary.R
import org.welvitra.diary.android.newAdapter.AdapterItem
import org.welvitra.diary.android.newAdapter.ViewHolder
import org.welvitra.diary.appcore.data.QueryBuilder
import org.welvitra.diary.appcore.entity.Person
import org.welvitra.diary.appcore.entity.support.UIDetailItem
import org.welvitra.diary.appcore.extensionFunction.toItem
import org.welvitra.diary.screen.base.ImageLoader
import org.welvitra.diary.utils.extensionFunction.countEntries

class PersonViewHolder(itemView: View): ViewHolder.Normal<UIDetailItem<Person>>(itemView) {
    val title: TextView by bindView(R.id.title)
    val entriesCount: TextView by bindView(R.id.entries_count)
    val avatar: ImageView by bindView(R.id.avatar)
    override fun bindItemData(item: AdapterItem.Item<UIDetailItem<Person>>) {
        val person = item.itemData.detailItem
        title.text = person.title
        // Fills the entries_count format string with the result of a count query built from this
        // person as a detail item; the query runs on every bind.
        val count = context.getString(R.string.entries_count).format(
                QueryBuilder.withDetailItem(person.toItem()).countEntries()
        )
        entriesCount.text = count
        // The avatar is cleared first, so with no photo it shows no image.
        avatar.setImageDrawable(null)
        // Both the photo and its file may be null; with no photo, the avatar stays cleared and no
        // action is fired.
        item.itemData.photo.let { photoWithFile ->
            if (photoWithFile != null) {
                photoWithFile.file.let { file ->
                    if (file != null) {
                        ImageLoader.loadCircle(file, avatar)
                    } else {
                        // The file is not local yet, so a download is requested for this row; the
                        // avatar stays empty until a later bind.
                        fireAction(ItemAction.RequestPhotoDownload(adapterPosition, photoWithFile.photo))
                    }

                }
            }
        }

    }
}
