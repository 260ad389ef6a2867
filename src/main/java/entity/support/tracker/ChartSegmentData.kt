/*
 * One pie slice: its title, share, count, the y value it groups, its color and the ids of the
 * entities behind it.
 */
package entity.support.tracker

import co.touchlab.stately.freeze
import data.Percentage
import org.welvitra.diary.appcore.entity.support.Color

data class ChartSegmentData(
    val title: String,
    val percentage: Percentage,
    val count: Int,
    val underlyingValue: YAxisValue,
    val color: Color,
    val underlyingEntityIds: List<String>
) {
    init {
        freeze()
    }
}
