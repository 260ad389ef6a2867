/*
 * Holds the parent view, the hosting activity and the RecyclerView. ActivitiesListViewController
 * casts its ViewsProvider to this type and attaches its adapter to the RecyclerView.
 */
package org.welvitra.diary.feature.entriesContainersList.activity

import android.support.v7.widget.RecyclerView
import android.view.ViewGroup
import org.welvitra.diary.android.viewController.BaseActivity
import org.welvitra.diary.base.architecture.ViewsProvider

class ActivitiesListViewsProvider(
        override val parentView: ViewGroup,
        override val activity: BaseActivity<*, *, *, *, *>,
        val recyclerView: RecyclerView
) : ViewsProvider
