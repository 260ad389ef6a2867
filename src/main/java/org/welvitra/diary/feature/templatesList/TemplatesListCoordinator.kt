/*
 * Wires the templates list screen to the template repository and turns its data stream into
 * results. On construction it starts the base stream handling and then subscribes to a query with
 * default ItemsInfo. Each DataUpdate from that query becomes either GotTemplates or DataChanged,
 * and the result composer folds these into the view state. Only one query subscription lives at a
 * time, held in queryDisposable, and destroy releases it.
 */
package org.welvitra.diary.feature.templatesList

import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.realm.Realm
import org.welvitra.diary.android.Schedulers
import org.welvitra.diary.base.architecture.BaseCoordinator
import org.welvitra.diary.base.architecture.UseCaseActionComposer
import org.welvitra.diary.data.repository.DataUpdate
import org.welvitra.diary.data.repository.ItemsInfo
import org.welvitra.diary.data.repository.template.TemplateRepository
import org.welvitra.diary.models.Template

class TemplatesListCoordinator(
        val repository: TemplateRepository,
        viewState: TemplatesListViewState,
        eventComposer: TemplatesListEventComposer,
        resultComposer: TemplatesListResultComposer,
        realm: Realm, schedulers: Schedulers

) : BaseCoordinator<TemplatesListViewState, TemplatesListEvent, UseCaseActionComposer, TemplatesListEventComposer>
(viewState, UseCaseActionComposer(), eventComposer, resultComposer, realm, schedulers) {

    /**
     * Holds the current query subscription so a new query or destroy can cancel it.
     */
    var queryDisposable: Disposable? = null

    init {
        // Base stream setup runs before the first query subscribes.
        coordinateDataStreamAndStartEventEmission()
        updateQuery(ItemsInfo(), realm)
    }

    fun updateQuery(itemsInfo: ItemsInfo, realm: Realm) {
        // Cancels the earlier query so two subscriptions never fire results side by side.
        queryDisposable?.dispose()
        queryDisposable = repository.queryDataAndChanges(itemsInfo, realm).subscribe(object : Consumer<DataUpdate> {
            override fun accept(update: DataUpdate) {
                handleDataUpdate(update)
            }

            private fun handleDataUpdate(update: DataUpdate) {
                // GotIt data is cast to a template list unchecked; updates that are neither GotIt
                // nor Updated are ignored.
                if (update is DataUpdate.GotIt) {
                    @Suppress("UNCHECKED_CAST")
                    fireResult(GotTemplates(update.data as List<Template>))
                } else if (update is DataUpdate.Updated) {
                    fireResult(DataChanged(update.itemsUpdated))
                }
            }
        })
    }

    override fun destroy() {
        // Stops the query before base teardown so no result is fired afterwards.
        queryDisposable?.dispose()
        super.destroy()
    }
}
