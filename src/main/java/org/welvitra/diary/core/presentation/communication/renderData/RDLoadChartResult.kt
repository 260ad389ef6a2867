/*
 * Outcome of loading one chart: data, an error message, or empty; every case carries the chart's
 * id and title.
 */
package org.welvitra.diary.core.presentation.communication.renderData

/**
 * Open so each case redeclares them as data-class properties.
 */
sealed class RDLoadChartResult(open val id: String, open val title: String) {
    data class Success(
            val chart: RDChartData,
            override val id: String,
            override val title: String
    ): RDLoadChartResult(id = id, title = title)

    data class Error(
            override val id: String,
            override val title: String,
            val message: String
    ): RDLoadChartResult(id = id, title = title)

    data class Empty(
            override val id: String,
            override val title: String
    ): RDLoadChartResult(id = id, title = title)
}
