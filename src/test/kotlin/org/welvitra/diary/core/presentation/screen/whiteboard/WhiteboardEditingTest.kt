/*
 * The three tests share state, stack, events and results through instance fields, and JUnit builds
 * a fresh instance for each test. Each step follows the same path. events.toUseCase turns an event
 * into a use case, stored() builds the element that use case would store, and a Success fed to
 * results.updateState changes state.elements and the stack. The test then reads the command that
 * the next Undo or Redo use case would carry.
 */
package org.welvitra.diary.core.presentation.screen.whiteboard

import business.useCase.WhiteboardCommand
import business.useCase.WhiteboardUseCase
import entity.EntityMetaData
import entity.entityData.toData
import entity.support.embedding.EmbeddingParent
import entity.support.embedding.EmbeddingType
import entity.support.embedding.toEmbeddingParent
import entity.support.toItem
import entity.support.ui.UIEmbedding
import entity.support.ui.toUIWhiteboardElement
import entity.support.whiteboard.WhiteboardElementData
import entity.toWhiteboardElement
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.kodein.di.DI
import org.kodein.di.bind
import org.kodein.di.direct
import org.kodein.di.instance
import org.welvitra.diary.appcore.entity.support.NoteModel
import org.welvitra.diary.core.data.Repositories
import serializable.intValue
import java.lang.reflect.Proxy

/**
 * The whiteboard screen's editing as its coordinator joins it: each event becomes its use case
 * (WhiteboardEventComposer) and each use case's result updates the elements and the undo stack
 * (WhiteboardResultComposer, WhiteboardCommandStack). The use cases' store work is not run here
 * (the store needs ObjectBox's native library); their results are made from the data the events
 * carry. Nothing here reads a repository, so any use of one fails the test.
 */
class WhiteboardEditingTest {

    /**
     * Any call on this proxy raises an error naming the method. The same proxy serves both Kodein
     * and the element conversion in stored().
     */
    private val repositories = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(Repositories::class.java)) { _, m, _ ->
        error("repositories read: ${m.name}")
    } as Repositories
    /**
     * noteId matches the note that stored() uses as the parent of every element.
     */
    private val state = WhiteboardViewState(isNew = false).apply { noteId = "note-1" }
    private val stack = WhiteboardCommandStack()
    /**
     * The event composer and the result composer share one stack. Results push commands onto it,
     * and Undo and Redo events read their commands from it.
     */
    private val events = WhiteboardEventComposer(state, stack, DI { bind<Repositories>() with instance(repositories) }.direct)
    private val results = WhiteboardResultComposer(state, stack)

    /** The element a use case would store from [data], as the screen gets it. */
    private fun stored(id: String, data: WhiteboardElementData): UIEmbedding.WhiteboardElement = runBlocking {
        // The id passed in becomes the element's entityId, so the ids asserted below are the ones
        // given to stored() and not anything in the data.
        data.toWhiteboardElement(id, EntityMetaData.newEntity(false), "note-1".toItem(NoteModel).toEmbeddingParent() as EmbeddingParent.Entity, 0.0, "", null)
            .toUIWhiteboardElement(repositories)
    }

    @Test
    fun shapeTextAndConnectorAreAddedAndADeleteIsUndoneAndRedoneOneStepAtATime() {
        val shapeData = (events.toUseCase(AddShapeEvent(10.0, 20.0, 100.0, 50.0, shapeType = 0)).single() as WhiteboardUseCase.AddElement).data
        val textData = (events.toUseCase(AddFreeTextEvent(300.0, 20.0, 120.0, 40.0)).single() as WhiteboardUseCase.AddElement).data
        // The event's position and size pass into the data unchanged, and elementType is the Shape
        // type's int value.
        assertEquals(listOf(EmbeddingType.WhiteboardElement.Shape.intValue, 10.0, 20.0, 100.0, 50.0, 0), listOf(shapeData.elementType, shapeData.x, shapeData.y, shapeData.width, shapeData.height, shapeData.shapeType))
        assertEquals(EmbeddingType.WhiteboardElement.FreeText.intValue, textData.elementType)
        val shape = stored("shape", shapeData)
        val text = stored("text", textData)
        // Each AddElement Success appends its element to state.elements in the order the results
        // arrive.
        results.updateState(WhiteboardUseCase.AddElement.Success(shape), state)
        results.updateState(WhiteboardUseCase.AddElement.Success(text), state)

        // The connector's data carries both endpoints: element ids and anchor numbers, which are
        // checked below.
        val connectorData = (events.toUseCase(AddConnectorEvent("shape", 1, toElementId = "text", toAnchor = 3)).single() as WhiteboardUseCase.AddConnector).data
        assertEquals(listOf("shape", 1, "text", 3), listOf(connectorData.fromId, connectorData.fromAnchor, connectorData.toId, connectorData.toAnchor))
        val connector = stored("connector", connectorData)
        results.updateState(WhiteboardUseCase.AddConnector.Success(connector), state)
        assertEquals(listOf("shape", "text", "connector"), state.elements.map { it.entityId })

        // Deleting the text takes the connector with it; one undo puts both back.
        assertEquals("text", (events.toUseCase(DeleteElementEvent("text")).single() as WhiteboardUseCase.DeleteElement).elementId)
        // The snapshots of the deleted elements are what the undo uses to restore them, so they
        // are taken before the delete result is applied.
        val snapshots = listOf(text.entity.toData(), connector.entity.toData())
        // The event named only the text, but the result lists the connector too. The state and the
        // stack follow the result, not the event.
        results.updateState(WhiteboardUseCase.DeleteElement.Success(listOf("text", "connector"), snapshots), state)
        assertEquals(listOf("shape"), state.elements.map { it.entityId })
        assertTrue(state.canUndo)

        val undo = events.toUseCase(UndoEvent).single() as WhiteboardUseCase.Undo
        val deleted = WhiteboardCommand.Delete(listOf(
            WhiteboardCommand.Delete.DeletedElement("text", snapshots[0]),
            WhiteboardCommand.Delete.DeletedElement("connector", snapshots[1])
        ))
        // The undo carries one Delete holding both elements in the order the result reported them.
        assertEquals(deleted, undo.command)
        // Until the undo's result comes back no other undo or redo starts.
        assertTrue(events.toUseCase(UndoEvent).isEmpty())
        // An Undo or Redo Success replaces state.elements with the list it carries.
        results.updateState(WhiteboardUseCase.Undo.Success(listOf(shape, text, connector)), state)
        assertEquals(listOf("shape", "text", "connector"), state.elements.map { it.entityId })
        assertTrue(state.canRedo)

        // Redo offers the same Delete that was just undone.
        assertEquals(deleted, (events.toUseCase(RedoEvent).single() as WhiteboardUseCase.Redo).command)
        results.updateState(WhiteboardUseCase.Redo.Success(listOf(shape)), state)
        assertEquals(listOf("shape"), state.elements.map { it.entityId })
        assertFalse(state.canRedo)
        // After the redo, the same Delete is back on the undo side.
        assertEquals(deleted, (events.toUseCase(UndoEvent).single() as WhiteboardUseCase.Undo).command)
    }

    @Test
    fun undoingADeleteThatDissolvedAGroupPutsTheMemberLeftBackInIt() {
        // a and b share this data and both belong to "group".
        val shape = WhiteboardElementData(EmbeddingType.WhiteboardElement.Shape.intValue, x = 0.0, y = 0.0, width = 10.0, height = 10.0, shapeType = 0, groupId = "group")
        val a = stored("a", shape)
        // The group element is built from the same data, typed as a group, with no shape type and
        // no group of its own.
        val group = stored("group", shape.copy(elementType = EmbeddingType.WhiteboardElement.Group.intValue, shapeType = null, groupId = null))

        // Deleting a leaves b alone in the group, which goes; b leaves it after the delete.
        val leaves = WhiteboardCommand.Update("b", shape, shape.copy(groupId = null))
        // The result lists the deleted ids, their snapshots, and the updates made after the
        // delete. Here b leaves the dissolved group. None of these elements were ever added to
        // state, yet the command still reaches the stack.
        results.updateState(WhiteboardUseCase.DeleteElements.Success(listOf("a", "group"), listOf(a.entity.toData(), group.entity.toData()), listOf(leaves)), state)
        val deleted = WhiteboardCommand.Delete(listOf(
            WhiteboardCommand.Delete.DeletedElement("a", a.entity.toData()),
            WhiteboardCommand.Delete.DeletedElement("group", group.entity.toData())
        ))
        // One undo step covers both parts, as a Compound of the Delete followed by b's Update, in
        // the order they happened.
        assertEquals(WhiteboardCommand.Compound(listOf(deleted, leaves)), (events.toUseCase(UndoEvent).single() as WhiteboardUseCase.Undo).command)
    }

    @Test
    fun aLockedElementIsNeitherMovedNorResizedAndLockingIsOneUndoStep() {
        val before = WhiteboardElementData(EmbeddingType.WhiteboardElement.Shape.intValue, x = 0.0, y = 0.0, width = 10.0, height = 10.0, shapeType = 0)
        val locked = stored("shape", before.copy(locked = true))
        // Puts the unlocked shape into state directly, without going through a result.
        state.updateElements(listOf(stored("shape", before)))
        val lock = events.toUseCase(SetElementsLockedEvent(listOf("shape"), true)).single() as WhiteboardUseCase.SetElementsLocked
        assertEquals(listOf("shape") to true, lock.elementIds to lock.locked)
        // The Success carries the locked elements and each element's before and after data. That
        // change becomes the Update that the undo below carries.
        results.updateState(WhiteboardUseCase.SetElementsLocked.Success(listOf(locked), listOf(WhiteboardUseCase.SetElementsLocked.Change("shape", before, before.copy(locked = true)))), state)

        // Moving or resizing a locked element yields no use case at all, so nothing is sent to the
        // store and nothing is pushed.
        assertTrue(events.toUseCase(MoveElementEvent("shape", 5.0, 5.0)).isEmpty())
        assertTrue(events.toUseCase(ResizeElementEvent("shape", 0.0, 0.0, 50.0, 50.0)).isEmpty())
        // Locking is a single undo step, from the unlocked data to the locked data.
        assertEquals(WhiteboardCommand.Update("shape", before, before.copy(locked = true)), (events.toUseCase(UndoEvent).single() as WhiteboardUseCase.Undo).command)
    }
}
