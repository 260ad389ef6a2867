/*
 * Serializable tagged form of a completable item's KPI link, where the integer type chooses which
 * payload, kpi or item, is read.
 */
package serializable

import kotlinx.serialization.Serializable
import org.welvitra.diary.core.component.getJSON
import org.welvitra.diary.core.component.stringify
import value.CompletableItemKPIInfo

@Serializable
data class CompletableItemKPIInfoSerializable(
    val type: Int,
    val kpi: KPIInfoSerializable? = null,
    val item: ItemSerializable? = null
) {

    /**
     * Hands this object and its generated serializer to the stringify helper, with the format
     * returned by getJSON.
     */
    fun stringify(): String = stringify(getJSON(), serializer(), this)

    fun toCompletableItemKPIInfo(): CompletableItemKPIInfo {
        // LinkedItem needs item and KPI needs kpi to be non-null, or the !! throws; any unmatched
        // type throws IllegalArgumentException.
        return when (type) {
            CompletableItemKPIInfo.LinkedItem::class.intValue -> CompletableItemKPIInfo.LinkedItem(item!!.toItem())
            CompletableItemKPIInfo.Children::class.intValue -> CompletableItemKPIInfo.Children
            CompletableItemKPIInfo.KPI::class.intValue -> CompletableItemKPIInfo.KPI(kpi!!.toKPIInfo())
            else -> throw IllegalArgumentException("NodeKPIInfoSerializable toNodeKPIInfo with type $type")
        }
    }
}
