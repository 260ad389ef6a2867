/*
 * Exposes the Reaktive io, main and single schedulers through the Schedulers interface. The
 * computation scheduler is lazy, so it is looked up only when something first reads it.
 */
package app.ixbetro.ixbetro.component

import com.badoo.reaktive.scheduler.Scheduler
import com.badoo.reaktive.scheduler.computationScheduler
import com.badoo.reaktive.scheduler.ioScheduler
import com.badoo.reaktive.scheduler.mainScheduler
import com.badoo.reaktive.scheduler.singleScheduler
import org.welvitra.diary.core.component.Schedulers

class MySchedulers : Schedulers {
    override val ios = ioScheduler
    override val main = mainScheduler
    override val sync = singleScheduler
    override val computation: Scheduler by lazy {computationScheduler}
}
