package org.welvitra.diary.appcore.presentation.feature.quickEntry

import app.ixbetro.ixbetro.communication.renderData.toRD
import app.ixbetro.ixbetro.generated.toMap
import app.ixbetro.ixbetro.screen.base.BaseKodeinViewControllerChild
import org.welvitra.diary.core.presentation.communication.UIEvent
import org.kodein.di.ClassTypeToken
import org.kodein.di.DKodein

/**
 * State and coordinator are resolved from the injector by class, with no tag, before the base
 * class is built.
 */
class QuickEntryViewController (parentScreenId: String, injector: DKodein)
    : BaseKodeinViewControllerChild<QuickEntryViewState, QuickEntryCoordinator, QuickEntryEvent>(
    injector.dkodein.Instance(ClassTypeToken(QuickEntryViewState::class.java), null),
    injector.dkodein.Instance(ClassTypeToken(QuickEntryCoordinator::class.java), null),
    parentScreenId, "QuickEntry", injector) {

    init {
        setupLifecycle()
    }

    override fun convertToEvent(uiEvent: UIEvent): QuickEntryEvent = QuickEntryStringsHelper.toEvent(uiEvent)
    /**
     * The state is turned into render data first, then into a map.
     */
    override fun QuickEntryViewState.toMap(): Map<String, Any> = toRD().toMap()
}
