/*
 * Maps OrganizerViewConfigs to render data; a null overview stays null and is not converted.
 */
@file:JvmName("RDOrganizerViewConfigsKt")

package presentation.communication.renderData

import value.OrganizerViewConfigs

fun OrganizerViewConfigs.toRD() = RDOrganizerViewConfigs(
    dashboard = dashboard,
    overview = overview?.toRD()
)
