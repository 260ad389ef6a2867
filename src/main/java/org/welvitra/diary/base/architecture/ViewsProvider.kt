/*
 * Gives UI code access to the hosting BaseActivity and its parent ViewGroup.
 */
package org.welvitra.diary.base.architecture

import android.view.ViewGroup
import org.welvitra.diary.android.viewController.BaseActivity

interface ViewsProvider {
    val activity: BaseActivity<*, *, *, *, *>
    val parentView: ViewGroup
}
