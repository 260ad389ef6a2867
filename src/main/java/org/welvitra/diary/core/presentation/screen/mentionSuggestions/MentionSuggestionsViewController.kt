/*
 * Runs the mention-suggestions screen by resolving its view state and coordinator from the Kodein
 * injector and handing them, with the parent controller id, to the base controller. The state
 * reaches the base class as a map, built by converting it to render data first and then to
 * key-value pairs.
 */
package org.welvitra.diary.core.presentation.screen.mentionSuggestions

import app.ixbetro.ixbetro.screen.base.BaseKodeinViewController
import org.welvitra.diary.core.presentation.communication.ViewControllerInfo
import org.kodein.di.DirectDI
import org.kodein.di.instance
import presentation.communication.ViewControllerId
import utils.extend

class MentionSuggestionsViewController(override val id: ViewControllerId, parentViewId: ViewControllerId?, injector: DirectDI) :
    BaseKodeinViewController<MentionSuggestionsViewState, MentionSuggestionsCoordinator, MentionSuggestionsEvent>(injector.instance<MentionSuggestionsViewState>(),
        injector.instance<MentionSuggestionsCoordinator>(),injector, parentViewControllerId =  parentViewId) {
    override fun MentionSuggestionsViewState.toMap(): Map<String, Any?> = toRD().toMap()

    companion object {
        // Builds a module from the info's id and parent, extends the given injector with it, and
        // resolves the controller from the result.
        fun newInstance(info: ViewControllerInfo, injector: DirectDI): MentionSuggestionsViewController = MentionSuggestionsModule(info.id, info.parent).module.extend(injector).instance()
    }
}
