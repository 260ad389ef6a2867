// Stand-in for the Kotlin Android Extensions properties of layout vc_settings
// (kotlinx.android.synthetic.main.vc_settings; the compiler plugin is gone since Kotlin 1.8):
// each property finds the view with the id of its name in the activity's content.
package kotlinx.android.synthetic.main.vc_settings

import android.app.Activity
import android.widget.LinearLayout
import android.widget.Switch
import android.widget.TextView
import org.welvitra.diary.R

/**
 * Unlike the plugin's synthetic properties, which keep each found view in a per-activity cache,
 * these getters call findViewById again on every read. A missing id throws NullPointerException
 * here at the read, while the plugin's property gives null and fails only where that null is used.
 */
val Activity.account: LinearLayout get() = findViewById<LinearLayout>(R.id.account)!!
val Activity.accountValue: TextView get() = findViewById<TextView>(R.id.accountValue)!!
val Activity.autoAddLocation: LinearLayout get() = findViewById<LinearLayout>(R.id.autoAddLocation)!!
val Activity.autoAddLocationSwitch: Switch get() = findViewById<Switch>(R.id.autoAddLocationSwitch)!!
val Activity.dailyReminder: LinearLayout get() = findViewById<LinearLayout>(R.id.dailyReminder)!!
val Activity.dailyReminderSwitch: Switch get() = findViewById<Switch>(R.id.dailyReminderSwitch)!!
val Activity.dailyReminderTime: LinearLayout get() = findViewById<LinearLayout>(R.id.dailyReminderTime)!!
val Activity.dailyReminderTimeValue: TextView get() = findViewById<TextView>(R.id.dailyReminderTimeValue)!!
val Activity.darkMode: LinearLayout get() = findViewById<LinearLayout>(R.id.darkMode)!!
val Activity.darkModeSwitch: Switch get() = findViewById<Switch>(R.id.darkModeSwitch)!!
val Activity.defaultEntryColor: LinearLayout get() = findViewById<LinearLayout>(R.id.defaultEntryColor)!!
val Activity.defaultEntryColorDark: LinearLayout get() = findViewById<LinearLayout>(R.id.defaultEntryColorDark)!!
val Activity.defaultEntryColorDarkValue: TextView get() = findViewById<TextView>(R.id.defaultEntryColorDarkValue)!!
val Activity.defaultEntryColorValue: TextView get() = findViewById<TextView>(R.id.defaultEntryColorValue)!!
val Activity.exportData: LinearLayout get() = findViewById<LinearLayout>(R.id.exportData)!!
val Activity.exportPDF: LinearLayout get() = findViewById<LinearLayout>(R.id.exportPDF)!!
val Activity.firstDayOfWeek: LinearLayout get() = findViewById<LinearLayout>(R.id.firstDayOfWeek)!!
val Activity.firstDayOfWeekValue: TextView get() = findViewById<TextView>(R.id.firstDayOfWeekValue)!!
val Activity.flashback: LinearLayout get() = findViewById<LinearLayout>(R.id.flashback)!!
val Activity.flashbackSwitch: Switch get() = findViewById<Switch>(R.id.flashbackSwitch)!!
val Activity.hideTodosIfEmpty: LinearLayout get() = findViewById<LinearLayout>(R.id.hideTodosIfEmpty)!!
val Activity.hideTodosIfEmptySwitch: Switch get() = findViewById<Switch>(R.id.hideTodosIfEmptySwitch)!!
val Activity.importData: LinearLayout get() = findViewById<LinearLayout>(R.id.importData)!!
val Activity.importFromDayOne: LinearLayout get() = findViewById<LinearLayout>(R.id.importFromDayOne)!!
val Activity.importFromDiaro: LinearLayout get() = findViewById<LinearLayout>(R.id.importFromDiaro)!!
val Activity.importFromJourney: LinearLayout get() = findViewById<LinearLayout>(R.id.importFromJourney)!!
val Activity.language: LinearLayout get() = findViewById<LinearLayout>(R.id.language)!!
val Activity.languageValue: TextView get() = findViewById<TextView>(R.id.languageValue)!!
val Activity.monthlyStatistics: LinearLayout get() = findViewById<LinearLayout>(R.id.monthlyStatistics)!!
val Activity.monthlyStatisticsSwitch: Switch get() = findViewById<Switch>(R.id.monthlyStatisticsSwitch)!!
val Activity.planningAsDefaultTab: LinearLayout get() = findViewById<LinearLayout>(R.id.planningAsDefaultTab)!!
val Activity.planningAsDefaultTabSwitch: Switch get() = findViewById<Switch>(R.id.planningAsDefaultTabSwitch)!!
val Activity.removePassword: LinearLayout get() = findViewById<LinearLayout>(R.id.removePassword)!!
val Activity.removePasswordText: TextView get() = findViewById<TextView>(R.id.removePasswordText)!!
val Activity.setPassword: LinearLayout get() = findViewById<LinearLayout>(R.id.setPassword)!!
val Activity.showRecentPhotos: LinearLayout get() = findViewById<LinearLayout>(R.id.showRecentPhotos)!!
val Activity.showRecentPhotosSwitch: Switch get() = findViewById<Switch>(R.id.showRecentPhotosSwitch)!!
val Activity.timeout: LinearLayout get() = findViewById<LinearLayout>(R.id.timeout)!!
val Activity.timeoutValue: TextView get() = findViewById<TextView>(R.id.timeoutValue)!!
val Activity.todosOfTheDay: LinearLayout get() = findViewById<LinearLayout>(R.id.todosOfTheDay)!!
val Activity.todosOfTheDaySwitch: Switch get() = findViewById<Switch>(R.id.todosOfTheDaySwitch)!!
val Activity.useFingerPrint: LinearLayout get() = findViewById<LinearLayout>(R.id.useFingerPrint)!!
val Activity.useFingerPrintSwitch: Switch get() = findViewById<Switch>(R.id.useFingerPrintSwitch)!!
val Activity.useFingerPrintText: TextView get() = findViewById<TextView>(R.id.useFingerPrintText)!!
val Activity.weeklyStatistics: LinearLayout get() = findViewById<LinearLayout>(R.id.weeklyStatistics)!!
val Activity.weeklyStatisticsSwitch: Switch get() = findViewById<Switch>(R.id.weeklyStatisticsSwitch)!!
