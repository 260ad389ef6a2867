/*
 * Builds the navigation descriptors that open the task editor and creates the editor controller
 * from one. view, edit and newTask each serialize an EditEntityConfigs into the "configs" param of
 * an "EditTask" descriptor. newInstance reads that param back, builds an EditTaskModule for the id
 * and configs, layers it over the given injector and resolves the controller from it.
 */
package org.welvitra.diary.core.presentation.screen.editTask

import app.ixbetro.ixbetro.screen.base.BaseKodeinViewController

import component.architecture.EditEntityConfigs

import org.welvitra.diary.core.data.NewItemInfo
import org.welvitra.diary.core.data.repository.IdGenerator
import org.welvitra.diary.core.presentation.communication.ViewControllerInfo
import org.kodein.di.DirectDI
import org.kodein.di.instance

import presentation.communication.ViewControllerId

import serializable.EditEntityConfigsSerializable
import serializable.toSerializable

import utils.extend

class EditTaskViewController(
    override val id: ViewControllerId,
    parentViewControllerId: ViewControllerId?,
    injector: DirectDI
)
    : BaseKodeinViewController<EditTaskViewState, EditTaskCoordinator, EditTaskEvent>(
    injector.instance(),
    injector.instance(),
    injector,
    parentViewControllerId = parentViewControllerId
)
{
    /**
     * The map is built from the render-data form, so its keys are the ones RDEditTaskState.toMap
     * writes.
     */
    override fun EditTaskViewState.toMap(): Map<String, Any?> {
        val renderData = toRD()
        return renderData.toMap()
    }

    companion object {

        fun view(id: String): ViewControllerInfo {
            return viewInfo(id, false)
        }

        fun edit(id: String): ViewControllerInfo {
            return viewInfo(id, true)
        }

        fun newTask(newItemInfo: NewItemInfo?): ViewControllerInfo {
            // A null newItemInfo falls back to NewItemInfo.empty(), so the configs always carry
            // item info.
            val configs: EditEntityConfigs = EditEntityConfigs.New.WithItemInfo(newItemInfo?: NewItemInfo.empty())
            // Each call gets a fresh generated differentiator, so two new-task editors are told
            // apart, while existing tasks use their own id.
            return ViewControllerInfo(
                type = "EditTask",
                params = mapOf("configs" to configs.toSerializable().stringify()),
                differentiator = IdGenerator.newId()
            )

        }

        private fun viewInfo(id: String, editMode: Boolean): ViewControllerInfo {
            // Existing configs carry only the task id.
            val configs: EditEntityConfigs = EditEntityConfigs.Existing(id)
            return ViewControllerInfo(
                type = "EditTask",
                params = mapOf("configs" to configs.toSerializable().stringify()),
                differentiator = id
            )
        }

        fun newInstance(info: ViewControllerInfo, injector: DirectDI): EditTaskViewController {
            val id = info.id
            val configs = info.getConfigs(EditEntityConfigsSerializable.serializer())
                .toEditEntityConfigs()

            // The module's bindings for this id and configs sit on top of the parent injector.
            val newInjector = EditTaskModule(id, configs).module.extend(injector)
            val injectedInstance: EditTaskViewController = newInjector.instance()

            return injectedInstance
        }
    }
}
