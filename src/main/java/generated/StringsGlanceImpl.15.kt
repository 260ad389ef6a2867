package generated

import android.content.Context
import org.torsavan.diary.R

/**
 * Each member of Strings maps to the R.string entry with exactly the same name. A member added to
 * Strings needs a resource of that name, or this class stops compiling. A resource missing only
 * for some locales falls back to the default resource set instead of failing.
 */
class StringsGlanceImpl(
    context: Context,
) : Strings {
    /**
     * The constructor parameter is kept as a private property, so this object holds that Context
     * for as long as it lives. Every lookup uses that Context's resources, not the caller's, so
     * strings follow whatever configuration that Context carries.
     */
    private val context = context

    /**
     * Every getter here runs a fresh resource lookup on each read, and nothing is cached. A change
     * to the context's configuration, such as its locale, shows up on the next read. Reading a
     * member inside a loop repeats the lookup each time, so callers that need the value several
     * times should keep the result.
     */
    override val kpi_type_day_check: String get() = context.getString(R.string.kpi_type_day_check)
    override val kpi_type_quantity_field_value: String get() = context.getString(R.string.kpi_type_quantity_field_value)
    override val kpi_type_selection_field_value: String get() = context.getString(R.string.kpi_type_selection_field_value)
    override val kpi_type_valid_quantity_field_value_count: String get() = context.getString(R.string.kpi_type_valid_quantity_field_value_count)
    override val kpi_type_valid_selection_field_value_count: String get() = context.getString(R.string.kpi_type_valid_selection_field_value_count)
    override val kpi_type_checkbox_field_value_count: String get() = context.getString(R.string.kpi_type_checkbox_field_value_count)
    override val kpi_type_checklist_item_value_count: String get() = context.getString(R.string.kpi_type_checklist_item_value_count)
    override val kpi_type_number_of_days_maintaining_quantity_field_value: String get() = context.getString(R.string.kpi_type_number_of_days_maintaining_quantity_field_value)
    override val kpi_type_number_of_days_maintaining_selection_field_value: String get() = context.getString(R.string.kpi_type_number_of_days_maintaining_selection_field_value)
    override val kpi_type_number_of_days_maintaining_checkbox_field_value: String get() = context.getString(R.string.kpi_type_number_of_days_maintaining_checkbox_field_value)
    override val kpi_type_number_of_days_maintaining_checklist_option_value: String get() = context.getString(R.string.kpi_type_number_of_days_maintaining_checklist_option_value)
    /**
     * The backticks only escape the identifier, and the member is still named kpi. They can be
     * removed without changing the API.
     */
    override val `kpi`: String get() = context.getString(R.string.kpi)
    override val kpi_starting_value: String get() = context.getString(R.string.kpi_starting_value)
    override val kpi_target_value: String get() = context.getString(R.string.kpi_target_value)
    override val kpi_current_value: String get() = context.getString(R.string.kpi_current_value)
    override val kpi_target_number_of_days: String get() = context.getString(R.string.kpi_target_number_of_days)
    override val kpi_target_option: String get() = context.getString(R.string.kpi_target_option)
    override val guide_kpi_habit_streak: String get() = context.getString(R.string.guide_kpi_habit_streak)
    override val guide_kpi_value_count: String get() = context.getString(R.string.guide_kpi_value_count)
    override val guide_kpi_checkbox_count: String get() = context.getString(R.string.guide_kpi_checkbox_count)
    override val guide_kpi_checklist_option: String get() = context.getString(R.string.guide_kpi_checklist_option)
    override val guide_kpi_elapsing_days_since_start: String get() = context.getString(R.string.guide_kpi_elapsing_days_since_start)
    override val guide_kpi_elapsing_days_maintaining_a_value: String get() = context.getString(R.string.guide_kpi_elapsing_days_maintaining_a_value)
    override val guide_kpi_tracking_value: String get() = context.getString(R.string.guide_kpi_tracking_value)
    override val guide_kpi_day_check: String get() = context.getString(R.string.guide_kpi_day_check)
    override val guide_kpi_checkbox: String get() = context.getString(R.string.guide_kpi_checkbox)
    override val guide_kpi_checklist: String get() = context.getString(R.string.guide_kpi_checklist)
    override val guide_kpi_entry_count: String get() = context.getString(R.string.guide_kpi_entry_count)
    override val guide_kpi_entry_streak: String get() = context.getString(R.string.guide_kpi_entry_streak)
    override val guide_kpi_time_spent_on_objective: String get() = context.getString(R.string.guide_kpi_time_spent_on_objective)
    override val guide_kpi_time_spent_on_blocks: String get() = context.getString(R.string.guide_kpi_time_spent_on_blocks)
    override val option_latest_value_only: String get() = context.getString(R.string.option_latest_value_only)
    override val info_no_valid_input_field: String get() = context.getString(R.string.info_no_valid_input_field)
    override val kpi_type_elapsing_days: String get() = context.getString(R.string.kpi_type_elapsing_days)
    override val title_kpis: String get() = context.getString(R.string.title_kpis)
    override val guide_kpi_time_spent_on_sessions_of_organizers: String get() = context.getString(R.string.guide_kpi_time_spent_on_sessions_of_organizers)
    override val feature_unlimited_tracker_charts: String get() = context.getString(R.string.feature_unlimited_tracker_charts)
    override val kpi_type_added_items: String get() = context.getString(R.string.kpi_type_added_items)
    override val tracker_initial_item_count: String get() = context.getString(R.string.tracker_initial_item_count)
    override val tracker_max_item_count: String get() = context.getString(R.string.tracker_max_item_count)
    override val guide_kpis: String get() = context.getString(R.string.guide_kpis)
    override val guide_kpi_collection_items: String get() = context.getString(R.string.guide_kpi_collection_items)
    override val guide_kpi_collection_item_completions: String get() = context.getString(R.string.guide_kpi_collection_item_completions)
    override val guide_kpi_count_success_habit_records: String get() = context.getString(R.string.guide_kpi_count_success_habit_records)
    override val guide_kpi_count_habit_completions: String get() = context.getString(R.string.guide_kpi_count_habit_completions)
    /**
     * This and the four validation messages that follow are plain text with no format arguments.
     * Any numbers or names shown beside them must be composed by the caller.
     */
    override val starting_value_must_be_zero_or_greater: String get() = context.getString(R.string.starting_value_must_be_zero_or_greater)
    override val starting_value_must_differ_from_target: String get() = context.getString(R.string.starting_value_must_differ_from_target)
    override val target_must_be_zero_or_greater: String get() = context.getString(R.string.target_must_be_zero_or_greater)
    override val target_must_differ_from_starting: String get() = context.getString(R.string.target_must_differ_from_starting)
    override val current_value_must_be_zero_or_greater: String get() = context.getString(R.string.current_value_must_be_zero_or_greater)
    override val set_custom_range: String get() = context.getString(R.string.set_custom_range)
    override val before: String get() = context.getString(R.string.before)
    override val choose_property: String get() = context.getString(R.string.choose_property)
    override val condition: String get() = context.getString(R.string.condition)
    override val matching_property: String get() = context.getString(R.string.matching_property)
    override val matching_property_value: String get() = context.getString(R.string.matching_property_value)
    override val kpi_numeric_eq: String get() = context.getString(R.string.kpi_numeric_eq)
    override val kpi_numeric_lte: String get() = context.getString(R.string.kpi_numeric_lte)
    override val kpi_numeric_gte: String get() = context.getString(R.string.kpi_numeric_gte)
    override val on_or_after: String get() = context.getString(R.string.on_or_after)
    override val selection_any_of: String get() = context.getString(R.string.selection_any_of)
    override val state_is: String get() = context.getString(R.string.state_is)
    override val sum_of_property: String get() = context.getString(R.string.sum_of_property)
    override val threshold_label: String get() = context.getString(R.string.threshold_label)
    override val is_checked: String get() = context.getString(R.string.is_checked)
    override val is_not_empty: String get() = context.getString(R.string.is_not_empty)
    override val kpi_has_due_date: String get() = context.getString(R.string.kpi_has_due_date)
    /**
     * The argument is substituted into the resource's format placeholders through getString's
     * formatArgs, which follows String.format rules. If the translated text has no placeholder,
     * the argument is dropped without error. If a translation expects a different placeholder type
     * than a String, the lookup throws at runtime instead of at compile time.
     */
    override fun tracker_chart_config_error(vars: String): String = context.getString(R.string.tracker_chart_config_error, vars)
    override val new_note_item: String get() = context.getString(R.string.new_note_item)
    override val text_note: String get() = context.getString(R.string.text_note)
    override val notes: String get() = context.getString(R.string.notes)
    override val all_notes: String get() = context.getString(R.string.all_notes)
    override val list_note: String get() = context.getString(R.string.list_note)
    override val hide_checkboxes: String get() = context.getString(R.string.hide_checkboxes)
    override val with_checkboxes: String get() = context.getString(R.string.with_checkboxes)
    override val pin_note: String get() = context.getString(R.string.pin_note)
    override val un_pin_note: String get() = context.getString(R.string.un_pin_note)
    override val note: String get() = context.getString(R.string.note)
    override val note_added: String get() = context.getString(R.string.note_added)
    override val can_not_save_empty_note: String get() = context.getString(R.string.can_not_save_empty_note)
    override val add_note: String get() = context.getString(R.string.add_note)
    override val note_visibility_option_show_in_recent_notes: String get() = context.getString(R.string.note_visibility_option_show_in_recent_notes)
    override val note_visibility_option_hide_from_recent_notes: String get() = context.getString(R.string.note_visibility_option_hide_from_recent_notes)
    override val button_create_default_note: String get() = context.getString(R.string.button_create_default_note)
    override val info_default_note: String get() = context.getString(R.string.info_default_note)
    override val feature_mention: String get() = context.getString(R.string.feature_mention)
    override val feature_inline_note: String get() = context.getString(R.string.feature_inline_note)
    /**
     * This resolves with getString, not getQuantityString, so every count uses the same wording.
     * For example, 1 and 5 both fill one template, and any singular or plural distinction has to
     * come from the resource text. The Int is passed boxed as a format argument, so the resource's
     * placeholder must accept an integer.
     */
    override fun mention_count(`count`: Int): String = context.getString(R.string.mention_count, `count`)
    override val view_mentions: String get() = context.getString(R.string.view_mentions)
    override val feature_collection: String get() = context.getString(R.string.feature_collection)
    override val collection_item: String get() = context.getString(R.string.collection_item)
    override val collection_items: String get() = context.getString(R.string.collection_items)
    override val info_collection_configuration: String get() = context.getString(R.string.info_collection_configuration)
    override val info_is_collection_item_completable: String get() = context.getString(R.string.info_is_collection_item_completable)
    override val view_mode: String get() = context.getString(R.string.view_mode)
    override val view_mode_table: String get() = context.getString(R.string.view_mode_table)
    override val view_mode_list: String get() = context.getString(R.string.view_mode_list)
    override val info_grouped_by: String get() = context.getString(R.string.info_grouped_by)
    override val grouped_by_option_by_completion: String get() = context.getString(R.string.grouped_by_option_by_completion)
    override val item_property: String get() = context.getString(R.string.item_property)
    override val item_properties: String get() = context.getString(R.string.item_properties)
    override val feature_unlimited_collection_properties: String get() = context.getString(R.string.feature_unlimited_collection_properties)
    override val property_rich_text: String get() = context.getString(R.string.property_rich_text)
}
