/*
 * Runs the DialogAction at the tapped row's position, so the list must follow the dialog's item
 * order or the index goes wrong or out of range.
 */
package org.welvitra.diary.ui.component

import android.view.View

import com.afollestad.materialdialogs.MaterialDialog

private class ListItemSelectListener(private val list: List<DialogAction>) : MaterialDialog.ListCallback{
        override fun onSelection(dialog: MaterialDialog, itemView: View, position: Int, text: CharSequence) {
            list[position].action()
        }
    }
