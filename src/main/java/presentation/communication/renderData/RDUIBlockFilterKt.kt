/*
 * Maps block filters between UI, serializable render-data and core forms; AllDay maps straight
 * across, while a Block carries a full item only in the UI and render-data forms.
 */
@file:JvmName("RDUIBlockFilterKt")

package presentation.communication.renderData

import component.BlockFilter
import component.UIBlockFilter

import org.welvitra.diary.appcore.entity.support.DayBlockInfoModel

fun UIBlockFilter.toRD(): RDUIBlockFilter {
    return when (this) {
        is UIBlockFilter.AllDay -> RDUIBlockFilter.AllDay
        is UIBlockFilter.Block -> RDUIBlockFilter.Block(info.toRD())
    }
}

/**
 * Only the item's id reaches the core filter, so the item's other details are dropped here.
 */
fun RDUIBlockFilter.toCore(): BlockFilter {
    return when (this) {
        RDUIBlockFilter.AllDay -> BlockFilter.AllDay
        is RDUIBlockFilter.Block -> BlockFilter.Block(info.item.id)
    }
}

fun BlockFilter.toRD(): RDUIBlockFilter {
    // A core Block holds no full item, so its value is wrapped in RDUIItem.NotFound instead.
    return when (this) {
        is BlockFilter.AllDay -> RDUIBlockFilter.AllDay
        is BlockFilter.Block -> RDUIBlockFilter.Block(RDUIItem.NotFound(RDItem(DayBlockInfoModel.toRD(), info)))
    }
}
