/*
 * Binds one note item row in edit mode, with an editable title, a drag handle and a delete button,
 * and turns each user input into an ItemAction sent through fireAction. Swatch colors come from a
 * stream that is subscribed in init, dropped on detach and subscribed again on the next attach.
 * Title edits and focus changes are watched for the holder's whole life. Rebinding leaves a
 * focused title untouched, so text the user is typing is not overwritten.
 */
package org.welvitra.diary.screen.note.noteItems

import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.ImageButton
import com.jakewharton.rxbinding2.view.focusChanges
import com.jakewharton.rxbinding2.widget.textChanges
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import kotterknife.bindView
import org.welvitra.diary.R
import org.welvitra.diary.android.adapter.ItemAction
import org.welvitra.diary.android.newAdapter.AdapterItem
import org.welvitra.diary.android.newAdapter.ViewHolder
import org.welvitra.diary.appcore.entity.NoteItem
import org.welvitra.diary.appcore.entity.support.Swatch
import org.welvitra.diary.utils.extensionFunction.secondaryTextColor
import org.welvitra.diary.ui.component.swatch.SwatchUIHelper
import org.welvitra.diary.utils.extensionFunction.invisible
import org.welvitra.diary.utils.extensionFunction.onClick
import org.welvitra.diary.utils.extensionFunction.visible

class NoteItemEditModeViewHolder(
        itemView: View,
        val swatchUpdate: Observable<Swatch>
        ) : ViewHolder.Normal<NoteItem>(itemView, false, false) {
    /**
     * Carries the new title text together with the row position it was typed in.
     */
    class TextChangedAction(val text: String, itemIndex: Int): ItemAction<NoteItem>(itemIndex)
    /**
     * Carries this holder so the receiver can start a drag on it, plus the row position at touch
     * time.
     */
    class StartDragAction(val holder: ViewHolder<NoteItem>, itemIndex: Int): ItemAction<NoteItem>(itemIndex)

    val title: EditText by bindView(R.id.title)
    val handle: ImageButton by bindView(R.id.handle)
    val delete: ImageButton by bindView(R.id.delete)

    /**
     * The swatch subscription; held only while the row is attached to a window.
     */
    private val disposables = CompositeDisposable()

    init {
        /**
         * skipInitialValue drops the text emitted on subscribe, so only later changes fire.
         * adapterPosition is read when each change fires, and text set by bindItemData also passes
         * through here.
         */
        title
                .textChanges()
                .skipInitialValue()
                .subscribe { fireAction(TextChangedAction(it.toString(), adapterPosition)) }

        /**
         * Starts a drag as soon as the finger goes down on the handle, without waiting for the
         * touch to move or lift.
         */
        handle.setOnTouchListener { _, event ->
            if(event.action == MotionEvent.ACTION_DOWN) {
                fireAction(StartDragAction(this, adapterPosition))
            }
            // Returning false leaves the touch unconsumed, so the view's own touch handling still
            // runs.
            false
        }

        delete.onClick { fireAction(ItemAction.Delete(adapterPosition)) }

        /**
         * Subscribing here colors the row even before its first attach; the attach listener
         * resubscribes only after this subscription has been cleared.
         */
        subscribeSwatch()
        itemView.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                // A non-empty composite still holds the init subscription, and subscribing again
                // would apply every swatch twice.
                if (disposables.size() == 0) subscribeSwatch()
            }

            override fun onViewDetachedFromWindow(v: View) {
                // clear disposes the swatch subscription but keeps the composite usable, so the
                // next attach can add a new one.
                disposables.clear()
            }
        })

        /**
         * Shows the delete button only while the title has focus. This subscription and the text
         * one above are not in disposables, so a detach does not stop them.
         */
        title
                .focusChanges()
                .skipInitialValue()
                .subscribe {
                    when {
                        it -> delete.visible()
                        else -> delete.invisible()
                        }
                    }
    }

    /**
     * Adds one subscription per call; callers call it only when the composite is empty, so
     * subscriptions do not stack.
     */
    private fun subscribeSwatch() {
        disposables.add(swatchUpdate.subscribe { swatch ->
            SwatchUIHelper.applyToUIElements(
                    swatch,
                    arrayOf(title),
                    arrayOf(),
                    arrayOf(delete))
            // The handle icon and the title hint both take the swatch's secondary text color, on
            // top of whatever applyToUIElements sets.
            handle.setColorFilter(swatch.secondaryTextColor)
            title.setHintTextColor(swatch.secondaryTextColor)
        })
    }

    override fun bindItemData(item: AdapterItem.Item<NoteItem>) {
        // Calling setText on a focused field would replace the user's text and reset the cursor
        // mid-edit, so only unfocused titles are refreshed.
        if (!title.hasFocus()) {
            title.setText(item.itemData.title)
        }
    }
}
