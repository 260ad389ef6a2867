/*
 * A LinearLayoutManager that is vertical by default, never reversed, and reports no support for
 * predictive item animations.
 */
package org.welvitra.diary.ui.widget

import android.content.Context
import android.support.v7.widget.LinearLayoutManager

class LinearLayoutManagerWrapper(context: Context, orientation: Int = LinearLayoutManager.VERTICAL): LinearLayoutManager(context, orientation, false) {
    override fun supportsPredictiveItemAnimations(): Boolean {
        return false
    }

}
