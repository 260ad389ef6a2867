/*
 * Material dialog button callback that closes the dialog whatever action was pressed; it holds no
 * state, so one instance can be reused.
 */
package org.welvitra.diary.screen.main

import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog

internal class DismissDialogCallback private constructor() : MaterialDialog.SingleButtonCallback {

  override fun onClick(dialog: MaterialDialog, which: DialogAction) {
    dialog.dismiss()
  }

  companion object {
    val instance = DismissDialogCallback()
  }
}
