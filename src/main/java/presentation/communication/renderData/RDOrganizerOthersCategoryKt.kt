/*
 * Copies both fields of a ui OrganizerOthersCategory into its render-data form without changing
 * them.
 */
@file:JvmName("RDOrganizerOthersCategoryKt")

package presentation.communication.renderData

import ui.OrganizerOthersCategory

fun OrganizerOthersCategory.toRD() = RDOrganizerOthersCategory(
    activeCount = activeCount,
    preview = preview
)
