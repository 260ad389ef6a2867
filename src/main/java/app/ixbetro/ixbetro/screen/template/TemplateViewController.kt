/*
 * Screen controller that plugs template-specific types into BaseKodeinViewController. newInstance
 * builds a fresh TemplateKodeinProvider from the incoming ViewControllerInfo and asks its
 * container for the controller. The constructor then pulls the view state and coordinator from
 * that container. The overrides adapt between the base class and template types: UI events become
 * TemplateEvents, and state becomes a map through its render-data form.
 */
package app.ixbetro.ixbetro.screen.template

import app.ixbetro.ixbetro.communication.ViewControllerInfo
import app.ixbetro.ixbetro.communication.getBooleanNullable
import app.ixbetro.ixbetro.communication.renderData.toRD
import app.ixbetro.ixbetro.generated.toMap
import app.ixbetro.ixbetro.screen.base.BaseKodeinViewController
import org.welvitra.diary.appcore.presentation.screen.template.TemplateCoordinator
import org.welvitra.diary.appcore.presentation.screen.template.TemplateEvent
import org.welvitra.diary.appcore.presentation.screen.template.TemplateStringsHelper
import org.welvitra.diary.appcore.presentation.screen.template.TemplateViewState
import org.welvitra.diary.core.presentation.communication.UIEvent
import org.kodein.di.DirectDI
import org.kodein.di.instance

class TemplateViewController(override val viewId: String, injector: DirectDI): BaseKodeinViewController<TemplateViewState, TemplateCoordinator, TemplateEvent>(injector.instance<TemplateViewState>(), injector.instance<TemplateCoordinator>(), injector) {

    companion object {
        fun newInstance(viewsScopeInjector: DirectDI, info: ViewControllerInfo): TemplateViewController {
            // A missing startWithEditMode parameter defaults to false. A null id is passed
            // unchanged into the coordinator's Info.
            return TemplateKodeinProvider(
                    info.viewId,
                    viewsScopeInjector,
                    info.getStringNullable("id"),
                    info.params.getBooleanNullable("startWithEditMode") ?: false
            ).kodein.instance<TemplateViewController>()
        }
    }

    /**
     * Mapping from UI event to template event is delegated entirely to TemplateStringsHelper.
     */
    override fun convertToEvent(uiEvent: UIEvent): TemplateEvent {
        return TemplateStringsHelper.toEvent(uiEvent)
    }

    /**
     * Goes through the render-data form first, then its generated toMap.
     */
    override fun TemplateViewState.toMap(): Map<String, Any?> {
        return toRD().toMap()
    }
}
