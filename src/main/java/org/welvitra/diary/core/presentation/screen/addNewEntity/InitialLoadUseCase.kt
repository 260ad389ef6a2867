/*
 * Builds entity data from an AddNewEntityConfig, creates an entity for the given id through the
 * factory for the config's model, and converts that entity to UI form. Both the data and the UI
 * form are returned through useCaseFlow. The steps must run in this order because each one feeds
 * the next.
 */
package org.welvitra.diary.core.presentation.screen.addNewEntity

import component.architecture.ErrorResult
import component.architecture.SuccessResult
import component.architecture.UseCaseResult
import component.architecture.useCaseFlow

import entity.Entity
import entity.support.EntityData
import entity.support.ui.UIEntity
import entity.support.ui.toUI

import kotlinx.coroutines.flow.Flow

import org.welvitra.diary.appcore.entity.support.getFactory
import org.welvitra.diary.core.component.architecture.UseCase
import org.welvitra.diary.core.data.Repositories

import presentation.screen.addNewEntity.AddNewEntityConfig
import presentation.screen.addNewEntity.model
import presentation.screen.addNewEntity.toEntityData

class InitialLoadUseCase(
        val config: AddNewEntityConfig,
        val id: String,
        val repositories: Repositories
) : UseCase() {

    class Success(val data: EntityData<*>, val ui: UIEntity<*>): SuccessResult

    class Error(error: Throwable): ErrorResult(error)

    override fun executeAsFlow(): Flow<UseCaseResult> {
        /**
         * ::Error is passed to useCaseFlow as the constructor for error results, next to the block
         * that builds the success value.
         */
        return useCaseFlow(::Error, {
            val data = config.toEntityData<Entity>(repositories)
            // The factory is picked by config.model, and the repositories' shouldEncrypt flag goes
            // to it along with the data and id.
            val entity = getFactory(config.model).fromData(data, id, repositories.shouldEncrypt)
            val ui = entity.toUI(repositories, true)
            // toUI may return null, and in that case the block yields null instead of a Success.
            if (ui != null) {
                Success(data, ui)
            } else null
        })
    }
}
