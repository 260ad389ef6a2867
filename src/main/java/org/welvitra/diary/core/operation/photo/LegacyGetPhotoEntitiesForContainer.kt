/*
 * Returns a container's photo file records: the legacy query results first, and only when that
 * list is empty, records looked up from the container's own media entries.
 */
package org.welvitra.diary.core.operation.photo

import data.storingEntity.JIFileStoringData
import entity.ContainMedia
import entity.Entity
import org.welvitra.diary.core.data.QueryBuilder
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.operation.Operation

class LegacyGetPhotoEntitiesForContainer(val container: Entity, val repositories: Repositories) : Operation {
    suspend fun run(): List<JIFileStoringData> {
        val photos = repositories.jiFiles.queryStoringDataDeprecated(QueryBuilder.legacyPhotosOfItem(container))
        // Each legacy result is cast, so an element that isn't JIFileStoringData throws
        // ClassCastException.
        return if (photos.isNotEmpty()) photos.map { it as JIFileStoringData } else getPhotoEntities(container)
    }

    private suspend fun getPhotoEntities(container: Entity): List<JIFileStoringData> {
        return if (container is ContainMedia) {
            // Media with no local record are dropped, so the list can be shorter than medias, or
            // empty.
            container.medias.mapNotNull { repositories.jiFiles.getLocalStoringData(it) as JIFileStoringData? }
        } else {
            throw IllegalArgumentException("LoadUIPhotosAndDownloadMissingFileForContainers")
        }
    }
}
