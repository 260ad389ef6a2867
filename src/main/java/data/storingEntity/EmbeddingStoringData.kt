/*
 * Holds the stored form of an embedding as an immutable value that implements EntityStoringData
 * for Embedding. Only id, metaData, title, order and state are required, and every other field
 * defaults to null. The model getter ties each record to EmbeddingModel, and metadata changes
 * produce new instances instead of changing this one.
 */
package data.storingEntity

import com.soywiz.klock.DateTime
import entity.Embedding
import entity.Entity
import entity.EntityStoringData
import entity.support.CompletableItemState
import entity.support.Item
import entity.support.embedding.EmbeddingParent
import entity.support.whiteboard.WhiteboardElementData
import org.welvitra.diary.appcore.entity.support.EmbeddingModel
import org.welvitra.diary.appcore.entity.support.EntityModel
import org.welvitra.diary.appcore.entity.support.Swatch
import org.welvitra.diary.core.component.DateTimeDate

/**
 * Fields such as panelConfigs, comments, properties, kpiInfos and linkedItems are kept as plain
 * String values, and equals and hashCode compare all constructor fields.
 */
data class EmbeddingStoringData(
        override val id: String,
        override val metaData: StoringEntityMetaData,
        override val title: String,
        val order: Double,
        val archived: Boolean? = null,
        val note: String? = null,
        val state: CompletableItemState,
        val snoozeUntil: DateTimeDate? = null,
        val type: Int? = null,
        val parent: Item<Entity>? = null,
        val parent2: EmbeddingParent? = null,
        val richContent: String? = null,
        val swatch: Swatch? = null,
        val panelConfigs: String? = null,
        val comments: String? = null,
        val properties: String? = null,
        val archivedAt: DateTime? = null,
        val completedAt: DateTime? = null,
        val weight: Int? = null,
        val kpiInfos: String? = null,
        val isCompletable: Boolean? = null,
        val linkedItems: String? = null,
        val original: String? = null,
        val richContent2: String? = null,
        val range: String? = null,
        val startingDate: DateTimeDate? = null,
        val repeatable: Boolean? = null,
        val repeatingGoal: Int? = null,
        val dueDate: DateTimeDate? = null,
        val startedTime: DateTime? = null,
        val totalTimeMillis: String? = null,
        val deviceId: String? = null,
        val whiteboardElementData: WhiteboardElementData? = null
): EntityStoringData<Embedding> {

    /**
     * The getter returns the same object on every read, whatever the field values.
     */
    override val model: EntityModel<Embedding>
        get() {
            return EmbeddingModel
        }

    /**
     * copy leaves the receiver unchanged, so callers must keep the returned instance to see the
     * new metadata.
     */
    override fun updateMetadata(metaData: StoringEntityMetaData): EmbeddingStoringData {
        return copy(metaData = metaData)
    }
}
