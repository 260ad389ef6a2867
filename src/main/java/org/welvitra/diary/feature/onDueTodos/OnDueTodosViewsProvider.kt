package org.welvitra.diary.feature.onDueTodos

import android.support.v7.widget.RecyclerView
import android.view.ViewGroup
import android.widget.TextView
import org.welvitra.diary.android.BaseViewsProvider
import org.welvitra.diary.android.viewController.BaseActivity

/**
 * Holds the views the controller binds: the today and tomorrow lists, the tomorrow title, and the
 * four range buttons.
 */
class OnDueTodosViewsProvider(parent: ViewGroup, activity: BaseActivity<*, *, *, *, *>,
                              val recyclerView: RecyclerView,
                              val tomorrowTitle: TextView,
                              val tomorrowRecyclerView: RecyclerView,
                              val thisWeek: TextView,
                              val nextWeek: TextView,
                              val thisMonth: TextView,
                              val nextMonth: TextView) : BaseViewsProvider(parent, activity)
