/*
 * Declares a Kodein module for one table editor screen, binding its view state, coordinator and
 * view controller as singletons built from the constructor's ids and configs. Because each binding
 * is a singleton, every instance() lookup inside the module yields the same view state.
 */
package org.welvitra.diary.core.presentation.screen.tableEditor

import org.kodein.di.DI
import org.kodein.di.bind
import org.kodein.di.instance
import org.kodein.di.singleton

import presentation.communication.ViewControllerId
import presentation.communication.configs.TableEditorConfigs

data class TableEditorModule(
   val viewControllerId: ViewControllerId,
   val parentViewControllerId: ViewControllerId?,
   val configs: TableEditorConfigs
) {
  val module = DI.Module("TableEditor") {
     bind<TableEditorViewState>() with singleton { TableEditorViewState(configs) }
     bind<TableEditorCoordinator>() with singleton {
        val viewState: TableEditorViewState = instance()
        TableEditorCoordinator(
           viewState,
           TableEditorEventComposer(instance(), directDI),
           TableEditorResultComposer(instance())
        )
     }
     // The controller gets directDI so it can resolve its state and coordinator from this module.
     bind<TableEditorViewController>() with singleton {
        TableEditorViewController(
           viewControllerId,
           parentViewControllerId,
           directDI
        )
     }
  }
}
