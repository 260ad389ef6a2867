/*
 * Checks that a two-level child search below an area returns a label filed directly under it and a
 * label filed only under that label. Repositories are JDK dynamic proxies: the labels store
 * answers query by reading the Contain conditions out of the QuerySpec and matching them against
 * each label's areas or parents, while every other store returns empty queries and finds only the
 * area by id. Any other call throws, so the test fails if the operation uses a method it has no
 * answer for.
 */
package operation.organizing

import com.soywiz.klock.DateTime
import data.repository.QueryCondition
import data.repository.QuerySpec
import entity.Area
import entity.EntityMetaData
import entity.Label
import entity.Organizer
import entity.support.Item
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.welvitra.diary.appcore.entity.support.AreaModel
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.data.repository.Repository
import java.lang.reflect.Proxy

/** Organizers below an organizer, level by level, as the organizer filter and the organizer screens ask for them. */
class GetAllChildrenOfOrganizerOperationTest {

    /**
     * Flattens a condition tree into the (field, value) pairs of its Contain leaves, recursing
     * through groups; any other kind of condition adds nothing, so the label store ignores it.
     */
    private fun QueryCondition.contains(): List<Pair<String, String>> = when (this) {
        is QueryCondition.Group -> conditions.flatMap { it.contains() }
        is QueryCondition.Single.Contain -> listOf(field to value)
        else -> emptyList()
    }

    @Test
    fun theSecondLevelHoldsTheLabelsFiledUnderAChildLabel() {
        val metaData = EntityMetaData(dateCreated = DateTime(2024, 3, 5, 10, 0, 0), dateLastChanged = DateTime(2024, 3, 5, 10, 0, 0), encryption = false)
        val home = Area("area-home", metaData, "Home", 0.0, null, false, emptyList(), null)
        // The fourth argument is the list of areas and the fifth the list of parent labels, which
        // the label store reads as areas and labels.
        fun label(id: String, areas: List<String>, parents: List<String>) =
            Label.Global(id, metaData, id, areas, parents, emptyList(), null, false, null, emptyList())
        // "Garden" is filed under the area; "Roses" only under "Garden".
        val labels = listOf(label("label-garden", listOf("area-home"), emptyList()), label("label-roses", emptyList(), listOf("label-garden")))
        // Routes every call on the interface to answer by method name; args is nullable because a
        // proxy gets null for methods without parameters.
        fun <T> stub(type: Class<T>, answer: (String, Array<Any?>?) -> Any?): T =
            type.cast(Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, method, args -> answer(method.name, args) })
        val labelStore = stub(Repository::class.java) { name, args ->
            if (name != "query") throw UnsupportedOperationException(name)
            val asked = (args!![0] as QuerySpec).condition.contains()
            // A label matches when the condition asks "categories" for one of its areas, or
            // "parents" for one of its parent labels. Asking categories = area-home yields
            // label-garden, and asking parents = label-garden yields label-roses.
            labels.filter { asked.any { (field, id) -> (field == "categories" && id in it.areas) || (field == "parents" && id in it.labels) } }
        }
        // getItem finds the area only for its own id and returns null for any other.
        val otherStore = stub(Repository::class.java) { name, args ->
            when (name) { "query" -> emptyList<Any>(); "getItem" -> home.takeIf { args!![0] == home.id }; else -> throw UnsupportedOperationException(name) }
        }
        val repositories = stub(Repositories::class.java) { name, _ -> if (name == "getLabels") labelStore else otherStore }
        // run(2) asks for two levels: the first finds label-garden through the area, and the
        // second finds label-roses through label-garden, in that order.
        val children = runBlocking { GetAllChildrenOfOrganizerOperation(Item<Organizer>(AreaModel, home.id), repositories).run(2) }
        assertEquals(listOf("label-garden", "label-roses"), children.map { it.id })
    }
}
