/*
 * Provides the quick-entry screen's views through the parent view group and activity, adding
 * nothing to BaseViewsProvider.
 */
package org.welvitra.diary.feature.quickEntry

import android.view.ViewGroup
import org.welvitra.diary.android.BaseViewsProvider
import org.welvitra.diary.android.viewController.BaseActivity

class QuickEntryViewsProvider(
         parent: ViewGroup,
         activity: BaseActivity<*, *, *, *, *>
 ): BaseViewsProvider(parent, activity)
