/*
 * Connects the edit-person screen to its coordinator. newInstance reads isNew and personId from
 * the view params, builds an EditPersonKodeinProvider and resolves the controller from its
 * container, which also supplies the view state and coordinator to the base class. UI events are
 * translated by EditPersonStringsHelper, and state is rendered to a map through toRD.
 */
package app.ixbetro.ixbetro.screen.editPerson

import app.ixbetro.ixbetro.communication.ViewControllerInfo
import app.ixbetro.ixbetro.communication.getBoolean
import app.ixbetro.ixbetro.communication.getStringNullable
import app.ixbetro.ixbetro.communication.renderData.toRD
import app.ixbetro.ixbetro.generated.toMap
import app.ixbetro.ixbetro.screen.base.BaseKodeinViewController
import org.welvitra.diary.appcore.presentation.feature.editPerson.EditPersonCoordinator
import org.welvitra.diary.appcore.presentation.feature.editPerson.EditPersonEvent
import org.welvitra.diary.appcore.presentation.feature.editPerson.EditPersonStringsHelper
import org.welvitra.diary.appcore.presentation.feature.editPerson.EditPersonViewState
import org.welvitra.diary.core.presentation.communication.UIEvent
import org.kodein.di.DirectDI
import org.kodein.di.instance

class EditPersonViewController(override val viewId: String, injector: DirectDI)
    : BaseKodeinViewController<EditPersonViewState, EditPersonCoordinator, EditPersonEvent>(injector.instance(), injector.instance(), injector) {

    override fun convertToEvent(uiEvent: UIEvent): EditPersonEvent {
        return EditPersonStringsHelper.toEvent(uiEvent)
    }

    override fun EditPersonViewState.toMap(): Map<String, Any?> {
        return toRD().toMap()
    }

    companion object {
        fun newInstance(viewsScopeInjector: DirectDI, info: ViewControllerInfo): EditPersonViewController {
            // personId is read as a nullable string and reaches the coordinator unchanged.
            return EditPersonKodeinProvider(info.viewId, viewsScopeInjector, isNew = info.params.getBoolean("isNew"), personId = info.params.getStringNullable("personId")).kodein.instance()
        }
    }
}
