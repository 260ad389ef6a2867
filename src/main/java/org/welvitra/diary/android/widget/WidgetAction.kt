/*
 * Defines the actions a home screen widget can trigger and turns each one into a string and back.
 * The string form is what travels inside an Intent. toFillingIntent stores it in an extra and in
 * the data URI, and parse rebuilds the action from that extra with splitToElements. The
 * LaunchActivityWidgetAction subtypes also build a PendingIntent that opens a screen through the
 * app context. toPendingIntent wraps any intent so it can launch an activity.
 */
package org.welvitra.diary.android.widget

import android.app.PendingIntent
import android.content.Intent
import android.net.Uri
import java.util.Random
import org.welvitra.diary.appcore.component.NewItemInfo
import org.welvitra.diary.core.entity.DetailItem
import org.welvitra.diary.appcore.entity.support.Item
import org.welvitra.diary.appcore.extensionFunction.joinElements
import org.welvitra.diary.appcore.extensionFunction.loge
import org.welvitra.diary.appcore.extensionFunction.splitToElements
import org.welvitra.diary.feature.habit.HabitViewController
import org.welvitra.diary.screen.Navigator
import org.welvitra.diary.screen.detailItem.DetailItemViewController
import org.welvitra.diary.screen.entriesCollection.EntriesCollectionViewController
import org.welvitra.diary.screen.main.MainViewController
import org.welvitra.diary.screen.note.NoteViewController
import org.welvitra.diary.screen.search.SearchViewController
import org.welvitra.diary.screen.todo.edit.EditTodoViewController
import org.welvitra.diary.screen.widgets.widgetActionHelper.WidgetActionHelperViewController
import org.welvitra.diary.utils.extensionFunction.appContext
import org.welvitra.diary.utils.extensionFunction.toLaunchActivityPendingIntent

// toString() of each action is its serialized form, read back by parse()
sealed class WidgetAction {
    /**
     * Serialized as the bare tag with no further elements, and parse maps "none" back to this same
     * singleton.
     */
    object None: WidgetAction() {
        override fun toString(): String = "none"
    }
    /**
     * The form is the tag followed by the id. parse reads the id with elements[1], so it must be
     * present.
     */
    data class MarkNoteItemDone(val noteItemId: String): WidgetAction() {
        override fun toString(): String = mutableListOf("markNoteItemDone", noteItemId).joinElements()
    }
    data class EditNote(val noteId: String): WidgetAction() {
        override fun toString(): String = listOf("editNote", noteId).joinElements()
    }
    data class AddNoteItem(val noteId: String): WidgetAction() {
        override fun toString(): String = listOf("addNoteItem", noteId).joinElements()
    }
    /**
     * pendingIntent is a getter, so each read builds a fresh intent from appContext instead of
     * keeping one.
     */
    sealed class LaunchActivityWidgetAction : WidgetAction() {
        abstract val pendingIntent: PendingIntent
    }
    data class OpenNote(val noteId: String) : LaunchActivityWidgetAction() {
        override val pendingIntent: PendingIntent
            get() = NoteViewController.viewNoteIntent(appContext, noteId).toLaunchActivityPendingIntent()

        override fun toString(): String = listOf("openNote", noteId).joinElements()
    }
    data class OpenHabit(val habitId: String) :  LaunchActivityWidgetAction() {
        override val pendingIntent: PendingIntent
            get() = HabitViewController.viewIntent(appContext, habitId).toLaunchActivityPendingIntent()

        override fun toString(): String = listOf("openHabit", habitId).joinElements()
    }
    data class OpenTodo(val todoId: String) :  LaunchActivityWidgetAction() {
        override val pendingIntent: PendingIntent
            get() = Navigator.openTodoIntent(appContext, todoId).toLaunchActivityPendingIntent()

        override fun toString(): String = listOf("openTodo", todoId).joinElements()
    }
    /**
     * The item is written with its own toString and read back through Item.parse. Unlike the New*
     * actions, parse requires the item to be present here and applies !! to the result.
     */
    data class OpenDetailItem(val detailItem: Item<out DetailItem>) :  LaunchActivityWidgetAction() {
        override val pendingIntent: PendingIntent
            get() = DetailItemViewController.viewIntent(appContext, detailItem).toLaunchActivityPendingIntent()

        override fun toString(): String = listOf("openDetailItem", detailItem.toString()).joinElements()
    }
    /**
     * When detailItem is null, listOfNotNull drops it and the string is only "newTextNote". parse
     * reads the item with getOrNull(1), so both forms round-trip. The item is kept in the action
     * but is not passed to the intent.
     */
    data class NewTextNote(val detailItem: Item<out DetailItem>?): LaunchActivityWidgetAction() {
        override val pendingIntent: PendingIntent
            get() = NoteViewController.newTextNoteIntent(appContext).toLaunchActivityPendingIntent()

        override fun toString(): String = listOfNotNull("newTextNote", detailItem?.toString()).joinElements()
    }
    data class NewListNote(val detailItem: Item<out DetailItem>?): LaunchActivityWidgetAction() {
        override val pendingIntent: PendingIntent
            get() = NoteViewController.newListNoteIntent(appContext).toLaunchActivityPendingIntent()

        override fun toString(): String = listOfNotNull("newListNote", detailItem?.toString()).joinElements()
    }
    data class NewTodo(val detailItem: Item<out DetailItem>?): LaunchActivityWidgetAction() {
        override val pendingIntent: PendingIntent
            get() = EditTodoViewController.newTodo(appContext).toLaunchActivityPendingIntent()

        override fun toString(): String = listOfNotNull("newTodo", detailItem?.toString()).joinElements()
    }
    /**
     * Unlike the other New* actions, this one passes detailItem on to the screen it opens, wrapped
     * with NewItemInfo.withDetailItem, which also receives null.
     */
    data class NewEntry(val detailItem: Item<out DetailItem>?): LaunchActivityWidgetAction() {
        override val pendingIntent: PendingIntent
            get() = EntriesCollectionViewController.getIntentForNewEntry(appContext, NewItemInfo.withDetailItem(detailItem)).toLaunchActivityPendingIntent()

        override fun toString(): String = listOfNotNull("newEntry", detailItem?.toString()).joinElements()
    }
    /**
     * Has no payload, so the whole serialized form is the tag.
     */
    object ViewTodos: LaunchActivityWidgetAction() {
        override val pendingIntent: PendingIntent
            get() = MainViewController.viewPlanningIntent(appContext).toLaunchActivityPendingIntent()

        override fun toString(): String = "viewTodos"
    }
    data class TodoSectionDone(val todoSectionId: String) : WidgetAction() {
        override fun toString(): String = listOf("todoSectionDone", todoSectionId).joinElements()
    }
    /**
     * Serialized as three elements: tag, habit id and the slot index in decimal. For example,
     * habit "h1" with slot 3 becomes the elements "toggleHabitSlot", "h1", "3". parse turns the
     * third element back into an Int with toInt, which throws on non-numeric text.
     */
    data class ToggleHabitSlot(val habitId: String, val slotIndex: Int): WidgetAction() {
        override fun toString(): String = listOf("toggleHabitSlot", habitId, slotIndex.toString()).joinElements()
    }
    data class AddToPlanning(val detailItem: Item<out DetailItem>?): LaunchActivityWidgetAction() {
        override val pendingIntent: PendingIntent
            get() = WidgetActionHelperViewController.addToPlanning(appContext, detailItem).toLaunchActivityPendingIntent()

        override fun toString(): String = listOfNotNull("addToPlanning", detailItem?.toString()).joinElements()
    }
    data class Search(val detailItem: Item<out DetailItem>?): LaunchActivityWidgetAction() {
        override val pendingIntent: PendingIntent
            get() = SearchViewController.start(appContext, detailItem).toLaunchActivityPendingIntent()

        override fun toString(): String = listOfNotNull("search", detailItem?.toString()).joinElements()
    }

    /**
     * The serialized action goes into the "detail" extra, which parse reads. It also goes into the
     * data URI as the fragment, after the scheme "detail" and the part "widgetAction".
     * Intent.filterEquals compares data but ignores extras, so this makes intents for different
     * actions compare unequal.
     */
    fun toFillingIntent(): Intent {
        val intent = Intent()
        intent
            .putExtra("detail", toString())
            .setData(Uri.fromParts("detail", "widgetAction", toString()))
        return intent
    }

    /**
     * The request code is a random value from 0 to 9999. Requests that reuse a code with an equal
     * intent get back the same PendingIntent, and FLAG_UPDATE_CURRENT then replaces its extras.
     * Two calls can still draw the same code.
     */
    fun toPendingIntent(intent: Intent): PendingIntent =
            PendingIntent.getActivity(appContext, Random().nextInt(10000), intent, PendingIntent.FLAG_UPDATE_CURRENT)

    companion object {
         // Returns null when the "detail" extra is missing, when it splits into no elements, or
         // when the first element matches no known tag. Otherwise the first element picks the
         // subtype and the rest fill in its fields.
         fun parse(intent: Intent): WidgetAction? {
             val elements: List<String>? = intent.getStringExtra("detail")?.splitToElements()
             // Logs the raw extra on every call, including when it is null.
             loge {"WidgetAction parse: ${intent.getStringExtra("detail")}"}
             if (elements.isNullOrEmpty()) return null
             return when (elements[0]) {
                "none" -> None
                 "markNoteItemDone" -> MarkNoteItemDone(elements[1])
                 "openNote" -> OpenNote(elements[1])
                 "toggleHabitSlot" -> ToggleHabitSlot(elements[1], elements[2].toInt())
                 "openHabit" -> OpenHabit(elements[1])
                 "openTodo" -> OpenTodo(elements[1])
                 "newTextNote" -> NewTextNote(elements.getOrNull(1).parseItem())
                 "newListNote" -> NewListNote(elements.getOrNull(1).parseItem())
                 "newTodo" -> NewTodo(elements.getOrNull(1).parseItem())
                 "viewTodos" -> ViewTodos
                 "editNote" -> EditNote(elements[1])
                 "todoSectionDone" -> TodoSectionDone(elements[1])
                 "addToPlanning" -> AddToPlanning(elements.getOrNull(1).parseItem())
                 "newEntry" -> NewEntry(elements.getOrNull(1).parseItem())
                 "search" -> Search(elements.getOrNull(1).parseItem())
                 "openDetailItem" -> OpenDetailItem(elements[1].parseItem()!!)
                 "addNoteItem" -> AddNoteItem(elements[1])
                 else -> null
             }
        }

        // A null receiver gives null, which lets the New* cases accept an absent item. Otherwise
        // the text goes through Item.parse and is cast; the generic argument is not checked at
        // runtime.
        private fun String?.parseItem(): Item<out DetailItem>? {
            return this?.let { Item.parse(it) as Item<out DetailItem> }
        }
    }
}
