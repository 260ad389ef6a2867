/*
 * Describes a repository query as an immutable set of filters: exact matches, inequalities, range
 * bounds, substring matches, null checks, an optional id list and an owning item, plus sort order
 * and offset/limit paging. Companion factories build common specs, and the instance methods return
 * modified copies rather than changing this one.
 */
package org.welvitra.diary.core.data.repository

import entity.support.Item
import org.welvitra.diary.appcore.entity.support.EntityModel
import utils.mapOfNotNull

data class OldQuerySpec(
        val itemsOf: Item<*>? = null,
        val equalsTo: Map<String, Any?> = hashMapOf(),
        val notEquals: Map<String, Any?> = hashMapOf(),
        val greaterThan: Map<String, Any?> = hashMapOf(),
        val lessThan: Map<String, Any?> = hashMapOf(),
        val contain: Map<String, String> = hashMapOf(),
        val isNull: List<String> = arrayListOf(),
        val isNotNull: List<String> = arrayListOf(),
        val sort: SortOption = SortOption.dateCreateDescending(),
        val byIds: List<String>? = null,
        val offset: Long = OFFSET_DEFAULT,
        val limit: Long = LIMIT_DEFAULT
) {
    companion object {
        fun allItems() = OldQuerySpec()

        /**
         * A null or false excludeArchived both give no archived filter; only true adds archived =
         * false.
         */
        fun sortedByOrder(excludeArchived: Boolean? = null) = OldQuerySpec(
                equalsTo = if (excludeArchived == true) mapOfNotNull("archived" to false) else mapOf(),
                sort = SortOption.order()
        )

        fun itemsOf(model: EntityModel<*>, id: String) = OldQuerySpec(
                itemsOf = Item(model, id)
        )

        fun itemsOf(item: Item<*>) = OldQuerySpec(
                itemsOf = item
        )

        const val OFFSET_DEFAULT: Long = 0
        /**
         * Equals 2^32 - 1, the largest limit the init check accepts.
         */
        const val LIMIT_DEFAULT: Long = 4294967295L
    }

    init {
        // Throws IllegalArgumentException on a larger limit, and withLimit is checked too because
        // copy runs this constructor.
        require(limit <= 4294967295L)
    }

    fun applySearchKey (key: String): OldQuerySpec {
        // Replaces the whole contain map, so any other substring filters are dropped.
        return copy(contain = hashMapOf("title" to key))
    }

    val searchKey: String
        get() = contain["title"] ?: ""

    fun withLimit(limit: Long): OldQuerySpec {
        return copy(limit = limit)
    }
}
