/*
 * Builds search index records for a batch of entity items and saves them in one call. Video items
 * are skipped; each remaining item is loaded, turned into a detailed UI form, then converted to an
 * index record using the week start and app strings. Items whose entity is missing, or that yield
 * no record, are dropped.
 */
package operation.search

import entity.Entity
import entity.support.Item
import entity.support.ui.toUI
import entity.toEntityIndex

import org.welvitra.diary.appcore.entity.support.VideoModel
import org.welvitra.diary.core.component.DI
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.data.getItem
import org.welvitra.diary.core.data.getWeekStart
import org.welvitra.diary.core.operation.Operation

class IndexEntities(val entities: List<Item<Entity>>, val repositories: Repositories): Operation {
    suspend fun run() {
        entities
                .filter { it.model != VideoModel } // video items are not indexed
                .mapNotNull {
                    // A missing entity gives null here, which mapNotNull then drops.
                    val entity = repositories.getItem(it)
                    if (entity != null) {
                        entity.toUI(repositories, detailed = true)
                    } else null
                }.let { uiEntities ->
                    val strings = DI.strings
                    repositories.entityIndexes.save(uiEntities.mapNotNull {
                        it.toEntityIndex(getWeekStart(repositories), strings)
                    })
                }
    }
}
