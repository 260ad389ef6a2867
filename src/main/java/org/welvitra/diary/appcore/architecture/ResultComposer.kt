/*
 * Contract for a transformer that turns a Result stream into ViewState emissions.
 */
package org.welvitra.diary.appcore.architecture

import io.reactivex.ObservableTransformer

interface ResultComposer {
    val composer: ObservableTransformer<Result, out ViewState>
}
