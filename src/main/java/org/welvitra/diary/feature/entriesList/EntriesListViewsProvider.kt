/*
 * Groups the views the entries list works with: parent view, hosting activity, toolbar, recycler
 * view and fragment manager. Only the first two come from the ViewsProvider contract.
 */
package org.welvitra.diary.feature.entriesList

import android.support.v4.app.FragmentManager
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.Toolbar
import android.view.ViewGroup

import org.welvitra.diary.android.viewController.BaseActivity
import org.welvitra.diary.base.architecture.ViewsProvider

class EntriesListViewsProvider(
        override val parentView: ViewGroup,
        override val activity: BaseActivity<*, *, *, *, *>,
        val toolbar: Toolbar,
        val recyclerView: RecyclerView,
        val fragmentManager: FragmentManager
) : ViewsProvider
