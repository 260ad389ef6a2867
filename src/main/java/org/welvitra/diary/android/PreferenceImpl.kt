/*
 * Exposes the app's user settings as a singleton Preference, forwarding almost every property to a
 * PreferenceEditor fetched from the application's injector on first use. Nothing is cached here:
 * each getter reads the editor again, so a changed setting shows on the next read. Colour getters
 * branch on darkMode at call time and resolve an Android colour resource, while the
 * entry-background pair returns the stored dark or light default.
 */
package org.welvitra.diary.android

import org.welvitra.diary.R
import org.welvitra.diary.appcore.component.LocalTime
import org.welvitra.diary.appcore.component.Preference
import org.welvitra.diary.appcore.component.PreferenceEditor
import org.welvitra.diary.appcore.entity.support.Color
import org.welvitra.diary.appcore.entity.support.Swatch
import org.welvitra.diary.appcore.extensionFunction.currentTime
import org.welvitra.diary.appcore.extensionFunction.toDateTime
import org.welvitra.diary.appcore.extensionFunction.toMillisFrom
import org.joda.time.Period

object PreferenceImpl : Preference {

    /**
     * lazy postpones the MyApplication context lookup until the first property read, and Kotlin's
     * default synchronized lazy fetches the editor once and reuses it afterwards.
     */
    private val preferenceHelperLazy = lazy { org.welvitra.diary.MyApplication.getContext().appScopeInjector.preferenceEditor() }
    val preferenceHelper: PreferenceEditor by preferenceHelperLazy


    override val isPremium: Boolean
        get() = preferenceHelper.premium

    /**
     * Always false for premium users; otherwise the result depends on whether the remove-ads
     * challenge is completed and on its completion time plus a three-month Period converted to
     * millis from that time, compared with the current time.
     */
    override val canDisplayAd: Boolean
        get() = !this.isPremium && (!preferenceHelper.isRemoveAdsChallengeCompleted() || preferenceHelper.removeAdsChallengeCompleteTime + Period.months(3).toMillisFrom(preferenceHelper.removeAdsChallengeCompleteTime.toDateTime()) >= currentTime())

    override val defaultEntryBackground: Int
        get() {
            return if (darkMode) preferenceHelper.defaultEntryColorDark
            else preferenceHelper.defaultEntryColor
        }

    /**
     * The default entry colour of the current mode as a swatch.
     */
    val defaultEntryBackgroundSwatch: Swatch
        get() {
            val entryColorBackground = if (darkMode) preferenceHelper.defaultEntryColorDark
            else preferenceHelper.defaultEntryColor
            // Wraps the same stored int that defaultEntryBackground returns, converted with
            // Color.fromAndroidInt.
            return Swatch(Color.fromAndroidInt(entryColorBackground))
        }

    override val favoriteColors: List<Int>
        get() = preferenceHelper.favoriteColors

    override val showRecentPhotos: Boolean
        get() = preferenceHelper.showRecentPhotos

    override val hideTodosWhenEmpty: Boolean
        get() = preferenceHelper.hideTodosIfEmpty

    override val darkMode: Boolean
        get() {
            return preferenceHelper.darkMode
        }

    val backgroundCardColor: Int
        get() = Android.getColor(if (darkMode) R.color.backgroundCardColorDark else R.color.backgroundCardColorLight)

    /**
     * Text getters pair dark mode with the text_*_light resources and light mode with text_*_dark,
     * the opposite naming of the background getters; keep this pairing when adding colours.
     */
    val primaryTextColor: Int
        get() = Android.getColor(if (darkMode) R.color.text_primary_light else R.color.text_primary_dark)

    val secondaryTextColor: Int
        get() = Android.getColor(if (darkMode) R.color.text_secondary_light else R.color.text_secondary_dark)

    val tertiaryTextColor: Int
        get() = Android.getColor(if (darkMode) R.color.text_tertiary_light else R.color.text_tertiary_dark)

    val backgroundColor: Int
        get() = Android.getColor(if (darkMode) R.color.backgroundColorDark else R.color.backgroundColorLight)


    override val weekStartSunday: Boolean
        get() {
            return preferenceHelper.weekStartSunday
        }

    override val flashback: Boolean
        get() = preferenceHelper.flashback

    override val todosOfTheDay: Boolean
        get() = preferenceHelper.todosOfTheDay

    override val dailyReminder: Boolean
        get() = preferenceHelper.dailyReminder

    override val dailyReminderTime: LocalTime
        get() = preferenceHelper.dailyReminderTime

    override val weeklyStatistics: Boolean
        get() = preferenceHelper.weeklyStatistics

    override val monthlyStatistics: Boolean
        get() = preferenceHelper.monthlyStatistics
}
