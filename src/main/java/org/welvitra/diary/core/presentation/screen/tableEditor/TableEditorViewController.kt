/*
 * Hosts the table editor screen, taking its view state and coordinator from the injector and
 * exposing the state as a map through toRD. The companion factory decodes configs from the
 * controller info, builds the screen module, extends the caller's injector with it and resolves
 * the controller there.
 */
package org.welvitra.diary.core.presentation.screen.tableEditor

import app.ixbetro.ixbetro.screen.base.BaseKodeinViewController

import org.welvitra.diary.core.presentation.communication.ViewControllerInfo
import org.kodein.di.DirectDI
import org.kodein.di.instance

import presentation.communication.ViewControllerId

import serializable.TableEditorConfigsSerializable

import utils.extend

class TableEditorViewController(
   override val id: ViewControllerId,
   parentViewControllerId: ViewControllerId?,
   injector: DirectDI
) : BaseKodeinViewController<TableEditorViewState, TableEditorCoordinator, TableEditorEvent>(
   injector.instance(),
   injector.instance(),
   injector,
   parentViewControllerId = parentViewControllerId
) {

   override fun TableEditorViewState.toMap(): Map<String, Any?> {
      return toRD().toMap()
   }

   companion object {
      fun newInstance(info: ViewControllerInfo, injector: DirectDI): TableEditorViewController {
         val id = info.id
         val parent = info.parent
         // Configs arrive serialized in the info and are decoded here, before the module captures
         // them.
         val configs = info.getConfigs(TableEditorConfigsSerializable.serializer()).toTableEditorConfigs()
         val module = TableEditorModule(id, parent, configs).module
         val di = module.extend(injector)
         return di.instance()
      }
   }
}
