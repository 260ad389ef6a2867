/*
 * Mirrors KeyPlannerItemManagerView in a serializable form where every filter is nullable and
 * defaults to null, so absent JSON fields decode as null. stringify encodes this object with the
 * shared JSON instance. toKeyPlannerItemManagerView converts each present field through its own
 * converter and turns the list fields into NonEmptyList.
 */
package serializable

import kotlinx.serialization.Serializable
import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.stringify
import ui.KeyPlannerItemManagerView
import utils.NonEmptyList

@Serializable
data class KeyPlannerItemManagerViewSerializable(
    val organizer: OrganizerFilterSerializable? = null,
    val state: List<CompletableItemStateSerializable>? = null,
    val range: DateRangeSerializable? = null,
    val priority: List<PrioritySerializable>? = null,
    val block: List<BlockFilterSerializable>? = null
) {

    fun stringify() = JSON.stringify(serializer(), this)

    fun toKeyPlannerItemManagerView() : KeyPlannerItemManagerView {
        return KeyPlannerItemManagerView(
            organizer = organizer?.toOrganizerFilter(),
            state = state?.map { it.toCompletableItemState() }?.toNonEmptyList(),
            range = range?.toDateRange(),
            priority = priority?.map { it.toPriority() }?.toNonEmptyList(),
            block = block?.map { it.toBlockFilter() }?.toNonEmptyList()
        )
    }

    // Fails with IllegalArgumentException when the list has no elements
    private inline fun <reified T> List<T>.toNonEmptyList(): NonEmptyList<T> {
        require(isNotEmpty()) { "List is empty" }
        // The first element becomes the head and the rest are spread as varargs, so [a, b, c]
        // becomes NonEmptyList.of(a, b, c); reified T lets toTypedArray build the array.
        return NonEmptyList.of(first(), *drop(1).toTypedArray())
    }
}
