package serializable

import kotlin.reflect.KClass
import value.CompletableItemKPIInfo

/**
 * Children has no payload, so only infoType records it and both kpi and linkedItem stay null.
 */
fun CompletableItemKPIInfo.toSerializable(): CompletableItemKPIInfoSerializable = when(this) {
    is CompletableItemKPIInfo.LinkedItem -> CompletableItemKPIInfoSerializable(
        infoType = CompletableItemKPIInfo.LinkedItem::class.intValue,
        kpi = null,
        linkedItem = item.toSerializable()
    )
    is CompletableItemKPIInfo.Children -> CompletableItemKPIInfoSerializable(
        infoType = CompletableItemKPIInfo.Children::class.intValue,
        kpi = null,
        linkedItem = null
    )
    is CompletableItemKPIInfo.KPI -> CompletableItemKPIInfoSerializable(
        infoType = CompletableItemKPIInfo.KPI::class.intValue,
        kpi = kpi.toSerializable(),
        linkedItem = null
    )
}

val CompletableItemKPIInfo.intValue: Int
    get() = this::class.intValue

/**
 * Maps each subclass to the code kept in infoType. Changing a number changes how already
 * serialized data is read back. Any other class throws IllegalArgumentException.
 */
val <T: CompletableItemKPIInfo> KClass<T>.intValue: Int
    get() = when(this) {
        CompletableItemKPIInfo.LinkedItem::class -> 0
        CompletableItemKPIInfo.Children::class -> 1
        CompletableItemKPIInfo.KPI::class -> 2
        else -> throw IllegalArgumentException()
    }
