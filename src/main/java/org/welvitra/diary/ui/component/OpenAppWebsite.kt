/*
 * Opens the app's website with an ACTION_VIEW intent, started from the held activity each time it
 * is invoked.
 */
package org.welvitra.diary.ui.component

import android.content.Intent
import android.net.Uri
import android.support.v4.app.FragmentActivity

private class OpenAppWebsite(private val activity: FragmentActivity):()-> Unit {
            override fun invoke() {
                activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://diary-app.example")))
            }
        }
