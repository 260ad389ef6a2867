package org.welvitra.diary.base.architecture

import io.reactivex.Observable
import io.reactivex.ObservableTransformer

/**
 * Subclasses split the shared event stream (usually with ofType) into action streams; their
 * merge is the composer's output.
 */
abstract class BaseEventComposer<E : Event> : EventComposer<E> {
    abstract fun toActionObservable(events: Observable<E>): ArrayList<Observable<out Action>>

    override val composer: ObservableTransformer<E, Action>
        get() = ObservableTransformer { upstream ->
            upstream.publish { shared -> Observable.merge(toActionObservable(shared)) }
        }
}
