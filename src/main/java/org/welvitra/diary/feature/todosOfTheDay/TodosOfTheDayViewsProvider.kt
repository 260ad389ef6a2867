package org.welvitra.diary.feature.todosOfTheDay

import android.support.v7.widget.RecyclerView
import android.view.ViewGroup
import org.welvitra.diary.android.BaseViewsProvider
import org.welvitra.diary.android.viewController.BaseActivity

class TodosOfTheDayViewsProvider(view: ViewGroup, activity: BaseActivity<*, *, *, *, *>, val recyclerView: RecyclerView): BaseViewsProvider(view, activity)
