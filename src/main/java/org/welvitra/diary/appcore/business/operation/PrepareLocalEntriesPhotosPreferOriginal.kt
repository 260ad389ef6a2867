/*
 * Walks every photo id of the given entries, loads each local photo and asks
 * GetBestQualityPhotoFile for its file. It emits a running count of the photos that produced a
 * file.
 */
package org.welvitra.diary.appcore.business.operation

import com.badoo.reaktive.observable.Observable
import com.badoo.reaktive.observable.flatMap
import com.badoo.reaktive.observable.flatMapMaybe
import com.badoo.reaktive.observable.scan

import org.welvitra.diary.appcore.entity.Entry
import org.welvitra.diary.core.component.Connectivity
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.extensionFunction.toIterableObservable
import org.welvitra.diary.core.operation.Operation

class PrepareLocalEntriesPhotosPreferOriginal(
        val entries: List<Entry>,
        val repositories: Repositories,
        val connectivity: Connectivity): Operation {
    /**
     * return total prepared photos
     */
    fun run(): Observable<Int> {
        // scan emits 0 first, then adds one for each file that is found. Photos missing locally,
        // or with no file, are skipped. For example, 2 entries with 3 photos in all, one of them
        // missing, emit 0, 1, 2.
        return entries.toIterableObservable()
                .flatMap { it.photos.toIterableObservable() }
                .flatMapMaybe { photoId -> repositories.photos.getLocalItem(photoId) }
                .flatMapMaybe { photo ->
                    return@flatMapMaybe GetBestQualityPhotoFile(photo, repositories.photoStorage, connectivity).run()
                }
                .scan(0) { acc, _ -> acc + 1 }

    }
}
