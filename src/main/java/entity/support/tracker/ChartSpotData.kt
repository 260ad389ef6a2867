/*
 * One bar-chart point that pairs an x and y value with the entity ids behind it.
 */
package entity.support.tracker

import co.touchlab.stately.freeze

data class ChartSpotData(
    val x: XAxisValue,
    val y: YAxisValue,
    val underlyingEntityIds: List<String>
) {
    init {
        freeze()
    }
}
