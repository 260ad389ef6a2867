/*
 * Adapts the generic entity-editing coordinator to the simple-entity screen. The screen configs
 * are converted into editing configs and a model, preferences come from the shared repositories,
 * and the view type is fixed as "EditEntitySimple". Building fresh entity data and parsing
 * submitted data are passed to helpers as lambdas that close over the same configs; the new-data
 * helper also receives the repositories.
 */
package org.welvitra.diary.core.presentation.screen.editEntitySimple

import component.architecture.editEntity.EditEntityCoordinator
import entity.Entity
import org.welvitra.diary.core.data.Repositories
import org.kodein.di.DirectDI
import presentation.communication.ViewControllerId
import presentation.screen.editEntitySimple.EditEntitySimpleConfigs
import presentation.screen.editEntitySimple.getModel
import presentation.screen.editEntitySimple.newEntityData
import presentation.screen.editEntitySimple.parseEntityData
import presentation.screen.editEntitySimple.toEditEntityConfigs

class EditEntitySimpleCoordinator(
    id: ViewControllerId, injector: DirectDI,
    configs: EditEntitySimpleConfigs,
    repositories: Repositories,
    viewState: EditEntitySimpleViewState,
    eventComposer: EditEntitySimpleEventComposer,
    resultComposer: EditEntitySimpleResultComposer
) : EditEntityCoordinator<Entity, EditEntitySimpleViewState, EditEntitySimpleEvent, EditEntitySimpleEventComposer>(
    id = id,
    configs = configs.toEditEntityConfigs(),
    model = configs.getModel(),
    repositories = repositories,
    preferences = repositories.preferences,
    injector = injector,
    viewType = "EditEntitySimple",
    viewState = viewState,
    eventComposer = eventComposer,
    resultComposer = resultComposer,
    newEntityData = { newEntityData(configs, it, repositories) },
    parseEntityData = {parseEntityData(configs, it)}
) {
    // This runs after the superclass constructor, so emission starts only once every dependency
    // above has been handed to the base coordinator.
    init {
        startEventEmission()
    }
}
