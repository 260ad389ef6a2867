/*
 * UI view of a DayBlockInfo with organizers resolved into valid UI items, passing the info's title
 * to UIEntity alongside the entity.
 */
package entity.support.ui

import entity.DayBlockInfo
import entity.Organizer
import entity.support.TimeOfDayRange
import entity.support.UIItem
import org.welvitra.diary.appcore.entity.support.Swatch

data class UIDayBlockInfo(
    override val entity: DayBlockInfo,
    val swatch: Swatch,
    val order: Double,
    val organizers: List<UIItem.Valid<Organizer>>,
    val isDefault: Boolean,
    val defaultTimeRanges: List<TimeOfDayRange>,
    val archived: Boolean
): UIEntity<DayBlockInfo>(entity, entity.title)
