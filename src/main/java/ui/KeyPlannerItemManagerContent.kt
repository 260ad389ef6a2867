/*
 * Holds planner items split into separate upcoming and past lists.
 */
package ui

import entity.support.ui.UIKeyPlannerItem

data class KeyPlannerItemManagerContent(
    val upcoming: List<UIKeyPlannerItem>,
    val past: List<UIKeyPlannerItem>,
)
