/*
 * Converts a feel distribution to render data; a converted count that is not ItemCount throws
 * ClassCastException.
 */
package org.welvitra.diary.core.presentation.communication.renderData

import business.data.statistics.FeelDistribution

fun FeelDistribution.toRD(): RDFeelDistribution {
    return RDFeelDistribution(
        feel = feel.toRD(),
        count = count.toRD() as RDStatisticsValue.ItemCount
    )
}
