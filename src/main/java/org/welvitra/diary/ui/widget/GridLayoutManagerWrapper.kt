/*
 * A GridLayoutManager with the given span count that reports no support for predictive item
 * animations.
 */
package org.welvitra.diary.ui.widget

import android.content.Context
import android.support.v7.widget.GridLayoutManager

class GridLayoutManagerWrapper(context: Context, spanCount: Int): GridLayoutManager(context, spanCount) {
    override fun supportsPredictiveItemAnimations(): Boolean {
        return false
    }
}
