/*
 * Turns the entity lists from a cascade collection result into a bundle of serialized records,
 * each kind keyed by entity id. The run method starts one child coroutine per entity kind, and
 * each calls the generic serializer with the matching model so the right repository is picked; the
 * serializer then starts one local lookup per entity. Everything runs inside coroutineScope, so a
 * failure in any lookup cancels the other work and is rethrown from run.
 */
package operation.trash

import data.firebaseEntity.AidingFB
import data.firebaseEntity.CommentFB
import data.firebaseEntity.EmbeddingFB
import data.firebaseEntity.HabitRecordFB
import data.firebaseEntity.LabelFB
import data.firebaseEntity.RelationshipFB
import data.firebaseEntity.ScheduledItemFB
import data.firebaseEntity.SchedulerFB
import data.firebaseEntity.SnapshotFB
import data.firebaseEntity.TimelineRecordFB
import data.firebaseEntity.TrackingRecordFB
import data.storingEntity.toFB
import entity.Aiding
import entity.Comment
import entity.Embedding
import entity.Entity
import entity.EntityFB
import entity.HabitRecord
import entity.HasId
import entity.Label
import entity.Relationship
import entity.ScheduledItem
import entity.Scheduler
import entity.Snapshot
import entity.TimelineRecord
import entity.TrackingRecord
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import org.welvitra.diary.appcore.entity.support.AidingModel
import org.welvitra.diary.appcore.entity.support.CommentModel
import org.welvitra.diary.appcore.entity.support.EmbeddingModel
import org.welvitra.diary.appcore.entity.support.EntityModel
import org.welvitra.diary.appcore.entity.support.HabitRecordModel
import org.welvitra.diary.appcore.entity.support.LabelModel
import org.welvitra.diary.appcore.entity.support.RelationshipModel
import org.welvitra.diary.appcore.entity.support.ScheduledItemModel
import org.welvitra.diary.appcore.entity.support.SchedulerModel
import org.welvitra.diary.appcore.entity.support.SnapshotModel
import org.welvitra.diary.appcore.entity.support.TimelineRecordModel
import org.welvitra.diary.appcore.entity.support.TrackingRecordModel
import org.welvitra.diary.core.component.EncryptorNoEncryption
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.data.forModel
import org.welvitra.diary.core.operation.Operation

/**
 * Serializes the collected cascade entities to their `*FB` form
 * ready to drop into a [CascadeBundle].
 *
 * Strategy: get the local storing data of each entity, clear the encryption
 * flag in its metadata, serialise to the entity's `*FB` form. Skips ids missing from
 * local storage.
 */
class SerializeToCascadeBundle(
    val cascadeData: CollectCascadeData.Result,
    val repositories: Repositories
) : Operation {

    /**
     * Returns only after every child coroutine finishes; each bundle field is filled from the list
     * of the same name, and privateLabels go through LabelModel like any other label list.
     */
    suspend fun run(): CascadeBundle = coroutineScope {
        // Fan out the entity-type serializers in parallel.
        val embeddingsD = async { serializeEntities<Embedding, EmbeddingFB>(cascadeData.embeddings, EmbeddingModel) }
        val relationshipsD = async { serializeEntities<Relationship, RelationshipFB>(cascadeData.relationships, RelationshipModel) }
        val snapshotsD = async { serializeEntities<Snapshot, SnapshotFB>(cascadeData.snapshots, SnapshotModel) }
        val schedulersD = async { serializeEntities<Scheduler, SchedulerFB>(cascadeData.schedulers, SchedulerModel) }
        val scheduledD = async { serializeEntities<ScheduledItem, ScheduledItemFB>(cascadeData.scheduledItems, ScheduledItemModel) }
        val aidingsD = async { serializeEntities<Aiding, AidingFB>(cascadeData.aidings, AidingModel) }
        val habitRecordsD = async { serializeEntities<HabitRecord, HabitRecordFB>(cascadeData.habitRecords, HabitRecordModel) }
        val trackingD = async { serializeEntities<TrackingRecord, TrackingRecordFB>(cascadeData.trackingRecords, TrackingRecordModel) }
        // The type arguments must agree with the model passed, because the serializer casts its
        // output to the FB type without a full runtime check.
        val labelsD = async { serializeEntities<Label, LabelFB>(cascadeData.privateLabels, LabelModel) }
        val timelineD = async { serializeEntities<TimelineRecord, TimelineRecordFB>(cascadeData.timelineRecords, TimelineRecordModel) }
        val commentsD = async { serializeEntities<Comment, CommentFB>(cascadeData.comments, CommentModel) }

        // Awaiting one deferred after another does not make the work sequential, since all eleven
        // are already running; the total wait is set by the slowest kind.
        CascadeBundle(
            embeddings = embeddingsD.await(),
            relationships = relationshipsD.await(),
            snapshots = snapshotsD.await(),
            schedulers = schedulersD.await(),
            scheduledItems = scheduledD.await(),
            aidings = aidingsD.await(),
            habitRecords = habitRecordsD.await(),
            trackingRecords = trackingD.await(),
            privateLabels = labelsD.await(),
            timelineRecords = timelineD.await(),
            comments = commentsD.await()
        )
    }

    /**
     * FB is erased at runtime, so the cast below is checked only against EntityFB; a wrong pairing
     * of FB and model would surface later, where the map values are read.
     */
    private suspend fun <T : Entity, FB : EntityFB<T>> serializeEntities(
        entities: List<T>,
        model: EntityModel<out T>
    ): Map<String, FB> {
        // An empty list returns at once, so no repository is looked up for kinds with nothing to
        // serialize.
        if (entities.isEmpty()) return emptyMap()
        // The repository is looked up once per kind and shared by all the parallel lookups below.
        val repository = repositories.forModel(model)
        return coroutineScope {
            // awaitAll keeps input order, and toMap keeps the last entry for a repeated id; with
            // three entities where one id has no local data, the result holds two entries.
            entities
                .map { entity ->
                    async {
                        // A missing record makes let yield null, which filterNotNull drops instead
                        // of failing the whole kind.
                        repository.getLocalStoringData((entity as HasId).id)?.let { data ->
                            val updated = data.updateMetadata(data.metaData.copy(encryption = false))
                            // Clearing the encryption flag keeps the record's metadata in step
                            // with the no-encryption encryptor handed to toFB.
                            @Suppress("UNCHECKED_CAST")
                            (entity as HasId).id to (updated.toFB(EncryptorNoEncryption) as FB)
                        }
                    }
                }
                .awaitAll()
                .filterNotNull()
                .toMap()
        }
    }
}
