/*
 * Wraps any thrown error, as is, in an OrganizerUseCase.SetAvatar.Error for that use case.
 */
package org.welvitra.diary.appcore.business.useCase

object SetAvatarErrorMapper : (Throwable) -> OrganizerUseCase.SetAvatar.Error {
    override fun invoke(p0: Throwable): OrganizerUseCase.SetAvatar.Error {
        return OrganizerUseCase.SetAvatar.Error(p0)
    }
}
