/*
 * Saves a new place in three steps, in this order: it stores the place, then its default embedding
 * panels built from the place's item form, then marks the item as last used. The result reports
 * that item and lists EmbeddingModel as the changed model.
 */
package operation.place

import entity.Place
import entity.toItem

import operation.UpdateEntityResult
import operation.aiding.UpdateLastUsedAiding

import org.welvitra.diary.appcore.component.factory.EmbeddingFactory
import org.welvitra.diary.appcore.entity.support.EmbeddingModel
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.operation.Operation

class SaveNewPlace(val place: Place, val repositories: Repositories): Operation {
    suspend fun run(): UpdateEntityResult {
        repositories.places.save(place)
        repositories.embeddings.save(EmbeddingFactory.defaultPersonOrPlacePanels(place.toItem(), repositories))
        UpdateLastUsedAiding(listOf(place.toItem()), repositories).run()
        return UpdateEntityResult(place.toItem(), listOf(EmbeddingModel))
    }
}
