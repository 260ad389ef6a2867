package org.welvitra.diary.utils.extensionFunction

import android.app.Activity
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.support.v4.app.TaskStackBuilder
import android.support.v7.view.menu.MenuBuilder
import android.support.v7.view.menu.MenuPopupHelper
import android.support.v7.widget.PopupMenu
import android.view.View
import org.welvitra.diary.core.entity.DetailItem
import org.welvitra.diary.core.entity.MoodAndFeels
import org.welvitra.diary.appcore.entity.habit.Habit
import org.welvitra.diary.appcore.entity.support.Swatch
import org.welvitra.diary.appcore.entity.support.mood.UIMoodAndFeels
import org.welvitra.diary.appcore.extensionFunction.toItem
import org.welvitra.diary.appcore.extensionFunction.toUI as appcoreToUI
import org.welvitra.diary.screen.detailItem.DetailItemViewController
import org.welvitra.diary.screen.main.MainViewController
import org.welvitra.diary.ui.MyElasticDragDismissFrameLayout
import org.welvitra.diary.ui.widget.ChromeFader

/** The swatch of items that have none. */
val defaultSwatch: Swatch get() = Swatch.defaultValue()

/** The habit's color as an Android color int. */
fun Habit.colorInt(): Int = color.toAndroidInt()

@JvmName("colorIntOf")
fun colorInt(habit: Habit): Int = habit.colorInt()

/** With its feels read from the signed-in user's repositories; no mood gives null. */
fun MoodAndFeels?.toUI(): UIMoodAndFeels? = this?.appcoreToUI(repositories)

/** A popup of this menu resource at the view; a picked item's id goes to onItem. */
fun View.showPopupMenu(menuRes: Int, onItem: (Int) -> Unit): PopupMenu {
    val popupMenu = PopupMenu(context, this)
    popupMenu.inflate(menuRes)
    popupMenu.setOnMenuItemClickListener {
        onItem(it.itemId)
        true
    }
    popupMenu.show()
    return popupMenu
}

@JvmName("showPopupMenuAt")
fun showPopupMenu(view: View, menuRes: Int, onItem: (Int) -> Unit): PopupMenu = view.showPopupMenu(menuRes, onItem)

/** As showPopupMenu, with the items' icons shown. */
fun View.showPopupMenuWithIcon(menuRes: Int, onItem: (Int) -> Unit) {
    val popupMenu = PopupMenu(context, this)
    popupMenu.inflate(menuRes)
    popupMenu.setOnMenuItemClickListener {
        onItem(it.itemId)
        true
    }
    val helper = MenuPopupHelper(context, popupMenu.menu as MenuBuilder, this)
    helper.setForceShowIcon(true)
    helper.show()
}

/** Dragging the frame fades the system bars; a drag past the distance finishes the activity. */
fun MyElasticDragDismissFrameLayout.setupForDragDismiss(activity: Activity) {
    addListener(ChromeFader(activity, this))
}

@JvmName("setupForDragDismissOf")
fun setupForDragDismiss(frame: MyElasticDragDismissFrameLayout, activity: Activity) = frame.setupForDragDismiss(activity)

/** Starts the activity class with these extras. */
fun Context.launchActivityPendingIntent(clazz: Class<out Activity>, requestCode: Int, extras: Map<String, String> = emptyMap()): PendingIntent {
    val intent = Intent(this, clazz)
    extras.forEach { (key, value) -> intent.putExtra(key, value) }
    return PendingIntent.getActivity(this, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
}

/** Starts the intent's activity above the main screen, so back leads to the main screen. */
fun Context.launchActivityWithMainScreenPendingIntent(intent: Intent, requestCode: Int): PendingIntent =
        TaskStackBuilder.create(this)
                .addNextIntent(Intent(this, MainViewController::class.java))
                .addNextIntent(intent)
                .getPendingIntent(requestCode, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)!!

/** The intent that opens this item's detail screen. */
fun DetailItem.getViewIntent(context: Context): Intent = DetailItemViewController.viewIntent(context, toItem())
