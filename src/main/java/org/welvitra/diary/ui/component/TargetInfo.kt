/*
 * Pairs a view with string resource ids; description defaults to -1, size 40.
 */
package org.welvitra.diary.ui.component

import android.view.View

data class TargetInfo(val view: View, val titleRes: Int, val descriptionRes: Int = -1, val size: Int = 40,
                      val transparent: Boolean = false)
