// Stand-in for RecyclerRefreshLayout's com.dinuscxj.refresh.IRefreshStatus (the library is not served).
package com.dinuscxj.refresh

/** A refresh view of a [RecyclerRefreshLayout], told about each step of a pull. */
interface IRefreshStatus {
    /** Back at rest. */
    fun reset()

    /** The refresh started. */
    fun refreshing()

    /** The refresh ended. */
    fun refreshComplete()

    /** Pulled, but not yet far enough to refresh. */
    fun pullToRefresh()

    /** Pulled far enough: letting go refreshes. */
    fun releaseToRefresh()

    /** Pulled [pullDistance] pixels, [pullProgress] of the distance needed to refresh. */
    fun pullProgress(pullDistance: Float, pullProgress: Float)
}
