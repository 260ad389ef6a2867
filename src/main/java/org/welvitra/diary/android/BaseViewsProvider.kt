/*
 * Base holder giving view providers the parent ViewGroup and owning BaseActivity they build views
 * in.
 */
package org.welvitra.diary.android

import android.view.ViewGroup
import org.welvitra.diary.android.viewController.BaseActivity
import org.welvitra.diary.appcore.architecture.ViewsProvider

open class BaseViewsProvider(val parentView: ViewGroup, val activity: BaseActivity<*, *, *, *, *>) : ViewsProvider
