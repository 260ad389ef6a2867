/*
 * Bundles a repository query's field filters, sort order, id list and paging into one data class;
 * each map or list is keyed by field name. Searching goes through the "title" entry of contain,
 * written by applySearchKey and read by getSearchKey. By default a spec has no filters, sorts by
 * dateCreateDescending and has no effective limit.
 */
package org.welvitra.diary.appcore.data.repository.base

import org.welvitra.diary.appcore.data.support.SortOption
import org.welvitra.diary.appcore.entity.support.EntityModel
import org.welvitra.diary.appcore.entity.support.Item

data class QuerySpec(val itemsOf: Item<*>? = null,
                     val equals: HashMap<String, Any> = hashMapOf(),
                     val notEquals: HashMap<String, Any> = hashMapOf(),
                     val greaterThan: HashMap<String, Any> = hashMapOf(),
                     val lessThan: HashMap<String, Any> = hashMapOf(),
                     val contain: HashMap<String, String> = hashMapOf(),
                     val isNull: ArrayList<String> = arrayListOf(),
                     val isNotNull: ArrayList<String> = arrayListOf(),
                     val sort: SortOption = SortOption.dateCreateDescending(),
                     var byIds: ArrayList<String> = arrayListOf(),
                     val offset: Long = 0,
                     val limit: Long = Long.MAX_VALUE
) {
    /**
     * Replaces the whole contain map, so any earlier contain entries are dropped; copy is shallow,
     * so the other collections stay shared with this instance.
     */
    fun applySearchKey(key: String):QuerySpec {
        return this.copy(contain = hashMapOf("title" to key))
    }

    /**
     * Returns "" when no title entry exists, as for a fresh QuerySpec().
     */
    fun getSearchKey(): String = contain["title"] ?: ""

    companion object {
        /**
         * Only itemsOf is set; every other field keeps its default.
         */
        fun itemsOf(model: EntityModel<*>, id: String):QuerySpec = QuerySpec(itemsOf = Item(model, id))
    }
}
