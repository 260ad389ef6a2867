/*
 * Converts percentages both ways; toCore rebuilds from base1Double only, so base100Int is ignored
 * on return.
 */
package presentation.communication.renderData

import data.Percentage

public fun Percentage.toRD(): RDPercentage =
    RDPercentage(
        base1Double = base1Double,
        base100Int = base100Int,
    )

public fun RDPercentage.toCore(): Percentage =
    Percentage(
        base1Double,
    )
