/*
 * Drives the template-picking screen. At construction it starts the base coordinator's event
 * handling and then subscribes to UpdateSearchKeyEvent. Each search key it receives becomes a new
 * contain query on the embedded templates-list coordinator. The screen's event composer maps no
 * events to use cases, so this subscription is the screen's only reaction to input.
 */
package org.welvitra.diary.appcore.presentation.screen.pickTemplate

import org.welvitra.diary.appcore.architecture.BaseCoordinator
import org.welvitra.diary.appcore.data.repository.Repositories
import org.welvitra.diary.appcore.data.repository.base.QuerySpec
import org.welvitra.diary.appcore.presentation.feature.templatesList.TemplatesListCoordinator

class PickTemplateCoordinator(val templatesListCoordinator: TemplatesListCoordinator,
                              repositories: Repositories,
                              viewState: PickTemplateViewState,
                              eventComposer: PickTemplateEventComposer,
                              resultComposer: PickTemplateResultComposer): BaseCoordinator<PickTemplateViewState, PickTemplateEvent, PickTemplateEventComposer>(viewState, eventComposer, resultComposer) {
    init {
        coordinateDataStreamAndStartEventEmission()
        // Match the search key against the template title and its entry title and text
        observeForEvent(UpdateSearchKeyEvent::class.java).subscribe {
            // A fresh QuerySpec is built for each event, and the same key goes into all three
            // fields. For example, the key "walk" gives contain = {title: walk, entryTitle: walk,
            // entryText: walk}. How those fields combine is decided by the list coordinator's
            // query handling.
            templatesListCoordinator.updateQuery(QuerySpec(contain = hashMapOf("title" to it.searchKey,
                    "entryTitle" to it.searchKey, "entryText" to it.searchKey)))
        }.disposeOnDestroy()
    }
}
