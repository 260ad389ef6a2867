/*
 * Binds a Reminder row. The reminder time becomes the caption text. itemToOpen is looked up
 * through repositories to choose the icon and title. That item's detail items are resolved and
 * rendered into the containers view. If the lookup finds nothing, the icon is cleared, the title
 * is empty, the containers view is hidden and DataCorrupted is fired with the current adapter
 * position.
 */
package org.welvitra.diary.feature.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import kotterknife.bindView
import org.welvitra.diary.R
import org.welvitra.diary.android.adapter.ItemAction
import org.welvitra.diary.android.newAdapter.AdapterItem
import org.welvitra.diary.android.newAdapter.ViewHolder
import org.welvitra.diary.core.entity.DetailItem
import org.welvitra.diary.appcore.entity.Reminder
import org.welvitra.diary.appcore.entity.TodoSection
import org.welvitra.diary.appcore.extensionFunction.formatTimeStamp
import org.welvitra.diary.appcore.extensionFunction.model
import org.welvitra.diary.feature.adapter.todoSection.todoSectionEntity.DetailItemsViewHolderHelper
import org.welvitra.diary.utils.extensionFunction.getIconRes
import org.welvitra.diary.utils.extensionFunction.gone
import org.welvitra.diary.utils.extensionFunction.repositories
import org.welvitra.diary.utils.extensionFunction.todoTitle

class ReminderViewHolder(itemView: View): ViewHolder.Normal<Reminder>(itemView) {

    val icon: ImageView by bindView(R.id.icon)
    val text: TextView by bindView(R.id.title)
    val caption: TextView by bindView(R.id.caption)
    val containers: TextView by bindView(R.id.containers)
    
    override fun bindItemData(item: AdapterItem.Item<Reminder>) {
        item.itemData.run { 
            //caption
            val dateTime = reminderTime.toDateTime()
            caption.text = dateTime.formatTimeStamp()
            
            //icon
            val itemBlocking = repositories.getItemBlocking(itemToOpen)
            if (itemBlocking != null) {
                icon.setImageResource(itemBlocking.model().getIconRes())
            } else {
                icon.setImageDrawable(null)
                // The icon is cleared so a recycled row does not keep the previous item's icon.
                fireAction(ItemAction.DataCorrupted(adapterPosition))
            }
            
            //text
            val owner = itemBlocking
            val text = if (owner is TodoSection) owner.todoTitle() else owner?.title ?: ""
            this@ReminderViewHolder.text.text = text
            
            //containers
            val containers = owner?.detailItems
            if (owner != null && containers != null) {
                val imgObject = ArrayList<DetailItem>()
                for (imgRef in containers) {
                    // References that resolve to null are skipped, so three references with one
                    // unresolved render two detail items.
                    val imgItem = repositories.getItemBlocking(imgRef) as DetailItem?
                    if (imgItem != null) imgObject.add(imgItem)
                }
                DetailItemsViewHolderHelper.render(this@ReminderViewHolder.containers, imgObject)
            } else {
                this@ReminderViewHolder.containers.gone()
            }
        }
    }
}
