/*
 * Holds asset metadata in a form kotlinx.serialization can encode. stringify writes it as JSON
 * text, and toAssetMetadata turns it back into the domain AssetMetadata by converting each nested
 * serializable field and keeping nulls as nulls.
 */
package serializable

import entity.support.asset.AssetMetadata

import kotlinx.serialization.Serializable

import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.stringify

@Serializable
data class AssetMetadataSerializable(
        val type: AssetTypeSerializable,
        val originalName: String,
        val creationDate: DateTimeSerializable? = null,
        val size: Long,
        val ratio: Double? = null,
        val originalDevice: String = "empty",
        val latLgn: LatLgnSerializable? = null,
        val duration: DateTimeSpanSerializable? = null
) {
        fun stringify() = JSON.stringify(serializer(), this)

    /**
     * Throws if the stored type maps to no asset type, and narrows ratio from Double to Float.
     */
    fun toAssetMetadata() = AssetMetadata(
            type.toAssetType()!!,
            originalName,
            creationDate?.toDateTime(),
            size,
            ratio?.toFloat(),
            originalDevice,
            latLgn?.toLatLgn(),
            duration?.toDateTimeSpan()
    )
}
