package entity.support.ui

import com.soywiz.klock.TimeSpan
import entity.DayBlockInfo
import entity.support.UIItem
import support.LocalTime

/**
 * The constructor is private, so instances come only from companion factories.
 */
data class UITimeOfDay private constructor(
    val from: LocalTime? = null,
    val duration: TimeSpan? = null,
    val block: UIItem<DayBlockInfo>? = null,
    val blockIndex: Int? = null
) {
    companion object {
        /**
         * All fields null stands for all day: no start, duration or block.
         */
        fun allDay() : UITimeOfDay = UITimeOfDay(null, null, null, null)
    }
}
