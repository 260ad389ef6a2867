/*
 * Turns table use case results into changes on the editor's view state, and passes any other
 * result to the base composer. It mutates the state it is given in place and returns that same
 * object, except for a loaded table, where it returns whatever setRows returns.
 */
package org.welvitra.diary.core.presentation.screen.tableEditor

import business.useCase.TableNodeUseCase

import component.architecture.UseCaseResult

import org.welvitra.diary.core.component.architecture.BaseResultComposer

class TableEditorResultComposer(
   viewState: TableEditorViewState
) : BaseResultComposer<TableEditorViewState>(viewState) {
   override fun updateState(result: UseCaseResult, state: TableEditorViewState): TableEditorViewState {
      when (result) {
         is TableNodeUseCase.Load.TableLoaded -> {
            state.isLoading = false
            // Unlike the other branches, this one returns the result of setRows instead of calling
            // renderContent itself.
            return state.setRows(result.rows)
         }
         TableNodeUseCase.Load.TableNotFound -> {
            state.isLoading = false
            state.notFound = true
            state.renderContent()
            return state
         }
         TableNodeUseCase.Update.Saved -> {
            state.saved = true
            state.renderContent()
            return state
         }
         is TableNodeUseCase.Update.Error -> {
            state.saveFailed = true
            state.renderContent()
            return state
         }
         is TableNodeUseCase.Update.NotSupported -> {
            state.saveFailed = true
            state.renderContent()
            return state
         }
         else -> return super.updateState(result, state)
      }
   }
}
