/*
 * Coordinates the pick template screen by passing its view state, composers, Realm and schedulers
 * to BaseCoordinator, with a freshly built UseCaseActionComposer as the action composer. On
 * construction it starts the base data stream and event emission, then turns each search key event
 * into a query on the templates list coordinator.
 */
package org.welvitra.diary.screen.pickTemplate

import io.realm.Realm
import org.welvitra.diary.android.Schedulers
import org.welvitra.diary.base.architecture.BaseCoordinator
import org.welvitra.diary.base.architecture.UseCaseActionComposer
import org.welvitra.diary.data.repository.ItemsInfo
import org.welvitra.diary.data.repository.Repositories
import org.welvitra.diary.feature.templatesList.TemplatesListCoordinator

/**
 * The templates list coordinator is public, so code holding this coordinator can reach the list it
 * filters.
 */
class PickTemplateCoordinator constructor(val templatesListCoordinator: TemplatesListCoordinator,
                                          repositories: Repositories,
                                          viewState: PickTemplateViewState,
                                          eventComposer: PickTemplateEventComposer,
                                          resultComposer: PickTemplateResultComposer,
                                          realm: Realm,
                                          schedulers: Schedulers)
    : BaseCoordinator<PickTemplateViewState,
        PickTemplateEvent,
        UseCaseActionComposer,
        PickTemplateEventComposer>(viewState,
        UseCaseActionComposer(),
        eventComposer,
        resultComposer,
        realm,
        schedulers) {

    /**
     * The search subscription is added right after the stream starts and is tied to destroy, so it
     * ends with the coordinator.
     */
    init {
        coordinateDataStreamAndStartEventEmission()

        observeForEvent(UpdateSearchKeyEvent::class.java).subscribe {
            // The one key is put under three fields; for key "walk" the map holds title,
            // entryTitle and entryText, each mapped to "walk".
            templatesListCoordinator.updateQuery(ItemsInfo(contain = hashMapOf(Pair("title", it.searchKey),
                    Pair("entryTitle", it.searchKey),
                    Pair("entryText", it.searchKey)
                    )), realm)
        }.disposeOnDestroy()

    }

}
