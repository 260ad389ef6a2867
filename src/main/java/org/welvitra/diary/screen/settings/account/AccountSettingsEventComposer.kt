/*
 * Turns account settings events into password-change use cases: both a new password and a
 * successful reauthentication emit UserUseCase.SetPassword. The result composer stores the
 * attempted password in the shared view state, so a retry after reauthentication can reuse it.
 */
package org.welvitra.diary.screen.settings.account

import io.reactivex.Observable
import org.welvitra.diary.appcore.architecture.BaseEventComposer
import org.welvitra.diary.appcore.architecture.UseCase
import org.welvitra.diary.appcore.business.encryption.EncryptionHelper
import org.welvitra.diary.appcore.business.useCase.UserUseCase
import org.welvitra.diary.appcore.data.firebase.Firebase
import org.welvitra.diary.appcore.data.repository.Repositories
import org.welvitra.diary.appcore.data.userInfo.UserDAO

class AccountSettingsEventComposer(val viewState: AccountSettingsViewState, val firebase: Firebase, val userDAO: UserDAO, val encryptionHelper: EncryptionHelper, val repositories: Repositories) : BaseEventComposer<AccountSettingsEvent>() {
    override fun toActionObservable(events: Observable<AccountSettingsEvent>): ArrayList<Observable<out UseCase>> {

        // Passwords shorter than eight characters are dropped with no use case or error: "abcdefg"
        // (7) is ignored, "abcdefgh" (8) passes. A reauthentication event is skipped when no
        // password was stored.
        return arrayListOf(
                //event to use case
                events.ofType(SetPasswordEvent::class.java)
                        .filter { it.password.length >= 8 }
                        .map { UserUseCase.SetPassword(it.password, firebase) },
                events.ofType(ReauthenticateSuccessEvent::class.java)
                        .filter { viewState.password != null }
                        .map { UserUseCase.SetPassword(viewState.password!!, firebase) }


        )
    }


}
