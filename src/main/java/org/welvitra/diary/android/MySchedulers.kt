/*
 * Supplies the RxJava schedulers the app core asks for through its Schedulers interface, mapping
 * each role to a standard RxJava or Android scheduler.
 */
package org.welvitra.diary.android

import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import org.welvitra.diary.appcore.component.Schedulers

class MySchedulers: Schedulers {
    override val ios: Scheduler = io.reactivex.schedulers.Schedulers.io()
    override val main: Scheduler = AndroidSchedulers.mainThread()
    /**
     * single() is one shared worker thread, so work scheduled on sync runs one task at a time in
     * order.
     */
    override val sync: Scheduler = io.reactivex.schedulers.Schedulers.single()
    /**
     * The computation scheduler is fetched on the first read of computation, while the other three
     * are fetched when the object is built.
     */
    private val computationLazy: Lazy<Scheduler> = lazy {
        io.reactivex.schedulers.Schedulers.computation()
    }

    override val computation: Scheduler by computationLazy
}
