/*
 * Flattens each CompletableItemKPIInfo variant into one serializable record holding an integer
 * type tag and that variant's payload (a linked item or a KPI), with the other payload left null.
 * The tags come from the KClass extension, which the instance extension reuses.
 */
package serializable

import kotlin.reflect.KClass
import value.CompletableItemKPIInfo

fun CompletableItemKPIInfo.toSerializable(): CompletableItemKPIInfoSerializable = when(this) {
    is CompletableItemKPIInfo.LinkedItem -> CompletableItemKPIInfoSerializable(
        type = CompletableItemKPIInfo.LinkedItem::class.intValue,
        kpi = null,
        item = item.toSerializable()
    )
    is CompletableItemKPIInfo.Children -> CompletableItemKPIInfoSerializable(
        type = CompletableItemKPIInfo.Children::class.intValue,
        kpi = null,
        item = null
    )
    is CompletableItemKPIInfo.KPI -> CompletableItemKPIInfoSerializable(
        type = CompletableItemKPIInfo.KPI::class.intValue,
        kpi = kpi.toSerializable(),
        item = null
    )
}

val CompletableItemKPIInfo.intValue: Int
    get() = this::class.intValue

/**
 * This fixes the tag numbers written into the type field; any subclass other than these three
 * throws IllegalArgumentException.
 */
val <T: CompletableItemKPIInfo> KClass<T>.intValue: Int
    get() = when(this) {
        CompletableItemKPIInfo.LinkedItem::class -> 0
        CompletableItemKPIInfo.Children::class -> 1
        CompletableItemKPIInfo.KPI::class -> 2
        else -> throw IllegalArgumentException()
    }
