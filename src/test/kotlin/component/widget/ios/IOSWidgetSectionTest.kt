/*
 * Splits a trackers tab of three trackers into widget sections and counts the trackers in each:
 * the large size packs them two per section, leaving a last section of one, while the other size
 * gives one per section.
 */
package component.widget.ios

import org.junit.Assert.assertEquals
import org.junit.Test
import presentation.communication.renderData.RDEntityModel
import presentation.communication.renderData.RDItem
import presentation.communication.renderData.RDMyDayAppWidgetTabContent
import presentation.communication.renderData.RDOrganizerViewConfigs
import presentation.communication.renderData.RDUITracker

class IOSWidgetSectionTest {

    /**
     * Only the id differs between trackers; every other field is empty, null or false.
     */
    private fun tracker(id: String) = RDUITracker(RDItem(RDEntityModel("tracker"), id), id, "", listOf(), listOf(), listOf(), null, false, null, listOf(), RDOrganizerViewConfigs(false, null), null)

    @Test
    fun aLargeWidgetGroupsTheTrackersOfATabTwoPerSection() {
        val tab = RDMyDayAppWidgetTabContent.Trackers("tab", listOf(tracker("a"), tracker("b"), tracker("c")))
        assertEquals(listOf(2, 1), tab.splitToSections(isLargeSize = true).map { (it as IOSWidgetSection.Trackers).trackers.size })
        assertEquals(listOf(1, 1, 1), tab.splitToSections(isLargeSize = false).map { (it as IOSWidgetSection.Trackers).trackers.size })
    }
}
