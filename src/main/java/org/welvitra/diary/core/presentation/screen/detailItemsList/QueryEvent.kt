/*
 * Event carrying a new query spec for the detail-items list, marked with the Excluded annotation.
 */
package org.welvitra.diary.core.presentation.screen.detailItemsList

import org.welvitra.diary.core.component.architecture.Excluded
import org.welvitra.diary.core.data.repository.OldQuerySpec

@Excluded
data class QueryEvent(val querySpec: OldQuerySpec) : DetailItemsListEvent()
