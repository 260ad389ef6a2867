/*
 * Sealed set of pie-chart section settings: explicit quantity ranges, or one of three fixed kinds.
 */
package entity.support.chart

sealed class PieChartSectionsConfigs {
    data class Quantity(val sections: List<PieChartQuantityRange>) : PieChartSectionsConfigs()
    object Selection : PieChartSectionsConfigs()
    object CheckBox : PieChartSectionsConfigs()
    object Checklist : PieChartSectionsConfigs()

}
