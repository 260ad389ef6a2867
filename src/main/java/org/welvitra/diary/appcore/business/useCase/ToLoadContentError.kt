/*
 * Wraps a throwable in the Error result nested under OrganizerUseCase.LoadContent.
 */
package org.welvitra.diary.appcore.business.useCase

fun toLoadContentError(throwable: Throwable) = (OrganizerUseCase.LoadContent.Error(throwable))
