/*
 * Bundles a tracker with display-ready sections, organizers, summations and description. The
 * overridden fields go straight to the UIOrganizer constructor. toUITracker fills this type, and
 * leaves quickAccesses null when it is not detailed.
 */
package entity.support.ui

import entity.Organizer
import entity.Tracker
import entity.support.Item
import entity.support.UIItem
import entity.support.UITrackerSummation
import entity.support.UITrackingSectionInfo
import ui.UIAttachment
import value.OrganizerViewConfigs

/**
 * Attachments and quick accesses are nullable so that a non-detailed conversion can skip them.
 */
data class UITracker(
        override val entity: Tracker,
        val sections: List<UITrackingSectionInfo>,
        val organizers: List<UIItem.Valid<Organizer>>,
        override val autoAddExclusions: List<Item<Organizer>>,
        val description: String,
        val summations: List<UITrackerSummation>,
        override val archived: Boolean,
        override val quickAccesses: List<UIEmbedding.QuickAccess>?,
        override val attachments: List<UIAttachment>?,
        override val viewConfigs: OrganizerViewConfigs
): UIOrganizer<Tracker>(entity, archived, quickAccesses, attachments, autoAddExclusions, viewConfigs)
