/*
 * Turns a Throwable into a LoadDefaultValuesNewPlannerItem.Error, usable as an ordinary
 * error-mapping function value.
 */
package org.welvitra.diary.core.business.useCase

private object LoadDefaultValuesNewPlannerItemErrorFactory : (Throwable) -> EntityUseCase.LoadDefaultValuesNewPlannerItem.Error {

    override fun invoke(p1: Throwable) = EntityUseCase.LoadDefaultValuesNewPlannerItem.Error(p1)

}
