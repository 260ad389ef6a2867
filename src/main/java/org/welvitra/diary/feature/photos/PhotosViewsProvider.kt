/*
 * Holds the RecyclerView that the photo controller attaches its adapter to, and passes the parent
 * and activity on to the base provider.
 */
package org.welvitra.diary.feature.photos

import android.support.v7.widget.RecyclerView
import android.view.ViewGroup
import org.welvitra.diary.android.BaseViewsProvider
import org.welvitra.diary.android.viewController.BaseActivity

class PhotosViewsProvider(
        parent: ViewGroup,
        activity: BaseActivity<*, *, *, *, *>,
        val recyclerView: RecyclerView
): BaseViewsProvider(parent, activity)
