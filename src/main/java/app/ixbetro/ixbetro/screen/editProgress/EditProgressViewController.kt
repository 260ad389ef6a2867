/*
 * Connects the edit-progress screen to the shared view-controller base. newInstance reads isNew
 * and progressId from the screen params and builds a fresh provider graph, then takes the
 * controller from it. Incoming UI events are turned into EditProgressEvent by the strings helper.
 * The view state becomes render data and then a map for the view layer.
 */
package app.ixbetro.ixbetro.screen.editProgress

import app.ixbetro.ixbetro.communication.ViewControllerInfo
import app.ixbetro.ixbetro.communication.getBoolean
import app.ixbetro.ixbetro.communication.getStringNullable
import app.ixbetro.ixbetro.communication.renderData.toRD
import app.ixbetro.ixbetro.generated.toMap as toMapRD
import app.ixbetro.ixbetro.screen.base.BaseKodeinViewController
import org.welvitra.diary.appcore.presentation.feature.editProgress.EditProgressCoordinator
import org.welvitra.diary.appcore.presentation.feature.editProgress.EditProgressEvent
import org.welvitra.diary.appcore.presentation.feature.editProgress.EditProgressStringsHelper
import org.welvitra.diary.appcore.presentation.feature.editProgress.EditProgressViewState
import org.welvitra.diary.core.presentation.communication.UIEvent
import org.kodein.di.DirectDI
import org.kodein.di.instance

/**
 * The two injector.instance() calls are inferred from the base class's type parameters, so they
 * fetch this graph's view-state and coordinator singletons.
 */
class EditProgressViewController(override val viewId: String, injector: DirectDI): BaseKodeinViewController<EditProgressViewState, EditProgressCoordinator, EditProgressEvent>(injector.instance(), injector.instance(), injector) {

    companion object {
        /**
         * Every call creates a new provider, so each screen instance gets its own state and
         * coordinator; progressId may be null.
         */
        fun newInstance(viewsScopeInjector: DirectDI, info: ViewControllerInfo): EditProgressViewController {
            return EditProgressKodeinProvider(
                    info.viewId,
                    viewsScopeInjector,
                    info.params.getBoolean("isNew"),
                    info.params.getStringNullable("progressId")
            ).kodein.instance()
        }
    }

    override fun convertToEvent(uiEvent: UIEvent): EditProgressEvent {
        return EditProgressStringsHelper.toEvent(uiEvent)
    }

    override fun EditProgressViewState.toMap(): Map<String, Any?> {
        // toRD converts the state to render data, and the generated toMap, renamed toMapRD to
        // avoid clashing with this override, flattens it.
        return toRD().toMapRD()
    }

}
