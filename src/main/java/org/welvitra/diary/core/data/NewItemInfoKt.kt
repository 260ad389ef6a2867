package org.welvitra.diary.core.data

import entity.toItem
import operation.organizing.GetOrganizersNestedOperation

/**
 * With addOrganizerNested, the organizers are replaced by themselves together with their nested
 * organizers (GetOrganizersNestedOperation); otherwise the info is returned as it is.
 */
suspend fun NewItemInfo.includeNestedOrganizersIfNeeded(repositories: Repositories): NewItemInfo {
    if (!addOrganizerNested) return this
    val nested = GetOrganizersNestedOperation(repositories).runForList(organizers)
    return copy(organizers = nested.map { it.toItem() })
}
