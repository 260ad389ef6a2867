/*
 * Holds a day block's editable state as a mutable data class, with a factory that builds one from
 * NewItemInfo. Only title, isDefault, defaultTimeRanges and archived have no defaults, so every
 * construction must supply them.
 */
package entity.entityData

import com.soywiz.klock.DateTime
import entity.DayBlockInfo
import entity.HasTitle
import entity.Organizer
import entity.support.ArchivableEntityData
import entity.support.EntityData
import entity.support.HasTitleEntityData
import entity.support.HasSwatchEntityData
import entity.support.Item
import entity.support.OrderableEntityData
import entity.support.OrganizableEntityData
import entity.support.TimeOfDayRange
import entity.support.TimerPreferences

import org.welvitra.diary.appcore.entity.support.Swatch
import org.welvitra.diary.core.data.NewItemInfo
import org.welvitra.diary.core.extensionFunction.dateTimeNow

/**
 * The dateTimeNow() default runs on each construction, so every instance built without a date gets
 * its own creation time.
 */
data class DayBlockInfoData(override var dateCreated: DateTime = dateTimeNow(),
                            override var title: String,
                            override var order: Double = 0.0,
                            override var swatches: Swatch? = null,
                            var timerPreferences: TimerPreferences?= null,
                            override var organizers: List<Item<Organizer>> = listOf(),
                            var isDefault: Boolean,
                            var defaultTimeRanges: List<TimeOfDayRange>,
                            override var archived: Boolean

) : EntityData<DayBlockInfo>, HasTitleEntityData<DayBlockInfo>, HasTitle, OrderableEntityData<DayBlockInfo>, HasSwatchEntityData<DayBlockInfo>,
    OrganizableEntityData<DayBlockInfo>, ArchivableEntityData<DayBlockInfo> {
    /**
     * This returns a shallow copy, so the copy shares the organizers and defaultTimeRanges lists
     * with the original.
     */
    override fun copy_() = copy()
    companion object {
        // The title and organizers are taken as given, and a null order becomes 0.0 (for example,
        // order null gives 0.0 and order 3.5 stays 3.5). The new block is never default or
        // archived, starts with no time ranges, and keeps the defaults for dateCreated, swatches
        // and timerPreferences.
        fun fromNewItemInfo(newItemInfo: NewItemInfo) = DayBlockInfoData(
                title = newItemInfo.title,
                order = newItemInfo.order ?: 0.0,
                organizers = newItemInfo.organizers,
                isDefault = false,
                defaultTimeRanges = listOf(),
                archived = false
        )
    }
}
