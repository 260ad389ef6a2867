/*
 * Serializable render data for relationships between items, as a closed set of variants that each
 * override the entity and displaying title from RDUIEntity.
 */
package presentation.communication.renderData

import kotlinx.serialization.Serializable

/**
 * Marking the sealed parent lets kotlinx.serialization encode each subclass polymorphically
 * through this type.
 */
@Serializable
sealed class RDUIRelationship: RDUIEntity() {
    /**
     * Links a container item to the item it mentions, with an optional calendar date.
     */
    @Serializable
    data class Mention(override val entity: RDItem,
                          override val displayingTitle: String,
                          val container: RDUIItem,
                          val mentionee: RDUIItem,
                          val calendarDate: RDDateTimeDate?,
                          ): RDUIRelationship()

    @Serializable
    data class CollectionItem(override val entity: RDItem,
                                 override val displayingTitle: String,
                                 ): RDUIRelationship()

    /**
     * Refers to the subtask by a plain string, unlike the linked item; the parent title may be
     * null.
     */
    @Serializable
    data class SubtaskLink(override val entity: RDItem,
                              override val displayingTitle: String,
                              val subtask: String,
                              val linkedItem: RDUIItem,
                              val linkedSubtaskParentTitle: String?,
    ): RDUIRelationship()
}
