/*
 * Counts the photos attached to a container, blocking until the repository's count returns and
 * narrowing it to Int.
 */
package org.welvitra.diary.appcore.business.operation

import org.welvitra.diary.appcore.architecture.Operation
import org.welvitra.diary.appcore.data.QueryBuilder
import org.welvitra.diary.appcore.data.repository.Repositories
import org.welvitra.diary.core.entity.Entity
import org.welvitra.diary.core.entity.HasPhoto

class GetPhotosCount(val container: HasPhoto, val repositories: Repositories): Operation {
    fun run(): Int {
        // The cast throws ClassCastException when the HasPhoto container is not also an Entity.
        return repositories.photos.count(QueryBuilder.photosOfItem(container as Entity)).blockingGet().toInt()
    }
}
