/*
 * Converts view configs to render data; a null overview stays null, otherwise its flags are
 * copied.
 */
package org.welvitra.diary.core.presentation.communication.renderData

import value.OrganizerViewConfigs

fun OrganizerViewConfigs.toRD(): RDOrganizerViewConfigs {
    return RDOrganizerViewConfigs(
            dashboard = dashboard,
            overview = overview?.toRD()
            )
}
