package generated

import android.content.Context
import org.torsavan.diary.R

// Looks up text from the app's string resources and returns it to callers.
internal class StringsGlanceImpl(
    private val context: Context
) : Strings {
    /**
     * Each property is a getter rather than a stored value, so every read calls getString again
     * and follows the locale and configuration of the held context at that moment. Nothing is
     * cached between reads, and repeated reads cost one resource lookup each.
     */
    override val new_item: String get() = context.getString(R.string.new_item)
    /**
     * The argument is passed to String.format with the resource text as the pattern. A "%" inside
     * value is inserted as written and not parsed as a specifier. The resource needs a string
     * placeholder such as %1$s; if a translation has none, value is dropped without an error.
     * Example: with the pattern "First of %1$s", first_item_of("List") returns "First of List".
     */
    override fun first_item_of(value: String): String = context.getString(R.string.first_item_of, value)
    override fun second_item_of(value: String): String = context.getString(R.string.second_item_of, value)
    override fun third_item_of(value: String): String = context.getString(R.string.third_item_of, value)
    override fun fourth_item_of(value: String): String = context.getString(R.string.fourth_item_of, value)
    /**
     * The ordinal helpers from first_item_of to fourth_last_item_of share one contract. Each takes
     * a single String argument and expects one placeholder in every translation.
     */
    override fun last_item_of(value: String): String = context.getString(R.string.last_item_of, value)
    override fun second_last_item_of(value: String): String = context.getString(R.string.second_last_item_of, value)
    override fun third_last_item_of(value: String): String = context.getString(R.string.third_last_item_of, value)
    override fun fourth_last_item_of(value: String): String = context.getString(R.string.fourth_last_item_of, value)
    /**
     * Button helpers with an argument follow the same rule: value fills the placeholder and never
     * changes which resource is chosen.
     */
    override fun button_add_missing_items_of(value: String): String = context.getString(R.string.button_add_missing_items_of, value)
    override fun button_connect_with_something(value: String): String = context.getString(R.string.button_connect_with_something, value)
    override val button_continue: String get() = context.getString(R.string.button_continue)
    override val button_view_item: String get() = context.getString(R.string.button_view_item)
    /**
     * The text is returned exactly as stored in resources. It is neither parsed nor checked as a
     * URL here, and it can differ per locale like any other entry.
     */
    override val launch_url: String get() = context.getString(R.string.launch_url)
    override val button_select_date: String get() = context.getString(R.string.button_select_date)
    override val item_info: String get() = context.getString(R.string.item_info)
    override val info_not_supported: String get() = context.getString(R.string.info_not_supported)
    override val position_top: String get() = context.getString(R.string.position_top)
    override val position_bottom: String get() = context.getString(R.string.position_bottom)
    /**
     * count is passed as an Int, so the pattern needs a specifier that accepts an integer, such as
     * %d or %s. A float specifier like %f throws IllegalFormatConversionException when called.
     * Digits are formatted with the locale of the context's configuration. Example: with "%dd",
     * span_very_short_x_days(3) returns "3d".
     */
    override fun span_very_short_x_days(count: Int): String= context.getString(R.string.span_very_short_x_days, count)
    override fun span_very_short_x_weeks(count: Int): String = context.getString(R.string.span_very_short_x_weeks, count)
    override fun span_very_short_x_months(count: Int): String = context.getString(R.string.span_very_short_x_months, count)
    /**
     * getString selects no plural form, so one pattern serves for both 1 and 12. Any singular or
     * plural wording has to fit inside that single pattern.
     */
    override fun span_x_weeks(count: Int): String = context.getString(R.string.span_x_weeks, count)
    override fun span_x_months(count: Int): String = context.getString(R.string.span_x_months, count)
    override val view_item: String get() = context.getString(R.string.view_item)
    override val logical_connection_or: String get() = context.getString(R.string.logical_connection_or)
    override val logical_connection_and: String get() = context.getString(R.string.logical_connection_and)
    override val logical_connection_not: String get() = context.getString(R.string.logical_connection_not)
    override fun convert_to_something(value: String): String = context.getString(R.string.convert_to_something, value)
    override val title_limit: String get() = context.getString(R.string.title_limit)
    override val copy_from: String get() = context.getString(R.string.copy_from)
    override val item_source: String get() = context.getString(R.string.item_source)
    override val actions: String get() = context.getString(R.string.actions)
    override val content: String get() = context.getString(R.string.content)
    override val text_copied_to_clipboard: String get() = context.getString(R.string.text_copied_to_clipboard)
    override val tap_to_select: String get() = context.getString(R.string.tap_to_select)
    override val add_all: String get() = context.getString(R.string.add_all)
    override val cant_drop_text_here: String get() = context.getString(R.string.cant_drop_text_here)
    override val cant_drop_files_here: String get() = context.getString(R.string.cant_drop_files_here)
    override val item_types: String get() = context.getString(R.string.item_types)
    override val root: String get() = context.getString(R.string.root)
    override val add_to_item: String get() = context.getString(R.string.add_to_item)
    override val cant_move_while_selecting: String get() = context.getString(R.string.cant_move_while_selecting)
    override val version: String get() = context.getString(R.string.version)
    override val changelog: String get() = context.getString(R.string.changelog)
    override val semantic_version_hint: String get() = context.getString(R.string.semantic_version_hint)
    override val whats_new_in_this_version: String get() = context.getString(R.string.whats_new_in_this_version)
    override val plan: String get() = context.getString(R.string.plan)
    override val active: String get() = context.getString(R.string.active)
    override val show_hidden: String get() = context.getString(R.string.show_hidden)
    override val welcome: String get() = context.getString(R.string.welcome)
    override val welcome_to_journal_it: String get() = context.getString(R.string.welcome_to_journal_it)
    override val web_browser_support_note: String get() = context.getString(R.string.web_browser_support_note)
    override val what_describes_you: String get() = context.getString(R.string.what_describes_you)
    override val setup_projects_activities: String get() = context.getString(R.string.setup_projects_activities)
    override val intro_tagline: String get() = context.getString(R.string.intro_tagline)
    override val intro_subtitle: String get() = context.getString(R.string.intro_subtitle)
    override val intro_feature_plan_days: String get() = context.getString(R.string.intro_feature_plan_days)
    override val intro_feature_smart_notes: String get() = context.getString(R.string.intro_feature_smart_notes)
    override val intro_feature_capture_thoughts: String get() = context.getString(R.string.intro_feature_capture_thoughts)
    override val intro_feature_track_projects: String get() = context.getString(R.string.intro_feature_track_projects)
    override val intro_feature_time_blocking: String get() = context.getString(R.string.intro_feature_time_blocking)
    override val intro_feature_build_habits: String get() = context.getString(R.string.intro_feature_build_habits)
    override val intro_feature_manage_files: String get() = context.getString(R.string.intro_feature_manage_files)
    override val intro_feature_sync_everywhere: String get() = context.getString(R.string.intro_feature_sync_everywhere)
    override val intro_feature_encryption: String get() = context.getString(R.string.intro_feature_encryption)
    override val intro_skip_hint: String get() = context.getString(R.string.intro_skip_hint)
    override val intro_profile_professional: String get() = context.getString(R.string.intro_profile_professional)
    override val intro_profile_professional_desc: String get() = context.getString(R.string.intro_profile_professional_desc)
    override val intro_profile_student: String get() = context.getString(R.string.intro_profile_student)
    override val intro_profile_student_desc: String get() = context.getString(R.string.intro_profile_student_desc)
    override val intro_profile_balanced_life: String get() = context.getString(R.string.intro_profile_balanced_life)
    override val intro_profile_balanced_life_desc: String get() = context.getString(R.string.intro_profile_balanced_life_desc)
    override val intro_profile_creative: String get() = context.getString(R.string.intro_profile_creative)
    override val intro_profile_creative_desc: String get() = context.getString(R.string.intro_profile_creative_desc)
    override val intro_profile_parent_caregiver: String get() = context.getString(R.string.intro_profile_parent_caregiver)
    override val intro_profile_parent_caregiver_desc: String get() = context.getString(R.string.intro_profile_parent_caregiver_desc)
    override val clipboard_content_expired: String get() = context.getString(R.string.clipboard_content_expired)
    /**
     * This uses the same Int formatting as the span helpers. A count of 0 is formatted like any
     * other number, and no separate text for an empty selection is chosen here.
     */
    override fun x_selected(count: Int): String = context.getString(R.string.x_selected, count)
    /**
     * value fills a placeholder in the message. The sort it names comes from the caller and is not
     * looked up here.
     */
    override fun cannot_reorder_while_sorted(value: String): String = context.getString(R.string.cannot_reorder_while_sorted, value)
    override val an_error_occurred: String get() = context.getString(R.string.an_error_occurred)
    override val result: String get() = context.getString(R.string.result)
    override val related: String get() = context.getString(R.string.related)
    override val view_in_browser: String get() = context.getString(R.string.view_in_browser)
    override val redo: String get() = context.getString(R.string.redo)
    override val insert_new_line: String get() = context.getString(R.string.insert_new_line)
    override val insert_horizontal_line: String get() = context.getString(R.string.insert_horizontal_line)
    override val feature_guide: String get() = context.getString(R.string.feature_guide)
    override val term_not_in_glossary: String get() = context.getString(R.string.term_not_in_glossary)
    override val try_demo: String get() = context.getString(R.string.try_demo)
    override val start_demo: String get() = context.getString(R.string.start_demo)
    override val demo_user: String get() = context.getString(R.string.demo_user)
    override val demo_loading_failed: String get() = context.getString(R.string.demo_loading_failed)
    override val exit_demo: String get() = context.getString(R.string.exit_demo)
    override val exit_demo_mode: String get() = context.getString(R.string.exit_demo_mode)
    override val loading_demo_data: String get() = context.getString(R.string.loading_demo_data)
    override val sync_not_available_in_demo: String get() = context.getString(R.string.sync_not_available_in_demo)
    override val sign_up_to_access_feature: String get() = context.getString(R.string.sign_up_to_access_feature)
    override val sign_up_to_keep_data: String get() = context.getString(R.string.sign_up_to_keep_data)
    override val demo_explore_description: String get() = context.getString(R.string.demo_explore_description)
    override val demo_data_temporary: String get() = context.getString(R.string.demo_data_temporary)
    override val local_only_explanation_title: String get() = context.getString(R.string.local_only_explanation_title)
    override val local_only_explanation_body: String get() = context.getString(R.string.local_only_explanation_body)
    override val migration_progress_title: String get() = context.getString(R.string.migration_progress_title)

}
