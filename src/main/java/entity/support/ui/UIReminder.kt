/*
 * Holds a reminder ready for display, with its target entity's UI form and organizers.
 */
package entity.support.ui

import entity.Entity
import entity.Organizer
import entity.Reminder
import entity.support.UIItem

/**
 * The title comes from ofEntity, or a fixed error text when it is null.
 */
data class UIReminder(
        override val entity: Reminder,
        val ofEntity: UIEntity<out Entity>?,
        val organizers: List<UIItem.Valid<Organizer>>
) :  UIEntity<Reminder>(entity, ofEntity?.displayingTitle ?: "Error: no title")
