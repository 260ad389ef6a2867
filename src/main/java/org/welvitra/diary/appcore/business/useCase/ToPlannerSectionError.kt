/*
 * Wraps a throwable in the Error result nested under OrganizerUseCase.GetPlannerSection.
 */
package org.welvitra.diary.appcore.business.useCase

fun toPlannerSectionError(throwable: Throwable) = OrganizerUseCase.GetPlannerSection.Error(throwable)
