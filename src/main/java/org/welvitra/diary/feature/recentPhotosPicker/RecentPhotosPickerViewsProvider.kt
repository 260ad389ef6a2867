/*
 * Holds the picker's parent view, activity, photo list and the callback that render runs after
 * clearing all selections.
 */
package org.welvitra.diary.feature.recentPhotosPicker

import android.support.v7.widget.RecyclerView
import android.view.ViewGroup
import org.welvitra.diary.android.BaseViewsProvider
import org.welvitra.diary.android.viewController.BaseActivity

class RecentPhotosPickerViewsProvider(
        parentView: ViewGroup,
        activity: BaseActivity<*, *, *, *, *>,
        val recyclerView: RecyclerView,
        val doOnClearAll: () -> Unit) : BaseViewsProvider(parentView, activity)
