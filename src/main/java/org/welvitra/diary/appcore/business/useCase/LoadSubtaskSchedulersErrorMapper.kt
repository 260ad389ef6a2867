package org.welvitra.diary.appcore.business.useCase

/**
 * Error mapper for [OrganizerUseCase.LoadSubtaskSchedulers] — wraps the thrown exception.
 */
internal val loadSubtaskSchedulersErrorMapper: (Throwable) -> OrganizerUseCase.LoadSubtaskSchedulers.Error =
    { OrganizerUseCase.LoadSubtaskSchedulers.Error(it) }
