/*
 * Button handler that opens a Facebook group page in a viewing app, then saves a preference so the
 * group prompt is not shown again.
 */
package org.welvitra.diary.ui.component

import android.content.Context
import android.content.Intent
import android.net.Uri

import com.afollestad.materialdialogs.MaterialDialog

import org.welvitra.diary.appcore.component.PreferenceEditor

internal class FacebookGroupOpener(private val context: Context, private val editor: PreferenceEditor) : MaterialDialog.SingleButtonCallback {
        override fun onClick(dialog: MaterialDialog, action: com.afollestad.materialdialogs.DialogAction) {
            val intent: Intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://www.facebook.com/groups/000000000000000/"))
            context.startActivity(intent)
            // Written only after startActivity returns, so if starting the activity throws, the
            // prompt stays enabled.
            editor.setBoolean("doNotPromptFacebookGroupAgain", true)
        }
    }
