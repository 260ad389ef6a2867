@file:JvmName("DayItemDataKt")

package entity.entityData

import entity.DayItem

fun DayItem.toData(): DayItemData = with(this) {
    // This when has no else branch, so each new DayItem subtype needs its own branch here.
    return when(this) {
        is DayItem.Structure -> DayItemData(metaData.dateCreated, date, dayStructure)
    }
}
