/*
 * Stores a RelationshipType as its integer code and maps that code back to the matching object.
 */
package serializable

import entity.support.relationship.RelationshipType
import kotlinx.serialization.Serializable
import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.stringify

@Serializable
data class RelationshipTypeSerializable(
        val type: Int
) {
    fun stringify(): String = JSON.stringify(serializer(), this)

    /**
     * Codes come from getIntValue on each known class, so 2, 3 and 4 give Mention, CollectionItem
     * and SubtaskLink; any other code, such as 0, throws IllegalArgumentException.
     */
    fun toRelationshipType (): RelationshipType =
        when (type) {
                RelationshipType.Mention::class.getIntValue() -> RelationshipType.Mention
                RelationshipType.CollectionItem::class.getIntValue() -> RelationshipType.CollectionItem
                RelationshipType.SubtaskLink::class.getIntValue() -> RelationshipType.SubtaskLink
                else -> throw IllegalArgumentException("RelationshipTypeSerializable toRelationshipType with type $type")
        }
}
