/*
 * Shows one Orderable item as a row in the reorder list, with its title, a pin button and a
 * favorite button. Button taps and drag-handle touches are passed on as item actions through
 * fireAction. Each action carries the holder's current adapterPosition. The views are looked up by
 * the bindView delegates when they are first used. On every bind, bindItemData sets which buttons
 * are visible and how they look.
 */
package org.welvitra.diary.screen.reorder

import android.view.MotionEvent
import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import kotterknife.bindView
import org.welvitra.diary.R
import org.welvitra.diary.android.PreferenceImpl
import org.welvitra.diary.android.adapter.ItemAction
import org.welvitra.diary.android.newAdapter.AdapterItem
import org.welvitra.diary.android.newAdapter.ViewHolder
import org.welvitra.diary.core.entity.DetailItem
import org.welvitra.diary.appcore.entity.Note
import org.welvitra.diary.core.entity.Orderable
import org.welvitra.diary.utils.extensionFunction.onClick
import org.welvitra.diary.utils.extensionFunction.setImageDrawableCompat
import org.welvitra.diary.utils.extensionFunction.visible

class ReorderOrderableViewHolder(itemView: View) : ViewHolder.Normal<Orderable>(itemView) {
    private val titleDelegate = bindView<TextView>(R.id.title)
    private val pinnedDelegate = bindView<ImageButton>(R.id.pinned)
    private val favoritedDelegate = bindView<ImageButton>(R.id.favorited)
    private val handleDelegate = bindView<ImageButton>(R.id.handle)

    val title by titleDelegate
    val pinned by pinnedDelegate
    val favorited by favoritedDelegate
    val handle by handleDelegate
    init {
        pinned.onClick { fireAction(ItemAction.TogglePinned(adapterPosition)) }
        favorited.onClick { fireAction(ItemAction.TogglePinned(adapterPosition)) }
        handle.setOnTouchListener(object: View.OnTouchListener{
            override fun onTouch(v: View?, event: MotionEvent?): Boolean {
                // Only ACTION_DOWN asks for a drag, so the drag request goes out as soon as the
                // handle is pressed. The event!! throws if a null event arrives.
                if (event!!.action == MotionEvent.ACTION_DOWN) {
                    fireAction(ItemAction.StartDragDropRequest(this@ReorderOrderableViewHolder, adapterPosition))
                }
                // Returning false leaves the touch unconsumed, so the handle's default touch
                // handling still runs.
                return false
            }
        })
    }


    /**
     * Visibility is set on every bind, so a recycled row does not keep the buttons of its previous
     * item. An item that is neither a DetailItem nor a Note shows only its title.
     */
    override fun bindItemData(item: AdapterItem.Item<Orderable>) {
        val data = item.itemData
        val isDetailItem = data is DetailItem
        favorited.visible(isDetailItem)
        val isNote = data is Note
        pinned.visible(isNote)
        title.text = data.title
        if (isDetailItem) favorited.setImageDrawableCompat(if ((data as DetailItem).favorite) R.drawable.ic_star_full else R.drawable.ic_star_empty)
        // The pin icon is tinted with the primary text color when the note is pinned, and with the
        // tertiary color otherwise.
        if (isNote) pinned.setColorFilter(if ((data as Note).pinned) PreferenceImpl.primaryTextColor else PreferenceImpl.tertiaryTextColor)
    }

}
