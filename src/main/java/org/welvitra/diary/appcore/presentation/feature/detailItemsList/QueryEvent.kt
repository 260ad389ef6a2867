/*
 * Event carrying the new query spec for the detail items list.
 */
package org.welvitra.diary.appcore.presentation.feature.detailItemsList

import org.welvitra.diary.appcore.data.repository.base.QuerySpec

data class QueryEvent(val querySpec: QuerySpec) : DetailItemsListEvent()
