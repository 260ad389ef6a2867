/*
 * A closed set of three relationship kinds, plus a factory that rebuilds one from its stored
 * integer through RelationshipTypeSerializable.
 */
package entity.support.relationship

import serializable.RelationshipTypeSerializable

sealed class RelationshipType {

  data object CollectionItem : RelationshipType()
  data object SubtaskLink : RelationshipType()
  data object Mention : RelationshipType()

  companion object {

    fun fromIntValue(intValue: Int): RelationshipType {
      return RelationshipTypeSerializable(intValue).toRelationshipType()
    }
  }
}
