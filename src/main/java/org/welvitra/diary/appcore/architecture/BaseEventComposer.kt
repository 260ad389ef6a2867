package org.welvitra.diary.appcore.architecture

import io.reactivex.Observable
import io.reactivex.ObservableTransformer

/**
 * Subclasses split the shared event stream (usually with ofType) into use-case streams; their
 * merge is the composer's output.
 */
abstract class BaseEventComposer<E : Event> : EventComposer<E> {
    abstract fun toActionObservable(events: Observable<E>): ArrayList<Observable<out UseCase>>

    /**
     * The use cases the composer makes of this one event.
     */
    override fun toUseCase(event: E): List<UseCase> =
            Observable.just(event).compose(composer).toList().blockingGet()

    override val composer: ObservableTransformer<E, UseCase>
        get() = ObservableTransformer { upstream ->
            upstream.publish { shared -> Observable.merge<UseCase>(toActionObservable(shared)) }
        }
}
