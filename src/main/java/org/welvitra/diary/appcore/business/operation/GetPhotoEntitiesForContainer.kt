/*
 * Queries the photo repository for every photo linked to the given container, turning the
 * container into an item reference to use as the query filter.
 */
package org.welvitra.diary.appcore.business.operation

import com.badoo.reaktive.single.Single

import entity.ContainMedia
import entity.Photo
import entity.toItem

import org.welvitra.diary.core.data.QueryBuilder
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.operation.Operation

class GetPhotoEntitiesForContainer(
        val container: ContainMedia,
        val repositories: Repositories
) : Operation {
    fun run(): Single<List<Photo>> {
        return repositories.photos.query(QueryBuilder.hasContainer(container.toItem()))
    }
}
