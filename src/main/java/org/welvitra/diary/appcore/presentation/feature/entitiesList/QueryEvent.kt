/*
 * Asks the list to run a query with the given spec.
 */
package org.welvitra.diary.appcore.presentation.feature.entitiesList

import org.welvitra.diary.appcore.data.repository.base.QuerySpec

data class QueryEvent(val spec: QuerySpec) : EntitiesListEvent()
