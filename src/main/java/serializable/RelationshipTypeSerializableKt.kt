/*
 * Gives each RelationshipType class a fixed integer code and builds the serializable form from it;
 * RelationshipTypeSerializable decodes with the same table, so both directions agree.
 */
package serializable

import entity.support.relationship.RelationshipType
import kotlin.reflect.KClass

/**
 * This when has no else branch, so a new kind must be added here and in getIntValue.
 */
fun RelationshipType.toSerializable(): RelationshipTypeSerializable =
        when (this) {
                is RelationshipType.Mention -> RelationshipTypeSerializable(RelationshipType.Mention::class.getIntValue())
                is RelationshipType.CollectionItem -> RelationshipTypeSerializable(RelationshipType.CollectionItem::class.getIntValue())
                is RelationshipType.SubtaskLink -> RelationshipTypeSerializable(RelationshipType.SubtaskLink::class.getIntValue())
        }

val RelationshipType.intValue: Int
    get() = this::class.getIntValue()

/**
 * These codes are stored values, so changing one makes older codes decode to another kind or fail.
 */
fun KClass<out RelationshipType>.getIntValue(): Int =
        when (this) {
                RelationshipType.Mention::class -> 2
                RelationshipType.CollectionItem::class -> 3
                RelationshipType.SubtaskLink::class -> 4
                else -> throw IllegalArgumentException()
        }
