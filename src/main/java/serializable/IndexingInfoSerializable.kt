package serializable

import business.data.search.IndexingInfo

/**
 * Null categories pass through as null; each non-null one is mapped by its own toSerializable,
 * keeping argument order.
 */
fun IndexingInfo.toSerializable(): IndexingInfoSerializable {
    return IndexingInfoSerializable(
            scheduledDateItems?.toSerializable(),
            trackingRecords?.toSerializable(),
            habitRecords?.toSerializable(),
            notes?.toSerializable(),
            snapshots?.toSerializable(),
            files?.toSerializable(),
            entries?.toSerializable(),
            others?.toSerializable(),
            organizers?.toSerializable(),
            collectionItems?.toSerializable()
    )
}
