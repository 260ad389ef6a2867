/*
 * Wraps a throwable in the Error result nested under OrganizerUseCase.Load.
 */
package org.welvitra.diary.appcore.business.useCase

fun toLoadError(throwable: Throwable) = (OrganizerUseCase.Load.Error(throwable))
