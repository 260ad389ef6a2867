/*
 * Fetches the synced photos that were changed after a fixed dateLastChanged threshold and whose
 * upload folder is not yet marked fixed. The repository query filters only by date. The
 * fixedUploadFolder and isSync checks run in memory inside map, and the final list is logged
 * before subscribers receive it.
 */
package org.welvitra.diary.appcore.business.operation.fixUploadFolder

import com.badoo.reaktive.coroutinesinterop.singleFromCoroutine
import com.badoo.reaktive.single.Single
import com.badoo.reaktive.single.doOnBeforeSuccess
import com.badoo.reaktive.single.map

import org.welvitra.diary.appcore.entity.Photo
import org.welvitra.diary.core.data.repository.PhotoRepository
import org.welvitra.diary.core.data.repository.PhotoStorage
import org.welvitra.diary.core.data.repository.OldQuerySpec
import org.welvitra.diary.core.extensionFunction.loge
import org.welvitra.diary.core.operation.Operation

class GetPhotosNeedToFix(
    val photoRepository: PhotoRepository,
    val photoStorage: PhotoStorage
): Operation {
    /**
     * Built once per instance and holds only the date condition, unlike the count operation's
     * spec, which also tests fixedUploadFolder.
     */
    private val unFiexedSyncedPhotoChangedAfterTheUpdateQuerySpec: OldQuerySpec =
        OldQuerySpec(greaterThan = hashMapOf("dateLastChanged" to 1530662408000L))

    fun run(): Single<List<Photo>> {
        return singleFromCoroutine { photoRepository.queryDeprecated(unFiexedSyncedPhotoChangedAfterTheUpdateQuerySpec) }.map { photos ->
            photos.filter { it.fixedUploadFolder == false && it.isSync }
        }.doOnBeforeSuccess {
            // doOnBeforeSuccess runs before the downstream success handler, so this log line with
            // the size and the whole list comes first.
            loge { "GetPhotosNeedToFix run: size = ${it.size} \nresult: $it" }
        }
    }
}
