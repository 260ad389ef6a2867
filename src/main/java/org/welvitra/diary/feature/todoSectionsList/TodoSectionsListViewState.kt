/*
 * Mutable state for the screen; its update methods change this instance in place and return it, so
 * the result composer can return them directly.
 */
package org.welvitra.diary.feature.todoSectionsList

import org.welvitra.diary.base.architecture.ViewState
import org.welvitra.diary.models.TodoSection
import org.welvitra.diary.screen.action.ItemsUpdated

class TodoSectionsListViewState(var todoSections: List<TodoSection> = emptyList(),
                                var itemsUpdated: ItemsUpdated? = null): ViewState() {
    override fun reset() {
        super.reset()
        // Cleared on reset so a stored item change does not outlive it.
        itemsUpdated = null
    }

    fun updateList(todoSections: List<TodoSection>): TodoSectionsListViewState {
        this.todoSections = todoSections
        renderContent()
        return this
    }

    fun itemsUpdated(update: ItemsUpdated): TodoSectionsListViewState {
        itemsUpdated = update
        return this
    }
}
