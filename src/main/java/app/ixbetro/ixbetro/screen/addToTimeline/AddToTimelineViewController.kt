/*
 * Adapts the entry screen to the add-to-timeline flow. The companion builds a fresh provider and
 * takes the controller from its container. The overrides translate UI events into entry events and
 * view state into a map.
 */
package app.ixbetro.ixbetro.screen.addToTimeline

import app.ixbetro.ixbetro.screen.base.BaseKodeinViewController
import org.welvitra.diary.core.data.NewItemInfo
import org.welvitra.diary.core.presentation.communication.UIEvent
import org.welvitra.diary.core.presentation.communication.ViewInfo
import org.welvitra.diary.core.presentation.screen.entry.EntryCoordinator
import org.welvitra.diary.core.presentation.screen.entry.EntryEvent
import org.welvitra.diary.core.presentation.screen.entry.EntryViewState
import org.welvitra.diary.core.presentation.screen.entry.toEvent
import org.welvitra.diary.core.presentation.screen.entry.toMap
import org.welvitra.diary.core.presentation.screen.entry.toRD
import org.kodein.di.DirectDI
import org.kodein.di.instance

/**
 * When built by the provider's container, both injected values are that container's singletons.
 */
class AddToTimelineViewController(
        override val viewId: String, injector: DirectDI
) : BaseKodeinViewController<EntryViewState, EntryCoordinator, EntryEvent>(
        injector.instance(),
        injector.instance(),
        injector
) {
    companion object {
        fun newInstance(viewsScopeInjector: DirectDI, info: ViewInfo): AddToTimelineViewController {
            // entryId is always null here, so the entry counts as new and the empty-content alert
            // is enabled. A missing newItemInfo becomes NewItemInfo(), so the provider's own
            // fallback never applies.
            return AddToTimelineKodeinProvider(
                    viewId = info.viewId,
                    viewsScopeInjector = viewsScopeInjector,
                    entryId = null,
                    newItemInfo = info.newItemInfo ?: NewItemInfo()
            ).kodein.instance()
        }
    }

    override fun convertToEvent(uiEvent: UIEvent): EntryEvent = uiEvent.toEvent()

    override fun EntryViewState.toMap(): Map<String, Any?> = toRD().toMap()
}
