/*
 * Loads the entity an edit screen works on and reports it through fireResult. init chooses the
 * path from configs. For a new item, it builds data with newEntityData, makes an entity with the
 * model's factory and converts it to UI form. For an existing item, it reads the local copy from
 * the model's repository. Both paths end in gotEntity, which fires a NoSavingEdit success and then
 * calls onEntityReady, so loading starts only when init is called.
 */
package org.welvitra.diary.core.presentation.screen.editTracker

import com.badoo.reaktive.coroutinesinterop.singleFromCoroutine
import com.badoo.reaktive.maybe.flatMapSingle
import com.badoo.reaktive.single.map
import com.badoo.reaktive.single.Single
import com.badoo.reaktive.single.flatMap
import com.badoo.reaktive.single.subscribe
import com.badoo.reaktive.single.threadLocal

import component.architecture.EditEntityConfigs
import component.architecture.UseCaseResult

import entity.Entity
import entity.support.EntityData
import entity.support.ui.UIEntity
import entity.support.ui.toUI

import org.welvitra.diary.appcore.entity.support.EntityModel
import org.welvitra.diary.appcore.entity.support.factory
import org.welvitra.diary.appcore.entity.support.toData
import org.welvitra.diary.core.business.useCase.EntityUseCase
import org.welvitra.diary.core.component.architecture.ToFinishView
import org.welvitra.diary.core.data.NewItemInfo
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.data.forModel
import org.welvitra.diary.core.extensionFunction.asSingleOfNullable
import org.welvitra.diary.core.extensionFunction.subscribeThreadLocal

class EditEntityCoordinatorHelper<T: Entity>(
    val configs: EditEntityConfigs,
    model: EntityModel<out T>,
    newEntityData: (NewItemInfo) -> Single<out EntityData<out T>>,
    val repositories: Repositories,
    val fireResult: (UseCaseResult) -> Unit,
    val onEntityReady: (T) -> Unit = {}
) {
    // This and the next cast are unchecked and drop the out projection, so the model and data
    // builder can be used with T directly.
    val model = model as EntityModel<T>
    val newEntityData = newEntityData as (NewItemInfo) -> Single<EntityData<T>>

    private fun gotEntity(ui: UIEntity<out T>, data: EntityData<out T>) {
        // The result carries both the UI form and the entity data, and onEntityReady runs only
        // after it has been fired.
        fireResult(EntityUseCase.NoSavingEdit.Success(ui as UIEntity<Entity>, data))
        onEntityReady(ui.entity)
    }
    fun init() {
        // Any configs other than New.WithItemInfo or Existing throw IllegalArgumentException.
        when (this.configs) {
            is EditEntityConfigs.New.WithItemInfo -> newEntityData(configs.newItemInfo)
                .threadLocal()
                .flatMap { data ->
                    val entity = model.factory.fromData(data, configs.id, repositories.shouldEncrypt) as T
                    // The entity gets configs.id and the repositories' encryption flag before
                    // conversion, and the source data is kept alongside for the result.
                    singleFromCoroutine { entity.toUI(repositories, true) }.map { it to data }
                }.subscribeThreadLocal {
                    // New items report the data they were built from, while existing ones convert
                    // the loaded entity back with toData.
                    gotEntity(it.first, it.second)
                }
            is EditEntityConfigs.Existing -> {
                // A missing local item leaves the chain empty, and the subscriber below treats the
                // resulting null pair as not found.
                repositories.forModel(model).getLocalItem(configs.id)
                    .flatMapSingle { entity ->
                        singleFromCoroutine { entity.toUI(repositories, true) }
                            .map { uiEntity -> uiEntity to entity }
                    }
                    .asSingleOfNullable()
                    .threadLocal()
                    .subscribe { pair ->
                        // Close the screen when the item is not found locally
                        if (pair == null) fireResult(ToFinishView) else gotEntity(pair.first, pair.second.toData())
                    }
            }
            else -> throw java.lang.IllegalArgumentException()
        }
    }
}
