/*
 * Holds the display form of a collection item snapshot, with converted properties and completion
 * state.
 */
package ui

import com.soywiz.klock.DateTime

import entity.support.CompletableItemState

data class UICollectionItemSnapshot(
        val id: String,
        val title: String,
        val archivedAt: DateTime?,
        val properties: List<UIPropertyValueSnapshot>,
        val state: CompletableItemState
)
