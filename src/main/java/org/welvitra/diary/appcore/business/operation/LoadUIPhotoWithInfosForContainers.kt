/*
 * Builds one list of UIPhotoWithInfo for the given containers, pairing each photo with the
 * container it was loaded for. Each container's photo entities are loaded, converted to UIPhoto,
 * and have a missing ratio filled in before wrapping. All results are collected and then cut to
 * limit. Because the inner streams are merged by flatMap, list order is not guaranteed to follow
 * container order.
 */
package org.welvitra.diary.appcore.business.operation

import com.badoo.reaktive.completable.asSingle
import com.badoo.reaktive.observable.flatMap
import com.badoo.reaktive.observable.flatMapSingle
import com.badoo.reaktive.observable.toList
import com.badoo.reaktive.single.Single
import com.badoo.reaktive.single.flatMap
import com.badoo.reaktive.single.flatMapObservable
import com.badoo.reaktive.single.map
import com.badoo.reaktive.single.singleOf
import org.welvitra.diary.appcore.entity.support.photo.UIPhotoWithInfo
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.entity.HasPhoto
import org.welvitra.diary.core.entity.support.UIPhoto
import org.welvitra.diary.core.entity.support.toUI
import org.welvitra.diary.core.extensionFunction.toIterableObservable
import org.welvitra.diary.core.operation.Operation
import org.welvitra.diary.core.operation.photo.GetPhotoEntitiesForContainer

class LoadUIPhotoWithInfosForContainers(
    val containers: List<HasPhoto>,
    val repositories: Repositories,
    val limit: Int? = null
): Operation {
    data class Result(
        val photos: List<UIPhotoWithInfo>
    )

    /**
     * When ratio is null, this waits for SetRatioToPhotoFromLocalPhotoFile to complete and then
     * re-emits the same UIPhoto. If that step errors, the whole Result Single fails.
     */
    private fun Single<UIPhoto>.addRatioIfNeeded(): Single<UIPhoto> = flatMap { uidPhoto ->
        uidPhoto.entity.ratio.let {
            if (it == null) {
                SetRatioToPhotoFromLocalPhotoFile(uidPhoto.entity, repositories).run()
                        .asSingle(uidPhoto)
            } else {
                singleOf(uidPhoto)
            }
        }
    }

    fun run(): Single<Result> {
        return containers.toIterableObservable()
                .flatMap { container -> GetPhotoEntitiesForContainer(container, repositories).run()
                        .flatMapObservable {
                            it.toIterableObservable()
                                    .flatMapSingle { photo ->
                                        singleOf(photo.toUI(repositories))
                                                .addRatioIfNeeded()
                                                .map {
                                                    // The container comes from the outer flatMap lambda,
                                                    // so each photo is tagged with the container that
                                                    // produced it.
                                                    UIPhotoWithInfo.fromPhotoAndContainer(it, container)
                                                }
                                    }
                        }
                }
                .toList()
                .map {
                    // The limit applies only after every container has been fully loaded and
                    // ratios set. For example, limit 3 over 10 photos keeps the first 3 emitted
                    // and still does all 10 loads. A limit of 0 yields an empty list, and a
                    // negative limit makes take throw.
                    if (limit != null) {
                        it.take(limit)
                    } else {
                        it
                    }
                }
                .map {
                    Result(it)
                }
    }


}
