/*
 * Supplies the shared StringResource texts from Android resources, with each member delegating to
 * Android.getString or Android.getStringArray. Every property is a getter, so values are looked up
 * on each access and follow the current locale. Calls that pass only an id use the getString
 * overload that falls back to a fixed text on failure. Calls that pass format arguments use the
 * vararg overload, which throws instead.
 */
package app.ixbetro.ixbetro.component

import app.ixbetro.ixbetro.R
import org.welvitra.diary.core.component.StringResource
import utils.tryOrNull

object AndroidStringResource : StringResource {
    /**
     * asList wraps the fresh array from resources, so the list is fixed-size and is not shared
     * between calls.
     */
    override fun getDefaultCategories(): List<String> {
        return Android.getStringArray(R.array.default_categories).asList()
    }

    override fun getQuestionsOfTheDay(): List<String> {
        return Android.getStringArray(R.array.question_of_the_day).asList()
    }

    override fun getQuestionOfTheDay(): String {
        return Android.getString(R.string.question_of_the_day)
    }

    override fun getTodosForToday(): String {
        return Android.getString(R.string.todos_for_today)
    }

    override val yesterday: String get() {
        return try {
            Android.getString(R.string.yesterday)
        } catch (e: Exception) {
            "Yesterday"
        }
    }

    override fun getNextMonth(): String {
        return Android.getString(R.string.next_month)
    }

    override fun getNextWeek(): String {
        return Android.getString(R.string.next_week)
    }

    override fun getThisMonth(): String {
        return Android.getString(R.string.this_month)
    }

    override fun getThisWeek(): String {
        return Android.getString(R.string.this_week)
    }

    override val today: String get() {
        return Android.getString(R.string.today)
    }

    override val tomorrow: String get() {
        // The value comes from the button_tomorrow key rather than from a key named after the
        // property.
        return Android.getString(R.string.button_tomorrow)
    }

    override fun yourLastUpdateOnXWasYDaysAgo(title: String, count: Int): String {
        // If the tryOrNull block yields null, an English sentence is built instead: title 'Work'
        // with count 3 gives 'Last update on Work was 3 days ago'. The count is passed as a plain
        // format argument, not as a plural quantity.
        return tryOrNull { Android.getString(R.string.your_last_update_on_x_was_y_days_ago, title, count) } ?: "Last update on $title was $count days ago"
    }

    override fun xYearsAgo(x: Int): String {
        // Passes x to the vararg overload, so a failed lookup or a format mismatch throws rather
        // than falling back; xDaysLeft and xMonthsAgo below behave the same way.
        return Android.getString(R.string.x_years_ago, x)
    }

    override fun xDaysLeft(x: Int): String {
        return Android.getString(R.string.number_of_days_left, x)
    }

    override fun xMonthsAgo(x: Int): String {
        return Android.getString(R.string.x_months_ago, x)
    }

    override fun getTapToView(): String {
        return Android.getString(R.string.tap_to_view)
    }

    override fun getWelcome(): String {
        return Android.getString(R.string.welcome)
    }

    override fun getWelcomeEntryText(): String {
        return Android.getString(R.string.welcome_entry_text)
    }

    override fun getExploreIxbeTro(): String {
        // Backed by the explore_journal_it keys, as is the description text below.
        return Android.getString(R.string.explore_journal_it)
    }

    override fun getExploreIxbeTroDescription(): String {
        return Android.getString(R.string.explore_journal_it_journey_description)
    }

    override fun getDontForgetToWrite(): String {
        return Android.getString(R.string.dont_forget_to_write)
    }

    override fun getBuildJournalingHabitNotification(): String {
        return Android.getString(R.string.build_journaling_habit_challenge_notification)
    }

    override fun getIntroducePlanningContent(): String {
        return Android.getString(R.string.introduce_notes_and_todo_content)
    }

    override fun getIntroducePlanning(): String {
        return Android.getString(R.string.introduce_notes_and_todo_title)
    }

    override val importFromJourneyCompleted: String get() {
        return Android.getString(R.string.import_from_jouney_completed)
    }

    /**
     * source is inserted as the only format argument, and as with the other formatted lookups
     * there is no fallback text.
     */
    override fun importFromForeignCompleted(source: String): String {
        return Android.getString(R.string.import_from_foreign_source_completed, source)
    }

    override val exportToLocalStoreCompleted: String get() {
        return Android.getString(R.string.export_to_local_storage_completed)
    }

}
