/*
 * A horizontal ViewPagerLayoutManager that reports no support for predictive item animations.
 */
package org.welvitra.diary.ui.widget

import android.content.Context
import com.dingmouren.layoutmanagergroup.viewpager.ViewPagerLayoutManager

class ViewPagerLayoutManagerWrapper: ViewPagerLayoutManager {
    constructor(context: Context) : super(context, HORIZONTAL)

    override fun supportsPredictiveItemAnimations(): Boolean {
        return false
    }
}
