/*
 * Drives the templates-list screen by firing QueryEvents into the base coordinator at startup, on
 * search, on an explicit query change and after any template database update. Re-queries and
 * searches start from the querySpec currently held in the view state, and the update subscription
 * is released when the coordinator is destroyed.
 */
package org.welvitra.diary.core.presentation.screen.templatesList

import entity.Template
import org.welvitra.diary.appcore.entity.support.TemplateModel
import org.welvitra.diary.core.component.EventBus
import org.welvitra.diary.core.component.architecture.BaseCoordinator
import org.welvitra.diary.core.data.repository.OldQuerySpec
import org.welvitra.diary.core.data.repository.Repository
import org.welvitra.diary.core.extensionFunction.subscribeThreadLocal

class TemplatesListCoordinator(
        val repository: Repository<Template>,
        viewState: TemplatesListViewState,
        eventComposer: TemplatesListEventComposer,
        resultComposer: TemplatesListResultComposer
): BaseCoordinator<TemplatesListViewState, TemplatesListEvent, TemplatesListEventComposer>(
        "TemplatesList",
        viewState,
        eventComposer,
        resultComposer
) {
    init {
        startEventEmission()
        fireEvent(QueryEvent(OldQuerySpec.sortedByOrder()))

        disposeOnDestroy(
                EventBus.onDatabaseUpdated(TemplateModel).subscribeThreadLocal {
                    // Re-runs the view state's current spec, so a database change keeps the active
                    // search and sort.
                    fireEvent(QueryEvent(viewState.querySpec))
                }
        )
    }

    fun search(key: String) {
        // Adds the search key to the current spec instead of building a new one from scratch.
        val newSpec = viewState.querySpec.applySearchKey(key)
        fireEvent(QueryEvent(newSpec))
    }

    fun updateQuery(itemsInfo: OldQuerySpec) {
        fireEvent(QueryEvent(itemsInfo))
    }
}
