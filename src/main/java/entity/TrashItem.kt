package entity

import com.soywiz.klock.DateTime
import org.welvitra.diary.appcore.entity.support.Color
import org.welvitra.diary.appcore.entity.support.EntityModel

/**
 * Stores the deleted entity only as strings, so one item type covers every entity model; its own
 * id is separate from entityId.
 */
data class TrashItem (
    override val id: String,
    override val metaData: EntityMetaData,
    // Stable id of item in it's own table
    val entityId: String,
    // The original entity's model.
    val entityModel: EntityModel<out Entity>,
    // Display data of the original entity.
    val displayTitle: String?,
    /** Optional color; null for entities that have no color. */
    val color: Color?,
    // Status metadata
    val deletedOn: DateTime,
    val schemaVersion: Int,
    // Data
    val serializedEntity: String,
    val serializedCascadeData: String?,
    /**
     * Whether the stored entity is degraded. Default false.
     */
    val degraded: Boolean = false
): Entity
