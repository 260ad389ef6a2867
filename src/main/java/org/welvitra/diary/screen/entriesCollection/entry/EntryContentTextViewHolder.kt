/*
 * Shows one text block of an entry, either as rendered markdown in a TextView or as raw text in an
 * EditText. The toEdit stream switches between the two. Edits and focus gains in the EditText are
 * passed upward as item actions, and toFocusOnText moves focus into it. Binding fills both views
 * with the same text.
 */
package org.welvitra.diary.screen.entriesCollection.entry

import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.jakewharton.rxbinding2.view.RxView
import com.jakewharton.rxbinding2.widget.RxTextView
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import kotterknife.bindView
import org.welvitra.diary.R
import org.welvitra.diary.android.Android
import org.welvitra.diary.android.adapter.ItemAction
import org.welvitra.diary.android.newAdapter.AdapterItem
import org.welvitra.diary.android.newAdapter.ViewHolder
import org.welvitra.diary.appcore.entity.support.entry.EntryContent
import org.welvitra.diary.ui.component.markdowns.MarkdownRenderer
import org.welvitra.diary.utils.extensionFunction.invisible
import org.welvitra.diary.utils.extensionFunction.visible

class EntryContentTextViewHolder(itemView: View, toEdit: Observable<Boolean>, toFocusOnText: Observable<Unit>) :
        ViewHolder.Normal<EntryContent.Text>(itemView, hasHandle = false, hasActionButton = false) {
    
    val text: TextView by bindView(R.id.text)
    val editText: EditText by bindView(R.id.editText)
    val padding = Android.dpToPixel(8)
    init {
        toEdit.subscribe {
            if (it) {
                text.invisible()
                editText.visible()
            } else {
                text.visible()
                editText.invisible()
                // On leaving edit mode, the preview is re-rendered from the edited text, not from
                // the last bound item.
                renderMarkdown(editText.text.toString())
            }
        }

        // textChanges emits the current text on subscribe, so that first value is skipped. The
        // setText in bindItemData still produces a TextChanged.
        RxTextView.textChanges(editText).skipInitialValue().subscribe {
            fireAction(ItemAction.TextChanged(adapterPosition, it))
        }

        RxView.focusChanges(editText).subscribe {
            // Only gaining focus is reported; losing focus is ignored.
            if (it) {
                fireAction(ItemAction.TextFocused(adapterPosition, editText))
            }
        }

        toFocusOnText.subscribe {
            editText.requestFocus()
        }
    }
    override fun bindItemData(item: AdapterItem.Item<EntryContent.Text>) {
        renderMarkdown(item.itemData.text)
        editText.setText(item.itemData.text)
        // With padding at 8dp in pixels, the sides get 16dp and the top gets 8dp. The bottom gets
        // 48dp on the last item and 8dp otherwise.
        editText.setPadding(padding * 2, padding, padding * 2, if (item.last) padding * 6 else padding)
    }

    var disposable: Disposable? = null

    private fun renderMarkdown(markdown: String?) {
        // A null markdown is rendered as an empty string.
        MarkdownRenderer.renderText(text, markdown ?: "")
    }
}
