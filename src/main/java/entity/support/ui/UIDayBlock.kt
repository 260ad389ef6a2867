/*
 * Pairs a day block's info with its display segments, swatch and organizers for the UI.
 */
package entity.support.ui

import entity.DayBlockInfo
import entity.Organizer
import entity.support.Item
import org.welvitra.diary.appcore.entity.support.Swatch

data class UIDayBlock(
    val info: DayBlockInfo,
    val segments: List<DayBlockSegment>,
    val swatch: Swatch,
    val organizers: List<Item<Organizer>>
)
