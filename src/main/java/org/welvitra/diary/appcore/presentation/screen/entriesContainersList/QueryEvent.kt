/*
 * Screen event carrying a QuerySpec that describes which items to query.
 */
package org.welvitra.diary.appcore.presentation.screen.entriesContainersList

import org.welvitra.diary.appcore.data.repository.base.QuerySpec

data class QueryEvent(val spec: QuerySpec): DetailItemsListScreenEvent()
