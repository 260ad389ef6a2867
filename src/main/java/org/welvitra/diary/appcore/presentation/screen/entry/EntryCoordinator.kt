/*
 * Runs the diary entry screen. On construction it wires the data streams, may ask for location,
 * and then either creates a new entry or loads an existing one. Both paths end in
 * onEntryContentReady, which pushes the content to the view state and fires follow-up events.
 * Results go out through fireResult and actions through fireEvent. Subscriptions that pass through
 * disposeOnDestroy end with destroy, which also destroys the optional comments coordinator.
 */
package org.welvitra.diary.appcore.presentation.screen.entry

import io.reactivex.Observable

import org.welvitra.diary.appcore.architecture.BaseCoordinator
import org.welvitra.diary.appcore.architecture.EventBus
import org.welvitra.diary.appcore.architecture.ToFinishView
import org.welvitra.diary.appcore.architecture.ToRenderContent
import org.welvitra.diary.appcore.business.useCase.EntryUseCase
import org.welvitra.diary.appcore.component.DI
import org.welvitra.diary.appcore.component.PermissionHelper
import org.welvitra.diary.appcore.component.PlaceInfo
import org.welvitra.diary.appcore.component.PreferenceEditor
import org.welvitra.diary.appcore.component.SwatchExtractor
import org.welvitra.diary.appcore.data.photo.PhotoInfo
import org.welvitra.diary.appcore.data.photo.PhotoStorage
import org.welvitra.diary.appcore.data.repository.EntryRepository
import org.welvitra.diary.appcore.data.repository.PlaceRepository
import org.welvitra.diary.appcore.data.repository.Repositories
import org.welvitra.diary.core.entity.Commentable
import org.welvitra.diary.appcore.entity.Entry
import org.welvitra.diary.appcore.entity.Place
import org.welvitra.diary.appcore.entity.support.EntryModel
import org.welvitra.diary.appcore.entity.support.Item
import org.welvitra.diary.appcore.entity.support.PlaceModel
import org.welvitra.diary.appcore.entity.support.entry.UIEntryContent
import org.welvitra.diary.appcore.extensionFunction.loge
import org.welvitra.diary.appcore.presentation.feature.commentsList.CommentsListCoordinator

class EntryCoordinator(
        val entryInfo: EntryInfo,
        val repositories: Repositories,
        val entryRepository: EntryRepository,
        val placeRepository: PlaceRepository,
        val permissionHelper: PermissionHelper,
        val preference: PreferenceEditor,
        val photoStorage: PhotoStorage,
        val commentsListCoordinator: CommentsListCoordinator?,
        swatchExtractor: SwatchExtractor,
        viewState: EntryViewState,
        eventComposer: EntryEventComposer,
        resultComposer: EntryResultComposer
) : BaseCoordinator<EntryViewState, EntryEvent, EntryEventComposer>(viewState, eventComposer, resultComposer){


    init {
        // This runs before any of the loads below can fire a result.
        coordinateDataStreams()

        requestLocationIfNeeded()

        // A new entry requires newItemInfo and an existing entry requires entryId; the !! throws
        // otherwise.
        if (entryInfo.isNew) {
            // The callback is moved to the main scheduler, and any result other than Success
            // finishes the view.
            EntryUseCase.New(entryInfo.newItemInfo!!, repositories).execute()
                    .observeOn(DI.schedulers.main)
                    .subscribe {
                        when (it) {
                            is EntryUseCase.New.Success -> {
                                onEntryContentReady(it.uidEntry)
                            }
                            else -> {fireResult(ToFinishView)}
                        }
                    }
        } else {
            // This branch has no observeOn, so the callback runs on whatever scheduler execute
            // emits on.
            EntryUseCase.LoadEntryContents(entryInfo.entryId!!, emptyList(), repositories, photoStorage, swatchExtractor).execute()
                    .subscribe {
                        when (it) {
                            is EntryUseCase.LoadEntryContents.Success -> {
                                onEntryContentReady(it.uiEntry)
                            }
                            else -> fireResult(ToFinishView)
                        }
                    }
        }

        // Emits at most once, and only for a new entry whose info asks to start with the camera.
        val takeFromCameraDisposable = Observable.just(entryInfo)
                .filter { it.isStartByTakingPhoto() }
                .subscribe {
                        fireEvent(TakePhotoEvent())
                }
        disposeOnDestroy(takeFromCameraDisposable)

        //comments
        commentsListCoordinator?.onLoadCommentsResultCount()?.subscribe {
            fireResult(CommentsCountUpdated(it))
        }?.disposeOnDestroy()

    }

    /**
     * This is the join point after creating or loading an entry. It publishes the content, starts
     * event emission, then applies the extra setup for new entries and listens for later updates.
     */
    private fun onEntryContentReady(content: UIEntryContent) {

        fireResult(GotEntry(content))
        fireResult(ToRenderContent)
        startEventEmission()
        val entry = (content.entry)
        fireEvent(CheckAndDownloadMissingPhotosEvent(entry))
        // This throws ClassCastException if the entry does not implement Commentable.
        val commentable = entry as Commentable
        commentsListCoordinator?.commentableReady(commentable)


        // A new entry started by photo has startWithEditMode true but skips ToStartComposing here.
        if (entryInfo.startWithEditMode && !entryInfo.isStartByTakingPhoto()) {
            fireResult(ToStartComposing)

        }

        if (entryInfo.isNew) {
            val newItemInfo = entryInfo.newItemInfo
            newItemInfo?.let {
                // A template uid with no stored template is ignored.
                it.template?.let {uid ->
                    repositories.templates.getBlocking(uid)?.let {template ->
                        fireEvent(ApplyTemplateEvent(template))
                    }
                }
                // Only the first place item is used; the !! throws if the repository returns no
                // place for its id.
                val places = it.detailItems.filter { it.model == PlaceModel }
                if (places.isNotEmpty()) {
                    val place = placeRepository.getBlocking(places[0].id)
                    val placeInfo = PlaceInfo.NearbyPlace(place!! as Place, true, 0.0)
                    fireEvent(AddPlaceEvent(placeInfo))
                }
                // The same photos feed two events: one adds them, the other asks for time and
                // place suggestions.
                if (it.photos.isNotEmpty()) {
                    fireEvent(AddPhotosEvent(it.photos.map { provider ->
                        loge { "EntryCoordinator entryReady: photo: ${provider.asString()} file length: ${provider.file?.length()}" }
                        PhotoInfo(provider)
                    }, null))
                    fireEvent(GetTimeAndPlaceSuggestFromPhotosEvent(it.photos.map { PhotoInfo(it) }))
                }
            }
        }
        //reload entry contents when this entry is updated
        EventBus.onSingleItemUpdated(Item(EntryModel, entry.id)).subscribe {
            fireEvent(LoadEntryContents)
        }.disposeOnDestroy()
    }

    private fun requestLocationIfNeeded() {
        // Both the launch info and the user preference must allow auto-adding a location.
        if (entryInfo.shouldFindAndAddPlace && preference.autoAddLocation) {
            permissionHelper.requestLocation()
                    .toObservable()
                    .doOnNext {
                        // doOnNext runs before the success filter, so the guide shows on the first
                        // location response even when it fails.
                        if (!preference.guideEditEntryDone) fireResult(ToGuideNewUser)
                        preference.guideEditEntryDone = true
                    }
                    .filter { it.success }
                    .subscribe {
                        fireEvent(FindAndAddPlaceRequestEvent())
                    }
                    .disposeOnDestroy()
        }
    }

    override fun destroy() {
        loge { "EntryCoordinator destroy: " }
        // The comments coordinator is destroyed before the base teardown.
        commentsListCoordinator?.destroy()
        super.destroy()
    }

    interface ModeSwitcher {
        fun switchToEditMode(editingEntry: Entry)
        fun switchToViewMode()
    }

}
