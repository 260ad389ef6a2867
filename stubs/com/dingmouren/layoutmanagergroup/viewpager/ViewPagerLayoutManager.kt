// Stand-in for LayoutManagerGroup's com.dingmouren.layoutmanagergroup.viewpager.ViewPagerLayoutManager
// (the library is not served): a linear layout manager whose list settles on one item at a time,
// like a pager.
package com.dingmouren.layoutmanagergroup.viewpager

import android.content.Context
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.PagerSnapHelper
import android.support.v7.widget.RecyclerView

open class ViewPagerLayoutManager(context: Context, orientation: Int) : LinearLayoutManager(context, orientation, false) {
    private val snapHelper = PagerSnapHelper()

    override fun onAttachedToWindow(view: RecyclerView) {
        super.onAttachedToWindow(view)
        if (view.onFlingListener == null) snapHelper.attachToRecyclerView(view)
    }
}
