/*
 * An ImageView that implements the pull-to-refresh library's status callbacks with empty bodies.
 * It can serve as that library's indicator view but never reacts to pull distance or state
 * changes.
 */
package org.welvitra.diary.ui.widget

import android.content.Context
import android.widget.ImageView
import com.dinuscxj.refresh.IRefreshStatus

class SwipeToSearchImageView : ImageView, IRefreshStatus {
    override fun reset() {

    }

    override fun refreshComplete() {

    }

    /**
     * This is the only constructor, so the view cannot be inflated from an XML layout.
     */
    constructor(context: Context): super(context)

    override fun pullProgress(pullDistance: Float, pullProgress: Float) {


    }

    override fun releaseToRefresh() {

    }

    override fun refreshing() {

    }

    override fun pullToRefresh() {

    }

}
