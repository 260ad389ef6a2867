/*
 * Converts between the core BlockFilter and the UI UIBlockFilter. toUI suspends because a block is
 * resolved through repositories. toCore goes back through the render-data form.
 */
@file:JvmName("UIBlockFilterKt")

package component

import entity.support.toItem
import entity.support.toUI

import org.welvitra.diary.appcore.entity.support.DayBlockInfoModel
import org.welvitra.diary.core.data.Repositories

import presentation.communication.renderData.toCore
import presentation.communication.renderData.toRD

suspend fun BlockFilter.toUI(repositories: Repositories): UIBlockFilter {
    return when(this) {
        is BlockFilter.Block -> {
            val item = info.toItem(DayBlockInfoModel)
            UIBlockFilter.Block(item.toUI(repositories))
        }
        BlockFilter.AllDay -> UIBlockFilter.AllDay
    }
}

fun UIBlockFilter.toCore(): BlockFilter {
    return toRD().toCore()
}
