/*
 * Function object that asks Navigator to open account settings from the held activity.
 */
package org.welvitra.diary.ui.component

import android.support.v4.app.FragmentActivity

import org.welvitra.diary.screen.Navigator

private class OpenAccountSettings(private val activity: FragmentActivity):()-> Unit {
            override fun invoke() {
                Navigator.openAccountSettings(activity)
            }

        }
