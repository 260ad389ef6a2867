/*
 * Holds the drawer screen's views so they can be passed around as one object. Five sections
 * (progresses, activities, tags, categories and people) each get a header view, a RecyclerView for
 * content and an ImageView arrow. A TextView for the entries count and an Observable for drawer
 * opening complete the set.
 */
package org.welvitra.diary.screen.drawer

import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import io.reactivex.Observable
import org.welvitra.diary.android.BaseViewsProvider
import org.welvitra.diary.android.viewController.BaseActivity

/**
 * Only parent and activity go to BaseViewsProvider; every other parameter is kept as a public
 * property.
 */
class DrawerViewsProvider(
        parent: ViewGroup,
        activity: BaseActivity<*,*,*,*,*>,
        val progresses: View,
        val progressesContent: RecyclerView,
        val progressesArrow: ImageView,
        val activities: View,
        val activitiesContent: RecyclerView,
        val activitiesArrow: ImageView,
        val tags: View,
        val tagsContent: RecyclerView,
        val tagsArrow: ImageView,
        val categories: View,
        val categoriesContent: RecyclerView,
        val categoriesArrow: ImageView,
        val people: View,
        val peopleContent: RecyclerView,
        val peopleArrow: ImageView,
        val entriesCount: TextView,
        val onOpenDrawer: Observable<Any>
) : BaseViewsProvider(parent, activity)
