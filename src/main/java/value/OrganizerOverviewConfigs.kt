/*
 * Holds three on/off switches for the parts of an organizer overview.
 */
package value

data class OrganizerOverviewConfigs(
        val quickAccess: Boolean,
        val planner: Boolean,
        val journal: Boolean
)
