package org.welvitra.diary.base.architecture

import io.reactivex.ObservableTransformer

/**
 * Turns a stream of results into a stream of view states.
 */
interface ResultComposer {
    fun getComposer(): ObservableTransformer<Result, out ViewState>
}
