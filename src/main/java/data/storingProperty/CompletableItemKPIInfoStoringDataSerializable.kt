/*
 * Stored JSON form of a CompletableItemKPIInfo, with a schema number defaulting to 1, a type code,
 * and an optional KPI and item. stringify encodes it, and toCompletableItemKPIInfo decodes it
 * back.
 */
package data.storingProperty

import kotlinx.serialization.Serializable
import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.stringify
import serializable.CompletableItemKPIInfoSerializable
import serializable.ItemSerializable
import serializable.toSerializable
import value.CompletableItemKPIInfo

@Serializable
data class CompletableItemKPIInfoStoringDataSerializable(
        val schema: Int = 1,
        val type: Int,
        val kpi: KPIInfoStoringDataSerializable? = null,
        val item: ItemSerializable? = null
) {
    fun stringify(): String = JSON.stringify(serializer(), this)

    /**
     * The stored KPI becomes a KPIInfo and then its serializable form, and a null kpi stays null.
     */
    fun toCompletableItemKPIInfo(): CompletableItemKPIInfo =
            CompletableItemKPIInfoSerializable(type, kpi?.toKPIInfo()?.toSerializable(), item)
                    .toCompletableItemKPIInfo()
}
