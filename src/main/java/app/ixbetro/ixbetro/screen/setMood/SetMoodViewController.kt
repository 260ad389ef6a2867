/*
 * Connects the set-mood screen to the shared Kodein-based controller base by turning UI events
 * into set-mood events and rendering view state as a map. newInstance is the entry point: it reads
 * the screen parameters, builds a fresh provider container and takes the controller from it.
 */
package app.ixbetro.ixbetro.screen.setMood

import entity.entityData.toMoodAndFeels
import app.ixbetro.ixbetro.communication.ViewControllerInfo
import app.ixbetro.ixbetro.communication.MapToObject
import app.ixbetro.ixbetro.communication.getMapNullable
import app.ixbetro.ixbetro.communication.renderData.toRD
import app.ixbetro.ixbetro.generated.toMap
import app.ixbetro.ixbetro.screen.base.BaseKodeinViewController
import org.welvitra.diary.appcore.presentation.feature.setMood.SetMoodCoordinator
import org.welvitra.diary.appcore.presentation.feature.setMood.SetMoodEvent
import org.welvitra.diary.appcore.presentation.feature.setMood.SetMoodStringsHelper
import org.welvitra.diary.appcore.presentation.feature.setMood.SetMoodViewState
import org.welvitra.diary.core.presentation.communication.UIEvent
import org.kodein.di.DirectDI
import org.kodein.di.instance

/**
 * Both injector.instance() calls fetch the view state and coordinator singletons, with types
 * inferred from the base constructor parameters.
 */
class SetMoodViewController(override val viewId: String, injector: DirectDI) : BaseKodeinViewController<SetMoodViewState, SetMoodCoordinator, SetMoodEvent>(injector.instance(), injector.instance(), injector) {

    override fun convertToEvent(uiEvent: UIEvent): SetMoodEvent {
        return SetMoodStringsHelper.toEvent(uiEvent)
    }

    override fun SetMoodViewState.toMap(): Map<String, Any?> {
        // The state is first turned into render data, whose generated toMap gives the map.
        return toRD().toMap()
    }

    companion object {
        fun newInstance(viewsScopeInjector : DirectDI, info: ViewControllerInfo): SetMoodViewController {
            // A missing or null "currentMoodAndFeels" map yields null, and "defaultFeels" is read
            // as a list of strings. Each call builds a new provider, so each controller gets its
            // own state and coordinator.
            return SetMoodKodeinProvider(info.viewId, viewsScopeInjector, info.params.getMapNullable("currentMoodAndFeels")?.let { MapToObject.toUIMoodAndFeels(it).toMoodAndFeels() }, info.params["defaultFeels"] as List<String>).kodein.instance()
        }
    }

}
