/*
 * Creates the controller for a single entry screen from the request info, for both existing
 * entries and new ones. newInstance reads the optional entry id, new-item info and two flags. It
 * passes them to EntryKodeinProvider and takes the controller from its container. Afterward,
 * UIEvents are mapped to EntryEvent values by the strings helper, and view states are serialized
 * through render data.
 */
package app.ixbetro.ixbetro.screen.entry

import app.ixbetro.ixbetro.communication.ViewControllerInfo
import app.ixbetro.ixbetro.communication.getBooleanNullable
import app.ixbetro.ixbetro.communication.getStringNullable
import app.ixbetro.ixbetro.communication.renderData.toRD
import app.ixbetro.ixbetro.generated.toMap
import app.ixbetro.ixbetro.screen.base.BaseKodeinViewController
import app.ixbetro.ixbetro.screen.commentsList.CommentsListViewController
import org.welvitra.diary.appcore.presentation.screen.entry.EntryCoordinator
import org.welvitra.diary.appcore.presentation.screen.entry.EntryEvent
import org.welvitra.diary.appcore.presentation.screen.entry.EntryStringsHelper
import org.welvitra.diary.appcore.presentation.screen.entry.EntryViewState
import org.welvitra.diary.core.presentation.communication.UIEvent
import org.kodein.di.DirectDI
import org.kodein.di.instance

class EntryViewController (override val viewId: String,
                           val commentsList: CommentsListViewController?,
                           injector: DirectDI)
    : BaseKodeinViewController<EntryViewState, EntryCoordinator, EntryEvent>(injector.instance(), injector.instance(), injector = injector) {

    companion object {
        fun newInstance(viewsScopeInjector: DirectDI, info: ViewControllerInfo): EntryViewController {
            val param = info.params

            // onEditing falls back to whether entryId is absent. For example, params with entryId
            // "a1" and no onEditing open in view mode, while params with neither value open in
            // editing mode. newForToWrite falls back to false.
            return EntryKodeinProvider(
                    info.viewId,
                    viewsScopeInjector = viewsScopeInjector,
                    entryId = param.getStringNullable("entryId"),
                    newItemInfo = info.getNewItemInfo(),
                    onEditing = param.getBooleanNullable("onEditing") ?: (param.getStringNullable("entryId") == null),
                    newForToWrite = param.getBooleanNullable("newForToWrite") ?: false
            ).kodein.instance()
        }
    }

    /**
     * Incoming UI events are translated into this screen's own event type, so unknown events are
     * left to EntryStringsHelper.
     */
    override fun convertToEvent(uiEvent: UIEvent): EntryEvent {
        return EntryStringsHelper.toEvent(uiEvent)
    }

    /**
     * Serialization goes through render data, so the view gets a plain map and not the state
     * object itself.
     */
    override fun EntryViewState.toMap(): Map<String, Any?> {
        return toRD().toMap()
    }

}
