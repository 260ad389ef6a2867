/*
 * Implements the app's StringResource contract by reading Android string and string-array
 * resources, so shared code gets display text through an interface. Every member is a getter or
 * function that calls Android.getString or getStringArray when it is read. Nothing is cached, so
 * each read repeats the resource lookup.
 */
package org.welvitra.diary.ui

import org.welvitra.diary.R
import org.welvitra.diary.android.Android
import org.welvitra.diary.appcore.component.StringResource

object AndroidStringResource : StringResource {
    override val importFromJourneyCompleted: String
            get() = Android.getString(R.string.import_from_jouney_completed)
    /**
     * The source name fills the resource's format placeholder, so the completion message names
     * whichever source was imported.
     */
    override fun importFromForeignCompleted(source: String): String = Android.getString(R.string.import_from_foreign_source_completed,
            source)
    override val exportToLocalStoreCompleted: String
            get() = Android.getString(R.string.export_to_local_storage_completed)
    /**
     * Returns the whole array of questions, and choosing one is left to callers.
     */
    override val questionsOfTheDay get(): Array<String> = Android.getStringArray(R.array.question_of_the_day)
    override val defaultCategories get(): Array<String> = Android.getStringArray(R.array.default_categories)
    override val buildJournalingHabitNotification: String
        get() = Android.getString(R.string.build_journaling_habit_challenge_notification)

    override val todosForToday get() = Android.getString(R.string.todos_for_today)
    override val dontForgetToWrite get() = Android.getString(R.string.dont_forget_to_write)
    override val questionOfTheDay: String get() = Android.getString(R.string.question_of_the_day)
    override val tapToView: String get() = Android.getString(R.string.tap_to_view)
    override val welcome: String get() = Android.getString(R.string.welcome)
    override val welcomeEntryText: String
        get() = Android.getString(R.string.welcome_entry_text)
    override val exploreIxbeTro: String
        get() = Android.getString(R.string.explore_journal_it)
    override val exploreIxbeTroDescription
        get() = Android.getString(R.string.explore_journal_it_journey_description)
    override val introducePlanning get() = Android.getString(R.string.introduce_notes_and_todo_title)
    override val introducePlanningContent get() = Android.getString(R.string.introduce_notes_and_todo_content)
    override val thisMonth get() = Android.getString(R.string.this_month)
    override val nextMonth get() = Android.getString(R.string.next_month)
    override val today get() = Android.getString(R.string.today)
    override val tomorrow get() = Android.getString(R.string.button_tomorrow)
    override val yesterday get() = Android.getString(R.string.yesterday)
    /**
     * x is the format argument, so x = 3 puts 3 into the days-left text, and the same string is
     * used for every count.
     */
    override fun xDaysLeft(x: Int): String = Android.getString(R.string.number_of_days_left, x)

    /**
     * The count goes straight into the resource's placeholder, the same way as in xDaysLeft.
     */
    override fun xMonthsAgo(x: Int): String = Android.getString(R.string.x_months_ago, x)

    override fun xYearsAgo(x: Int): String = Android.getString(R.string.x_years_ago, x)


    /**
     * Two format arguments are passed in order, title first and count second, so the resource's
     * placeholders must expect a string and then an integer.
     */
    override fun yourLastUpdateOnXWasYDaysAgo(title: String, count: Int): String = Android.getString(R.string.your_last_update_on_x_was_y_days_ago, title, count)

}
