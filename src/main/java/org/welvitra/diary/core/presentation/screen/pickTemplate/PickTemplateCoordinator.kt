/*
 * Wires the template picker's search to a separate templates-list coordinator. The init block
 * starts event emission and then listens, and each search-key event replaces that list's query
 * with one built from the key.
 */
package org.welvitra.diary.core.presentation.screen.pickTemplate

import org.welvitra.diary.core.component.architecture.BaseCoordinator
import org.welvitra.diary.core.data.QueryBuilder
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.presentation.screen.templatesList.TemplatesListCoordinator

class PickTemplateCoordinator(
        val templatesListCoordinator: TemplatesListCoordinator,
        repositories: Repositories,
        viewState: PickTemplateViewState,
        eventComposer: PickTemplateEventComposer,
        resultComposer: PickTemplateResultComposer) :
        BaseCoordinator<PickTemplateViewState, PickTemplateEvent, PickTemplateEventComposer>("PickTemplate", viewState, eventComposer, resultComposer) {
    init {
        startEventEmission()
        listenToEvent {
            when (it) {
                is UpdateSearchKeyEvent -> {
                    // The key is passed to QueryBuilder unchanged, so an empty key is forwarded as
                    // well.
                    templatesListCoordinator.updateQuery(QueryBuilder.searchTemplates(it.searchKey))
                }
            }

        }
    }

}
