/*
 * Runs the lock screen's controller. It takes its view state and coordinator from the injector
 * when built. When fingerprint unlock is enabled in preferences, binding registers a fingerprint
 * callback that turns each match or known error into a lock-screen event, and unbinding stops that
 * helper. UI events are mapped through LockScreenStringsHelper, and state is rendered as render
 * data flattened into a map.
 */
package app.ixbetro.ixbetro.screen.lockScreen

import app.ixbetro.ixbetro.communication.ViewControllerInfo
import app.ixbetro.ixbetro.communication.renderData.toRD
import app.ixbetro.ixbetro.generated.toMap
import app.ixbetro.ixbetro.screen.base.BaseKodeinViewController
import org.welvitra.diary.appcore.architecture.EmptyViewsProvider
import org.welvitra.diary.appcore.presentation.screen.lockScreen.FingerPrintMatchedEvent
import org.welvitra.diary.appcore.presentation.screen.lockScreen.FingerprintErrorEvent
import org.welvitra.diary.appcore.presentation.screen.lockScreen.LockScreenCoordinator
import org.welvitra.diary.appcore.presentation.screen.lockScreen.LockScreenEvent
import org.welvitra.diary.appcore.presentation.screen.lockScreen.LockScreenStringsHelper
import org.welvitra.diary.appcore.presentation.screen.lockScreen.LockScreenViewState
import org.welvitra.diary.core.component.PreferenceEditor
import org.welvitra.diary.core.component.unlockByFingerprint
import org.welvitra.diary.core.extensionFunction.loge
import org.welvitra.diary.core.presentation.communication.UIEvent
import org.welvitra.diary.core.presentation.screen.lockScreen.FingerprintUnlockError
import org.welvitra.diary.core.presentation.screen.lockScreen.FingerprintUnlockHelper
import org.kodein.di.DirectDI
import org.kodein.di.instance

class LockScreenViewController(override val viewId:String,
                               injector: DirectDI):
        BaseKodeinViewController<LockScreenViewState, LockScreenCoordinator, LockScreenEvent>(
        injector.instance<LockScreenViewState>(),
        injector.instance<LockScreenCoordinator>(),
        injector)
{
    override fun bindView(viewsProvider: EmptyViewsProvider) {
        super.bindView(viewsProvider)
        // The preference is read on each bind; when it is off, no fingerprint callback is
        // registered.
        if (injector.instance<PreferenceEditor>().unlockByFingerprint) {
            // A true match fires FingerPrintMatchedEvent whatever the error argument holds.
            injector.instance<FingerprintUnlockHelper>().setup { matching: Boolean, error: FingerprintUnlockError? ->

                if (matching) fireEvent(FingerPrintMatchedEvent)
                else {
                    // Each of the four listed error types fires FingerprintErrorEvent with a fixed
                    // message; any other non-null error type fires nothing.
                    if (error is FingerprintUnlockError.LockScreenDisabled) {
                        fireEvent(FingerprintErrorEvent("Lock screen disabled"))
                    } else if (error is FingerprintUnlockError.NoFingerprint) {
                        fireEvent(FingerprintErrorEvent("No fingerprints"))
                    } else if (error is FingerprintUnlockError.AuthNotRecognize) {
                        fireEvent(FingerprintErrorEvent("Auth not recognized"))
                    } else if (error is FingerprintUnlockError.AuthTooManyTries) {
                        fireEvent(FingerprintErrorEvent("Too many tries"))
                    } else if (error == null) {
                        // A failed match with a null error fires no event and is only logged.
                        loge { "LockScreenViewController bindView: fingerprint error" }
                    }
                }
            }
        }
    }

    override fun unbindView() {
        // The helper is stopped on every unbind, even when bindView skipped setup because the
        // preference was off.
        injector.instance<FingerprintUnlockHelper>().stop()
        super.unbindView()
    }
    override fun convertToEvent(uiEvent: UIEvent): LockScreenEvent {
        return LockScreenStringsHelper.toEvent(uiEvent)
    }

    override fun LockScreenViewState.toMap(): Map<String, Any?> {
        // The state becomes render data first, and that render data is then turned into the
        // key-value map.
        return toRD().toMap()
    }

    companion object {
        fun newInstance(viewsScopeInjector: DirectDI, info: ViewControllerInfo): LockScreenViewController {
            // The instance is resolved through a LockScreenKodeinProvider built from the view id,
            // so the constructor is not called directly here.
            return LockScreenKodeinProvider(info.viewId, viewsScopeInjector).kodein.instance()
        }

    }
}
