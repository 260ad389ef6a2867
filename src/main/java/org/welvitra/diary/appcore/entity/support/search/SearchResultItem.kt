/*
 * Wraps one matched entity so each search result carries it as a single item.
 */
package org.welvitra.diary.appcore.entity.support.search

import org.welvitra.diary.core.entity.Entity

data class SearchResultItem(
        val item: Entity
) {
}
