/*
 * Stores a widget dashboard panel config as a type code with optional fields, and converts it to
 * JSON text or back into one of two config variants.
 */
package serializable

import component.widget.content.WidgetDashboardPanelConfig
import kotlinx.serialization.Serializable
import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.stringify

@Serializable
data class WidgetDashboardPanelConfigSerializable(
        val type: Int,
        val id: String,
        val embeddingParent: EmbeddingParentSerializable? = null,
        val panel: PanelConfigsSerializable? = null
){
    /**
     * Serializes this object with the shared JSON configuration and its generated serializer.
     */
    fun stringify(): String = stringify(JSON, serializer(), this)

    fun toWidgetDashboardPanelConfig(): WidgetDashboardPanelConfig {
        // Type is matched against each variant class's intValue; an unknown code throws, and a
        // missing field the variant needs fails the non-null assertion.
        return when (type) {
            WidgetDashboardPanelConfig.FromEmbeddingParent::class.intValue -> {
                WidgetDashboardPanelConfig.FromEmbeddingParent(
                        embeddingParent = embeddingParent!!.toEmbeddingParent(),
                        id = id
                )
            }
            WidgetDashboardPanelConfig.Custom::class.intValue -> {
                WidgetDashboardPanelConfig.Custom(
                        id = id,
                        panel = panel!!.toPanelConfigs()
                )
            }
            else -> throw IllegalArgumentException("WidgetDashboardPanelConfigSerializable toWidgetDashboardPanelConfig with type $type")
        }
    }
}
