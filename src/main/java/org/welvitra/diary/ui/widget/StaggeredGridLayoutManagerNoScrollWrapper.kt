package org.welvitra.diary.ui.widget

import android.support.v7.widget.StaggeredGridLayoutManager

/**
 * Vertical staggered grid that does not scroll itself, with RecyclerView predictive item
 * animations turned off.
 */
class StaggeredGridLayoutManagerNoScrollWrapper(spanCount: Int) : StaggeredGridLayoutManager(spanCount, StaggeredGridLayoutManager.VERTICAL) {
    override fun canScrollVertically(): Boolean = false

    override fun supportsPredictiveItemAnimations(): Boolean = false
}
