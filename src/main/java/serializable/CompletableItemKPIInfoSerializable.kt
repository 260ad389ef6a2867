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

    fun stringify(): String = stringify(getJSON(), serializer(), this)

    /**
     * The type code picks the variant. LinkedItem requires item and KPI requires kpi to be
     * non-null, or the !! throws NullPointerException. An unmatched type throws
     * IllegalArgumentException.
     */
    fun toCompletableItemKPIInfo(): CompletableItemKPIInfo {
        return when (type) {
            getIntValue(CompletableItemKPIInfo.LinkedItem::class) -> CompletableItemKPIInfo.LinkedItem(item!!.toItem())
            getIntValue(CompletableItemKPIInfo.Children::class) -> CompletableItemKPIInfo.Children
            getIntValue(CompletableItemKPIInfo.KPI::class) -> CompletableItemKPIInfo.KPI(kpi!!.toKPIInfo())
            else -> throw IllegalArgumentException("NodeKPIInfoSerializable toNodeKPIInfo with type $type")
        }
    }
}
