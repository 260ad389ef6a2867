/*
 * A TextView that implements the pull-to-refresh status callbacks as no-ops. It fills the
 * indicator slot but ignores every pull and refresh event.
 */
package org.welvitra.diary.ui.widget

import android.content.Context
import android.widget.TextView
import com.dinuscxj.refresh.IRefreshStatus

class SwipeToSearchTextView : TextView, IRefreshStatus {
    override fun reset() {

    }
    override fun refreshComplete() {

    }
    /**
     * Only the Context constructor exists, so the view can be created in code but not inflated
     * from XML.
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
