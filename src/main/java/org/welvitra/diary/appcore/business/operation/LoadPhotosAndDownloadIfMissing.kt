/*
 * Builds, for each photo container, a map from its photos to their usable local files, then
 * downloads the downloadable photos that have no file and publishes the map again.
 * toUiPhotosContainer resolves one container against the photo repository and storage. run gathers
 * all containers into one list, emits it, and then emits a revised list whenever a container gains
 * files from downloads.
 */
package org.welvitra.diary.appcore.business.operation

import com.badoo.reaktive.maybe.flatMap
import com.badoo.reaktive.maybe.map
import com.badoo.reaktive.observable.Observable
import com.badoo.reaktive.observable.flatMapMaybe
import com.badoo.reaktive.observable.flatMapSingle
import com.badoo.reaktive.observable.scan
import com.badoo.reaktive.observable.toList
import com.badoo.reaktive.single.Single
import com.badoo.reaktive.single.filter
import com.badoo.reaktive.single.flatMapObservable
import com.badoo.reaktive.single.map
import org.welvitra.diary.appcore.entity.Photo
import org.welvitra.diary.appcore.entity.support.UIPhotosContainer
import org.welvitra.diary.core.component.PhotosDownloader
import org.welvitra.diary.core.component.toDownloadRequest
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.operation.photo.GetUsableLocalPhotoFile
import org.welvitra.diary.core.data.repository.PhotoStorage
import org.welvitra.diary.core.entity.PhotosContainer
import org.welvitra.diary.core.extensionFunction.asSingleOfNullable
import org.welvitra.diary.core.extensionFunction.toIterableObservable
import org.welvitra.diary.core.operation.Operation
import java.io.File

class LoadPhotosAndDownloadIfMissing<T : PhotosContainer>(val containers: List<T>, val repositories: Repositories, val photoStorage: PhotoStorage, val photosDownloader: PhotosDownloader) : Operation {
    /**
     * Photos that the local repository does not return are left out of the map. Photos it finds
     * but that have no usable file map to null, which run later treats as missing. For example, A
     * with a file on disk and B without one give {A: fileA, B: null}.
     */
    private fun toUiPhotosContainer(container: T): Single<UIPhotosContainer<T>> = container.photos.toIterableObservable()
            .flatMapMaybe { repositories.photos.getLocalItem(it) }
            .flatMapSingle { photo ->
                GetUsableLocalPhotoFile(photo, photoStorage).run()
                        .asSingleOfNullable()
                        .map { photo to it?.file }
            }
            .toList()
            .map { UIPhotosContainer(container, it.toMap().toMutableMap()) }

    // Emits the locally available photos first, then an updated list each time a container's missing photos are downloaded.
    fun run(): Observable<List<UIPhotosContainer<T>>> {
        // Only photos that are marked downloadable and map to null are requested. A container with
        // no successful download yields nothing because of the isNotEmpty filter, so its entry in
        // the list stays as first loaded.
        return containers.toIterableObservable()
                .flatMapSingle { toUiPhotosContainer(it) }
                .toList()
                .flatMapObservable { firstResult ->
                    firstResult.filter { uiPhotosContainer ->
                        uiPhotosContainer.photos.filter { it.key.downloadable && it.value == null }.isNotEmpty()
                    }
                            .toIterableObservable()
                            .flatMapMaybe { uiPhotosContainer ->
                                uiPhotosContainer.photos.filter { it.key.downloadable && it.value == null }.keys
                                        .toIterableObservable()
                                        .flatMapMaybe { photo ->
                                            photosDownloader.requestForResult(photo.toDownloadRequest())
                                                    .filter { it.isSuccess }
                                                    .flatMap { GetUsableLocalPhotoFile(photo, photoStorage).run() }
                                                    .map { photo to it.file }
                                        }
                                        .toList()
                                        .filter { it.isNotEmpty() }
                                        .map {
                                            // The downloaded pairs are added last so they
                                            // overwrite the null entries, while photos that failed
                                            // keep null: {A: fileA, B: null} plus {B: fileB} gives
                                            // {A: fileA, B: fileB}.
                                            val newMap = mutableMapOf<Photo, File?>()
                                            newMap.putAll(uiPhotosContainer.photos)
                                            newMap.putAll(it)
                                            uiPhotosContainer.copy(photos = newMap)
                                        }
                            }
                            .scan(firstResult) { result: List<UIPhotosContainer<T>>, justDownload ->
                                result.map {
                                    // scan emits firstResult first, then folds each update into
                                    // the previous list, so earlier updates persist. A container
                                    // is matched by equals and replaced at its position.
                                    if (it.container == justDownload.container) justDownload
                                    else it
                                }
                            }
                }
    }
}
