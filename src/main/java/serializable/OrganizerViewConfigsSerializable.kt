/*
 * Holds organizer view settings in a form kotlinx.serialization can encode, and turns them into
 * JSON text or back into an OrganizerViewConfigs value.
 */
package serializable

import kotlinx.serialization.Serializable
import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.stringify
import value.OrganizerViewConfigs

@Serializable
data class OrganizerViewConfigsSerializable(
    val dashboard: Boolean,
    val overview: OrganizerOverviewConfigsSerializable? = null
) {
    fun stringify(): String = JSON.stringify(OrganizerViewConfigsSerializable.serializer(), this)

    fun toOrganizerViewConfigs(): OrganizerViewConfigs = OrganizerViewConfigs(
        dashboard = dashboard,
        overview = overview?.toOrganizerOverviewConfigs()
    )
}
