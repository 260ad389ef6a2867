package org.welvitra.diary.base.architecture

import io.reactivex.ObservableTransformer

/**
 * Turns a stream of actions into a stream of results.
 */
interface ActionComposer {
    val composer: ObservableTransformer<Action, Result>
}
