/*
 * Bundles the views the people list controller needs: the parent view group and activity required
 * by ViewsProvider, plus the RecyclerView given the adapter.
 */
package org.welvitra.diary.feature.peopleList

import android.support.v7.widget.RecyclerView
import android.view.ViewGroup
import org.welvitra.diary.android.viewController.BaseActivity
import org.welvitra.diary.base.architecture.ViewsProvider

class PeopleListViewsProvider(override val parentView: ViewGroup, override val activity: BaseActivity<*,*,*,*,*>,
                              val recyclerView: RecyclerView): ViewsProvider
