package org.welvitra.diary.data

data class Percentage(val currentValue: Long, val totalValue: Long) {
    val percentage: Long
        get() = currentValue / totalValue

}
