/*
 * Maps IndexingInfo, which holds one optional stage per indexed data kind, to and from
 * IndexingInfoSerializable. Each stage is converted on its own with the IndexStageInfo helpers,
 * and a null stage stays null in both directions.
 */
package serializable

import business.data.search.IndexingInfo
import kotlinx.serialization.Serializable
import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.stringify

fun IndexingInfo.toSerializable(): IndexingInfoSerializable {
    // The arguments are positional and all ten share one type, so their order must match the
    // constructor's declaration order. Reordering either one would swap stages silently, with no
    // compile error.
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

/**
 * Every stage defaults to null, so JSON that lacks a stage's key still decodes and leaves that
 * stage null.
 */
@Serializable
data class IndexingInfoSerializable(
    val scheduledDateItems: IndexStageInfoSerializable? = null,
    val trackingRecords: IndexStageInfoSerializable? = null,
    val habitRecords: IndexStageInfoSerializable? = null,
    val notes: IndexStageInfoSerializable? = null,
    val snapshots: IndexStageInfoSerializable? = null,
    val files: IndexStageInfoSerializable? = null,
    val entries: IndexStageInfoSerializable? = null,
    val others: IndexStageInfoSerializable? = null,
    val organizers: IndexStageInfoSerializable? = null,
    val collectionItems: IndexStageInfoSerializable? = null
) {
    fun stringify(): String = JSON.stringify(IndexingInfoSerializable.serializer(), this)
    /**
     * Named arguments make this mapping independent of IndexingInfo's parameter order, unlike the
     * positional toSerializable above.
     */
    fun toIndexingInfo() = IndexingInfo(
        scheduledDateItems = scheduledDateItems?.toIndexStageInfo(),
        trackingRecords = trackingRecords?.toIndexStageInfo(),
        habitRecords = habitRecords?.toIndexStageInfo(),
        notes = notes?.toIndexStageInfo(),
        snapshots = snapshots?.toIndexStageInfo(),
        files = files?.toIndexStageInfo(),
        entries = entries?.toIndexStageInfo(),
        collectionItems = collectionItems?.toIndexStageInfo(),
        others = others?.toIndexStageInfo(),
        organizers = organizers?.toIndexStageInfo()
    )
}
