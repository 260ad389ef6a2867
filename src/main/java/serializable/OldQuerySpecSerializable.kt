/*
 * Holds a query specification (field filters, null checks, sort, id list and paging) in a form
 * kotlinx.serialization can encode. It can be written to a JSON string, or converted into an
 * OldQuerySpec whose unset sort and paging values get concrete defaults.
 */
package serializable

import entity.Entity
import kotlinx.serialization.Serializable
import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.SimpleAnySerializer
import org.welvitra.diary.core.component.stringify
import org.welvitra.diary.core.data.repository.OldQuerySpec
import org.welvitra.diary.core.data.repository.SortOption

/**
 * Every property has a default, so any of them may be left out. The four comparison maps hold
 * values of arbitrary type, each encoded through SimpleAnySerializer.
 */
@Serializable
data class OldQuerySpecSerializable (
        val itemsOf: ItemSerializable? = null,
        val equals_: Map<String, @Serializable(with = SimpleAnySerializer::class) Any?> = mapOf(),
        val notEquals: Map<String, @Serializable(with = SimpleAnySerializer::class) Any?> = mapOf(),
        val greaterThan: Map<String, @Serializable(with = SimpleAnySerializer::class) Any?> = mapOf(),
        val lessThan: Map<String, @Serializable(with = SimpleAnySerializer::class) Any?> = mapOf(),
        val contain: Map<String, String> = mapOf(),
        val isNull: List<String> = listOf(),
        val isNotNull: List<String> = listOf(),
        val sort: SortOptionSerializable? = null,
        val byIds: List<String>? = null,
        val offset: Long? = null,
        val limit: Long? = null

) {
    fun stringify(): String {
        // Uses the serializer generated for this class with the shared JSON component.
        return JSON.stringify(serializer(), this)
    }

    fun toOldQuerySpec(): OldQuerySpec {
        // A null sort becomes dateCreateDescending, a null offset becomes 0, and a null limit
        // becomes UInt.MAX_VALUE as a Long, which is 4294967295. The equals_ map is passed on as
        // equalsTo.
        return OldQuerySpec(
                itemsOf = itemsOf?.toItem<Entity>(),
                equalsTo = equals_,
                notEquals = notEquals,
                greaterThan = greaterThan,
                lessThan = lessThan,
                contain = contain,
                isNull = isNull,
                isNotNull = isNotNull,
                sort = sort?.toSortOption() ?: SortOption.dateCreateDescending(),
                byIds = byIds,
                offset = offset ?: 0,
                limit = limit ?: UInt.MAX_VALUE.toLong()
        )
    }
}
