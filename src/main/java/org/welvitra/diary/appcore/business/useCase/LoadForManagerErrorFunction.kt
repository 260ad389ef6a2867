/*
 * Wraps a Throwable in the LoadForManager Error type, so it can serve as a conversion function.
 */
package org.welvitra.diary.appcore.business.useCase

private object LoadForManagerErrorFunction : Function1<Throwable, OrganizerUseCase.LoadForManager.Error> {
    override fun invoke(error: Throwable): OrganizerUseCase.LoadForManager.Error {
        return OrganizerUseCase.LoadForManager.Error(error)
    }
}
