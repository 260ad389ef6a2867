/*
 * Describes the actions a widget can trigger and turns each one into a flat string and back again.
 * Each subtype's toString joins an action constant with its arguments through joinElements. The
 * companion's parse splits that string with splitToElements and picks the subtype from the first
 * element. Launch subtypes also build, in their constructor, the ViewControllerInfo of the screen
 * to open, so a parsed action already carries its target view. The constants are the string
 * format: if one changes, a string produced under the old value no longer parses.
 */
package org.welvitra.diary.core.widget

import org.welvitra.diary.appcore.entity.support.HabitModel
import org.welvitra.diary.appcore.entity.support.Item
import org.welvitra.diary.appcore.entity.support.NoteModel
import org.welvitra.diary.appcore.entity.support.TodoModel
import entity.support.toItem
import org.welvitra.diary.core.data.NewItemInfo
import org.welvitra.diary.core.entity.DetailItem
import org.welvitra.diary.core.extensionFunction.joinElements
import org.welvitra.diary.core.extensionFunction.splitToElements
import org.welvitra.diary.core.presentation.communication.ViewControllerInfo
import org.welvitra.diary.core.presentation.communication.ViewInfo
import org.welvitra.diary.core.presentation.screen.editHabit.EditHabitViewController
import org.welvitra.diary.core.presentation.screen.editTodo.EditTodoViewController
import org.welvitra.diary.core.presentation.screen.entry.EntryViewController
import org.welvitra.diary.core.presentation.screen.main.MainViewController
import org.welvitra.diary.core.presentation.screen.newToWrite.NewToWriteViewController
import org.welvitra.diary.core.presentation.screen.note.NoteViewController
import org.welvitra.diary.core.presentation.screen.search.SearchViewController

sealed class WidgetAction {

    /**
     * viewInfo is computed once per instance, in the superclass constructor call, from the
     * subclass's constructor arguments.
     */
    sealed class Launch(val viewInfo: ViewControllerInfo): WidgetAction() {
        /**
         * The id is turned into an Item of the note model with toItem before being handed to
         * ViewInfo.viewEntity; the string form keeps only the raw id.
         */
        data class OpenNote(val noteId: String): Launch(ViewInfo.viewEntity(noteId.toItem(NoteModel))) {
            override fun toString(): String = listOf(ACTION_OPEN_NOTE, noteId).joinElements()
        }
        data class OpenTodo(val todoId: String): Launch(ViewInfo.viewEntity(todoId.toItem(TodoModel))) {
            override fun toString(): String = listOf(ACTION_OPEN_TODO, todoId).joinElements()
        }
        data class OpenHabit(val habitId: String): Launch(ViewInfo.viewEntity(habitId.toItem(HabitModel))) {
            override fun toString(): String = listOf(ACTION_OPEN_HABIT, habitId).joinElements()
        }
        /**
         * The string form stores detailItem.toString() and parse rebuilds it with Item.parse, so
         * round-tripping depends on those two agreeing.
         */
        data class OpenDetailItem(val detailItem: Item<DetailItem>): Launch(ViewInfo.viewEntity(detailItem)) {
            override fun toString(): String = listOf(ACTION_OPEN_DETAIL_ITEM, detailItem.toString()).joinElements()
        }
        /**
         * detailItem only affects the string form; the view is ViewInfo.search() whatever it
         * holds.
         */
        data class Search(val detailItem: Item<DetailItem>?): Launch(ViewInfo.search()) {
            /**
             * listOfNotNull drops a null detailItem, so the string is just the constant; parse
             * then sees one element, getOrNull(1) gives null, and the action comes back with
             * detailItem null.
             */
            override fun toString(): String = listOfNotNull(ACTION_SEARCH, detailItem?.toString()).joinElements()
        }

        /**
         * AddNoteItem and EditNote open the same NoteViewController.openNote(noteId, true) view
         * and differ only in their tag.
         */
        data class AddNoteItem(val noteId: String): Launch(NoteViewController.openNote(noteId, true)) {
            override fun toString(): String {
                return listOf(ACTION_ADD_NOTE_ITEM, noteId).joinElements()
            }
        }
        data class EditNote(val noteId: String): Launch(NoteViewController.openNote(noteId, true)) {
            override fun toString(): String {
                return listOf(ACTION_EDIT_NOTE, noteId).joinElements()
            }
        }

        /**
         * A null detailItem is passed on as is to NewItemInfo.withDetailItem; the New* actions
         * below follow the same pattern.
         */
        data class NewTextNote(val detailItem: Item<DetailItem>?): Launch(NoteViewController.newTextNote(NewItemInfo.withDetailItem(detailItem))) {
            override fun toString(): String = listOfNotNull(ACTION_NEW_TEXT_NOTE, detailItem?.toString()).joinElements()
        }
        data class NewListNote(val detailItem: Item<DetailItem>?): Launch(NoteViewController.newListNote(NewItemInfo.withDetailItem(detailItem))) {
            override fun toString(): String = listOfNotNull(ACTION_NEW_LIST_NOTE, detailItem?.toString()).joinElements()
        }
        data class NewWriteLater(val detailItem: Item<DetailItem>?): Launch(ViewInfo.showDialog(NewToWriteViewController.screenInfo(
            NewItemInfo.withDetailItem(detailItem)))) {
            override fun toString(): String = listOfNotNull(ACTION_NEW_WRITE_LATER, detailItem?.toString()).joinElements()
        }
        data class NewTodo(val detailItem: Item<DetailItem>?): Launch(EditTodoViewController.newTodoScreenInfo(null, NewItemInfo.withDetailItem(
            detailItem))) {
            override fun toString(): String = listOfNotNull(ACTION_NEW_TODO, detailItem?.toString()).joinElements()
        }
        /**
         * As an object it has a single instance, and its string is the constant alone, so parse
         * can return that same instance.
         */
        object NewHabit: Launch(EditHabitViewController.newScreenInfo()) {
            override fun toString(): String = listOfNotNull(ACTION_NEW_HABIT).joinElements()
        }
        data class NewEntry(val detailItem: Item<DetailItem>?): Launch(EntryViewController.newEntry(NewItemInfo.withDetailItem(detailItem))) {
            override fun toString(): String = listOfNotNull(ACTION_NEW_ENTRY, detailItem?.toString()).joinElements()
        }

        /**
         * The string is the bare constant without joinElements; parse matches it as the first and
         * only element.
         */
        object ViewTodos: Launch(ViewInfo.mainPlanning()) {
            override fun toString(): String = ACTION_VIEW_TODOS
        }
        /**
         * Despite the name, this opens ViewInfo.mainTimeline(), the same view used by
         * SetupDetailItemWidget.
         */
        object ViewHabits: Launch(ViewInfo.mainTimeline()) {
            override fun toString(): String = ACTION_VIEW_HABITS
        }
        /**
         * The Boolean picks the tab both here and in the string: MainScreen(true) joins
         * ["mainScreen", "true"], and parse reads it back with toBoolean, which yields true only
         * for "true" in any letter case.
         */
        data class MainScreen(val planningTab: Boolean = false): Launch(if (planningTab) MainViewController.planningScreenInfo() else MainViewController.timelineScreenInfo()) {
            override fun toString(): String = listOf(ACTION_MAIN_SCREEN, planningTab.toString()).joinElements()
        }
        /**
         * The view is fixed; detailItem is kept only in the string form.
         */
        data class AddToPlanning(val detailItem: Item<DetailItem>?): Launch(MainViewController.addToPlanningFromWidgetScreenInfo()) {
            override fun toString(): String = listOfNotNull(ACTION_ADD_TO_PLANNING, detailItem?.toString()).joinElements()
        }

        /**
         * widgetId only travels in the string; the view opened is the main timeline.
         */
        data class SetupDetailItemWidget(val widgetId: Int): Launch(ViewInfo.mainTimeline()) {
            override fun toString(): String = listOf(ACTION_SETUP_DETAIL_ITEM_WIDGET, widgetId.toString()).joinElements()
        }
        data class SetupNoteWidget(val widgetId: Int): Launch(SearchViewController.info(null)) {
            override fun toString(): String = listOf(ACTION_SETUP_NOTE_WIDGET, widgetId.toString()).joinElements()
        }
    }

    /**
     * Three elements are written, e.g. ToggleHabitSlot("h1", 3) gives ["toggleHabitSlot", "h1",
     * "3"], and parse reads the index back from the third with toInt.
     */
    data class ToggleHabitSlot(val habitId: String, val slotIndex: Int): WidgetAction() {
        override fun toString(): String = listOf(ACTION_TOGGLE_HABIT_SLOT, habitId, slotIndex.toString()).joinElements()
    }
    data class MarkNoteItemDone(val noteItemId: String): WidgetAction() {
        override fun toString(): String = mutableListOf(ACTION_MARK_NOTE_ITEM_DONE, noteItemId).joinElements()
    }
    data class TodoSectionDone(val todoSectionId: String): WidgetAction() {
        override fun toString(): String = listOf(ACTION_TODO_SECTION_DONE, todoSectionId).joinElements()

    }
    /**
     * The fallback action, written and read as the plain constant.
     */
    object None: WidgetAction() {
        override fun toString(): String = ACTION_NONE
    }

    /**
     * The private constants are the first element of every string form, and the companion's parse
     * is the only reader of them.
     */
    companion object {
        private const val ACTION_OPEN_NOTE = "openNote"
        private const val ACTION_OPEN_TODO = "openTodo"
        private const val ACTION_OPEN_HABIT = "openHabit"
        private const val ACTION_OPEN_DETAIL_ITEM = "openDetailItem"
        private const val ACTION_ADD_NOTE_ITEM = "addNoteItem"
        private const val ACTION_EDIT_NOTE = "editNote"
        private const val ACTION_MARK_NOTE_ITEM_DONE = "markNoteItemDone"
        private const val ACTION_TOGGLE_HABIT_SLOT = "toggleHabitSlot"
        private const val ACTION_TODO_SECTION_DONE = "todoSectionDone"
        private const val ACTION_NEW_TEXT_NOTE = "newTextNote"
        private const val ACTION_NEW_LIST_NOTE = "newListNote"
        private const val ACTION_NEW_TODO = "newTodo"
        private const val ACTION_NEW_HABIT = "newHabit"
        private const val ACTION_NEW_ENTRY = "newEntry"
        private const val ACTION_NEW_WRITE_LATER = "newWriteLater"
        private const val ACTION_MAIN_SCREEN = "mainScreen"
        private const val ACTION_VIEW_TODOS = "viewTodos"
        private const val ACTION_VIEW_HABITS = "viewHabits"
        private const val ACTION_ADD_TO_PLANNING = "addToPlanning"
        private const val ACTION_SEARCH = "search"
        private const val ACTION_SETUP_DETAIL_ITEM_WIDGET = "setupDetailItemWidget"
        private const val ACTION_SETUP_NOTE_WIDGET = "setupNoteWidget"
        private const val ACTION_NONE = "none"

        // Reads back the form written by toString; an empty string gives null.
        fun parse(string: String): WidgetAction? {
            // The emptiness check only guarantees it[0]; branches with a required argument index
            // it[1] directly and throw IndexOutOfBoundsException when it is absent, while optional
            // detail items use getOrNull(1).
            return string.splitToElements().takeIf { it.isNotEmpty() }?.let {
                // A first element matching no constant falls through to the else branch and throws
                // IllegalArgumentException instead of returning null.
                when(it[0]) {
                    ACTION_OPEN_NOTE -> Launch.OpenNote(it[1])
                    ACTION_OPEN_TODO -> Launch.OpenTodo(it[1])
                    ACTION_OPEN_HABIT -> Launch.OpenHabit(it[1])
                    // it[1] is a non-null String here, so the !! only narrows the nullable return
                    // type of toDetailItem.
                    ACTION_OPEN_DETAIL_ITEM -> Launch.OpenDetailItem(it[1].toDetailItem()!!)
                    ACTION_ADD_NOTE_ITEM -> Launch.AddNoteItem(it[1])
                    ACTION_EDIT_NOTE -> Launch.EditNote(it[1])
                    ACTION_MARK_NOTE_ITEM_DONE -> MarkNoteItemDone(it[1])
                    // A slot index that is not a valid Int makes toInt throw
                    // NumberFormatException.
                    ACTION_TOGGLE_HABIT_SLOT -> ToggleHabitSlot(it[1], it[2].toInt())
                    ACTION_TODO_SECTION_DONE -> TodoSectionDone(todoSectionId = it[1])
                    ACTION_NEW_TEXT_NOTE -> Launch.NewTextNote(it.getOrNull(1).toDetailItem())
                    ACTION_NEW_LIST_NOTE -> Launch.NewListNote(it.getOrNull(1).toDetailItem())
                    ACTION_NEW_TODO -> Launch.NewTodo(it.getOrNull(1).toDetailItem())
                    ACTION_NEW_HABIT -> Launch.NewHabit
                    ACTION_NEW_ENTRY -> Launch.NewEntry(it.getOrNull(1).toDetailItem())
                    ACTION_NEW_WRITE_LATER -> Launch.NewWriteLater(it.getOrNull(1).toDetailItem())
                    // Any value other than "true" (ignoring case) gives the timeline tab.
                    ACTION_MAIN_SCREEN -> Launch.MainScreen(it[1].toBoolean())
                    ACTION_VIEW_TODOS -> Launch.ViewTodos
                    ACTION_VIEW_HABITS -> Launch.ViewHabits
                    // widgetId is parsed with toInt and throws NumberFormatException on
                    // non-numeric text, as does SetupNoteWidget below.
                    ACTION_SETUP_DETAIL_ITEM_WIDGET -> Launch.SetupDetailItemWidget(it[1].toInt())
                    ACTION_SETUP_NOTE_WIDGET -> Launch.SetupNoteWidget(it[1].toInt())
                    ACTION_ADD_TO_PLANNING -> Launch.AddToPlanning(it.getOrNull(1).toDetailItem())
                    ACTION_SEARCH -> Launch.Search(it.getOrNull(1).toDetailItem())
                    ACTION_NONE -> None
                    else -> throw IllegalArgumentException("parse widgetAction")
                }
            }
        }

        /**
         * Null input gives null without calling Item.parse; the type argument is erased at
         * runtime, so the cast checks only that the parsed value is an Item.
         */
        private fun String?.toDetailItem() = this?.let { Item.parse(this) as Item<DetailItem> }
    }
}
