/*
 * Wraps a DayThemeInfo for display by copying its fields and converting each block into a
 * UIDayBlock through repository lookups, then passes the theme's title up to UIEntity.
 */
package entity.support.ui

import entity.DayThemeInfo
import entity.support.DayThemePriority
import org.welvitra.diary.appcore.entity.support.Swatch
import org.welvitra.diary.core.data.Repositories

data class UIDayThemeInfo(
    override val entity: DayThemeInfo,
    val order: Double,
    val blocks: List<UIDayBlock>,
    val isWorkDay: Boolean,
    val isDefault: Boolean,
    val priority: DayThemePriority,
    val swatch: Swatch?,
    val emoji: String,
    val archived: Boolean
) : UIEntity<DayThemeInfo>(
    entity, entity.title
)

suspend fun DayThemeInfo.toUIDayThemeInfo(repositories: Repositories, detailed: Boolean = false): UIDayThemeInfo {
    /**
     * A block whose conversion returns null is dropped, so uiBlocks can be shorter than blocks.
     */
    val uiBlocks = blocks.mapNotNull { it.toUIDayBlockBlock(repositories) }
    return UIDayThemeInfo(this, order, uiBlocks, isWorkDay, isDefault, priority, swatch, emoji, archived)
}
