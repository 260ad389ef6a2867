/*
 * Models relationship render data as variants of RDUIEntity. Every variant passes its entity and
 * displayingTitle up to the base constructor. Only Mention and SubtaskLink carry extra fields that
 * describe the other side of the link.
 */
package org.welvitra.diary.core.presentation.communication.renderData

/**
 * Sealed, so an exhaustive when must handle all five cases; adding a subclass breaks those whens
 * until they handle it.
 */
sealed class RDUIRelationship(
        override val entity: RDItem,
        override val displayingTitle: String
) : RDUIEntity(entity, displayingTitle) {


    /**
     * Pairs a container item with the mentionee item; calendarDate is nullable, so a mention can
     * exist without a date.
     */
    data class Mention(
            override val entity: RDItem,
            override val displayingTitle: String,
            val container: RDUIItem,
            val mentionee: RDUIItem,
            val calendarDate: RDDateTimeDate?
    ) : RDUIRelationship(entity, displayingTitle)

    /**
     * CollectionItem, TaskParent and Media add no fields, so equality between two instances of one
     * of them depends only on entity and displayingTitle.
     */
    data class CollectionItem(
            override val entity: RDItem,
            override val displayingTitle: String
    ) : RDUIRelationship(entity, displayingTitle)

    data class TaskParent(
            override val entity: RDItem,
            override val displayingTitle: String
    ) : RDUIRelationship(entity, displayingTitle)

    data class Media(
            override val entity: RDItem,
            override val displayingTitle: String
    ) : RDUIRelationship(entity, displayingTitle)

    /**
     * subtask is a plain String rather than an item, linkedItem is the item on the other side, and
     * linkedSubtaskParentTitle may be null.
     */
    data class SubtaskLink(
            override val entity: RDItem,
            override val displayingTitle: String,
            val subtask: String,
            val linkedItem: RDUIItem,
            val linkedSubtaskParentTitle: String?
    ) : RDUIRelationship(entity, displayingTitle)
}
