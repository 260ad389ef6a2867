/*
 * Render-data query spec with field-keyed filter maps, sort, optional id list and offset/limit
 * paging; byIds alone is reassignable.
 */
package org.welvitra.diary.core.presentation.communication.renderData

data class RDQuerySpec(val itemsOf: RDItem?, val equals_: Map<String, Any?>, val notEquals: Map<String, Any?>, val greaterThan: Map<String, Any?>, val lessThan: Map<String, Any?>, val contain: Map<String, String>, val isNull: List<String>, val isNotNull: List<String>, val sort: RDSortOption, var byIds: List<String>?, val offset: Long, val limit: Long)
