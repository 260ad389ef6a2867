package org.welvitra.diary.appcore.architecture

import io.reactivex.ObservableTransformer

/**
 * Transforms a stream of E into UseCase objects.
 */
interface EventComposer<E : Event> {
    val composer: ObservableTransformer<E, UseCase>
}
