/*
 * Checks that an And organizer filter carries every organizer id into the text of the normal
 * search query spec.
 */
package business.data.search

import entity.support.Item
import org.junit.Assert.assertTrue
import org.junit.Test

class TimelineSearchSpecTest {

    @Test
    fun andOrganizerFilterKeepsEveryOrganizerInTheQuery() {
        val organizers = listOf(Item<entity.Organizer>("label", "organizer-1"), Item("label", "organizer-2"))
        val spec = TimelineSearchSpec(organizers = OrganizerFilter.And(organizers)).toNormalSearchQuerySpec()
        // The check runs on the spec's string form, so it passes wherever the query holds the ids,
        // and the message prints the spec on failure.
        assertTrue("$spec", organizers.all { it.id in spec.toString() })
    }
}
