/*
 * A vertical StaggeredGridLayoutManager with the given span count that reports no support for
 * predictive item animations.
 */
package org.welvitra.diary.ui.widget

import android.support.v7.widget.StaggeredGridLayoutManager

class StaggeredGridLayoutManagerWrapper(spanCount: Int): StaggeredGridLayoutManager(spanCount, StaggeredGridLayoutManager.VERTICAL) {
    override fun supportsPredictiveItemAnimations(): Boolean {
        return false
    }
}
