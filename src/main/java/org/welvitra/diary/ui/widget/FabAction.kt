/*
 * Defines the closed set of entries that can appear in the floating action menu. Each entry
 * carries a drawable, a normal and a pressed color, a title string resource and a click callback.
 * FabHelper reads these fields to build one mini button per entry. Most subclasses only fix the
 * resources and take the callback from the caller. ToWrite can also build its own callback from an
 * activity and an optional container item.
 */
package org.welvitra.diary.ui.widget

import org.welvitra.diary.R
import org.welvitra.diary.android.viewController.BaseActivity
import org.welvitra.diary.appcore.component.NewItemInfo
import org.welvitra.diary.core.entity.DetailItem
import org.welvitra.diary.appcore.entity.support.Item
import org.welvitra.diary.screen.todo.edit.NewToWriteViewController
import org.welvitra.diary.screen.todo.edit.NewToWriteViewsProvider

sealed class FabAction(val iconRes: Int, val colorNormalRes: Int, val colorPressedRes: Int, val titleRes: Int, val onClick: () -> Unit) {
    class Activity(onClick: () -> Unit): FabAction(R.drawable.ic_activity_black, R.color.colorPrimary, R.color.colorPrimaryDark, R.string.activity, onClick)
    class AddToTimeline(onClick: () -> Unit): FabAction(R.drawable.ic_add_to_timeline, R.color.action_color_4, R.color.action_color_4_pressed, R.string.add_to_timeline, onClick)
    class Entry(onClick: () -> Unit): FabAction(R.drawable.ic_entry_black_big, R.color.colorPrimary, R.color.colorPrimaryDark, R.string.entry, onClick)
    class ToWrite: FabAction {
        constructor(onClick: () -> Unit): super(R.drawable.ic_to_write_fab, R.color.action_color_2, R.color.action_color_2_pressed, R.string.to_write, onClick)
        /**
         * Delegates to the primary constructor with a lambda that runs only when the button is
         * tapped, so each tap creates a fresh view controller. A null container is passed straight
         * into NewItemInfo.withDetailItem.
         */
        constructor(activity: BaseActivity<*, *, *, *, *>, container: Item<out DetailItem>? = null): this({
            val viewController = NewToWriteViewController.newInstant(NewItemInfo.withDetailItem(container))
            // The controller is handed to the activity's addToAutoThrowWhenDestroyed before its
            // views are bound.
            activity.addToAutoThrowWhenDestroyed(viewController)
            viewController.bindView(NewToWriteViewsProvider(activity))
        })
    }
    class Todo(onClick: () -> Unit): FabAction(R.drawable.ic_todo_black, R.color.action_color, R.color.action_color_pressed, R.string.todo, onClick)
    class Habit(onClick: () -> Unit): FabAction(R.drawable.ic_habit_no_theme, R.color.action_color, R.color.action_color_pressed, R.string.habit, onClick)
    class Progress(onClick: () -> Unit): FabAction(R.drawable.ic_journey_black, R.color.colorPrimary, R.color.colorPrimaryDark, R.string.journey, onClick)
    class Photo(onClick: () -> Unit): FabAction(R.drawable.ic_camera_black, R.color.action_color_3, R.color.action_color_3_pressed, R.string.button_take_photo, onClick)
    class TextNote(onClick: () -> Unit): FabAction(R.drawable.ic_text_note_black, R.color.action_color_3, R.color.action_color_3_pressed, R.string.text_note, onClick)
    class ListNote(onClick: () -> Unit): FabAction(R.drawable.ic_list_note_black, R.color.action_color_2, R.color.action_color_2_pressed, R.string.list_note, onClick)
}
