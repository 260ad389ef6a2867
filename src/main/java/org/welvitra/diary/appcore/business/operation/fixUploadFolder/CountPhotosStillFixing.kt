/*
 * Counts, as a Single, the photos whose fixedUploadFolder flag is false and whose dateLastChanged
 * is greater than a fixed threshold, by running the repository's count call inside a coroutine.
 */
package org.welvitra.diary.appcore.business.operation.fixUploadFolder

import com.badoo.reaktive.coroutinesinterop.singleFromCoroutine
import com.badoo.reaktive.single.Single

import org.welvitra.diary.core.data.repository.PhotoRepository
import org.welvitra.diary.core.data.repository.PhotoStorage
import org.welvitra.diary.core.data.repository.OldQuerySpec
import org.welvitra.diary.core.operation.Operation

class CountPhotosStillFixing (
    val photoRepository: PhotoRepository,
    val photoStorage: PhotoStorage
        ): Operation {
    fun run(): Single<Long> {
        // The threshold literal is the same one GetPhotosNeedToFix uses, so the count and that
        // list cover the same dateLastChanged range.
        return singleFromCoroutine { photoRepository.countDeprecated(spec = OldQuerySpec(equalsTo = hashMapOf("fixedUploadFolder" to false), greaterThan = hashMapOf("dateLastChanged" to 1530662408000L))) }
    }
}
