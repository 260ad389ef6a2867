package generated

import android.content.Context
import org.torsavan.diary.R

// String lookups that read localized text from the Android context, including
// a few lookups that take format arguments.
class StringsGlanceImpl(
    private val context: Context,
) : Strings {
    /**
     * Each property is a getter rather than a stored value, so every read asks the context again
     * and nothing is cached. The text follows this context's locale and configuration at the
     * moment of reading. A resource id with no entry makes getString throw instead of returning an
     * empty string.
     */
    override val drop_files_anywhere_to_attach_them: String
        get() = context.getString(R.string.drop_files_anywhere_to_attach_them)

    /**
     * The size limit appears only in the resource name and its text. No file size is checked here.
     */
    override val images_videos_pdfs_max_250mb: String
        get() = context.getString(R.string.images_videos_pdfs_max_250mb)

    override val provide_file_name: String
        get() = context.getString(R.string.provide_file_name)

    override val file_received_without_name_description: String
        get() = context.getString(R.string.file_received_without_name_description)

    override val enter_file_name: String
        get() = context.getString(R.string.enter_file_name)

    override val clean_up_local_files: String
        get() = context.getString(R.string.clean_up_local_files)

    override val files_uploaded_to_cloud_can_be_removed: String
        get() = context.getString(R.string.files_uploaded_to_cloud_can_be_removed)

    override val date_cutoff: String
        get() = context.getString(R.string.date_cutoff)

    override val clean_up_now: String
        get() = context.getString(R.string.clean_up_now)

    /**
     * Arguments go in as space first and count second, so the resource text must refer to them by
     * those positions, for example %1$s for the size and %2$d for the count. Translations may
     * reorder the words but must keep these indexes. Space arrives as text such as "1.2 MB", so no
     * size math happens here. A format specifier whose type does not fit its argument makes the
     * formatter throw when the text is built.
     */
    override fun delete_x_local_files_free_x_space(
        space: String,
        count: Int,
    ): String = context.getString(R.string.delete_x_local_files_free_x_space, space, count)

    override val files_eligible: String
        get() = context.getString(R.string.files_eligible)

    override val space_to_free: String
        get() = context.getString(R.string.space_to_free)

    override val freed: String
        get() = context.getString(R.string.freed)

    override val cleaned: String
        get() = context.getString(R.string.cleaned)

    override val failed: String
        get() = context.getString(R.string.failed)

    override val no_files_to_clean_up: String
        get() = context.getString(R.string.no_files_to_clean_up)

    override val trash: String
        get() = context.getString(R.string.trash)

    override val stored_on_this_device_only: String
        get() = context.getString(R.string.stored_on_this_device_only)

    override val about_trash: String
        get() = context.getString(R.string.about_trash)

    override val empty_trash: String
        get() = context.getString(R.string.empty_trash)

    override val trash_is_empty: String
        get() = context.getString(R.string.trash_is_empty)

    override val restore: String
        get() = context.getString(R.string.restore)

    override val delete_permanently: String
        get() = context.getString(R.string.delete_permanently)

    override val days_remaining: String
        get() = context.getString(R.string.days_remaining)

    override val incomplete: String
        get() = context.getString(R.string.incomplete)

    override val deleted: String
        get() = context.getString(R.string.deleted)

    override val delete_permanently_question: String
        get() = context.getString(R.string.delete_permanently_question)

    override val will_be_permanently_deleted: String
        get() = context.getString(R.string.will_be_permanently_deleted)

    override val empty_trash_question: String
        get() = context.getString(R.string.empty_trash_question)

    override val all_items_in_trash_will_be_deleted: String
        get() = context.getString(R.string.all_items_in_trash_will_be_deleted)

    override val trash_stored_on_device_only: String
        get() = context.getString(R.string.trash_stored_on_device_only)

    /**
     * The 30-day period is only wording in the resource. Nothing in this class reads or enforces
     * it.
     */
    override val deleted_items_kept_30_days: String
        get() = context.getString(R.string.deleted_items_kept_30_days)

    override val supported_item_types: String
        get() = context.getString(R.string.supported_item_types)

    override val free_up_space_by_removing_local_copies: String
        get() = context.getString(R.string.free_up_space_by_removing_local_copies)

    override val the_following_entries_too_large: String
        get() = context.getString(R.string.the_following_entries_too_large)

    override val some_files_too_large_to_sync: String
        get() = context.getString(R.string.some_files_too_large_to_sync)

    override val delete_oversized_files: String
        get() = context.getString(R.string.delete_oversized_files)

    override val moved_to_trash: String
        get() = context.getString(R.string.moved_to_trash)

    override val restored_from_trash: String
        get() = context.getString(R.string.restored_from_trash)

    override val restore_failed: String
        get() = context.getString(R.string.restore_failed)

    override val permanently_deleted: String
        get() = context.getString(R.string.permanently_deleted)

    override val trash_emptied: String
        get() = context.getString(R.string.trash_emptied)

    override val files_only_in_cloud: String
        get() = context.getString(R.string.files_only_in_cloud)

    override val to_restore_download_first: String
        get() = context.getString(R.string.to_restore_download_first)

    override val download_and_move_to_trash: String
        get() = context.getString(R.string.download_and_move_to_trash)

    override val move_to_trash_files_lost: String
        get() = context.getString(R.string.move_to_trash_files_lost)

    override val file_could_not_read_file: String
        get() = context.getString(R.string.file_could_not_read_file)

    override val file_file_is_too_large_to_preview: String
        get() = context.getString(R.string.file_file_is_too_large_to_preview)

    override val file_thumbnail: String
        get() = context.getString(R.string.file_thumbnail)

    override val filename_cannot_contain_characters: String
        get() = context.getString(R.string.filename_cannot_contain_characters)

    override val download_before_trash_notice: String
        get() = context.getString(R.string.download_before_trash_notice)

    override val drop_target_not_found: String
        get() = context.getString(R.string.drop_target_not_found)

    override val drop_target_unsupported: String
        get() = context.getString(R.string.drop_target_unsupported)

    override val file_drop_chunk_failed: String
        get() = context.getString(R.string.file_drop_chunk_failed)

    override val file_drop_start_failed: String
        get() = context.getString(R.string.file_drop_start_failed)

    /**
     * getString selects no plural form, so the count only fills a fixed slot in one text. A count
     * of 0, 1 or 5 gets the same surrounding wording. The resource needs exactly one integer slot
     * for it.
     */
    override fun x_files_only_in_cloud(count: Int): String = context.getString(R.string.x_files_only_in_cloud, count)

    override val feature_dashboard: String
        get() = context.getString(R.string.feature_dashboard)

    override val button_config_dashboard: String
        get() = context.getString(R.string.button_config_dashboard)

    override val title_panel_configurations: String
        get() = context.getString(R.string.title_panel_configurations)

    override val button_add_dashboard_panel: String
        get() = context.getString(R.string.button_add_dashboard_panel)

    override val feature_unlimited_dashboard_panel: String
        get() = context.getString(R.string.feature_unlimited_dashboard_panel)

    override val panel_pinned_items: String
        get() = context.getString(R.string.panel_pinned_items)

    override val panel_task_or_goal_calendar: String
        get() = context.getString(R.string.panel_task_or_goal_calendar)

    override val panel_shortcuts: String
        get() = context.getString(R.string.panel_shortcuts)

    override val panel_child_organizers: String
        get() = context.getString(R.string.panel_child_organizers)

    override val side_panel: String
        get() = context.getString(R.string.side_panel)

    override val dashboard_panels: String
        get() = context.getString(R.string.dashboard_panels)

    override val no_dashboard_items: String
        get() = context.getString(R.string.no_dashboard_items)

    override val not_supported_in_widgets: String
        get() = context.getString(R.string.not_supported_in_widgets)

    override val search: String
        get() = context.getString(R.string.search)

    override val advanced_search: String
        get() = context.getString(R.string.advanced_search)

    override val command_center: String
        get() = context.getString(R.string.command_center)

    override val guide_command_center: String
        get() = context.getString(R.string.guide_command_center)

    /**
     * The query goes into the text as given, without trimming or escaping. An empty query leaves
     * the template's slot blank.
     */
    override fun search_for_something(query: String): String = context.getString(R.string.search_for_something, query)

    override val search_filters: String
        get() = context.getString(R.string.search_filters)

    override val title_quick_access: String
        get() = context.getString(R.string.title_quick_access)

    /**
     * As with the search text above, the query fills the resource's first slot unchanged.
     */
    override fun search_in_st(query: String): String = context.getString(R.string.search_in_st, query)

    override val quick_access: String
        get() = context.getString(R.string.quick_access)

    override val create_widget: String
        get() = context.getString(R.string.create_widget)

    override val app_widget_single_note: String
        get() = context.getString(R.string.app_widget_single_note)

    override val widget_setup_done: String
        get() = context.getString(R.string.widget_setup_done)

    override val widget_type_my_day_of_organizer: String
        get() = context.getString(R.string.widget_type_my_day_of_organizer)

    override val settings_dark_theme_for_widgets: String
        get() = context.getString(R.string.settings_dark_theme_for_widgets)

    override val setup_widget: String
        get() = context.getString(R.string.setup_widget)

    override val add_home_screen_widgets: String
        get() = context.getString(R.string.add_home_screen_widgets)

    override val tabs: String
        get() = context.getString(R.string.tabs)

    override val panels: String
        get() = context.getString(R.string.panels)

    override val background_color: String
        get() = context.getString(R.string.background_color)

    override val transparency: String
        get() = context.getString(R.string.transparency)

    override val hide_blocks: String
        get() = context.getString(R.string.hide_blocks)

    override val hide_today: String
        get() = context.getString(R.string.hide_today)

    override val all_widget_types_unlocked: String
        get() = context.getString(R.string.all_widget_types_unlocked)

    override val custom_colors_and_themes: String
        get() = context.getString(R.string.custom_colors_and_themes)

    override val advanced_customization_options: String
        get() = context.getString(R.string.advanced_customization_options)

    override val background_color_customization: String
        get() = context.getString(R.string.background_color_customization)

    override val transparency_customization: String
        get() = context.getString(R.string.transparency_customization)

    override val advanced_myday_tabs: String
        get() = context.getString(R.string.advanced_myday_tabs)

    override val premium_dashboard_widget_description: String
        get() = context.getString(R.string.premium_dashboard_widget_description)

    override val premium_goals_widget_description: String
        get() = context.getString(R.string.premium_goals_widget_description)

    override val premium_notes_widget_description: String
        get() = context.getString(R.string.premium_notes_widget_description)

    override val premium_widget_general_description: String
        get() = context.getString(R.string.premium_widget_general_description)

    override val goals_widget: String
        get() = context.getString(R.string.goals_widget)

    override val dashboard_widget: String
        get() = context.getString(R.string.dashboard_widget)

    override val goals_tab: String
        get() = context.getString(R.string.goals_tab)

    override val organizer_tab: String
        get() = context.getString(R.string.organizer_tab)

    override val dashboard_tab: String
        get() = context.getString(R.string.dashboard_tab)

}
