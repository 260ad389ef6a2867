/*
 * Holds the screen's root view, its owning activity and the RecyclerView that the view controller
 * attaches its adapter to.
 */
package org.welvitra.diary.feature.todoSectionsList

import android.support.v7.widget.RecyclerView
import android.view.ViewGroup

import org.welvitra.diary.android.viewController.BaseActivity
import org.welvitra.diary.android.BaseViewsProvider

class TaskOccurrencesListViewsProvider(view: ViewGroup,
                                       activity: BaseActivity<*, *, *, *, *>,
                                       val recyclerView: RecyclerView): BaseViewsProvider(view, activity) {
}
