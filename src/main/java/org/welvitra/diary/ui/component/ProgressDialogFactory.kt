/*
 * Builds a new wait dialog with the application context on every invoke; the caller shows it and
 * must dismiss it in code, because the user cannot close it.
 */
package org.welvitra.diary.ui.component

import com.afollestad.materialdialogs.MaterialDialog

import org.welvitra.diary.R
import org.welvitra.diary.utils.extensionFunction.appContext

internal object ProgressDialogFactory : () -> MaterialDialog {
            override fun invoke(): MaterialDialog {
                // Indeterminate, non-cancelable "please wait" dialog
                return MaterialDialog.Builder(appContext)
                        .content(R.string.please_wait)
                        .cancelable(false)
                        .canceledOnTouchOutside(false)
                        .progress(true, 0)
                        .build()
            }
        }
