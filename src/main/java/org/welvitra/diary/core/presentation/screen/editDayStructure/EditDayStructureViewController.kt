/*
 * Builds the edit-day-structure screen controller from navigation info. newInstance reads the
 * "date" parameter as serialized text and parses it into a date. It then builds a per-screen DI
 * module from the id, parent and date, extends that module onto the given injector, and resolves
 * the controller from the result. The controller takes its view state and coordinator from the
 * injector it receives.
 */
package org.welvitra.diary.core.presentation.screen.editDayStructure

import app.ixbetro.ixbetro.screen.base.BaseKodeinViewController
import org.welvitra.diary.core.presentation.communication.ViewControllerInfo
import org.welvitra.diary.core.presentation.communication.getStringFromMap
import org.kodein.di.DirectDI
import org.kodein.di.instance
import presentation.communication.ViewControllerId
import serializable.DateTimeDateSerializable
import utils.extend
import org.welvitra.diary.core.component.parse

class EditDayStructureViewController(override val id: ViewControllerId, parentViewControllerId: ViewControllerId?, injector: DirectDI) :
        BaseKodeinViewController<EditDayStructureViewState, EditDayStructureCoordinator, EditDayStructureEvent>(
        injector = injector,
        parentViewControllerId = parentViewControllerId,
        viewState = injector.instance(),
        coordinator = injector.instance()
) {
    /**
     * Goes through the render-data snapshot, so the host sees the keys produced by
     * RDEditDayStructureState.toMap.
     */
    override fun EditDayStructureViewState.toMap(): Map<String, Any?> = toRD().toMap()

    companion object {
        fun newInstance(info: ViewControllerInfo, injector: DirectDI): EditDayStructureViewController {
            val id = info.id
            val parent = info.parent
            val dateString = info.params.getStringFromMap("date")
            // The stored text must parse as a DateTimeDateSerializable before it can become a
            // DateTimeDate.
            val date = parse(DateTimeDateSerializable.serializer(), dateString).toDateTimeDate()
            return EditDayStructureModule(id, parent, date).module.extend(injector).instance()
        }
    }
}
