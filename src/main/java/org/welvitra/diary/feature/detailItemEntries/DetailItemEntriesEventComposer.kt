/*
 * Turns each kind of detail-screen event into a use case, without running any of them, and returns
 * one stream per event type for the caller to subscribe to and execute. Each mapper reads
 * viewState at the moment its event arrives. viewState.data is the entity that gets edited and
 * saved, while viewState.item supplies the id and model that pick the repository. Edits build a
 * changed entity with applyChangeCopy and hand it to EntityUseCase.SaveEdited, so each result
 * depends on how fresh viewState is.
 */
package org.welvitra.diary.feature.detailItemEntries

import io.reactivex.Observable

import org.welvitra.diary.appcore.architecture.BaseEventComposer
import org.welvitra.diary.appcore.architecture.DoNothingUseCase
import org.welvitra.diary.appcore.architecture.UseCase
import org.welvitra.diary.appcore.business.useCase.CoverUseCase
import org.welvitra.diary.appcore.business.useCase.DetailItemUseCase
import org.welvitra.diary.appcore.business.useCase.EntityUseCase
import org.welvitra.diary.appcore.business.useCase.PhotoUseCase
import org.welvitra.diary.appcore.component.Connectivity
import org.welvitra.diary.appcore.component.DI
import org.welvitra.diary.appcore.component.JustResult
import org.welvitra.diary.appcore.component.ProcessKeeper
import org.welvitra.diary.appcore.component.SwatchExtractor
import org.welvitra.diary.appcore.component.photo.PhotosUploader
import org.welvitra.diary.appcore.data.photo.PhotoStorage
import org.welvitra.diary.appcore.data.repository.Repositories
import org.welvitra.diary.appcore.data.repository.base.HasCoverRepository
import org.welvitra.diary.appcore.data.repository.base.HasSwatchesRepository
import org.welvitra.diary.core.entity.DetailItem
import org.welvitra.diary.core.entity.HasCover
import org.welvitra.diary.core.entity.HasDescription
import org.welvitra.diary.core.entity.HasSwatches
import org.welvitra.diary.core.entity.PhotoContainer
import org.welvitra.diary.appcore.extensionFunction.applyChangeCopy

/**
 * Holds the current screen state plus the storage, photo, colour and network services that the use
 * cases need. Several mappers cast viewState.data to HasCover, HasDescription or PhotoContainer,
 * so those events only work when T's entity implements the matching interface.
 */
class DetailItemEntriesEventComposer<T : DetailItem>(val viewState: DetailItemEntriesViewState<T>,
                                                     val repositories: Repositories,
                                                     val photoStorage: PhotoStorage,
                                                     val swatchExtractor: SwatchExtractor,
                                                     val processKeeper: ProcessKeeper,
                                                     val photosUploader: PhotosUploader,
                                                     val connectivity: Connectivity
                                            ) : BaseEventComposer<DetailItemEntriesEvent>() {
    /**
     * Each element filters the shared events stream with ofType, so an event reaches only the
     * mapper for its own class. An event type with no entry here produces no use case.
     */
    override fun toActionObservable(events: Observable<DetailItemEntriesEvent>): ArrayList<Observable<out UseCase>> {
        return arrayListOf(
                //when received data from somewhere
                events.ofType(GotDataEvent::class.java)
                        .map {
                            // JustResult wraps an update action directly, so incoming data
                            // bypasses any repository or storage call.
                            JustResult(ToUpdateData(it.data))
                        },
                //load cover
                events.ofType(LoadCoverEvent::class.java)
                        .map {
                            // Passes DI.environment.canDisplayWebp so the photo use case can
                            // choose a file format the device can show.
                            PhotoUseCase.GetDisplayableFile(it.photoId, repositories, photoStorage, DI.environment.canDisplayWebp)
                        },
                events.ofType(ToggleFavoriteEvent::class.java)
                        .map {
                            // The new flag is the negation of viewState.data's flag when the event
                            // arrives. For example, false is saved as true. A second toggle gives
                            // false only if viewState has been refreshed with the saved entity in
                            // between.
                            EntityUseCase.SaveEdited(
                                    entity = viewState.data.applyChangeCopy { favorite = !favorite },
                                    repositories = repositories
                            )
                        },
                events.ofType(DeleteEvent::class.java)
                        .map {
                            // Uses viewState.item's model to look up the repository, so the delete
                            // goes to the store for that item's own type.
                            DetailItemUseCase.Delete(
                                    id = viewState.item.id,
                                    detailItemRepository = repositories.forModel(viewState.item.model)
                            )
                        },
                events.ofType(SetCoverEvent::class.java)
                        .map<UseCase> {
                            // The explicit map<UseCase> type lets onErrorReturn supply
                            // DoNothingUseCase. If building this use case throws, for example
                            // because a cast fails, the error is replaced by one DoNothingUseCase,
                            // after which this stream completes.
                            CoverUseCase.SetCover(
                                    entity = viewState.data as HasCover,
                                    hasCoverRepository = repositories.forModel(viewState.item.model) as HasCoverRepository<HasCover>,
                                    repositories = repositories,
                                    photo = it.photo,
                                    photoStorage = photoStorage,
                                    swatchExtractor = swatchExtractor,
                                    environment = DI.environment,
                                    photosUploader = photosUploader
                            )
                        }
                        .onErrorReturn { DoNothingUseCase },
                events.ofType(RemoveCoverEvent::class.java)
                        .map {
                            // Has no onErrorReturn, so a failed HasCover or HasCoverRepository
                            // cast reaches subscribers as an error on this stream.
                            CoverUseCase.RemoveCover(
                                    entity = viewState.data as HasCover,
                                    hasCoverRepository = repositories.forModel(viewState.item.model) as HasCoverRepository<HasCover>,
                                    repositories = repositories,
                                    photoStorage = photoStorage
                            )
                        },
                events.ofType(SetCustomColorEvent::class.java)
                        .map {
                            // Sends only the item id and the chosen colour, not the entity, so the
                            // swatch repository identifies the record by id.
                            CoverUseCase.SetCustomSwatches(
                                    color = it.color,
                                    id = viewState.item.id,
                                    swatchesRepository = repositories.forModel(viewState.item.model) as HasSwatchesRepository<out HasSwatches>,
                                    swatchExtractor = swatchExtractor
                            )
                        },
                events.ofType(SetTitleEvent::class.java)
                        .map {
                            // The title is taken from the event, and the other fields come from
                            // viewState.data as it stands when the event arrives.
                            EntityUseCase.SaveEdited(
                                    entity = viewState.data.applyChangeCopy { title = it.title },
                                    repositories = repositories
                            )
                        },
                events.ofType(SetDescriptionEvent::class.java)
                        .map {
                            // Requires the current entity to implement HasDescription; otherwise
                            // the cast throws inside this mapper.
                            EntityUseCase.SaveEdited(
                                    entity = (viewState.data as HasDescription).applyChangeCopy { description = it.description },
                                    repositories = repositories
                            )
                        },
                events.ofType(SetAvatarEvent::class.java)
                        .map {
                            // Treats the current entity as a container for a single photo. It also
                            // passes the process keeper and connectivity, which SetCover does not
                            // receive.
                            PhotoUseCase.SetPhotoToSinglePhotoContainer(
                                    photo = it.photo,
                                    single = viewState.data as PhotoContainer,
                                    repositories = repositories,
                                    photoStorage = photoStorage,
                                    processKeeper = processKeeper,
                                    swatchExtractor = swatchExtractor,
                                    photosUploader = photosUploader,
                                    connectivity = connectivity
                            )
                        }
        )
    }
}
