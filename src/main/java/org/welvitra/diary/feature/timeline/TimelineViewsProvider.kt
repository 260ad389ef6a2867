/*
 * Holds the toolbar, recycler view and fragment manager for a timeline screen, alongside the
 * parent view and activity that BaseViewsProvider takes, and exposes them as read-only properties.
 */
package org.welvitra.diary.feature.timeline

import android.support.v4.app.FragmentManager
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.Toolbar
import android.view.ViewGroup
import org.welvitra.diary.android.BaseViewsProvider
import org.welvitra.diary.android.viewController.BaseActivity

class TimelineViewsProvider(parentView: ViewGroup, activity: BaseActivity<*,*,*,*,*>,
                            val toolbar: Toolbar, val recyclerView: RecyclerView, val fragmentManager: FragmentManager)
    : BaseViewsProvider(parentView, activity){
}
