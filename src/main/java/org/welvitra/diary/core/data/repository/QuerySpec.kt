/*
 * Immutable repository query: field-keyed filter maps, null checks, sort order, optional id list
 * or owning item, and offset/limit paging. Companion factories build common starting specs, and
 * the instance methods return modified copies rather than changing the receiver.
 */
package org.welvitra.diary.core.data.repository

import entity.support.Item
import org.welvitra.diary.appcore.entity.support.EntityModel
import utils.mapOfNotNull

data class QuerySpec(
    val itemsOf: Item<*>? = null,
    val equals_: Map<String, Any?> = hashMapOf(),
    val notEquals: Map<String, Any?> = hashMapOf(),
    val greaterThan: Map<String, Any?> = hashMapOf(),
    val lessThan: Map<String, Any?> = hashMapOf(),
    val contain: Map<String, String> = hashMapOf(),
    val isNull: List<String> = arrayListOf(),
    val isNotNull: List<String> = arrayListOf(),
    val sort: SortOption = SortOption.dateCreateDescending(),
    val byIds: List<String>? = null,
    val offset: Long = OFFSET_DEFAULT,
    val limit: Long = LIMIT_DEFAULT) {

    init {
        // Limits above the UInt maximum throw IllegalArgumentException; withLimit hits this too,
        // because copy runs init.
        require(limit <= LIMIT_DEFAULT)
    }

    fun applySearchKey(key: String) : QuerySpec {
        // Replaces the whole contain map, so any substring filters set earlier are dropped.
        return copy(contain = hashMapOf("title" to key))
    }

    fun getSearchKey(): String {
        // Gives an empty string when no title search key has been applied.
        return contain["title"] ?: ""
    }

    fun withLimit(limit: Long) : QuerySpec {
        return copy(limit = limit)
    }

    companion object {
        fun allItems(): QuerySpec {
            return QuerySpec()
        }
        fun itemsOf(model: EntityModel<*>, id: String) : QuerySpec {
            return QuerySpec(itemsOf = Item(model, id))
        }
        fun itemsOf(item: Item<*>) : QuerySpec {
            return QuerySpec(itemsOf = item)
        }
        fun sortedByOrder(excludeArchived: Boolean? = null) : QuerySpec {
            // Only an explicit true adds the archived=false filter; null and false both keep
            // archived items.
            return QuerySpec(
                    equals_ = if (excludeArchived == true) mapOfNotNull("archived" to false) else mapOf(),
                    sort = SortOption.order())
        }
        // max value of UInt
        const val LIMIT_DEFAULT = 4294967295L
        /**
         * By default paging starts at the first row.
         */
        const val OFFSET_DEFAULT = 0L
    }
}
