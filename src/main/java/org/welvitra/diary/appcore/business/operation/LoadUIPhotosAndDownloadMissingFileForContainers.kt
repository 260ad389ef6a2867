/*
 * Builds the UI photo list for a set of photo containers and then fetches the photos that have no
 * local file. Each container's photo entities become UIPhotos holding their local file, or null
 * when there is none. A photo with no ratio gets one read from its local file and saved. The
 * collected list is emitted first, with a diff against oldResult. After that, one more Result is
 * emitted for each photo that had no file, as that photo's fetch finishes.
 */
package org.welvitra.diary.appcore.business.operation

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import org.welvitra.diary.appcore.architecture.Operation
import org.welvitra.diary.appcore.component.DI
import org.welvitra.diary.appcore.component.DiffUtil
import org.welvitra.diary.appcore.component.SwatchExtractor
import org.welvitra.diary.appcore.component.UIPhotoDiffCallback
import org.welvitra.diary.appcore.data.photo.PhotoStorage
import org.welvitra.diary.appcore.data.repository.Repositories
import org.welvitra.diary.core.entity.HasPhoto
import org.welvitra.diary.appcore.entity.Photo
import org.welvitra.diary.appcore.entity.support.photo.UIPhoto
import org.welvitra.diary.appcore.extensionFunction.applyChange
import org.welvitra.diary.appcore.extensionFunction.loge
import org.welvitra.diary.appcore.extensionFunction.toIterableObservable
import org.welvitra.diary.appcore.extensionFunction.toOptionalSingle

class LoadUIPhotosAndDownloadMissingFileForContainers (
        val containers: List<HasPhoto>,
        val repositories: Repositories,
        val oldResult: List<UIPhoto>,
        val photoStorage: PhotoStorage,
        val swatchExtractor: SwatchExtractor
): Operation {

    /**
     * Because scan emits its seed first, the output is the initial Result followed by one Result
     * per file-less photo: three photos with one missing file give two emissions.
     */
    fun run(): Observable<Result> {
        return containers
                .toIterableObservable()
                .flatMap { container ->
                    GetPhotoEntitiesForContainer(container, repositories)
                            .run()
                            .flatMapObservable {
                                it.toIterableObservable()
                                        .flatMapSingle {  addRatioIfNeeded(loadUIPhoto(it, container)) }
                            }
                }
                .toList()
                .flatMapObservable { uiPhotos ->
                    val result = Result(uiPhotos, DiffUtil.calculateDiff(UIPhotoDiffCallback(oldResult, uiPhotos)))
                    // The filter runs once, on the initial list, but each scan step works on the
                    // previous step's photos, so earlier replacements are kept.
                    uiPhotos
                            .filter { it.file == null } // to download
                            .toIterableObservable()
                            .scan(result, BiFunction<Result, UIPhoto, Result> { t1, uiPhoto ->

                                val file = GetUsablePhotoFile(uiPhoto.photo, photoStorage, DI.environment.canDisplayWebp).run().blockingGet()
                                // When no usable file is returned, file2 is null and the photo is
                                // emitted again still without a file.
                                val file2 = file?.file
                                // Matching uses equality against the UIPhoto from the initial
                                // list, so every equal element in the list is replaced.
                                val newList = t1.photos.map {
                                    if (it == uiPhoto) {
                                        uiPhoto.copy(file = file2)
                                    } else it
                                }

                                // The diff is taken against the previous step's list, so each
                                // emitted diff covers only this one change.
                                Result(newList, DiffUtil.calculateDiff(UIPhotoDiffCallback(t1.photos, newList)))
                            })

                }
    }

    /**
     * Only local storage is checked here; a photo with no local file gets a UIPhoto whose file is
     * null.
     */
    private fun loadUIPhoto(photo: Photo, container: HasPhoto): Single<UIPhoto> {
        return GetUsableLocalPhotoFile(photo, photoStorage)
                .run()
                .toOptionalSingle()
                .map { UIPhoto(photo, container, it.toNullable()?.file) }

    }

    /**
     * When no local file exists or no ratio can be read, the save is skipped and pic passes
     * through unchanged.
     */
    private fun addRatioIfNeeded(single: Single<UIPhoto>) = single.flatMap { pic ->
        val photo = pic.photo
        if (photo.ratio == null) {
            GetUsableLocalPhotoFile(photo, photoStorage)
                    .run()
                    .flatMapCompletable {
                        val ratio = swatchExtractor.getRatio(it.file, null)
                        if (ratio != null) {
                            loge { "LoadUIPhotosAndDownloadMissingFileForContainers addRatioIfNeeded: ratio: $ratio for ${photo.id}" }
                            repositories.photos.save(photo.applyChange { this.ratio = ratio })
                        } else Completable.complete()
                    }
                    .toSingleDefault(pic)
        } else Single.just(pic)
    }

    data class Result(val photos: List<UIPhoto>, val diff: DiffUtil.DiffResult?)
}
