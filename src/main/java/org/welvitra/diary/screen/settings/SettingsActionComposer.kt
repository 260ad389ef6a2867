/*
 * Routes the settings screen's action stream to use-case logic. The same action stream is split by
 * type, and each of four action types goes to its own transformer in SettingsUseCase, giving one
 * result stream per type. Actions of any other type match no branch here.
 */
package org.welvitra.diary.screen.settings

import io.reactivex.Observable

import org.welvitra.diary.base.architecture.Action
import org.welvitra.diary.base.architecture.BaseActionComposer
import org.welvitra.diary.base.architecture.Result
import org.welvitra.diary.business.usecase.SettingsUseCase
import org.welvitra.diary.business.usecase.SettingsUseCase.DisableUnlockByFingerPrint
import org.welvitra.diary.business.usecase.SettingsUseCase.EnableLockByFingerPrint
import org.welvitra.diary.business.usecase.SettingsUseCase.ExportToLocalStorage
import org.welvitra.diary.business.usecase.SettingsUseCase.SetLockTimeout

class SettingsActionComposer : BaseActionComposer(){
    /**
     * ofType filters and casts, so each composer sees only its own action class; the list holds
     * one result Observable per action type, in this order.
     */
    override fun toListOfResultObservable(actions: Observable<Action>): ArrayList<Observable<Result>> {
        return arrayListOf(
                actions.ofType(SetLockTimeout::class.java)
                        .compose(SettingsUseCase.setLockTimeoutComposer),
                actions.ofType(EnableLockByFingerPrint::class.java)
                        .compose(SettingsUseCase.enableLockByFingerPrintComposer),
                actions.ofType(DisableUnlockByFingerPrint::class.java)
                        .compose(SettingsUseCase.disableUnlockByFingerPrintComposer),
                actions.ofType(ExportToLocalStorage::class.java)
                        .compose(SettingsUseCase.exportToLocalStorageComposer)
        )
    }
}
