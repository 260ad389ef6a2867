/*
 * Pairs a date and a UIDayBlock with a new DayStructure, as a suggestion to remove that block.
 */
package entity.support.planner

import entity.support.DayStructure
import entity.support.ui.UIDayBlock
import org.welvitra.diary.core.component.DateTimeDate

data class RemoveBlockSuggestion(
    val date: DateTimeDate,
    val block: UIDayBlock,
    val newDayStructure: DayStructure
)
