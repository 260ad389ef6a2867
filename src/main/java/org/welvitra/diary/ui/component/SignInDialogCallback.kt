/*
 * A button callback that opens a second dialog about signing in with Google. Only that dialog's
 * positive button goes on to navigateToLoginAndLinkAnonymousAccount, and the negative button has
 * no handler of its own.
 */
package org.welvitra.diary.ui.component

import com.afollestad.materialdialogs.MaterialDialog
import org.welvitra.diary.R
import org.welvitra.diary.android.viewController.BaseActivity

class SignInDialogCallback(private val activity: BaseActivity<*, *, *, *, *>): MaterialDialog.SingleButtonCallback {
    override fun onClick(dialog: MaterialDialog, which: com.afollestad.materialdialogs.DialogAction) {
        // A new builder is made on each click, so every click shows a fresh dialog.
        MaterialDialog.Builder(activity)
                .title(R.string.sign_in_with_google)
                .content(R.string.sign_in_with_google_learn_more)
                .positiveText(R.string.sign_in)
                .negativeText(R.string.cancel)
                .onPositive { _, _ ->
                    activity.navigateToLoginAndLinkAnonymousAccount()
                }.show()

    }
}
