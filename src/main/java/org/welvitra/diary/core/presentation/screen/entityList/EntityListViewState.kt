/*
 * Holds the mutable state of the entity-list screen: the loading flag, the loaded entities, the
 * search key, the current limit, whether more results exist, and the expanded sections.
 * listUpdated and gotExpandedSections each change fields in place, call renderContent, and return
 * this same instance, so callers can chain calls.
 */
package org.welvitra.diary.core.presentation.screen.entityList

import entity.support.ui.UIEntity
import org.welvitra.diary.core.component.architecture.ViewState
import org.welvitra.diary.core.extensionFunction.loge
import presentation.communication.ViewControllerId
import presentation.screen.entityList.EntityListType

class EntityListViewState(
        val viewId: ViewControllerId,
        var configs: EntityListType,
        var loading: Boolean = true,
        var entitiesList: List<UIEntity<*>> = listOf(),
        var searchKey: String = "",
        var limit: Long,
        var hasMore: Boolean = true,
        var expandedSections: List<String>? = null
): ViewState() {

    init {
        loge { "EntitiesListViewState init: $viewId" }
    }

    override fun resetTransientState() {
        super.resetTransientState()
    }

    fun listUpdated(list: List<UIEntity<*>>,
                    configs: EntityListType,
                    searchKey: String,
                    limit: Long,
                    hasMore: Boolean
    ): EntityListViewState {
        this.loading = false
        this.limit = limit
        // Caps paging at 1000: a limit of 1000 gives false even when hasMore is true, while a
        // limit of 900 keeps true.
        this.hasMore = hasMore && limit < 1000
        this.entitiesList = list
        this.searchKey = searchKey
        this.configs = configs
        // Each update renders only after every field is set, so the render never sees a
        // half-applied update.
        renderContent()
        return this
    }

    fun gotExpandedSections(expandedSections: List<String>): EntityListViewState {
        this.expandedSections = expandedSections
        renderContent()
        return this
    }

    companion object {
        const val INITIAL_LIMIT: Long = 100
    }
}
