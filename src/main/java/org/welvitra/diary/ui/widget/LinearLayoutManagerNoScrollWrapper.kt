package org.welvitra.diary.ui.widget

import android.content.Context
import android.support.v7.widget.LinearLayoutManager

/**
 * Vertical list that does not scroll itself (it grows inside a scrolling parent), with
 * RecyclerView predictive item animations turned off.
 */
class LinearLayoutManagerNoScrollWrapper(context: Context) : LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false) {
    override fun canScrollVertically(): Boolean = false

    override fun supportsPredictiveItemAnimations(): Boolean = false
}
