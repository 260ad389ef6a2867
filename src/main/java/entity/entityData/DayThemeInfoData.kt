/*
 * Holds a day theme's editable fields as a mutable record. Creation time, swatch, work-day flag
 * and default flag all have defaults. A copy comes from copy_, and a fresh record can be built
 * from NewItemInfo.
 */
package entity.entityData

import com.soywiz.klock.DateTime

import entity.DayThemeInfo
import entity.support.ArchivableEntityData
import entity.support.DayBlock
import entity.support.DayThemePriority
import entity.support.EntityData
import entity.support.HasTitleEntityData
import entity.support.HasSwatchEntityData
import entity.support.OrderableEntityData

import org.welvitra.diary.appcore.entity.support.Swatch
import org.welvitra.diary.core.data.NewItemInfo
import org.welvitra.diary.core.extensionFunction.dateTimeNow

data class DayThemeInfoData (
    override var dateCreated: DateTime = dateTimeNow(),
    override var swatches: Swatch? = null,
    override var order: Double,
    override var title: String,
    var blocks: List<DayBlock>,
    var isWorkDay: Boolean = false,
    var isDefault: Boolean = false,
    var priority: DayThemePriority,
    var emoji: String,
    override var archived: Boolean

): EntityData<DayThemeInfo>, HasTitleEntityData<DayThemeInfo>, HasSwatchEntityData<DayThemeInfo>, OrderableEntityData<DayThemeInfo>, ArchivableEntityData<DayThemeInfo> {
    /**
     * Calls the generated copy with no arguments, so every field is carried over, but the blocks
     * list is shared rather than copied.
     */
    override fun copy_() = copy()

    companion object {
        // A missing order becomes 0.0. A new theme starts unarchived with no blocks, medium
        // priority and a placeholder emoji.
        fun fromNewItemInfo(newItemInfo: NewItemInfo): DayThemeInfoData = DayThemeInfoData(
            title = newItemInfo.title,
            priority = DayThemePriority.MEDIUM,
            emoji = "❓",
            order = newItemInfo.order?: 0.0,
            blocks = emptyList(),
            archived = false
        )
    }
}
