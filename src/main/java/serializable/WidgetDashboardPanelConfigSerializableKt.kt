/*
 * Converts a dashboard panel config into its serializable form, storing an integer type code that
 * the KClass extension below derives from the variant's class.
 */
package serializable

import component.widget.content.WidgetDashboardPanelConfig
import component.widget.content.WidgetDashboardPanelConfig.Custom
import component.widget.content.WidgetDashboardPanelConfig.FromEmbeddingParent
import kotlin.reflect.KClass

/**
 * Each branch passes only its own payload, embeddingParent or panel, beside the shared id.
 */
fun WidgetDashboardPanelConfig.toSerializable(): WidgetDashboardPanelConfigSerializable = when(this) {
    is FromEmbeddingParent -> WidgetDashboardPanelConfigSerializable(
        type = FromEmbeddingParent::class.intValue,
        id = this.id,
        embeddingParent = this.embeddingParent.toSerializable()
    )
    is Custom -> WidgetDashboardPanelConfigSerializable(
        type = Custom::class.intValue,
        id = this.id,
        panel = this.panel.toSerializable()
    )
}

val WidgetDashboardPanelConfig.intValue: Int get() = this::class.intValue

/**
 * Any class other than these two throws IllegalArgumentException, including subclasses of them.
 */
val <T: WidgetDashboardPanelConfig> KClass<T>.intValue: Int get() = when(this) {
    FromEmbeddingParent::class -> 0
    Custom::class -> 1
    else -> throw IllegalArgumentException()
}
