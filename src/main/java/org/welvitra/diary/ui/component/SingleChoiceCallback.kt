/*
 * Turns a single-choice list selection into a call to onSelect with the chosen index.
 */
package org.welvitra.diary.ui.component

import android.view.View
import com.afollestad.materialdialogs.MaterialDialog

class SingleChoiceCallback(private val onSelect: (index: Int) -> Unit) : MaterialDialog.ListCallbackSingleChoice {
    override fun onSelection(dialog: MaterialDialog?, itemView: View?, which: Int, text: CharSequence?): Boolean {
        onSelect(which)
        // Returning true tells MaterialDialog to accept the selection.
        return true
    }

}
