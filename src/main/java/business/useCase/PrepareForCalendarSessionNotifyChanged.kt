/*
 * Reports a successful PrepareForCalendarSession by casting its dateScheduler to Entity and
 * passing it to EventBus.notifyItemChanged. The cast throws if the scheduler is not an Entity.
 */
package business.useCase

import entity.Entity
import org.welvitra.diary.core.component.EventBus

object PrepareForCalendarSessionNotifyChanged : (DateSchedulerUseCase.PrepareForCalendarSession.Success) -> Unit {

    override fun invoke(it: DateSchedulerUseCase.PrepareForCalendarSession.Success) {
        EventBus.notifyItemChanged(it.dateScheduler as Entity)
    }

}
