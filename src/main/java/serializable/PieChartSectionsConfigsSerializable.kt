/*
 * Serializable form of pie-chart section settings that stores the variant as an integer code plus
 * an optional list of ranges, which only the quantity variant uses. Decoding maps codes 0 to 3
 * back to the domain variants.
 */
package serializable

import entity.support.chart.PieChartSectionsConfigs

import kotlinx.serialization.Serializable

import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.stringify

@Serializable
data class PieChartSectionsConfigsSerializable(
    val type: Int,
    val sections: List<PieChartQuantityRangeSerializable>? = null
) {
    fun stringify(): String = stringify(JSON, serializer(), this)

    fun toPieChartSectionsConfigs(): PieChartSectionsConfigs {
        return when (type) {
            // Null sections become an empty list, and mapNotNull drops ranges that fail to
            // convert, so one bad range does not fail the whole quantity config.
            0 -> PieChartSectionsConfigs.Quantity(sections?.mapNotNull { it.toPieChartQuantityRange() } ?: listOf())
            1 -> PieChartSectionsConfigs.Selection
            2 -> PieChartSectionsConfigs.CheckBox
            3 -> PieChartSectionsConfigs.Checklist
            else -> throw IllegalArgumentException("PieChartSectionsConfigsSerializable toPieChartSectionsConfigs with type $type")
        }
    }
}
