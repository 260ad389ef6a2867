/*
 * Bundles the recycler view for the comments list with the parent view group and activity that the
 * base provider holds.
 */
package org.welvitra.diary.feature.commentsList

import android.support.v7.widget.RecyclerView
import android.view.ViewGroup
import org.welvitra.diary.android.BaseViewsProvider
import org.welvitra.diary.android.viewController.BaseActivity

class CommentsListViewsProvider(
        val recyclerView: RecyclerView,
        parent: ViewGroup, activity: BaseActivity<*, *, *, *, *>
) : BaseViewsProvider(parent, activity)
