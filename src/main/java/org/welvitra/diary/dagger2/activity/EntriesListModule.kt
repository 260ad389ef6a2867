/*
 * Provides the entries list screen, configured for each module instance through its constructor
 * rather than through the graph. The same querySpec seeds both the coordinator's EntriesListInfo
 * and the view state. The scoped EntriesListViewState is shared by the coordinator, event
 * composer, result composer and view controller. The chosen ItemViewType decides which view holder
 * provider the controller uses to render entries.
 */
package org.welvitra.diary.dagger2.activity

import com.gojuno.koptional.Optional
import dagger.Module
import dagger.Provides
import io.reactivex.Observable
import io.realm.Realm
import org.welvitra.diary.android.PreferenceInterface
import org.welvitra.diary.android.Schedulers
import org.welvitra.diary.android.adapter.ViewHolderProvider
import org.welvitra.diary.dagger2.scope.ActivityScope
import org.welvitra.diary.data.photo.PhotosDownloader
import org.welvitra.diary.data.repository.EntriesInfo
import org.welvitra.diary.data.repository.EntryRepository
import org.welvitra.diary.data.repository.Repositories
import org.welvitra.diary.data.repository.photo.PhotoRepository
import org.welvitra.diary.data.repository.photo.storage.PhotoStorage
import org.welvitra.diary.data.repository.todoSection.TodoSectionRepository
import org.welvitra.diary.entity.Swatch
import org.welvitra.diary.feature.adapter.entries.EntriesAdapterItemProvider
import org.welvitra.diary.feature.adapter.entries.EntryCardViewHolderProvider
import org.welvitra.diary.feature.adapter.entries.EntryNormalViewHolderProvider
import org.welvitra.diary.feature.entriesList.EntriesListActionComposer
import org.welvitra.diary.feature.entriesList.EntriesListCoordinator
import org.welvitra.diary.feature.entriesList.EntriesListEventComposer
import org.welvitra.diary.feature.entriesList.EntriesListInfo
import org.welvitra.diary.feature.entriesList.EntriesListResultComposer
import org.welvitra.diary.feature.entriesList.EntriesListViewController
import org.welvitra.diary.feature.entriesList.EntriesListViewState
import org.welvitra.diary.models.Entry

/**
 * By default the module queries on start, shows no ads, allows picking, uses the card layout and
 * has no swatch stream. swatchUpdated is read only by the Card view type.
 */
@Module
class EntriesListModule(val querySpec: EntriesInfo, val queryOnStart: Boolean = true, val canDisplayAds: Boolean = false, val allowPickingMode: Boolean = true, val itemViewType: ItemViewType = ItemViewType.Card, val swatchUpdated: Observable<Optional<Swatch>>? = null) {

    @Provides
    @ActivityScope
    internal fun entriesListPresenter(entryRepository: EntryRepository, photoRepository: PhotoRepository, todoSectionRepository: TodoSectionRepository, preference: PreferenceInterface, photosDownloader: PhotosDownloader, viewState: EntriesListViewState, realm: Realm, schedulers: Schedulers, photoStorage: PhotoStorage, repositories: Repositories)
            : EntriesListCoordinator {
        return EntriesListCoordinator(
                EntriesListInfo(querySpec, queryOnStart, canDisplayAds),
                entryRepository,
                viewState,
                EntriesListActionComposer(),
                EntriesListEventComposer(viewState, entryRepository, photoRepository, todoSectionRepository, repositories, photoStorage, preference, realm, photosDownloader),
                EntriesListResultComposer(viewState),
                realm,
                schedulers)
    }

    /**
     * allowPickingMode reaches the screen only through this state.
     */
    @Provides
    @ActivityScope
    fun entriesListViewState(): EntriesListViewState =
            EntriesListViewState(querySpec = querySpec, allowPickingMode = allowPickingMode)

    /**
     * The adapter item provider starts with an empty list. The view holder provider is picked by
     * itemViewType and always receives swatchUpdated, even though Normal discards it.
     */
    @Provides
    @ActivityScope
    fun entriesListView(photoStorage: PhotoStorage, coordinator: EntriesListCoordinator,
                        viewState: EntriesListViewState)
            : EntriesListViewController =
                EntriesListViewController(EntriesAdapterItemProvider(listOf(), listOf(3, 10)),
                        itemViewType.getViewHolderProvider(photoStorage, swatchUpdated),
                        coordinator,
                        viewState)

    /**
     * A closed set of entry layouts in which each object builds its own view holder provider, so
     * the module needs no when-branch to choose one.
     */
    sealed class ItemViewType {
        // Ignores swatchUpdated and builds from photo storage alone.
        object Normal: ItemViewType() {
            override fun getViewHolderProvider(
                    photoStorage: PhotoStorage,
                    swatchUpdated: Observable<Optional<Swatch>>?
            ): EntryNormalViewHolderProvider =
                    EntryNormalViewHolderProvider(photoStorage)
        }
        // Passes swatchUpdated on, which is null when the module was built without a swatch
        // stream.
        object Card: ItemViewType() {
            override fun getViewHolderProvider(
                    photoStorage: PhotoStorage,
                    swatchUpdated: Observable<Optional<Swatch>>?
            ): EntryCardViewHolderProvider =
                    EntryCardViewHolderProvider(photoStorage, swatchUpdated)
        }

        // The return type is widened to ViewHolderProvider<Entry> so that either layout fits the
        // controller.
        abstract fun getViewHolderProvider(photoStorage: PhotoStorage,
                                           swatchUpdated: Observable<Optional<Swatch>>?)
                : ViewHolderProvider<Entry>
    }
}
