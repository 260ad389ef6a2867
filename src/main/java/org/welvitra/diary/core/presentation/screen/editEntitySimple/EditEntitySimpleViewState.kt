/*
 * Builds the simple edit screen's view state from its configs: a New config marks the entity as
 * new, and getModel on those configs supplies the starting model.
 */
package org.welvitra.diary.core.presentation.screen.editEntitySimple

import component.architecture.editEntity.EditEntityViewState
import entity.Entity
import presentation.screen.editEntitySimple.EditEntitySimpleConfigs
import presentation.screen.editEntitySimple.getModel

class EditEntitySimpleViewState(val configs: EditEntitySimpleConfigs) : EditEntityViewState<Entity>(
        isNew = configs is EditEntitySimpleConfigs.New,
        model = configs.getModel()
) {
    override fun resetTransientState() {
        super.resetTransientState()
    }
}
