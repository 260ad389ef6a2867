package generated

import app.ixbetro.component.EnvironmentImpl
import org.torsavan.diary.R

/**
 * Each member pairs one Strings member with the R.string entry of the same name. No result is
 * stored, so every read performs a fresh EnvironmentImpl.getString lookup and repeated reads can
 * differ if the resources it resolves against change between reads. Adding or renaming a member
 * needs a matching Strings member, because each is an override, and a matching R.string entry, or
 * the file does not compile.
 */
class StringsImpl : Strings {
    override val measure_unit_unit_short: String
        get() = EnvironmentImpl.getString(R.string.measure_unit_unit_short)

    override val primary_kpis: String
        get() = EnvironmentImpl.getString(R.string.primary_kpis)

    override val other_kpis: String
        get() = EnvironmentImpl.getString(R.string.other_kpis)

    override val feature_unlimited_kpis: String
        get() = EnvironmentImpl.getString(R.string.feature_unlimited_kpis)

    override val title_kpi_source: String
        get() = EnvironmentImpl.getString(R.string.title_kpi_source)

    override val title_kpi_type: String
        get() = EnvironmentImpl.getString(R.string.title_kpi_type)

    override val kpi_type_day_check: String
        get() = EnvironmentImpl.getString(R.string.kpi_type_day_check)

    override val kpi_type_quantity_field_value: String
        get() = EnvironmentImpl.getString(R.string.kpi_type_quantity_field_value)

    override val kpi_type_selection_field_value: String
        get() = EnvironmentImpl.getString(R.string.kpi_type_selection_field_value)

    override val kpi_type_valid_quantity_field_value_count: String
        get() = EnvironmentImpl.getString(R.string.kpi_type_valid_quantity_field_value_count)

    override val kpi_type_valid_selection_field_value_count: String
        get() = EnvironmentImpl.getString(R.string.kpi_type_valid_selection_field_value_count)

    override val kpi_type_checkbox_field_value_count: String
        get() = EnvironmentImpl.getString(R.string.kpi_type_checkbox_field_value_count)

    override val kpi_type_checklist_item_value_count: String
        get() = EnvironmentImpl.getString(R.string.kpi_type_checklist_item_value_count)

    override val kpi_type_number_of_days_maintaining_quantity_field_value: String
        get() = EnvironmentImpl.getString(R.string.kpi_type_number_of_days_maintaining_quantity_field_value)

    override val kpi_type_number_of_days_maintaining_selection_field_value: String
        get() = EnvironmentImpl.getString(R.string.kpi_type_number_of_days_maintaining_selection_field_value)

    override val kpi_type_number_of_days_maintaining_checkbox_field_value: String
        get() = EnvironmentImpl.getString(R.string.kpi_type_number_of_days_maintaining_checkbox_field_value)

    override val kpi_type_number_of_days_maintaining_checklist_option_value: String
        get() = EnvironmentImpl.getString(R.string.kpi_type_number_of_days_maintaining_checklist_option_value)

    override val kpi: String
        get() = EnvironmentImpl.getString(R.string.kpi)

    override val kpi_starting_value: String
        get() = EnvironmentImpl.getString(R.string.kpi_starting_value)

    override val kpi_target_value: String
        get() = EnvironmentImpl.getString(R.string.kpi_target_value)

    override val kpi_current_value: String
        get() = EnvironmentImpl.getString(R.string.kpi_current_value)

    override val kpi_target_number_of_days: String
        get() = EnvironmentImpl.getString(R.string.kpi_target_number_of_days)

    override val kpi_target_option: String
        get() = EnvironmentImpl.getString(R.string.kpi_target_option)

    override val guide_kpi_habit_streak: String
        get() = EnvironmentImpl.getString(R.string.guide_kpi_habit_streak)

    override val guide_kpi_value_count: String
        get() = EnvironmentImpl.getString(R.string.guide_kpi_value_count)

    override val guide_kpi_checkbox_count: String
        get() = EnvironmentImpl.getString(R.string.guide_kpi_checkbox_count)

    override val guide_kpi_checklist_option: String
        get() = EnvironmentImpl.getString(R.string.guide_kpi_checklist_option)

    override val guide_kpi_elapsing_days_since_start: String
        get() = EnvironmentImpl.getString(R.string.guide_kpi_elapsing_days_since_start)

    override val guide_kpi_elapsing_days_maintaining_a_value: String
        get() = EnvironmentImpl.getString(R.string.guide_kpi_elapsing_days_maintaining_a_value)

    override val guide_kpi_tracking_value: String
        get() = EnvironmentImpl.getString(R.string.guide_kpi_tracking_value)

    override val guide_kpi_day_check: String
        get() = EnvironmentImpl.getString(R.string.guide_kpi_day_check)

    override val guide_kpi_checkbox: String
        get() = EnvironmentImpl.getString(R.string.guide_kpi_checkbox)

    override val guide_kpi_checklist: String
        get() = EnvironmentImpl.getString(R.string.guide_kpi_checklist)

    override val guide_kpi_entry_count: String
        get() = EnvironmentImpl.getString(R.string.guide_kpi_entry_count)

    override val guide_kpi_entry_streak: String
        get() = EnvironmentImpl.getString(R.string.guide_kpi_entry_streak)

    override val guide_kpi_time_spent_on_objective: String
        get() = EnvironmentImpl.getString(R.string.guide_kpi_time_spent_on_objective)

    override val guide_kpi_time_spent_on_blocks: String
        get() = EnvironmentImpl.getString(R.string.guide_kpi_time_spent_on_blocks)

    override val option_latest_value_only: String
        get() = EnvironmentImpl.getString(R.string.option_latest_value_only)

    override val info_no_valid_input_field: String
        get() = EnvironmentImpl.getString(R.string.info_no_valid_input_field)

    override val kpi_type_elapsing_days: String
        get() = EnvironmentImpl.getString(R.string.kpi_type_elapsing_days)

    override val title_kpis: String
        get() = EnvironmentImpl.getString(R.string.title_kpis)

    override val guide_kpi_time_spent_on_sessions_of_organizers: String
        get() = EnvironmentImpl.getString(R.string.guide_kpi_time_spent_on_sessions_of_organizers)

    override val feature_unlimited_tracker_charts: String
        get() = EnvironmentImpl.getString(R.string.feature_unlimited_tracker_charts)

    override val kpi_type_added_items: String
        get() = EnvironmentImpl.getString(R.string.kpi_type_added_items)

    override val tracker_initial_item_count: String
        get() = EnvironmentImpl.getString(R.string.tracker_initial_item_count)

    override val tracker_max_item_count: String
        get() = EnvironmentImpl.getString(R.string.tracker_max_item_count)

    override val guide_kpis: String
        get() = EnvironmentImpl.getString(R.string.guide_kpis)

    override val guide_kpi_collection_items: String
        get() = EnvironmentImpl.getString(R.string.guide_kpi_collection_items)

    override val guide_kpi_collection_item_completions: String
        get() = EnvironmentImpl.getString(R.string.guide_kpi_collection_item_completions)

    override val guide_kpi_count_success_habit_records: String
        get() = EnvironmentImpl.getString(R.string.guide_kpi_count_success_habit_records)

    override val guide_kpi_count_habit_completions: String
        get() = EnvironmentImpl.getString(R.string.guide_kpi_count_habit_completions)

    /**
     * The four messages from here through target_must_differ_from_starting only supply text.
     * Nothing in this class enforces zero or greater, or a starting value that differs from the
     * target. Each pair states one rule from both sides, so changing one wording without its
     * partner can leave the two messages inconsistent.
     */
    override val starting_value_must_be_zero_or_greater: String
        get() = EnvironmentImpl.getString(R.string.starting_value_must_be_zero_or_greater)

    override val starting_value_must_differ_from_target: String
        get() = EnvironmentImpl.getString(R.string.starting_value_must_differ_from_target)

    override val target_must_be_zero_or_greater: String
        get() = EnvironmentImpl.getString(R.string.target_must_be_zero_or_greater)

    override val target_must_differ_from_starting: String
        get() = EnvironmentImpl.getString(R.string.target_must_differ_from_starting)

    /**
     * The current value has only a zero or greater message, with no "must differ" counterpart like
     * the starting and target values have.
     */
    override val current_value_must_be_zero_or_greater: String
        get() = EnvironmentImpl.getString(R.string.current_value_must_be_zero_or_greater)

    override val set_custom_range: String
        get() = EnvironmentImpl.getString(R.string.set_custom_range)

    override val before: String
        get() = EnvironmentImpl.getString(R.string.before)

    override val choose_property: String
        get() = EnvironmentImpl.getString(R.string.choose_property)

    override val condition: String
        get() = EnvironmentImpl.getString(R.string.condition)

    override val matching_property: String
        get() = EnvironmentImpl.getString(R.string.matching_property)

    override val matching_property_value: String
        get() = EnvironmentImpl.getString(R.string.matching_property_value)

    /**
     * The three numeric comparison labels, eq, lte and gte, are fetched separately. Any code that
     * picks among them must keep each label matched to its own comparison.
     */
    override val kpi_numeric_eq: String
        get() = EnvironmentImpl.getString(R.string.kpi_numeric_eq)

    override val kpi_numeric_lte: String
        get() = EnvironmentImpl.getString(R.string.kpi_numeric_lte)

    override val kpi_numeric_gte: String
        get() = EnvironmentImpl.getString(R.string.kpi_numeric_gte)

    override val on_or_after: String
        get() = EnvironmentImpl.getString(R.string.on_or_after)

    override val selection_any_of: String
        get() = EnvironmentImpl.getString(R.string.selection_any_of)

    override val state_is: String
        get() = EnvironmentImpl.getString(R.string.state_is)

    override val sum_of_property: String
        get() = EnvironmentImpl.getString(R.string.sum_of_property)

    override val threshold_label: String
        get() = EnvironmentImpl.getString(R.string.threshold_label)

    /**
     * Unlike its neighbours, this is a no-argument function rather than a property, so callers
     * must write is_checked(). Turning it into a val would stop it overriding the Strings member.
     */
    override fun is_checked(): String = EnvironmentImpl.getString(R.string.is_checked)

    /**
     * This is a function for the same reason as is_checked: it must keep the shape the Strings
     * member declares, so it cannot become a val on its own.
     */
    override fun is_not_empty(): String = EnvironmentImpl.getString(R.string.is_not_empty)

    override val kpi_has_due_date: String
        get() = EnvironmentImpl.getString(R.string.kpi_has_due_date)

    /**
     * This and mention_count are the only members that pass a value after the resource id. Here
     * vars goes to getString unchanged, with no check for empty input, so the
     * R.string.tracker_chart_config_error text must carry a placeholder for it.
     */
    override fun tracker_chart_config_error(vars: String): String = EnvironmentImpl.getString(R.string.tracker_chart_config_error, vars)

    override val new_note_item: String
        get() = EnvironmentImpl.getString(R.string.new_note_item)

    override val text_note: String
        get() = EnvironmentImpl.getString(R.string.text_note)

    override val notes: String
        get() = EnvironmentImpl.getString(R.string.notes)

    override val all_notes: String
        get() = EnvironmentImpl.getString(R.string.all_notes)

    override val list_note: String
        get() = EnvironmentImpl.getString(R.string.list_note)

    override val hide_checkboxes: String
        get() = EnvironmentImpl.getString(R.string.hide_checkboxes)

    override val with_checkboxes: String
        get() = EnvironmentImpl.getString(R.string.with_checkboxes)

    /**
     * pin_note and un_pin_note are separate entries rather than one toggled text, so both must
     * exist in R.string.
     */
    override val pin_note: String
        get() = EnvironmentImpl.getString(R.string.pin_note)

    override val un_pin_note: String
        get() = EnvironmentImpl.getString(R.string.un_pin_note)

    override val note: String
        get() = EnvironmentImpl.getString(R.string.note)

    override val note_added: String
        get() = EnvironmentImpl.getString(R.string.note_added)

    override val can_not_save_empty_note: String
        get() = EnvironmentImpl.getString(R.string.can_not_save_empty_note)

    override val add_note: String
        get() = EnvironmentImpl.getString(R.string.add_note)

    /**
     * The show and hide options for recent notes are two separate entries. Editing one without the
     * other can make the pair read inconsistently.
     */
    override val note_visibility_option_show_in_recent_notes: String
        get() = EnvironmentImpl.getString(R.string.note_visibility_option_show_in_recent_notes)

    /**
     * This is the opposite of note_visibility_option_show_in_recent_notes.
     */
    override val note_visibility_option_hide_from_recent_notes: String
        get() = EnvironmentImpl.getString(R.string.note_visibility_option_hide_from_recent_notes)

    override val button_create_default_note: String
        get() = EnvironmentImpl.getString(R.string.button_create_default_note)

    override val info_default_note: String
        get() = EnvironmentImpl.getString(R.string.info_default_note)

    override val feature_mention: String
        get() = EnvironmentImpl.getString(R.string.feature_mention)

    override val feature_inline_note: String
        get() = EnvironmentImpl.getString(R.string.feature_inline_note)

    /**
     * vard is handed to getString as an Int with no range check, so zero or negative counts reach
     * the lookup unchanged. The R.string.mention_count text needs an integer placeholder for it.
     */
    override fun mention_count(vard: Int): String = EnvironmentImpl.getString(R.string.mention_count, vard)

    override val view_mentions: String
        get() = EnvironmentImpl.getString(R.string.view_mentions)

    override val feature_collection: String
        get() = EnvironmentImpl.getString(R.string.feature_collection)

    override val collection_item: String
        get() = EnvironmentImpl.getString(R.string.collection_item)

    override val collection_items: String
        get() = EnvironmentImpl.getString(R.string.collection_items)

    override val info_collection_configuration: String
        get() = EnvironmentImpl.getString(R.string.info_collection_configuration)

    override val info_is_collection_item_completable: String
        get() = EnvironmentImpl.getString(R.string.info_is_collection_item_completable)

    override val view_mode: String
        get() = EnvironmentImpl.getString(R.string.view_mode)

    override val view_mode_table: String
        get() = EnvironmentImpl.getString(R.string.view_mode_table)

    override val view_mode_list: String
        get() = EnvironmentImpl.getString(R.string.view_mode_list)

    override val info_grouped_by: String
        get() = EnvironmentImpl.getString(R.string.info_grouped_by)

    override val grouped_by_option_by_completion: String
        get() = EnvironmentImpl.getString(R.string.grouped_by_option_by_completion)

    override val item_property: String
        get() = EnvironmentImpl.getString(R.string.item_property)

    override val item_properties: String
        get() = EnvironmentImpl.getString(R.string.item_properties)

    override val feature_unlimited_collection_properties: String
        get() = EnvironmentImpl.getString(R.string.feature_unlimited_collection_properties)

    override val property_rich_text: String
        get() = EnvironmentImpl.getString(R.string.property_rich_text)

    override val property_rating: String
        get() = EnvironmentImpl.getString(R.string.property_rating)

    override val property_urls: String
        get() = EnvironmentImpl.getString(R.string.property_urls)

    override val property_mentions: String
        get() = EnvironmentImpl.getString(R.string.property_mentions)

    override val property_relation: String
        get() = EnvironmentImpl.getString(R.string.property_relation)

    override val property_archived_at: String
        get() = EnvironmentImpl.getString(R.string.property_archived_at)

    override val rating_property_use_heart_shape: String
        get() = EnvironmentImpl.getString(R.string.rating_property_use_heart_shape)

    override val table_column_width: String
        get() = EnvironmentImpl.getString(R.string.table_column_width)

    override val url: String
        get() = EnvironmentImpl.getString(R.string.url)

    override val notify_cant_reorder_while_property_sorted: String
        get() = EnvironmentImpl.getString(R.string.notify_cant_reorder_while_property_sorted)

    override val table_view_config_title_column_width: String
        get() = EnvironmentImpl.getString(R.string.table_view_config_title_column_width)

    override val title_notes_and_attachments: String
        get() = EnvironmentImpl.getString(R.string.title_notes_and_attachments)

    override val feature_outline_note: String
        get() = EnvironmentImpl.getString(R.string.feature_outline_note)

    /**
     * This is a shorter variant of feature_outline_note. The two are resolved independently, so
     * editing one does not change the other.
     */
    override val feature_outline_note_short: String
        get() = EnvironmentImpl.getString(R.string.feature_outline_note_short)

    override val outline_node_feature_mirroring: String
        get() = EnvironmentImpl.getString(R.string.outline_node_feature_mirroring)

    override val button_add_mirror: String
        get() = EnvironmentImpl.getString(R.string.button_add_mirror)

    override val button_mirror_to: String
        get() = EnvironmentImpl.getString(R.string.button_mirror_to)

    override val button_remove_mirror: String
        get() = EnvironmentImpl.getString(R.string.button_remove_mirror)

    override val button_add_child_node: String
        get() = EnvironmentImpl.getString(R.string.button_add_child_node)

    override val button_add_sibling_node: String
        get() = EnvironmentImpl.getString(R.string.button_add_sibling_node)

    override val button_focus: String
        get() = EnvironmentImpl.getString(R.string.button_focus)

    override val button_fade: String
        get() = EnvironmentImpl.getString(R.string.button_fade)

    override val button_unfade: String
        get() = EnvironmentImpl.getString(R.string.button_unfade)

    override val button_reset_visibility: String
        get() = EnvironmentImpl.getString(R.string.button_reset_visibility)

    override val outline_note_node: String
        get() = EnvironmentImpl.getString(R.string.outline_note_node)

    override val button_outline_note_add_node: String
        get() = EnvironmentImpl.getString(R.string.button_outline_note_add_node)

    override val outline_note_children_nodes: String
        get() = EnvironmentImpl.getString(R.string.outline_note_children_nodes)

    override val select_node_to_add: String
        get() = EnvironmentImpl.getString(R.string.select_node_to_add)

    override val section_linked_items: String
        get() = EnvironmentImpl.getString(R.string.section_linked_items)

    override val button_move_to_outline_root_node: String
        get() = EnvironmentImpl.getString(R.string.button_move_to_outline_root_node)

    override val private_notes: String
        get() = EnvironmentImpl.getString(R.string.private_notes)

    override val add_private_text_note: String
        get() = EnvironmentImpl.getString(R.string.add_private_text_note)

    override val add_private_outline_note: String
        get() = EnvironmentImpl.getString(R.string.add_private_outline_note)

    override val collection_settings: String
        get() = EnvironmentImpl.getString(R.string.collection_settings)

    override val pinned_label: String
        get() = EnvironmentImpl.getString(R.string.pinned_label)

    override val view_legacy_photos: String
        get() = EnvironmentImpl.getString(R.string.view_legacy_photos)

    override val collection_view_collection: String
        get() = EnvironmentImpl.getString(R.string.collection_view_collection)

    override val editor_blockquote: String
        get() = EnvironmentImpl.getString(R.string.editor_blockquote)

    override val editor_code_block: String
        get() = EnvironmentImpl.getString(R.string.editor_code_block)

    override val editor_could_not_paste_image: String
        get() = EnvironmentImpl.getString(R.string.editor_could_not_paste_image)

}
