/*
 * Deletes a stored place by id, then its search index entry, and returns an update result naming
 * the deleted place and its model.
 */
package operation.place

import entity.support.toItem
import operation.UpdateEntityResult
import operation.search.DeleteEntityIndex
import org.welvitra.diary.appcore.entity.support.PlaceModel
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.operation.Operation

class DeletePlace(val place: String, val repositories: Repositories): Operation {
    suspend fun run(): UpdateEntityResult {
        repositories.places.delete(place)
        // Runs after the repository delete and uses the same id, wrapped as a place item.
        DeleteEntityIndex(place.toItem(PlaceModel), repositories).run()
        return UpdateEntityResult(place.toItem(PlaceModel), listOf(PlaceModel))
    }
}
