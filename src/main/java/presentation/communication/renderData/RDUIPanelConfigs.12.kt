package presentation.communication.renderData

import kotlinx.serialization.Serializable

@Serializable
sealed class RDUIPanelConfigs {
    /**
     * Every variant must supply these fields, so callers can read them without checking the
     * variant.
     */
    abstract val jsonData: String
    abstract val customTitle: String?
    abstract val swatch: RDSwatch?

    /** Panel showing a list of dashboard KPIs over a past range. */
    @Serializable
    data class KPIs(
        override val jsonData: String,
        override val customTitle: String?,
        override val swatch: RDSwatch?,
        val kpis: List<RDUIDashboardKPI>,
        val range: RDDynamicRange.Past,
        val initialVisibleCount: Int
    ) : RDUIPanelConfigs()

}
