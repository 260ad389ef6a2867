/*
 * Wraps a throwable in the Error result nested under OrganizerUseCase.GetOrganizerContentInfo.
 */
package org.welvitra.diary.appcore.business.useCase

fun toContentInfoError(throwable: Throwable) = (OrganizerUseCase.GetOrganizerContentInfo.Error(throwable))
