/*
 * Contract exposing an entity, optional (nullable) timeline info and a display title string.
 */
package entity.support.ui

import entity.Entity
import entity.support.UIOnTimelineInfo

interface UITimelineItem {
    val entity: Entity
    val onTimelineInfo: UIOnTimelineInfo?
    val displayingTitle: String
}
