package org.welvitra.diary.utils.extensionFunction

import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.app.Activity
import android.view.View
import org.welvitra.diary.appcore.component.DateTimeDate
import org.welvitra.diary.appcore.entity.TodoSection
import org.welvitra.diary.screen.base.BaseModel
import org.welvitra.diary.utils.DateTimeFormatter
import org.welvitra.diary.utils.ViewUtils

/** The section's due time as shown to the user (see DateTimeFormatter.dueTime). */
fun TodoSection.displayDueTime(): String =
        DateTimeFormatter.dueTime(DateTimeDate(intervalStart.withTzMillis), intervalEnd?.let { DateTimeDate(it.withTzMillis) })

/**
 * The containers of the section's todo (journeys, activities, categories, tags, people) by title,
 * comma separated; null when it has none.
 */
fun TodoSection.simpleDescription(): String? = getTodo(todo)?.run {
    (progresses.map { getProgress(it)?.title } + activities.map { getActivity(it)?.title } +
            categories.map { getCategory(it)?.title } + tags.map { getTag(it)?.title } + people.map { getPerson(it)?.title })
            .filterNotNull().joinToString(", ").takeIf { it.isNotEmpty() }
}

@JvmName("displayDueTimeOf")
fun displayDueTime(section: TodoSection): String = section.displayDueTime()

/** The model's class. */
fun BaseModel.modelClass(): Class<out BaseModel> = javaClass

@JvmName("modelClassOf")
fun modelClass(model: BaseModel): Class<out BaseModel> = model.modelClass()

fun getStatusBarColor(activity: Activity): Int = activity.window.statusBarColor

/**
 * The status bar in this color; with a target view, its icons turn dark on a light color and light
 * on a dark one.
 */
fun Activity.setStatusBarColor(color: Int, target: View? = null) {
    window.statusBarColor = color
    target?.let {
        if (org.welvitra.diary.ui.ColorUtils.isDark(color)) ViewUtils.clearLightStatusBar(it) else ViewUtils.setLightStatusBar(it)
    }
}

/**
 * Fades the status bar to the color (300 ms); lightStatusBar asks for dark icons, which are set
 * through the target view.
 */
fun setStatusbarColorGradually(activity: Activity, color: Int, lightStatusBar: Boolean, target: View? = null) {
    val window = activity.window
    ValueAnimator.ofObject(ArgbEvaluator(), window.statusBarColor, color).apply {
        duration = 300
        addUpdateListener { window.statusBarColor = it.animatedValue as Int }
        start()
    }
    target?.let { if (lightStatusBar) ViewUtils.setLightStatusBar(it) else ViewUtils.clearLightStatusBar(it) }
}
