package org.welvitra.diary.base.architecture

import io.reactivex.Observable

/**
 * An action that carries its own work: every action composer runs execute() for it.
 */
abstract class UseCase : Action() {
    abstract fun execute(): Observable<Result>
}
