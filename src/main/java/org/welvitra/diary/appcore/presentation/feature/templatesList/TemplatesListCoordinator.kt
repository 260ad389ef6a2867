/*
 * Drives the templates list by firing events into the stream that the base class sets up from the
 * event and result composers. At startup it queries with a default spec, and every database update
 * for TemplateModel re-runs the query held in viewState. Callers change the list only through new
 * QueryEvents.
 */
package org.welvitra.diary.appcore.presentation.feature.templatesList

import org.welvitra.diary.appcore.architecture.BaseCoordinator
import org.welvitra.diary.appcore.architecture.EventBus
import org.welvitra.diary.appcore.data.repository.TemplateRepository
import org.welvitra.diary.appcore.data.repository.base.QuerySpec
import org.welvitra.diary.appcore.entity.support.TemplateModel

class TemplatesListCoordinator(
        val repository: TemplateRepository,
        viewState: TemplatesListViewState,
        eventComposer: TemplatesListEventComposer,
        resultComposer: TemplatesListResultComposer
) : BaseCoordinator<TemplatesListViewState, TemplatesListEvent, TemplatesListEventComposer>(viewState, eventComposer, resultComposer) {

    init {
        coordinateDataStreamAndStartEventEmission()

        fireEvent(QueryEvent())

        disposeOnDestroy(EventBus.onDatabaseUpdated(TemplateModel).subscribe {
            fireEvent(QueryEvent(viewState.querySpec))
        })
    }

    fun updateQuery(itemsInfo: QuerySpec) {
        fireEvent(QueryEvent(itemsInfo))
    }

    fun search(key: String) {
        // The search builds on the current spec instead of a fresh one, so the other query
        // settings in viewState are carried over.
        fireEvent(QueryEvent(viewState.querySpec.applySearchKey(key)))
    }
}
