package org.welvitra.diary.base.architecture

import io.reactivex.ObservableTransformer

/**
 * Turns a stream of events into a stream of actions.
 */
interface EventComposer<E : Event> {
    val composer: ObservableTransformer<E, Action>
}
