/*
 * Holds thirteen document-id-keyed maps of Firebase entity records in one serializable value,
 * turning it into a JSON string and back. The stringify and parse methods use the same Json
 * instance and the same generated serializer, so a string produced by one decodes with the other
 * into an equal bundle.
 */
package operation.trash

import data.firebaseEntity.AidingFB
import data.firebaseEntity.AssetFB
import data.firebaseEntity.CommentFB
import data.firebaseEntity.EmbeddingFB
import data.firebaseEntity.HabitRecordFB
import data.firebaseEntity.JIFileFB
import data.firebaseEntity.LabelFB
import data.firebaseEntity.RelationshipFB
import data.firebaseEntity.ScheduledItemFB
import data.firebaseEntity.SchedulerFB
import data.firebaseEntity.SnapshotFB
import data.firebaseEntity.TimelineRecordFB
import data.firebaseEntity.TrackingRecordFB
import kotlinx.serialization.Serializable
import org.welvitra.diary.core.component.JSON_NO_EXPLICIT_NULL

/**
 * Bundle of cascade-touched entities, each kept as a `docId → FB entity` map.
 * Every map defaults to empty and empty maps are left out when encoding.
 */
@Serializable
data class CascadeBundle(
    val embeddings: Map<String, EmbeddingFB> = emptyMap(),
    val relationships: Map<String, RelationshipFB> = emptyMap(),
    val snapshots: Map<String, SnapshotFB> = emptyMap(),
    val schedulers: Map<String, SchedulerFB> = emptyMap(),
    val scheduledItems: Map<String, ScheduledItemFB> = emptyMap(),
    val aidings: Map<String, AidingFB> = emptyMap(),
    val habitRecords: Map<String, HabitRecordFB> = emptyMap(),
    val trackingRecords: Map<String, TrackingRecordFB> = emptyMap(),
    val privateLabels: Map<String, LabelFB> = emptyMap(),
    val jiFiles: Map<String, JIFileFB> = emptyMap(),
    val assets: Map<String, AssetFB> = emptyMap(),
    val timelineRecords: Map<String, TimelineRecordFB> = emptyMap(),
    val comments: Map<String, CommentFB> = emptyMap(),
) {
    /** Encodes this bundle with `JSON_NO_EXPLICIT_NULL`. */
    fun stringify(): String {
        // The explicit serializer() argument is the plugin-generated serializer for this class.
        return JSON_NO_EXPLICIT_NULL.encodeToString(serializer(), this)
    }

    companion object {
        /**
         * Every field has a default, so any missing key decodes to an empty map; input "{}" gives
         * a bundle whose thirteen maps are all empty.
         */
        fun parse(json: String): CascadeBundle {
            // Malformed JSON or a value of the wrong type makes decodeFromString throw instead of
            // returning a partial bundle.
            return JSON_NO_EXPLICIT_NULL.decodeFromString(serializer(), json)
        }
    }
}
