/*
 * Turns whiteboard use-case results into view-state changes and undo history. One updateState call
 * dispatches on the result type. Successful edits first record a reversible command on the shared
 * WhiteboardCommandStack through the private push helpers, then apply the changed elements to the
 * state. Errors show a notification and re-render. Undo and Redo successes confirm the stack's
 * pending entry and clear its operationInFlight flag, so an undo or redo must already have been
 * started on the stack before its success arrives. After the dispatch, canUndo and canRedo are
 * copied from the stack onto the state, except when a load or save result carries no UINote and
 * the method returns early.
 */
package org.welvitra.diary.core.presentation.screen.whiteboard

import business.useCase.WhiteboardCommand
import business.useCase.WhiteboardUseCase
import component.architecture.DeleteEntityStarted
import component.architecture.DeleteEntitySuccess
import component.architecture.LoadEntityNotFound
import component.architecture.LoadEntitySuccess
import component.architecture.SaveEntitySuccess
import component.architecture.UseCaseResult
import entity.entityData.toData
import entity.support.ui.UIEmbedding
import entity.support.ui.UINote
import org.welvitra.diary.core.component.DI
import org.welvitra.diary.core.component.architecture.BaseResultComposer

/**
 * Handles UseCase results: pushes the matching undo commands onto [commandStack]
 * and applies the element/viewSettings deltas to the view state.
 */
class WhiteboardResultComposer(
    viewState: WhiteboardViewState,
    private val commandStack: WhiteboardCommandStack,
) : BaseResultComposer<WhiteboardViewState>(viewState) {

    /**
     * Branches both mutate the incoming state in place and yield a state value. The value produced
     * by the when is what the method returns, while the undo/redo flags at the end are written
     * onto the incoming state object.
     */
    override fun updateState(result: UseCaseResult, state: WhiteboardViewState): WhiteboardViewState {
        val newState = when (result) {
            is LoadEntitySuccess<*> -> {
                // A payload that is not a UINote returns the untouched state at once, so the
                // undo/redo sync at the end of the method is skipped for this result.
                val note = result.ui as? UINote ?: return state
                state.gotNote(note)
            }
            is SaveEntitySuccess<*> -> {
                // Same early return as the load branch: a saved entity that is not a UINote leaves
                // the state and its undo/redo flags as they were.
                val note = result.ui as? UINote ?: return state
                state.gotNote(note)
            }
            is DeleteEntityStarted -> {
                // onDeleting is set before the progress indicator is shown, and stays set after
                // the delete succeeds.
                state.onDeleting = true
                state.showProgress()
                state
            }
            is DeleteEntitySuccess -> {
                state.notFoundOrDeleted = true
                state.hideProgress()
                // An embedded whiteboard stays on screen; a standalone one closes
                if (!state.isEmbedded) {
                    state.finishView()
                }
                state
            }
            is LoadEntityNotFound -> {
                // An embedded whiteboard only records that it is missing and keeps showing. A
                // standalone one that is not new is marked and closed. A standalone new one is
                // left unchanged.
                if (state.isEmbedded) {
                    state.notFoundOrDeleted = true
                } else if (!state.isNew) {
                    state.notFoundOrDeleted = true
                    state.finishView()
                }
                state
            }
            is WhiteboardUseCase.MoveElement.Success -> {
                // Each editing success records its undo command before touching the state, so the
                // sync at the end sees the new entry.
                pushMoveCommand(result)
                state.updateElement(result.element)
            }
            is WhiteboardUseCase.MoveElements.Success -> {
                // The helper may push nothing, for example when suppressUndoCommand is set, but
                // the moved elements are still applied.
                pushBatchMoveCommand(result)
                // Apply the moved elements together with the connectors updated by the move.
                val updates = result.elements + result.connectorUpdates
                state.updateElementsBatch(updates)
            }
            is WhiteboardUseCase.ResizeElement.Success -> {
                pushResizeCommand(result)
                state.updateElement(result.element)
            }
            is WhiteboardUseCase.UpdateElement.Success -> {
                // A no-op update neither records a command nor changes the state.
                if (!result.noOp) {
                    pushUpdateCommand(result)
                    state.updateElement(result.element)
                } else state
            }
            is WhiteboardUseCase.AddElement.Success -> {
                val element = result.element
                // Lines have their own CreateLine command (with full drawing data snapshot)
                if (element is UIEmbedding.WhiteboardElement.Line) {
                    // The command carries the line's id and a full data snapshot taken with
                    // toData. lastDrawnLineId then points at this line.
                    commandStack.push(WhiteboardCommand.CreateLine(
                        element.entity.id,
                        element.entity.toData(),
                    ))
                    state.lastDrawnLineId = element.entity.id
                } else {
                    pushAddCommand(element)
                }
                state.addElement(element)
            }
            is WhiteboardUseCase.AddElements.Success -> {
                pushAddElementsCommand(result)
                state.addElementsBatch(result.elements)
            }
            is WhiteboardUseCase.AddConnector.Success -> {
                // A connector is recorded through the generic Add command, like any non-line
                // element.
                pushAddCommand(result.connector)
                state.addElement(result.connector)
            }
            is WhiteboardUseCase.DeleteElement.Success -> {
                pushDeleteCommand(result)
                state.removeElements(result.deletedIds)
            }
            is WhiteboardUseCase.DeleteElements.Success -> {
                pushDeletesCommand(result)
                state.removeElements(result.deletedIds)
            }
            is WhiteboardUseCase.DuplicateElements.Success -> {
                pushDuplicateCommand(result)
                state.addElementsBatch(result.elements)
            }
            is WhiteboardUseCase.GroupElements.Success -> {
                pushGroupCommand(result)
                // No element update needed
                state
            }
            is WhiteboardUseCase.GroupElements.DepthExceeded -> {
                // Group failures have two messages: one for exceeding the nesting depth and one
                // for any other error.
                state.showErrorNotification(DI.strings.whiteboard_max_group_depth)
                state.renderContent()
                state
            }
            is WhiteboardUseCase.GroupElements.Error -> {
                state.showErrorNotification(DI.strings.whiteboard_group_failed)
                state.renderContent()
                state
            }
            is WhiteboardUseCase.UngroupElements.Success -> {
                pushUngroupCommand(result)
                // No element update needed
                state
            }
            is WhiteboardUseCase.UngroupElements.Error -> {
                state.showErrorNotification(DI.strings.whiteboard_ungroup_failed)
                state.renderContent()
                state
            }
            is WhiteboardUseCase.ReorderZ.Success -> {
                pushReorderZCommand(result)
                // Reorder results are applied as a batch of only the affected elements, then the
                // elements are re-sorted by their new zIndex.
                state.updateElementsBatch(result.affectedElements, resort = true)
            }
            is WhiteboardUseCase.UpdateEmbeddingOrder.Success -> {
                if (!result.noOp) {
                    pushReorderFrameCommand(result)
                    // The state returned by updateElement is the one re-rendered and returned
                    // here.
                    val s = state.updateElement(result.element)
                    s.renderContent()
                    s
                } else state
            }
            is WhiteboardUseCase.SetElementsLocked.Success -> {
                // Every changed element's before/after data goes onto the stack before the local
                // update.
                pushSetElementsLockedCommand(result)
                // Write locally for responsiveness.
                state.updateElementsBatch(result.elements)
            }
            is WhiteboardUseCase.SetElementsLocked.Error -> {
                state.showErrorNotification(DI.strings.whiteboard_lock_update_failed)
                state.renderContent()
                state
            }
            is WhiteboardUseCase.Undo.Success -> {
                // Move peek → undo. CreateLine also needs to clear any stale redo
                // entries that referenced this element.
                val popped = commandStack.peekUndo()
                // The entry is peeked before confirmUndo moves it off the undo side, so it can
                // still be inspected afterwards. Example: undoing CreateLine for line L confirms
                // the undo, then drops any redo entries that reference L.
                commandStack.confirmUndo()
                if (popped is WhiteboardCommand.CreateLine) {
                    commandStack.dropRedoEntriesFor(popped.elementId)
                }
                // operationInFlight is cleared on undo success here, on redo success, and on both
                // error results below.
                commandStack.operationInFlight = false
                state.updateElements(result.elements)
            }
            is WhiteboardUseCase.Redo.Success -> {
                commandStack.confirmRedo()
                commandStack.operationInFlight = false
                state.updateElements(result.elements)
            }
            is WhiteboardUseCase.Undo.Error,
            is WhiteboardUseCase.Redo.Error -> {
                commandStack.operationInFlight = false
                state.showErrorNotification(DI.strings.operation_failed)
                state.renderContent()
                state
            }
            is WhiteboardUseCase.LoadElements.Success -> {
                // A full element load goes through updateElements, the same path as undo and redo,
                // not the batch update.
                state.updateElements(result.elements)
            }
            is WhiteboardUseCase.LoadViewSettings.Success -> {
                state.setViewSettings(result.settings)
            }
            is ViewSettingsCached -> {
                // Seeds the canvas's initial offset / zoom / pen presets.
                state.initialZoom = result.zoom
                // These fields only seed the canvas's starting view. They do not touch the element
                // list or the stack.
                state.initialFocusX = result.focusX
                state.initialFocusY = result.focusY
                state.initialPenPresets = result.penPresets
                state
            }
            is WhiteboardUseCase.LoadElements.Error -> {
                // A failed element load clears the loading flag and re-renders without showing a
                // notification.
                state.elementsLoading = false
                state.renderContent()
                state
            }
            is WhiteboardUseCase.DeleteElement.Error,
            is WhiteboardUseCase.DeleteElements.Error -> {
                state.showErrorNotification(DI.strings.delete_failed)
                state.renderContent()
                state
            }
            is WhiteboardUseCase.AddElement.Error,
            is WhiteboardUseCase.AddElements.Error,
            is WhiteboardUseCase.AddConnector.Error,
            is WhiteboardUseCase.MoveElement.Error,
            is WhiteboardUseCase.MoveElements.Error,
            is WhiteboardUseCase.ResizeElement.Error,
            is WhiteboardUseCase.UpdateElement.Error,
            is WhiteboardUseCase.UpdateEmbeddingOrder.Error,
            is WhiteboardUseCase.DuplicateElements.Error,
            is WhiteboardUseCase.ReorderZ.Error,
            is WhiteboardUseCase.LoadViewSettings.Error -> {
                // This shared failure branch does one extra step only for view settings: it stores
                // null settings before the generic notification.
                if (result is WhiteboardUseCase.LoadViewSettings.Error) state.setViewSettings(null)
                state.showErrorNotification(DI.strings.operation_failed)
                state.renderContent()
                state
            }
            is WhiteboardUseCase.SaveAsTemplateSuccess -> {
                state.renderContent()
                state
            }
            is WhiteboardUseCase.SaveAsTemplateError -> {
                state.showErrorNotification(DI.strings.whiteboard_save_template_failed)
                state.renderContent()
                state
            }
            is WhiteboardUseCase.ApplyTemplateSuccess -> {
                // A template apply success changes nothing here. A template load failure and a
                // merge or erase failure are likewise ignored without a message.
                state
            }
            is WhiteboardUseCase.ApplyTemplateError -> {
                state.showErrorNotification(DI.strings.whiteboard_apply_template_failed)
                state.renderContent()
                state
            }
            is WhiteboardUseCase.LoadWhiteboardTemplatesSuccess -> {
                state.updateWhiteboardTemplates(result.templates)
            }
            is WhiteboardUseCase.LoadWhiteboardTemplatesError -> {
                state
            }
            is WhiteboardUseCase.MoveMindmapNode.Success -> {
                // No element update here; only the undo command is pushed when present.
                result.command?.let { commandStack.push(it) }
                // Only a non-null command is pushed, so a node move without one leaves the history
                // unchanged.
                state
            }
            is WhiteboardUseCase.MergeStrokes.Success -> {
                // A merge can't be replayed as a diff, so the undo/redo history is
                // cleared; pressing Undo right after a merge is a no-op.
                commandStack.clear()
                state
            }
            is WhiteboardUseCase.MergeStrokes.Error -> {
                state
            }
            is WhiteboardUseCase.EraseStrokes.Success -> {
                // Null for no-op erases.
                result.command?.let { commandStack.push(it) }
                state
            }
            is WhiteboardUseCase.EraseStrokes.Error -> {
                state
            }
            is WhiteboardUseCase.AppendStroke.Success.Appended -> {
                // Command stack entry mutates the target Line's drawingData.
                commandStack.push(WhiteboardCommand.AppendSegment(result.targetLineId, result.segment))
                // lastDrawnLineId follows the line that received the segment, so later strokes can
                // target the same line.
                state.lastDrawnLineId = result.targetLineId
                // Push the echoed element into state so the canvas repaints with the
                // appended segment.
                state.updateElement(result.updatedElement)
            }
            is WhiteboardUseCase.AppendStroke.Success.FellThrough -> {
                // The stroke became a brand-new Line. Push a CreateLine with the fresh
                // entity so undo removes this new stroke.
                commandStack.push(WhiteboardCommand.CreateLine(
                    result.createdElement.entity.id,
                    result.createdElement.entity.toData(),
                ))
                // Unlike the appended case, the new line gets a full CreateLine entry. Undoing it
                // later also drops redo entries that reference this id.
                state.lastDrawnLineId = result.createdElement.entity.id
                // Also insert the fresh Line into the state so the canvas renders it.
                state.addElement(result.createdElement)
            }
            is WhiteboardUseCase.AppendStroke.Error -> {
                state.showErrorNotification(DI.strings.operation_failed)
                state.renderContent()
                state
            }
            else -> super.updateState(result, state)
        }

        // Sync undo/redo availability
        state.canUndo = commandStack.canUndo
        state.canRedo = commandStack.canRedo

        return newState
    }

    // --- Command push helpers ---

    private fun pushMoveCommand(result: WhiteboardUseCase.MoveElement.Success) {
        // The "before" position comes from the result. The "after" position is the element's
        // current x and y as returned by the use case.
        commandStack.push(
            WhiteboardCommand.Move(
                elementId = result.element.entityId,
                beforeX = result.beforeX,
                beforeY = result.beforeY,
                afterX = result.element.x,
                afterY = result.element.y
            )
        )
    }

    private fun pushBatchMoveCommand(result: WhiteboardUseCase.MoveElements.Success) {
        // When the result asks to suppress undo, nothing is recorded, even though the move is
        // still applied by the caller.
        if (result.suppressUndoCommand) return

        // Elements with no entry in beforePositions are left out of the command, and connectors
        // without after data are skipped the same way.
        val moveCommands = result.elements.mapNotNull { el ->
            val before = result.beforePositions[el.entityId] ?: return@mapNotNull null
            WhiteboardCommand.Move(
                elementId = el.entityId,
                beforeX = before.first, beforeY = before.second,
                afterX = el.x, afterY = el.y
            )
        }

        val connectorUpdates = result.connectorBeforeData.mapNotNull { (connectorId, beforeData) ->
            val afterData = result.connectorAfterData[connectorId] ?: return@mapNotNull null
            WhiteboardCommand.Update(
                elementId = connectorId,
                beforeData = beforeData,
                afterData = afterData
            )
        }

        // Bundle into BatchMove + Update commands
        val subCommands = mutableListOf<WhiteboardCommand>()
        if (moveCommands.isNotEmpty()) {
            subCommands.add(WhiteboardCommand.BatchMove(moveCommands))
        }
        subCommands.addAll(connectorUpdates)

        // Example: two moved elements and one rerouted connector push Compound[BatchMove(2 moves),
        // Update]. No moved elements and one connector push that Update alone. Nothing collected
        // pushes nothing.
        when (subCommands.size) {
            0 -> {} // nothing to push
            1 -> commandStack.push(subCommands.single())
            else -> commandStack.push(WhiteboardCommand.Compound(subCommands))
        }
    }

    private fun pushResizeCommand(result: WhiteboardUseCase.ResizeElement.Success) {
        // The after side always records autoHeight as false, whatever beforeAutoHeight was, so a
        // redo of a resize turns autoHeight off.
        commandStack.push(
            WhiteboardCommand.Resize(
                elementId = result.element.entityId,
                beforeX = result.beforeX,
                beforeY = result.beforeY,
                beforeW = result.beforeW,
                beforeH = result.beforeH,
                beforeAutoHeight = result.beforeAutoHeight,
                afterX = result.element.x,
                afterY = result.element.y,
                afterW = result.element.width,
                afterH = result.element.height,
                afterAutoHeight = false
            )
        )
    }

    private fun pushUpdateCommand(result: WhiteboardUseCase.UpdateElement.Success) {
        // No command is pushed if either data snapshot is missing, even for a real change that
        // updateState still applies.
        if (result.noOp) return
        val beforeData = result.beforeData ?: return
        val afterData = result.afterData ?: return
        commandStack.push(
            WhiteboardCommand.Update(
                elementId = result.element.entityId,
                beforeData = beforeData,
                afterData = afterData
            )
        )
    }

    private fun pushAddCommand(element: UIEmbedding.WhiteboardElement) {
        // The Add entry stores a toData snapshot of the entity as it was when added, so undo and
        // redo do not depend on the live element.
        commandStack.push(
            WhiteboardCommand.Add(element.entityId, element.entity.toData())
        )
    }

    private fun pushAddElementsCommand(result: WhiteboardUseCase.AddElements.Success) {
        // Route the whole batch through a single Compound command so one undo removes
        // every sibling at once. The empty case skips the push.
        if (result.createdElements.isEmpty()) return
        commandStack.push(WhiteboardCommand.Compound(result.createdElements))
    }

    private fun pushDeleteCommand(result: WhiteboardUseCase.DeleteElement.Success) {
        // No snapshots means no command, even if ids were deleted, so such a delete cannot be
        // undone.
        if (result.snapshots.isEmpty()) return
        // zip pairs ids and snapshots by position and stops at the shorter list. Example: ids [a,
        // b, c] with snapshots [da, db] record only a and b.
        val deleted = result.deletedIds.zip(result.snapshots).map { (id, data) ->
            WhiteboardCommand.Delete.DeletedElement(id, data)
        }
        commandStack.push(withUngrouped(WhiteboardCommand.Delete(deleted), result.ungrouped))
    }

    private fun pushDeletesCommand(result: WhiteboardUseCase.DeleteElements.Success) {
        if (result.snapshots.isEmpty()) return
        // Same pairing and same empty rule as the single delete, applied to a multi-element delete
        // result.
        val deleted = result.deletedIds.zip(result.snapshots).map { (id, data) ->
            WhiteboardCommand.Delete.DeletedElement(id, data)
        }
        commandStack.push(withUngrouped(WhiteboardCommand.Delete(deleted), result.ungrouped))
    }

    /**
     * The delete, with the members that a group it deleted or dissolved left taken out after it; as a
     * Compound is undone last to first, undo puts them back in the group before it returns.
     */
    private fun withUngrouped(delete: WhiteboardCommand.Delete, ungrouped: List<WhiteboardCommand.Update>) =
        if (ungrouped.isEmpty()) delete else WhiteboardCommand.Compound(listOf(delete) + ungrouped)

    private fun pushDuplicateCommand(result: WhiteboardUseCase.DuplicateElements.Success) {
        // An empty duplicate records nothing. Otherwise all created entries go under one Duplicate
        // command, so one undo removes the whole copy.
        if (result.createdElements.isEmpty()) return
        commandStack.push(WhiteboardCommand.Duplicate(result.createdElements))
    }

    private fun pushGroupCommand(result: WhiteboardUseCase.GroupElements.Success) {
        // The command keeps each member's previous group id and every group dissolved by this
        // grouping, with its member ids and embedding data, so undo can rebuild the old nesting.
        commandStack.push(
            WhiteboardCommand.Group(
                groupId = result.groupId,
                groupEmbeddingData = result.groupEmbeddingData,
                members = result.members.map {
                    WhiteboardCommand.GroupMember(it.elementId, it.previousGroupId)
                },
                dissolvedGroups = result.dissolvedGroups.map {
                    WhiteboardCommand.DissolvedGroup(it.groupId, it.memberIds, it.embeddingData)
                }
            )
        )
    }

    private fun pushUngroupCommand(result: WhiteboardUseCase.UngroupElements.Success) {
        // Ungroup records the removed group's embedding data and each member's previous group id,
        // so undo can recreate the group around the same members.
        commandStack.push(
            WhiteboardCommand.Ungroup(
                groupId = result.groupId,
                groupEmbeddingData = result.groupEmbeddingData,
                members = result.members.map {
                    WhiteboardCommand.GroupMember(it.elementId, it.previousGroupId)
                }
            )
        )
    }

    private fun pushReorderZCommand(result: WhiteboardUseCase.ReorderZ.Success) {
        // If the element id or either z value is missing, nothing is recorded.
        val elementId = result.elementId ?: return
        val fromZ = result.fromZ ?: return
        val toZ = result.toZ ?: return
        commandStack.push(WhiteboardCommand.ReorderZ(elementId, fromZ, toZ))
    }

    private fun pushReorderFrameCommand(result: WhiteboardUseCase.UpdateEmbeddingOrder.Success) {
        // The frame's previous and new orders are stored for undo. A no-op reorder is also
        // filtered here, as well as in updateState.
        if (result.noOp) return
        commandStack.push(
            WhiteboardCommand.ReorderFrame(
                frameEntryId = result.element.entityId,
                previousOrder = result.previousOrder,
                newOrder = result.newOrder
            )
        )
    }

    private fun pushSetElementsLockedCommand(result: WhiteboardUseCase.SetElementsLocked.Success) {
        // No lock changes means no push. Otherwise each change becomes an Update carrying its own
        // before and after data.
        if (result.changes.isEmpty()) return
        val updates = result.changes.map {
            WhiteboardCommand.Update(
                elementId = it.elementId,
                beforeData = it.beforeData,
                afterData = it.afterData
            )
        }
        // A single change is pushed as a plain Update rather than a Compound of one,
        // like [pushBatchMoveCommand] does.
        val entry: WhiteboardCommand = if (updates.size == 1) updates.first()
            else WhiteboardCommand.Compound(updates)
        commandStack.push(entry)
    }
}
