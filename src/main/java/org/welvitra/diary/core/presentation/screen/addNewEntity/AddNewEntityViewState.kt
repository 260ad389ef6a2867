/*
 * Holds the changeable state of the add-new-entity screen: the config, a generated entity id with
 * its item, the loaded data and UI model, and the latest first-collection-item fetch. Each update
 * method sets fields, calls renderContent() and returns this same instance.
 */
package org.welvitra.diary.core.presentation.screen.addNewEntity

import entity.Entity
import entity.support.EntityData
import entity.support.Item
import entity.support.ui.UIEntity
import org.welvitra.diary.core.component.architecture.ViewState
import presentation.screen.addNewEntity.AddNewEntityConfig
import presentation.screen.addNewEntity.generateId
import presentation.screen.addNewEntity.model

class AddNewEntityViewState(val config: AddNewEntityConfig, var data: EntityData<*>? = null, var ui: UIEntity<*>? = null): ViewState() {
    /**
     * The id is generated once at construction and stays fixed for this state's lifetime.
     */
    val entityId: String = config.generateId()
    val item: Item<Entity> = Item(config.model, entityId)
    var firstCollectionItemFetch: FirstCollectionItemFetch? = null


    /**
     * The fetch counts as transient, so it is cleared here after the base reset runs.
     */
    override fun resetTransientState() {
        super.resetTransientState()
        firstCollectionItemFetch = null
    }


    fun gotData(data: EntityData<*>, ui: UIEntity<*>): AddNewEntityViewState {
        this.data = data
        this.ui = ui
        renderContent()
        return this
    }

    fun gotFirstCollectionItem(fetch: FirstCollectionItemFetch): AddNewEntityViewState {
        firstCollectionItemFetch = fetch
        renderContent()
        return this
    }
}
