/*
 * Search-screen views provider that passes its parent view and activity straight to
 * BaseViewsProvider.
 */
package org.welvitra.diary.screen.search

import android.view.ViewGroup
import org.welvitra.diary.android.BaseViewsProvider
import org.welvitra.diary.android.viewController.BaseActivity

class SearchViewsProvider(parentView: ViewGroup, activity: BaseActivity<*, *, *, *, *>): BaseViewsProvider(parentView, activity)
