/*
 * Stored form of a day block: id, metadata, title, an optional swatch, a numeric order, organizers
 * split into labels and place strings, nullable archived and default flags, optional timer
 * preferences and default time-of-day ranges. The DayBlockInfoKt converters read null flags as
 * false and append places after labels.
 */
package data.storingEntity

import entity.DayBlockInfo
import entity.EntityStoringData
import entity.Organizer
import entity.support.Item
import entity.support.TimeOfDayRange
import entity.support.TimerPreferences

import org.welvitra.diary.appcore.entity.support.DayBlockInfoModel
import org.welvitra.diary.appcore.entity.support.EntityModel
import org.welvitra.diary.appcore.entity.support.Swatch

/**
 * Only swatches, archived, timerPreferences and isDefault have defaults. Order, labels, places and
 * defaultTimeRanges must always be supplied.
 */
data class DayBlockInfoStoringData(
        override val id: String,
        override val metaData: StoringEntityMetaData,
        override val title: String,
        val swatches: Swatch? = null,
        val order: Double,
        val labels: List<Item<Organizer>>,
        val places: List<String>,
        val archived: Boolean? = null,
        val timerPreferences: TimerPreferences? = null,
        val isDefault: Boolean? = null,
        val defaultTimeRanges: List<TimeOfDayRange>
) : EntityStoringData<DayBlockInfo> {
    /**
     * Always resolves to DayBlockInfoModel, the same model toStoringData uses when building
     * metadata.
     */
    override val model: EntityModel<DayBlockInfo>
        get() = DayBlockInfoModel

    /**
     * The data-class copy replaces only metaData and is shallow, so the lists are shared with the
     * original.
     */
    override fun updateMetadata(metaData: StoringEntityMetaData): DayBlockInfoStoringData {
           return copy(metaData = metaData)
    }
}
