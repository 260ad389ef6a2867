/*
 * A dialog button callback that calls the activity's navigateToLoginAndLinkAnonymousAccount on any
 * click, whichever button triggered it.
 */
package org.welvitra.diary.ui.component

import com.afollestad.materialdialogs.MaterialDialog
import org.welvitra.diary.android.viewController.BaseActivity

class LoginLinkButtonCallback(private val activity: BaseActivity<*, *, *, *, *>): MaterialDialog.SingleButtonCallback {
    override fun onClick(dialog: MaterialDialog, which: com.afollestad.materialdialogs.DialogAction) {
        activity.navigateToLoginAndLinkAnonymousAccount()
    }
}
