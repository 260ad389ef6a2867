/*
 * Encodes a domain section setting into its serializable form, using the same integer codes that
 * toPieChartSectionsConfigs reads back.
 */
@file:JvmName("PieChartSectionsConfigsSerializableKt")

package serializable

import entity.support.chart.PieChartSectionsConfigs

fun PieChartSectionsConfigs.toSerializable() = run {
    // Only quantity passes sections; the other three store null, which decoding ignores for codes
    // 1 to 3.
    when (this) {
        is PieChartSectionsConfigs.Quantity -> PieChartSectionsConfigsSerializable(0, sections.map { it.toSerializable() })
        is PieChartSectionsConfigs.Selection -> PieChartSectionsConfigsSerializable(1, null)
        is PieChartSectionsConfigs.CheckBox -> PieChartSectionsConfigsSerializable(2, null)
        is PieChartSectionsConfigs.Checklist -> PieChartSectionsConfigsSerializable(3, null)
    }
}
