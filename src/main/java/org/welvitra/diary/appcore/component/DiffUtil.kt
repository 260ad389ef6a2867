/*
 * Wraps the support library's DiffUtil, so shared code gets a diff result it can only dispatch to
 * a ListUpdateCallback.
 */
package org.welvitra.diary.appcore.component

/**
 * The shared code's list differ, on the support library's DiffUtil.
 */
object DiffUtil {
    abstract class Callback : android.support.v7.util.DiffUtil.Callback()

    class DiffResult(private val result: android.support.v7.util.DiffUtil.DiffResult) {
        fun dispatchUpdatesTo(updateCallback: ListUpdateCallback) {
            result.dispatchUpdatesTo(updateCallback)
        }
    }

    /**
     * Computes the diff synchronously on the calling thread, then wraps the result.
     */
    fun calculateDiff(callback: android.support.v7.util.DiffUtil.Callback): DiffResult =
            DiffResult(android.support.v7.util.DiffUtil.calculateDiff(callback))
}
