/*
 * Supplies the entity-list controller with its RecyclerView and passes the parent view and
 * activity on to the base provider.
 */
package org.welvitra.diary.feature.entitiesList

import android.support.v7.widget.RecyclerView
import android.view.ViewGroup
import org.welvitra.diary.android.BaseViewsProvider
import org.welvitra.diary.android.viewController.BaseActivity

class EntitiesListViewsProvider(
        parent: ViewGroup,
        activity: BaseActivity<*, *, *, *, *>,
        val recyclerView: RecyclerView
) : BaseViewsProvider(parent, activity)
