/*
 * Turns each UI Event into the use cases it asks for. concatMapIterable keeps the list order and
 * handles events one after another. An event that maps to an empty list emits nothing.
 */
package org.welvitra.diary.appcore.architecture

import io.reactivex.ObservableTransformer

interface EventComposer<E : Event> {
    /**
     * The use cases one event asks for.
     */
    fun toUseCase(event: E): List<UseCase>

    val composer: ObservableTransformer<E, UseCase>
        get() = ObservableTransformer { upstream -> upstream.concatMapIterable { event -> toUseCase(event) } }
}
