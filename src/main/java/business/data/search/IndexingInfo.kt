/*
 * Bundles one optional IndexStageInfo per content category into a single immutable value.
 */
package business.data.search

/**
 * Every field defaults to null, so a caller sets only the categories it has.
 */
data class IndexingInfo(
    val scheduledDateItems: IndexStageInfo? = null,
    val trackingRecords: IndexStageInfo? = null,
    val habitRecords: IndexStageInfo? = null,
    val notes: IndexStageInfo? = null,
    val snapshots: IndexStageInfo? = null,
    val files: IndexStageInfo? = null,
    val entries: IndexStageInfo? = null,
    val collectionItems: IndexStageInfo? = null,
    val others: IndexStageInfo? = null,
    val organizers: IndexStageInfo? = null
)
