/*
 * Copies each overview flag unchanged from the value type into its render-data counterpart.
 */
package org.welvitra.diary.core.presentation.communication.renderData

import value.OrganizerOverviewConfigs

fun OrganizerOverviewConfigs.toRD(): RDOrganizerOverviewConfigs {
    return RDOrganizerOverviewConfigs(
            quickAccess = quickAccess,
            planner = this.planner,
            journal = this.journal
            )
}
