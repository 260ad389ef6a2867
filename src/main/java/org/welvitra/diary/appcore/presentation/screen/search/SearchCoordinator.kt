/*
 * Sets up the search screen by passing the shared SearchViewState, the SearchEventComposer and the
 * SearchResultComposer to BaseCoordinator. It starts the event stream, turns database change
 * notifications into refresh events, and can seed the screen with a detail item.
 */
package org.welvitra.diary.appcore.presentation.screen.search

import java.util.concurrent.TimeUnit
import org.welvitra.diary.appcore.architecture.BaseCoordinator
import org.welvitra.diary.appcore.architecture.EventBus
import org.welvitra.diary.appcore.data.repository.Repositories
import org.welvitra.diary.core.entity.DetailItem
import org.welvitra.diary.appcore.entity.support.ActivityModel
import org.welvitra.diary.appcore.entity.support.CategoryModel
import org.welvitra.diary.appcore.entity.support.EntryModel
import org.welvitra.diary.appcore.entity.support.FeelModel
import org.welvitra.diary.appcore.entity.support.Item
import org.welvitra.diary.appcore.entity.support.NoteModel
import org.welvitra.diary.appcore.entity.support.PersonModel
import org.welvitra.diary.appcore.entity.support.PlaceModel
import org.welvitra.diary.appcore.entity.support.ProgressModel
import org.welvitra.diary.appcore.entity.support.TagModel

class SearchCoordinator(itemOf: Item<out DetailItem>?,
                        repositories: Repositories,
                        viewState: SearchViewState,
                        eventComposer: SearchEventComposer,
                        resultComposer: SearchResultComposer) : BaseCoordinator<SearchViewState, SearchEvent, SearchEventComposer>(viewState, eventComposer, resultComposer) {

    init {
        // Runs before this init block fires any event, so the stream exists when SetItemOfEvent or
        // RefreshResultEvent is sent.
        coordinateDataStreamAndStartEventEmission()
        // Updates to any of the listed models are debounced, so a burst with gaps under 500 ms
        // yields one RefreshResultEvent, sent 500 ms after the last update.
        EventBus.onDatabasesUpdated(
                EntryModel, ProgressModel,
                TagModel, CategoryModel, PlaceModel, NoteModel, ActivityModel, PersonModel, FeelModel)
                .debounce(500, TimeUnit.MILLISECONDS)
                .subscribe { fireEvent(RefreshResultEvent) }
                .disposeOnDestroy()
        itemOf?.let {
            // The lookup runs inside the constructor; if it returns null, no SetItemOfEvent is
            // fired.
            repositories.getItemBlocking(it)?.let { item ->
                fireEvent(SetItemOfEvent(item))
            }
        }
    }
}
