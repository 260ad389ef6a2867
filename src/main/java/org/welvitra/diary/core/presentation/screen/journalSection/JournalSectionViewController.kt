/*
 * Hosts the journal section screen, taking its view state and coordinator from the injector it is
 * built with. newInstance reads the organizer item from the controller info and wraps it in a
 * JournalSectionModule. It then resolves the controller from the caller's injector extended with
 * that module, so each screen gets its own state and coordinator.
 */
package org.welvitra.diary.core.presentation.screen.journalSection

import app.ixbetro.ixbetro.screen.base.BaseKodeinViewController
import entity.Organizer
import org.welvitra.diary.core.presentation.communication.ViewControllerInfo
import org.kodein.di.DirectDI
import org.kodein.di.instance
import presentation.communication.ViewControllerId
import utils.extend

class JournalSectionViewController(
    override val id: ViewControllerId,
    parentViewId: ViewControllerId?,
    injector: DirectDI
): BaseKodeinViewController<JournalSectionViewState, JournalSectionCoordinator, JournalSectionEvent>(
    injector.instance<JournalSectionViewState>(),
    injector.instance<JournalSectionCoordinator>(),
    injector,
    parentViewControllerId = parentViewId
) {
    /**
     * Serializes the state by first converting it with toRD.
     */
    override fun JournalSectionViewState.toMap(): Map<String, Any?> = toRD().toMap()

    companion object {
        fun newInstance(info: ViewControllerInfo, injector: DirectDI): JournalSectionViewController {
            val id = info.id
            // The !! throws a NullPointerException when the info has no "entity" item.
            val item = info.getItemSerializable("entity")!!.toItem<Organizer>()
            val module = JournalSectionModule(id, item)
            val newInjector = module.module.extend(injector)
            return newInjector.instance<JournalSectionViewController>()
        }
    }
}
