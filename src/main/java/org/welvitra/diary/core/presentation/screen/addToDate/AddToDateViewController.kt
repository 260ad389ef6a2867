/*
 * Builds the controller for the add-to-date screen, whose view state and coordinator are taken
 * from a DI container. The state reaches callers as a plain map by way of render data. newInstance
 * reads a serialized date from the controller params and parses it. It then builds an
 * AddToDateModule from the id, parent and date, extends the given injector with that module, and
 * resolves the controller from the result.
 */
package org.welvitra.diary.core.presentation.screen.addToDate

import app.ixbetro.ixbetro.screen.base.BaseKodeinViewController
import org.welvitra.diary.core.component.parse
import org.welvitra.diary.core.presentation.communication.ViewControllerInfo
import org.welvitra.diary.core.presentation.communication.getStringFromMap
import org.kodein.di.DirectDI
import org.kodein.di.instance
import presentation.communication.ViewControllerId
import serializable.DateTimeDateSerializable
import utils.extend

class AddToDateViewController(
    override val id: ViewControllerId,
    parentViewControllerId: ViewControllerId?,
    injector: DirectDI,
): BaseKodeinViewController<AddToDateViewState, AddToDateCoordinator, AddToDateEvent>(
    viewState = injector.instance(),
    coordinator = injector.instance(),
    parentViewControllerId = parentViewControllerId,
    injector = injector
) {
    /**
     * The state becomes RDAddToDateState first, so the map keys come from RDAddToDateState.toMap.
     */
    override fun AddToDateViewState.toMap(): Map<String, Any?> = toRD().toMap()

    companion object {
        fun newInstance(info: ViewControllerInfo, injector: DirectDI): AddToDateViewController {
            return with (info) {
                // The "date" param holds a DateTimeDateSerializable in serialized form.
                val dateString = params.getStringFromMap("date")
                val date = parse(DateTimeDateSerializable.serializer(), dateString).toDateTimeDate()
                // Resolving from the extended container means the injector passed to the
                // constructor carries this module's bindings.
                AddToDateModule(id, parent, date).module.extend(injector).instance<AddToDateViewController>()
            }
        }
    }
}
