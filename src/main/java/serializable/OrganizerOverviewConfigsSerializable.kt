/*
 * Holds the three overview flags as a kotlinx-serializable class, converting back to
 * OrganizerOverviewConfigs positionally and encoding itself through the shared JSON component's
 * stringify with its generated serializer.
 */
package serializable

import kotlinx.serialization.Serializable
import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.stringify
import value.OrganizerOverviewConfigs

@Serializable
data class OrganizerOverviewConfigsSerializable(
        val quickAccess: Boolean,
        val planner: Boolean,
        val journal: Boolean
) {
    fun toOrganizerOverviewConfigs(): OrganizerOverviewConfigs {
        return OrganizerOverviewConfigs(
                quickAccess, planner, journal
        )
    }

    fun stringify(): String {
        return JSON.stringify(OrganizerOverviewConfigsSerializable.serializer() ,this)
    }
}
