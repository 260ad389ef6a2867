/*
 * Builds one list of UI media for several containers. For each container it loads the media,
 * converts each one to UI form paired with its container, then flattens the lists and applies an
 * optional cap.
 */
package org.welvitra.diary.appcore.business.operation

import com.badoo.reaktive.maybe.map
import com.badoo.reaktive.observable.flatMapMaybe
import com.badoo.reaktive.observable.flatMapSingle
import com.badoo.reaktive.observable.toList
import com.badoo.reaktive.single.Single
import com.badoo.reaktive.single.flatMap
import com.badoo.reaktive.single.map

import entity.Entity
import entity.support.ui.UIMedia
import entity.toItem

import operation.media.GetMediaEntitiesForContainer

import org.welvitra.diary.appcore.entity.support.photo.UIMediaWithInfo
import org.welvitra.diary.appcore.entity.support.toUI
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.extensionFunction.toIterableObservable
import org.welvitra.diary.core.operation.Operation

class LoadUIMediaWithInfosForContainers(
        val containers: List<Entity>,
        val repositories: Repositories,
        val limit: Int? = null
) : Operation {
    fun run(): Single<Result> {
        // flatMapSingle merges the per-container loads into one list per container, and any failed
        // load fails the whole Single.
        return containers.toIterableObservable()
                .flatMapSingle { container ->
                    GetMediaEntitiesForContainer(container.toItem(), repositories).run().flatMap { medias ->
                        medias.toIterableObservable().flatMapMaybe { media ->
                            media.toUI(repositories).map {
                                // flatMapMaybe drops media whose toUI completes empty, so a
                                // container may contribute fewer entries than it has media.
                                UIMediaWithInfo.fromMediaAndContainer(it as UIMedia, container)
                            }
                        }.toList()
                    }
                }.toList()
                .map {
                    it.flatten()
                }
                .map {
                    // A null limit keeps every entry. Otherwise the first entries are kept after
                    // all loading is done, so limit 3 over 5 entries keeps 3.
                    limit?.let { limit -> it.take(limit)} ?: it
                }
                .map {
                    Result(it)
                }
    }

    data class Result(
            val medias: List<UIMediaWithInfo>
    )

}
