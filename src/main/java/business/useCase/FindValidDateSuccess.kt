/*
 * Wraps the found date into the Success result; a null date is passed through as is, unchanged.
 */
package business.useCase

import org.welvitra.diary.core.component.DateTimeDate

object FindValidDateSuccess: (DateTimeDate?) -> PlanningUseCase.FindValidDateOfSchedulingDate.Success {
    override fun invoke(date: DateTimeDate?): PlanningUseCase.FindValidDateOfSchedulingDate.Success {
        return PlanningUseCase.FindValidDateOfSchedulingDate.Success(date)
    }
}
