/*
 * Shows one note item row read-only, taking its title, its checkbox or bullet and its state
 * styling from the bound NoteItem. Two optional streams drive how the row looks: swatch updates
 * recolor it and are stored for later binds, and a boolean stream switches between a checkbox and
 * a bullet. Both streams are subscribed in init and again on an attach that follows a detach.
 * Binding sets dismissed before it recolors the title, so the text color follows both the latest
 * state and the latest swatch.
 */
package org.welvitra.diary.screen.note.noteItems

import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import kotterknife.bindView
import org.welvitra.diary.R
import org.welvitra.diary.android.Android
import org.welvitra.diary.android.newAdapter.AdapterItem
import org.welvitra.diary.android.newAdapter.ViewHolder
import org.welvitra.diary.appcore.entity.NoteItem
import org.welvitra.diary.appcore.entity.support.TodoSectionState
import org.welvitra.diary.appcore.entity.support.Swatch
import org.welvitra.diary.utils.extensionFunction.primaryTextColor
import org.welvitra.diary.ui.component.swatch.SwatchUIHelper
import org.welvitra.diary.utils.extensionFunction.defaultSwatch
import org.welvitra.diary.utils.extensionFunction.removeStrikeThrough
import org.welvitra.diary.utils.extensionFunction.setColor
import org.welvitra.diary.utils.extensionFunction.strikeThrough
import org.welvitra.diary.utils.extensionFunction.visible

class NoteItemViewModeViewHolder(
        itemView: View,
        val swatchUpdate: Observable<Swatch>? = null,
        val withCheckboxesUpdate: Observable<Boolean>? = null
        ) : ViewHolder.Normal<NoteItem>(itemView) {

    val title: TextView by bindView(R.id.title)
    val checkBox: CheckBox by bindView(R.id.checkbox)
    val bullet: ImageView by bindView(R.id.bullet)

    /**
     * The last swatch received; until the stream emits, title colors come from defaultSwatch.
     */
    private var swatch: Swatch = defaultSwatch
    /**
     * True when the bound item is Dismissed; selects the secondary text color over the primary
     * one.
     */
    private var dismissed = false

    /**
     * Active subscriptions; held only while the row is attached to a window.
     */
    private val disposables = CompositeDisposable()

    init {
        // Subscribing in init lets a row be styled before its first attach.
        subscribeUpdates()
        itemView.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                // The composite is empty after a detach has cleared it, or when both streams are
                // null, in which case this call adds nothing.
                if (disposables.size() == 0) subscribeUpdates()
            }

            override fun onViewDetachedFromWindow(v: View) {
                // Clearing disposes both subscriptions and keeps the composite usable for the next
                // attach.
                disposables.clear()
            }
        })
    }

    private fun subscribeUpdates() {
        // Each stream is optional; a null stream is skipped, and let adds only a subscription that
        // was actually made.
        swatchUpdate?.subscribe { swatch ->
            this.swatch = swatch
            updateTextColor()
            // Only the bullet is recolored here; the title color comes from updateTextColor, so it
            // respects the dismissed state.
            SwatchUIHelper.applyToUIElements(
                    swatch,
                    arrayOf(),
                    arrayOf<TextView>(),
                    arrayOf<ImageView>(bullet))
            setColor(checkBox, swatch.primaryTextColor, Android.getColor(R.color.colorAccent))
        }?.let { disposables.add(it) }

        withCheckboxesUpdate?.subscribe { withCheckBoxes ->
            checkBox.visible(withCheckBoxes)
            // The two take opposite flags: true shows the checkbox, and false shows the bullet.
            bullet.visible(!withCheckBoxes)
        }?.let { disposables.add(it) }
    }

    /**
     * Dismissed rows get the secondary text color and all other rows the primary one, both taken
     * from the stored swatch.
     */
    private fun updateTextColor() {
        when(dismissed) {
            true ->  SwatchUIHelper.setTextColorToSecondary(swatch, title)
            else ->  SwatchUIHelper.setTextColorToPrimary(swatch, title)
        }
    }

    override fun bindItemData(item: AdapterItem.Item<NoteItem>) {
        // Must be set before updateTextColor so the color matches this item. For example, a
        // Dismissed item gets the secondary color, an unchecked box and no strike-through.
        dismissed = item.itemData.state == TodoSectionState.Dismissed
        updateTextColor()
        // Only Done checks the box; OnDue and Dismissed leave it unchecked.
        checkBox.isChecked = item.itemData.state == TodoSectionState.Done
        // Strike-through is removed for OnDue and Dismissed because a recycled row may still carry
        // it from a Done item.
        when(item.itemData.state) {
            TodoSectionState.OnDue -> title.removeStrikeThrough()
            TodoSectionState.Done -> title.strikeThrough()
            TodoSectionState.Dismissed -> {
                title.removeStrikeThrough()
            }
        }
        title.setText(item.itemData.title)
    }
}
