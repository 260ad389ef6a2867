/*
 * Holds the views for the templates list screen: the RecyclerView that the controller fills, plus
 * the parent view and activity passed on to BaseViewsProvider.
 */
package org.welvitra.diary.feature.templatesList

import android.support.v7.widget.RecyclerView
import android.view.ViewGroup
import org.welvitra.diary.android.BaseViewsProvider
import org.welvitra.diary.android.viewController.BaseActivity

class TemplatesListViewsProvider(
        val recyclerView: RecyclerView,
        parentView: ViewGroup,
        activity: BaseActivity<*, *, *, *, *>
):BaseViewsProvider(parentView, activity)
