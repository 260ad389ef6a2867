/*
 * Copies the three flags, in the same order, into the serializable class.
 */
package serializable

import value.OrganizerOverviewConfigs

fun OrganizerOverviewConfigs.toSerializable(): OrganizerOverviewConfigsSerializable {
    return OrganizerOverviewConfigsSerializable(
            quickAccess, planner, journal
    )
}
