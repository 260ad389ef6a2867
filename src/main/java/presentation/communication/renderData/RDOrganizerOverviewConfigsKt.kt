/*
 * Copies the three flags of an OrganizerOverviewConfigs one-to-one into its serializable
 * render-data form.
 */
@file:JvmName("RDOrganizerOverviewConfigsKt")

package presentation.communication.renderData

import value.OrganizerOverviewConfigs

fun OrganizerOverviewConfigs.toRD() = RDOrganizerOverviewConfigs(
    quickAccess = quickAccess,
    planner = planner,
    journal = journal
)
