package entity.support.ui

import com.soywiz.klock.TimeSpan
import entity.DayBlockInfo
import entity.TimeOfDay
import entity.support.toItem
import entity.support.toUI
import org.welvitra.diary.appcore.entity.support.DayBlockInfoModel
import org.welvitra.diary.core.data.Repositories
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

        /**
         * The shown form of a stored time of day: the same start, duration and block index, the
         * block resolved through the repositories (NotFound when it no longer exists).
         */
        suspend fun of(timeOfDay: TimeOfDay, repositories: Repositories): UITimeOfDay = UITimeOfDay(
            timeOfDay.from,
            timeOfDay.duration,
            timeOfDay.block?.toItem(DayBlockInfoModel)?.toUI(repositories),
            timeOfDay.blockIndex
        )
    }
}
