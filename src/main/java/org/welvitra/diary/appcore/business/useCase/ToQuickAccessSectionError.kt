/*
 * Wraps a throwable in the Error result nested under OrganizerUseCase.GetQuickAccessSection.
 */
package org.welvitra.diary.appcore.business.useCase

fun toQuickAccessSectionError(throwable: Throwable) = (OrganizerUseCase.GetQuickAccessSection.Error(throwable))
