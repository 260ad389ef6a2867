/*
 * Gives each relationship kind a singleton object and decodes stored integer codes into them.
 */
package data.storingEntity

sealed class RelationshipTypeSchema1 {
    data object TaskParent: RelationshipTypeSchema1()
    data object Mention: RelationshipTypeSchema1()
    data object Media : RelationshipTypeSchema1()
    data object CollectionItem : RelationshipTypeSchema1()

    companion object {
        /**
         * Codes do not follow declaration order: 0 is Media, not TaskParent.
         */
        fun fromIntValue(intValue: Int): RelationshipTypeSchema1 = when (intValue) {
            0 -> Media
            1 -> TaskParent
            2 -> Mention
            3 -> CollectionItem
            else -> throw IllegalArgumentException("RelationshipTypeSchema1 fromIntValue with type $intValue")
        }
    }
}
