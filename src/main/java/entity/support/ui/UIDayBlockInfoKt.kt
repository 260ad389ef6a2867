/*
 * Builds a UIDayBlockInfo from a DayBlockInfo, copying its fields and resolving its organizers
 * into UI items through the repositories.
 */
@file:JvmName("UIDayBlockInfoKt")

package entity.support.ui

import entity.DayBlockInfo
import org.welvitra.diary.core.data.Repositories

suspend fun DayBlockInfo.toUIDayBlockInfo(repositories: Repositories, detailed: Boolean = false) =
    this.let {
        UIDayBlockInfo(
            this,
            it.swatch,
            it.order,
            it.organizers.toUIItems(repositories),
            it.isDefault,
            it.defaultTimeRanges,
            it.archived
        )
    }
