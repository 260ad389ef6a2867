/*
 * Display models for relationships, as a sealed hierarchy with one case per relationship kind.
 * Each case carries its relationship plus what a screen needs. Only Mention sets a displaying
 * title; the other two cases pass null.
 */
package entity.support.ui

import entity.Entity
import entity.Relationship
import entity.support.UIItem
import org.welvitra.diary.core.component.DateTimeDate

sealed class UIRelationship(override val entity: Relationship, override val displayingTitle: String?): UIEntity<Relationship>(entity, displayingTitle) {

    data class Mention(
        override val entity: Relationship.Mention,
        override val displayingTitle: String?,
        val container: UIItem<out Entity>,
        val mentionee: UIItem<out Entity>,
        val calendarDate: DateTimeDate?
    ) : UIRelationship(entity, displayingTitle = displayingTitle)

    data class CollectionItem(override val entity: Relationship.CollectionItem): UIRelationship(entity, displayingTitle = null)

    /**
     * Holds the subtask reference as a plain string alongside the linked item and the parent
     * title, which may be null.
     */
    data class SubtaskLink(
        override val entity: Relationship.SubtaskLink,
        val subtask: String,
        val linkedItem: UIItem<out Entity>,
        val linkedSubtaskParentTitle: String?
    ): UIRelationship(entity, displayingTitle = null)

}
