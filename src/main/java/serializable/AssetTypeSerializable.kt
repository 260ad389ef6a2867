/*
 * Converts AssetType to and from an integer-coded serializable wrapper and gives its JSON text;
 * the codes here start at 0, while the sync-state codes start at 1.
 */
package serializable

import entity.support.asset.AssetType
import kotlinx.serialization.Serializable
import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.stringify

@Serializable
data class AssetTypeSerializable(
        val type: Int
) {
    fun stringify(): String = JSON.stringify(serializer(), this)

    /**
     * Any code other than 0 or 1 throws IllegalArgumentException.
     */
    fun toAssetType(): AssetType = when (type) {
        0 -> AssetType.Original
        1 -> AssetType.Thumbnail
        else -> throw IllegalArgumentException("AssetTypeSerializable toAssetType with type $type")
    }

}

fun AssetType.toSerializable() = when (this) {
    is AssetType.Original -> AssetTypeSerializable(0)
    is AssetType.Thumbnail -> AssetTypeSerializable(1)
}
