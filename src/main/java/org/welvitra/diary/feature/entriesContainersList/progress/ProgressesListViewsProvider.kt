/*
 * Supplies the parent view, the hosting activity and the RecyclerView; the progress list
 * controller casts its provider to this type to reach the RecyclerView.
 */
package org.welvitra.diary.feature.entriesContainersList.progress

import android.support.v7.widget.RecyclerView
import android.view.ViewGroup
import org.welvitra.diary.android.viewController.BaseActivity
import org.welvitra.diary.base.architecture.ViewsProvider

class ProgressesListViewsProvider(
        override val parentView: ViewGroup,
        override val activity: BaseActivity<*, *, *, *, *>,
        val recyclerView: RecyclerView
) : ViewsProvider
