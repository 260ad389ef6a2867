/*
 * Groups the entry operations as UseCase subclasses, each turning a repository call, a procedure
 * or a Rx chain into an Observable<Result> that carries its own nested Success or Error. Callers
 * build one of these data classes with ids and dependencies, then call execute. Most wrap a
 * Completable with toSuccessOrError or, when they open a Realm with getNewRealm, with
 * toSuccessOrErrorCloseRealm so that Realm is closed. The photo and place use cases build Results
 * from Single/Maybe chains themselves and map failures to Error with onErrorReturn.
 */
package org.welvitra.diary.business.usecase

import com.google.android.gms.maps.model.LatLng
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.MaybeSource
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.Disposables
import org.welvitra.diary.base.architecture.ErrorResult
import org.welvitra.diary.base.architecture.Result
import org.welvitra.diary.base.architecture.SuccessResult
import org.welvitra.diary.base.architecture.UseCase
import org.welvitra.diary.business.placeFinder.PlaceFinder
import org.welvitra.diary.business.placeFinder.PlaceInfo
import org.welvitra.diary.data.Item
import org.welvitra.diary.data.ItemNotBelongToEntryException
import org.welvitra.diary.data.place.CoordinateProvider
import org.welvitra.diary.data.repository.EntryRepository
import org.welvitra.diary.data.repository.Repositories
import org.welvitra.diary.data.repository.entriesContainer.base.EntriesContainerRepository
import org.welvitra.diary.data.repository.photo.PhotoInfo
import org.welvitra.diary.data.repository.photo.storage.PhotoStorage
import org.welvitra.diary.entity.operation.SetEntryPlaceFromPlaceInfo
import org.welvitra.diary.procedure.DeleteEntry
import org.welvitra.diary.screen.base.EntriesContainer
import org.welvitra.diary.utils.extensionFunction.getNewRealm
import org.welvitra.diary.utils.extensionFunction.getTime
import org.welvitra.diary.utils.extensionFunction.schedulers
import org.welvitra.diary.utils.extensionFunction.latLgn
import org.welvitra.diary.utils.extensionFunction.toIterableObservable
import org.welvitra.diary.utils.extensionFunction.toSuccessOrError
import org.welvitra.diary.utils.extensionFunction.toSuccessOrErrorCloseRealm
import org.joda.time.DateTime
import java.util.concurrent.TimeUnit

class EntryUseCase {

    data class SaveTitleAndText(val id: String, val title: String, val text: String, val repository: EntryRepository): UseCase() {

        override fun execute(): Observable<Result> {
            return repository.updateTitleAndText(id, title, text, null).toSuccessOrError(Success, { Error(it) })
        }

        object Success: SuccessResult()
        class Error(error: Throwable) : ErrorResult(error)

    }

    data class AddToContainer(val entryId: String, val container: Item<out EntriesContainer>, val containerRepository: EntriesContainerRepository<*>): UseCase() {

        override fun execute(): Observable<Result> {

            // Success carries the container back so the caller can tell which container the entry
            // was added to.
            return containerRepository.addEntry(container.id, entryId, null).toSuccessOrError(Success(container), { Error(it) })

        }

        data class Success(val container: Item<out EntriesContainer>): SuccessResult()
        class Error(error: Throwable): ErrorResult(error)

    }

    data class AddEntriesToContainer(val entryIds: List<String>, val container: Item<out EntriesContainer>, val containerTitle: String, val containerRepository: EntriesContainerRepository<*>): UseCase() {

        override fun execute(): Observable<Result> {

            // Each addEntry error is turned into completion by onErrorComplete, so one failing id
            // does not stop the remaining ids from being added.
            val completable: Completable = entryIds.toIterableObservable()
                    .flatMapCompletable { containerRepository.addEntry(container.id, it, null).onErrorComplete() }
            return completable.toSuccessOrError(Success(containerTitle), { Error(it) })

        }

        data class Success(val containerTitle: String): SuccessResult()
        class Error(error: Throwable): ErrorResult(error)
    }

    data class RemoveFromContainer(val entryId: String, val container: Item<out EntriesContainer>, val repository: EntryRepository, val containerRepository: EntriesContainerRepository<*>): UseCase() {

        override fun execute(): Observable<Result> {
            // One Realm serves both the lookup and the removal, and toSuccessOrErrorCloseRealm
            // closes it once the chain ends.
            val realm = getNewRealm()

            val completable = containerRepository.getLocalItem(container.id, realm).flatMapCompletable { entriesContainer ->
                val belongs = entriesContainer.entriesLocal.any { it.id == entryId }
                if (belongs) {
                    containerRepository.removeEntry(container.id, entryId, realm)
                } else {
                    Completable.error(ItemNotBelongToEntryException(container.clazz, container.id, entryId))
                }
            }

            return completable.toSuccessOrErrorCloseRealm(Success(container), realm, { Error(it) })
        }

        data class Success(val container: Item<out EntriesContainer>): SuccessResult()
        class Error(error: Throwable): ErrorResult(error)
    }

    data class Delete(val id: String, val repositories: Repositories, val photoStorage: PhotoStorage): UseCase() {
        override fun execute(): Observable<Result> {
            // The same Realm is passed into DeleteEntry and closed by toSuccessOrErrorCloseRealm
            // after the deletion finishes or fails.
            val realm = getNewRealm()
            return DeleteEntry(id, repositories, photoStorage, realm).run().toSuccessOrErrorCloseRealm(Success, realm, { Error(it) })
        }

        object Success: Result()
        class Error(error: Throwable): ErrorResult(error)
    }

    data class DeleteMultiple(val ids: List<String>, val repositories: Repositories, val photoStorage: PhotoStorage): UseCase() {
        override fun execute(): Observable<Result> {
            val realm = getNewRealm()
            // All deletions share one Realm and run through flatMapCompletable, so the first
            // failing deletion ends the chain with Error and disposes the ones still running.
            val completable: Completable = ids.toIterableObservable().flatMapCompletable {
                DeleteEntry(it, repositories, photoStorage, realm).run()
            }
            return completable.toSuccessOrErrorCloseRealm(Success, realm, { Error(it) })
        }

        object Success: SuccessResult()
        class Error(error: Throwable): ErrorResult(error)
    }

    data class GetTimeAndPlaceSuggestionFromPhotos(val photoInfos: List<PhotoInfo>,
                                                   val placeFinder: PlaceFinder): UseCase() {
        override fun execute(): Observable<Result> {


            // Only photos whose exif has a time are kept. For five photos of which two have a
            // time, at most two triples are produced. A photo without exif coordinates, or whose
            // coordinates give no place from findBestPlaceFromLatLgn, still yields a triple with a
            // null place.
            val suggestions: Single<List<Triple<PhotoInfo, DateTime?, PlaceInfo?>>> =
                    photoInfos
                            .filter { it.exif?.getTime() != null }
                            .map { it to it.exif!! }
                            .toIterableObservable()
                            .flatMap { (photoInfo, exifInterface) ->
                                Single.just(exifInterface)
                                        .filter { it.latLong != null }
                                        .map {
                                            // Android's ExifInterface latLong array holds latitude
                                            // at index 0 and longitude at index 1.
                                            val latLong = it.latLong!!
                                            LatLng(latLong[0], latLong[1])
                                        }
                                        .flatMap { latLgn ->
                                            placeFinder.findBestPlaceFromLatLgn(latLgn)
                                                    .map { listOf(it) }
                                        }
                                        // a photo without a place still gives a suggestion
                                        .switchIfEmpty(MaybeSource<List<PlaceInfo>> { it.onSuccess(emptyList()) })
                                        .map {
                                            // getTime is read again here. The earlier filter only
                                            // let through photos where it was not null.
                                            Triple(photoInfo, exifInterface.getTime(), it.firstOrNull())
                                        }
                                        .toObservable()
                            }
                            .toList()

            // An empty suggestion list is filtered out, so the Observable completes without
            // emitting any Result. If the whole chain takes longer than 2000 ms, the timeout error
            // is returned as Error.
            return suggestions
                    .filter { it.isNotEmpty() }
                    .map<Result> { Success(it) }
                    .timeout(2000L, TimeUnit.MILLISECONDS)
                    .onErrorReturn { Error(it) }
                    .toObservable()

        }



        data class Success(val suggestions: List<Triple<PhotoInfo, DateTime?, PlaceInfo?>>): SuccessResult()
        class Error(error: Throwable): ErrorResult(error)
    }

    data class FindAndAddPlace(val entryId: String,
                               val placeFinder: PlaceFinder,
                               val coordinateProvider: CoordinateProvider,
                               val repositories: Repositories): UseCase() {
        override fun execute(): Observable<Result> {

            // The coordinate is handled on the ios scheduler. Maybe.defer opens the Realm only on
            // subscription, so it is created on that thread. The coordinate is written to the
            // entry before the place lookup, so it stays stored even when no place is found. The
            // place is then set, its title emitted, and doFinally closes the Realm on success,
            // error or disposal.
            val maybePlace = coordinateProvider.getCoordinate()
                    .observeOn(schedulers.ios)
                    .flatMap { latLgn ->
                        Maybe.defer{
                            val realm = getNewRealm()
                            return@defer repositories.entries.updateLatLgn(entryId, latLgn, realm).andThen(placeFinder.findBestCurrentPlaceForLatLgn(latLgn)
                                    .flatMap { placeInfo ->
                                        SetEntryPlaceFromPlaceInfo(entryId, placeInfo, repositories, realm).run().toSingleDefault(placeInfo.place.title).toMaybe()
                                    }).doFinally { realm.close() }
                        }
                    }
                    .map<Result> { Success(it) }
                    .switchIfEmpty(MaybeSource<Result> { it.onSubscribe(Disposables.disposed()); it.onComplete() })

            // Failures from the coordinate provider, the repository or the place finder all become
            // Error instead of terminating the stream.
            return maybePlace.onErrorReturn(::Error).toObservable()
        }

        data class Success(val placeTitle: String): SuccessResult()
        class Error(error: Throwable): ErrorResult(error)
    }

    data class SetPlaceAndLatLgnFromPlaceInfo(val entryId: String,
                                              val placeInfo: PlaceInfo,
                                              val repositories: Repositories): UseCase() {
        override fun execute(): Observable<Result> {
            val realm = getNewRealm()
            // The place is set first and the entry's coordinates are then taken from
            // placeInfo.place.latLgn, both through the same Realm. If the first step fails, the
            // coordinates are not updated.
            return SetEntryPlaceFromPlaceInfo(entryId, placeInfo, repositories, realm).run()
                    .andThen(repositories.entries.updateLatLgn(entryId, placeInfo.place.latLgn, realm))
                    .toSuccessOrErrorCloseRealm(Success(placeInfo.place.title), realm, { Error(it) })
        }

        data class Success(val placeTitle: String): SuccessResult()
        class Error(error: Throwable) : ErrorResult(error)
    }
}
