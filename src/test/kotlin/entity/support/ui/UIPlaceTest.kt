/*
 * Builds one label and one place filed under the label's id, serves them from reflection proxies
 * of Repository and Repositories, converts the place to its UI form, and checks that its parents
 * are exactly that label, compared by title.
 */
package entity.support.ui

import com.soywiz.klock.DateTime
import entity.EntityMetaData
import entity.Label
import entity.Place
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.data.repository.Repository
import java.lang.reflect.Proxy

/** The UI form of a place shows the labels the place is filed under. */
class UIPlaceTest {

    @Test
    fun aPlacesLabelsAreShownAsItsParents() {
        val metaData = EntityMetaData(dateCreated = DateTime(2024, 3, 5, 10, 0, 0), dateLastChanged = DateTime(2024, 3, 5, 10, 0, 0), encryption = false)
        val work = Label.Global("label-work", metaData, "Work", emptyList(), emptyList(), emptyList(), null, false, null, emptyList())
        val office = Place(id = "place-office", metaData = metaData, title = "Office", areas = emptyList(), labels = listOf("label-work"),
            autoAddExclusions = emptyList(), viewConfigs = null, swatch = null, source = Place.SOURCE_NONE, archived = false, attachments = emptyList())
        // Every call on the stub goes to answer with the method name and the arguments.
        fun <T> stub(type: Class<T>, answer: (String, Array<Any?>?) -> Any?): T =
            type.cast(Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, method, args -> answer(method.name, args) })
        // getItem returns the label only for its own id and null for any other; any other method
        // throws, so the conversion may call nothing else on this repository.
        val labels = stub(Repository::class.java) { name, args -> if (name == "getItem") work.takeIf { args!![0] == work.id } else throw UnsupportedOperationException(name) }
        val places = stub(Repository::class.java) { name, args -> if (name == "getItem") office.takeIf { args!![0] == office.id } else throw UnsupportedOperationException(name) }
        // Only the labels and places repositories are served; any other getter throws.
        val repositories = stub(Repositories::class.java) { name, _ ->
            when (name) { "getLabels" -> labels; "getPlaces" -> places; else -> throw UnsupportedOperationException(name) }
        }
        assertEquals(listOf("Work"), runBlocking { office.toUIPlace(repositories) }.parents.map { it.title })
    }
}
