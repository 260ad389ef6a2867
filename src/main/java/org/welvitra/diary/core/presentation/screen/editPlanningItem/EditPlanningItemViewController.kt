/*
 * Creates the view-or-edit screen controller for one existing planning item, with its state and
 * coordinator taken from the injector. The companion's viewInfo packs an Existing(id) config,
 * serialized to a string, and a startWithEditMode flag into a ViewInfo. newInstance reads that
 * config back, builds an EditPlanningItemModule from it, extends the caller's injector with that
 * module, and resolves the controller from the result.
 */
package org.welvitra.diary.core.presentation.screen.editPlanningItem

import app.ixbetro.ixbetro.screen.base.BaseKodeinViewController
import component.architecture.EditEntityConfigs
import org.welvitra.diary.core.presentation.communication.ViewInfo
import org.kodein.di.DirectDI
import org.kodein.di.instance
import serializable.EditEntityConfigsSerializable
import serializable.toSerializable
import utils.extend
import presentation.communication.ViewControllerId

class EditPlanningItemViewController(
        val viewId: String,
        parentViewId: String?,
        injector: DirectDI
) : BaseKodeinViewController<EditPlanningItemViewState, EditPlanningItemCoordinator, EditPlanningItemEvent>(
        injector.instance<EditPlanningItemViewState>(),
        injector.instance<EditPlanningItemCoordinator>(),
        injector
) {
    /**
     * Combines the fixed screen name with viewId, so two open screens for different items get
     * distinct ids.
     */
    override val id = ViewControllerId("EditPlanningItem", viewId)
    /**
     * State reaches the view in two steps: first render data, then a plain map.
     */
    override fun EditPlanningItemViewState.toMap() = toRD().toMap()

    companion object {
        private fun viewInfo(
            id: String,
            shouldStartWithEditMode: Boolean
        ): ViewInfo = ViewInfo(
            "EditPlanningItem",
            mapOf(
                "configs" to EditEntityConfigs.Existing(id).toSerializable().stringify(),
                "startWithEditMode" to shouldStartWithEditMode
            )
        )

        // Both entry points always wrap the id as Existing; they differ only in whether the screen
        // opens in edit mode.
        fun view(id: String) = viewInfo(id, false)
        fun edit(id: String) = viewInfo(id, true)

        fun newInstance(
            info: ViewInfo,
            injector: DirectDI
        ): EditPlanningItemViewController {
            // The module must be built from this ViewInfo's viewId and configs before resolving,
            // because the controller comes out of the extended injector.
            val moduleInjector = EditPlanningItemModule(
                    viewId = info.viewId,
                    configs = (info.getConfigs(EditEntityConfigsSerializable.serializer()) as EditEntityConfigsSerializable).toEditEntityConfigs()
                ).module.extend(injector).directDI
            return moduleInjector.instance()
        }

    }
}
