package org.welvitra.diary.appcore.architecture

import io.reactivex.Observable

/**
 * One unit of work a screen's event composer asks for; the coordinator subscribes to execute()
 * and feeds every Result it emits to the result composer.
 */
abstract class UseCase {
    abstract fun execute(): Observable<Result>
}
