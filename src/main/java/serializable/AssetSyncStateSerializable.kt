/*
 * Converts AssetSyncState to and from an integer-coded wrapper that kotlinx.serialization can
 * handle, and turns the wrapper into JSON text through the shared JSON component.
 */
package serializable

import entity.support.asset.AssetSyncState
import kotlinx.serialization.Serializable
import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.stringify

@Serializable
data class AssetSyncStateSerializable(
        val type: Int
) {
    fun stringify(): String = JSON.stringify(serializer(), this)

    /**
     * The codes must match toSerializable below, or a stored state reads back as a different one;
     * any other value, such as 0, throws IllegalArgumentException.
     */
    fun toAssetSyncState(): AssetSyncState = when (type) {
        1 -> AssetSyncState.NotSynced
        2 -> AssetSyncState.Synced
        3 -> AssetSyncState.Ignored
        else -> throw IllegalArgumentException("AssetSyncStateSerializable toAssetSyncState with type $type")
    }

}

fun AssetSyncState.toSerializable(): AssetSyncStateSerializable = when (this) {
    is AssetSyncState.NotSynced -> AssetSyncStateSerializable(1)
    is AssetSyncState.Synced -> AssetSyncStateSerializable(2)
    is AssetSyncState.Ignored -> AssetSyncStateSerializable(3)
}
