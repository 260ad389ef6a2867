/*
 * Converts a core SearchSpec into an RDSearchSpec, copying searchKey and limit unchanged.
 */
package app.ixbetro.ixbetro.communication.renderData

import org.welvitra.diary.appcore.business.useCase.SearchSpec

internal fun SearchSpec.toRD(): RDSearchSpec {
    val rdMode = mode.toRD()
    val searchKey = searchKey
    // mapNotNull drops items that convert to null, so this list can be shorter than the source.
    val rdDetailItems = detailItems.mapNotNull { it.toRDEntity() }
    val rdMood = mood?.toRD()
    val rdFeel = feel?.toRDEntity()
    return RDSearchSpec(rdMode, searchKey, rdDetailItems, rdMood, rdFeel, limit)
}
