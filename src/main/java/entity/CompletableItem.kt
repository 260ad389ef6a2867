/*
 * CompletableItem is an ordered, titled entry with a completion state and an optional reminder,
 * and its identity comes through HasId.
 */
package entity

import entity.support.CompletableItemState

data class CompletableItem(
        override val id: String,
        val title: String,
        val order: Double,
        val state: CompletableItemState,
        //TODO: is this needed?
        val reminder: TaskReminder?
) : HasId
