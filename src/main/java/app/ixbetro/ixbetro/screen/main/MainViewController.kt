/*
 * Connects the main screen's coordinator and view state to the platform communication layer.
 * Incoming UI events become MainEvent through MainStringsHelper, and state goes out as a map built
 * from render data. The init block subscribes to the LogOut platform action for this view and to
 * auth-state changes. Both are handed to the base class's auto-dispose.
 */
package app.ixbetro.ixbetro.screen.main

import app.ixbetro.ixbetro.architecture.PlatformAction
import app.ixbetro.ixbetro.communication.ViewControllerInfo
import app.ixbetro.ixbetro.communication.renderData.toRD
import app.ixbetro.ixbetro.generated.toMap
import app.ixbetro.ixbetro.screen.base.BaseKodeinViewController
import app.ixbetro.ixbetro.screen.drawer.DrawerViewController
import org.welvitra.diary.appcore.presentation.screen.main.FirebaseAuthStateChangedToNullEvent
import org.welvitra.diary.appcore.presentation.screen.main.MainCoordinator
import org.welvitra.diary.appcore.presentation.screen.main.MainEvent
import org.welvitra.diary.appcore.presentation.screen.main.MainStringsHelper
import org.welvitra.diary.appcore.presentation.screen.main.MainViewState
import org.welvitra.diary.core.component.sync.FirebaseAuthStateChangeDetector
import org.welvitra.diary.core.extensionFunction.subscribeThreadLocal
import org.welvitra.diary.core.presentation.communication.UIEvent
import com.badoo.reaktive.disposable.Disposable
import org.kodein.di.DirectDI
import org.kodein.di.instance

class MainViewController(
        override val viewId: String,
        val drawer: DrawerViewController,
        injector: DirectDI
) : BaseKodeinViewController<MainViewState, MainCoordinator, MainEvent>(
        injector.instance(),
        injector.instance(),
        injector
) {
    companion object {
        /**
         * Each call builds a fresh MainInjector keyed by info.viewId, so the returned controller
         * and its coordinator and state are new per call. Its viewId is that same id.
         */
        fun newInstance(viewScopeInjector: DirectDI, info: ViewControllerInfo): MainViewController {
            val mainInjector = MainInjector(info.viewId, viewScopeInjector)
            return mainInjector.kodein.instance()
        }
    }
    override fun convertToEvent(uiEvent: UIEvent): MainEvent {
        return MainStringsHelper.toEvent(uiEvent)
    }

    /**
     * State is first turned into render data and only then flattened into the map sent to the
     * platform.
     */
    override fun MainViewState.toMap(): Map<String, Any?> {
        return toRD().toMap()
    }

    init {
        // Only LogOut actions addressed to this viewId are received. The "releaseUserScope"
        // callback is looked up each time the action arrives rather than once at construction.
        addToAutoDispose(communication.platformActionOf(viewId, PlatformAction.LogOut::class).subscribeThreadLocal {
            injector.instance<(() -> Unit)>("releaseUserScope").invoke()
        })

        // Non-null user ids are ignored; only a change to no signed-in user reaches the
        // coordinator as an event. The listener is removed together with the controller.
        val onAuthStateChanged: (String?) -> Unit = { firebaseUserId ->
            if (firebaseUserId == null) {
                fireEvent(FirebaseAuthStateChangedToNullEvent)
            }
        }
        val authStateChangeDetector = injector.instance<FirebaseAuthStateChangeDetector>()
        authStateChangeDetector.addListener(onAuthStateChanged)
        // The same lambda reference held in onAuthStateChanged must be passed to removeListener to
        // unregister it, which is why it is kept in a local value.
        addToAutoDispose(Disposable { authStateChangeDetector.removeListener(onAuthStateChanged) })
    }
}
