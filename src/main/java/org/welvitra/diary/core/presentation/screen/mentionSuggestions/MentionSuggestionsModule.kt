/*
 * Builds the Kodein module for one mention-suggestions screen, keyed by its view-controller id and
 * optional parent.
 */
package org.welvitra.diary.core.presentation.screen.mentionSuggestions

import org.kodein.di.DI
import org.kodein.di.bind
import org.kodein.di.instance
import org.kodein.di.singleton
import presentation.communication.ViewControllerId

data class MentionSuggestionsModule(
    val viewControllerId: ViewControllerId,
    val parent: ViewControllerId?
){
    val module = DI.Module("MentionSuggestions"){
        // One view state per module, passed through instance() to both the coordinator and the
        // event composer.
        bind<MentionSuggestionsViewState>() with singleton { MentionSuggestionsViewState() }
        // Singleton scope means the coordinator is created only once, on first lookup, and its
        // event emission starts at that point.
        bind<MentionSuggestionsCoordinator>() with singleton {
            MentionSuggestionsCoordinator(
                instance(),
                MentionSuggestionsEventComposer(instance(), directDI),
                MentionSuggestionsResultComposer(instance())
            )
        }
        bind<MentionSuggestionsViewController>() with singleton {
            MentionSuggestionsViewController(viewControllerId, parent, directDI)
        }
    }
}
