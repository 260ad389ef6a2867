/*
 * Parses a Firebase snapshot of latest remote changes into sync update records, one per child, and
 * lets callers pick the records of one entity model. Parsing runs once, on first access to
 * operations, and the result is reused for every later forModel call. A child lacking a model
 * string or dateLastChanged is left out of the list.
 */
package app.ixbetro.ixbetro.component

import com.google.firebase.database.DataSnapshot
import org.welvitra.diary.core.entity.Entity
import org.welvitra.diary.appcore.entity.support.EntityModel
import org.welvitra.diary.appcore.entity.support.fromModelType
import org.welvitra.diary.core.data.sync.LatestRemoteDataOperations
import org.welvitra.diary.core.data.sync.SingleItemSyncData
import org.welvitra.diary.core.extensionFunction.lazyFast

class LatestRemoteDataOperationsImpl(
        val dataSnapshot: DataSnapshot,
        val thisDeviceId: String
) : LatestRemoteDataOperations {

    // Entries with an unknown model type are skipped
    override val operations: List<SingleItemSyncData.LatestUpdate<Entity>> by lazyFast {
        dataSnapshot.children.mapNotNull {
            try {
                // requireNotNull throws IllegalArgumentException when the child is absent or null,
                // and the catch below turns that into a skipped entry.
                val modelType = requireNotNull(it.child("model").getValue(String::class.java))
                SingleItemSyncData.LatestUpdate(
                        EntityModel.fromModelType(modelType),
                        it.key!!,
                        requireNotNull(it.child("dateLastChanged").getValue(Long::class.java)),
                        it.child("deleted").getValue(Boolean::class.java) ?: false,
                        it.child("devices").children.mapNotNull {
                            // Device ids come from the keys of the devices child; its values are
                            // never read.
                            it.key
                        },
                        thisDeviceId
                )
            } catch (e: IllegalArgumentException) {
                // Returning null lets mapNotNull drop just this child instead of failing the whole
                // list.
                null
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun <T : Entity> forModel(model: EntityModel<T>): List<SingleItemSyncData<T>> {
        return operations.filter {
            it.dataModel == model
        }.map {
            // The cast is unchecked: it relies on a record whose dataModel equals model holding
            // entities of type T.
            it as SingleItemSyncData<T>
        }
    }
}
