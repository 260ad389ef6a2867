package org.welvitra.diary.appcore.architecture

import io.reactivex.Observable
import org.welvitra.diary.appcore.component.SchedulerType

/**
 * One unit of work a screen's event composer asks for; the coordinator subscribes to execute()
 * and feeds every Result it emits to the result composer.
 */
abstract class UseCase {
    abstract fun execute(): Observable<Result>

    /**
     * The kind of scheduler this use case is meant to run on; IO unless a use case says otherwise.
     */
    open val schedulerType: SchedulerType
        get() = SchedulerType.IO
}
