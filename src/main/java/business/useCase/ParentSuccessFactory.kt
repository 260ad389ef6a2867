/*
 * Wraps a date scheduler in the NewForParent success result so it can serve as a map function.
 */
package business.useCase

import entity.DateScheduler

object ParentSuccessFactory : (DateScheduler) -> DateSchedulerUseCase.NewForParent.Success {
    override fun invoke(p1: DateScheduler): DateSchedulerUseCase.NewForParent.Success {
        return DateSchedulerUseCase.NewForParent.Success(p1)
    }

}
