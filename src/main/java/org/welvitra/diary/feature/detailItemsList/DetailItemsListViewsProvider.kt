/*
 * Gives the list controller the RecyclerView it fills, and passes parent and activity on to
 * BaseViewsProvider.
 */
package org.welvitra.diary.feature.detailItemsList

import android.support.v7.widget.RecyclerView
import android.view.ViewGroup
import org.welvitra.diary.android.BaseViewsProvider
import org.welvitra.diary.android.viewController.BaseActivity

class DetailItemsListViewsProvider(
        parent: ViewGroup,
        activity: BaseActivity<*, *, *, *, *>,
        val recyclerView: RecyclerView
) : BaseViewsProvider(parent, activity)
