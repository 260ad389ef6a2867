/*
 * Orders timer sessions by their startedTime in ascending order.
 */
package org.welvitra.diary.appcore.business.useCase

import entity.support.ui.UIEmbedding
import kotlin.comparisons.compareValues

internal class TimerSessionStartedTimeComparator : Comparator<UIEmbedding.TimerSession> {
    override fun compare(a: UIEmbedding.TimerSession, b: UIEmbedding.TimerSession): Int {
        // compareValues ranks a null startedTime before any non-null one.
        return compareValues(a.startedTime, b.startedTime)
    }
}
