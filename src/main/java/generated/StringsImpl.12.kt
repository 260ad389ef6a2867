package generated

import app.ixbetro.component.EnvironmentImpl

import org.torsavan.diary.R

/**
 * Implements Strings by looking up each text in Android string resources through
 * EnvironmentImpl.getString. No property has a backing field: every read calls getString again,
 * and nothing is cached here. Each property name must match a member of Strings, and each resource
 * id must exist in R.string, or the build fails.
 */
class StringsImpl : Strings {
    /**
     * The entries from here down to editor_unknown_entity follow a one-to-one naming rule: each
     * property reads the resource of the same name under R.string.
     */
    override val editor_divider: String
        get() = EnvironmentImpl.getString(R.string.editor_divider)
    override val editor_enter_a_url: String
        get() = EnvironmentImpl.getString(R.string.editor_enter_a_url)
    override val editor_heading_1: String
        get() = EnvironmentImpl.getString(R.string.editor_heading_1)
    override val editor_heading_2: String
        get() = EnvironmentImpl.getString(R.string.editor_heading_2)
    override val editor_heading_3: String
        get() = EnvironmentImpl.getString(R.string.editor_heading_3)
    override val editor_image_full_width: String
        get() = EnvironmentImpl.getString(R.string.editor_image_full_width)
    override val editor_image_limited_width: String
        get() = EnvironmentImpl.getString(R.string.editor_image_limited_width)
    override val editor_indent: String
        get() = EnvironmentImpl.getString(R.string.editor_indent)
    override val editor_mention_suggestions: String
        get() = EnvironmentImpl.getString(R.string.editor_mention_suggestions)
    override val editor_no_matching_commands: String
        get() = EnvironmentImpl.getString(R.string.editor_no_matching_commands)
    override val editor_no_matching_organizers: String
        get() = EnvironmentImpl.getString(R.string.editor_no_matching_organizers)
    override val editor_no_selection: String
        get() = EnvironmentImpl.getString(R.string.editor_no_selection)
    override val editor_outdent: String
        get() = EnvironmentImpl.getString(R.string.editor_outdent)
    override val editor_paragraph: String
        get() = EnvironmentImpl.getString(R.string.editor_paragraph)
    override val editor_paste_image_too_large: String
        get() = EnvironmentImpl.getString(R.string.editor_paste_image_too_large)
    override val editor_slash_command_menu: String
        get() = EnvironmentImpl.getString(R.string.editor_slash_command_menu)
    override val editor_table_add_column: String
        get() = EnvironmentImpl.getString(R.string.editor_table_add_column)
    override val editor_table_add_row: String
        get() = EnvironmentImpl.getString(R.string.editor_table_add_row)
    override val editor_table_column: String
        get() = EnvironmentImpl.getString(R.string.editor_table_column)
    override val editor_table_delete_column: String
        get() = EnvironmentImpl.getString(R.string.editor_table_delete_column)
    override val editor_table_delete_row: String
        get() = EnvironmentImpl.getString(R.string.editor_table_delete_row)
    override val editor_table_edit_table: String
        get() = EnvironmentImpl.getString(R.string.editor_table_edit_table)
    override val editor_table_reorder_rows: String
        get() = EnvironmentImpl.getString(R.string.editor_table_reorder_rows)
    override val editor_table_row: String
        get() = EnvironmentImpl.getString(R.string.editor_table_row)
    override val editor_table_save_failed: String
        get() = EnvironmentImpl.getString(R.string.editor_table_save_failed)
    override val editor_table_table_not_found: String
        get() = EnvironmentImpl.getString(R.string.editor_table_table_not_found)
    override val editor_text_alignment: String
        get() = EnvironmentImpl.getString(R.string.editor_text_alignment)
    override val editor_text_style: String
        get() = EnvironmentImpl.getString(R.string.editor_text_style)
    override val editor_too_many_nodes_selected: String
        get() = EnvironmentImpl.getString(R.string.editor_too_many_nodes_selected)
    override val editor_type_to_filter: String
        get() = EnvironmentImpl.getString(R.string.editor_type_to_filter)
    override val editor_unknown_entity: String
        get() = EnvironmentImpl.getString(R.string.editor_unknown_entity)

    override val entry: String get() = EnvironmentImpl.getString(R.string.entry)
    /**
     * This reads R.string.Entries with a capital E, unlike the property name. Resource names are
     * case-sensitive, so a rename must keep this exact spelling or the id will not resolve.
     */
    override val entries: String get() = EnvironmentImpl.getString(R.string.Entries)
    /**
     * count is handed to getString as a format argument, so the entries_count resource must carry
     * one integer placeholder. For example, count 3 renders that placeholder as 3. Zero and one
     * use the same text.
     */
    override fun entries_count(count: Int) = EnvironmentImpl.getString(R.string.entries_count, count)
    /**
     * No type is written here. It is inferred from EnvironmentImpl.getString and must stay
     * compatible with the type Strings declares for this member.
     */
    override val can_not_save_empty_entry
        get() = EnvironmentImpl.getString(R.string.can_not_save_empty_entry)
    override val write_now: String
        get() = EnvironmentImpl.getString(R.string.write_now)
    override val to_write: String
        get() = EnvironmentImpl.getString(R.string.to_write)
    override val templates: String
        get() = EnvironmentImpl.getString(R.string.templates)
    override val apply_template: String
        get() = EnvironmentImpl.getString(R.string.apply_template)
    /**
     * The trailing underscore exists only on the property. The resource is R.string.template, so
     * renaming either side must keep this pairing by hand.
     */
    override val template_: String
        get() = EnvironmentImpl.getString(R.string.template)
    override val make_template: String
        get() = EnvironmentImpl.getString(R.string.make_template)
    override val insert_photos_between_text: String
        get() = EnvironmentImpl.getString(R.string.insert_photos_between_text)
    override val entry_title: String
        get() = EnvironmentImpl.getString(R.string.entry_title)
    override val entry_content: String
        get() = EnvironmentImpl.getString(R.string.entry_content)
    override val no_journaling_content: String
        get() = EnvironmentImpl.getString(R.string.no_journaling_content)
    override val add_entry: String
        get() = EnvironmentImpl.getString(R.string.add_entry)
    override val add_writing_idea: String
        get() = EnvironmentImpl.getString(R.string.add_writing_idea)
    override val explain_write_later: String
        get() = EnvironmentImpl.getString(R.string.explain_write_later)
    override val explain_template: String
        get() = EnvironmentImpl.getString(R.string.explain_template)
    override val button_add_from_template: String
        get() = EnvironmentImpl.getString(R.string.button_add_from_template)

    /**
     * This property and the ones below omit the String type and rely on inference from getString.
     * Changing getString's return type would change all of them at once.
     */
    override val tab_name_journal
        get() = EnvironmentImpl.getString(R.string.tab_name_journal)
    override val organize
        get() = EnvironmentImpl.getString(R.string.organize)
    override val guide_organizing_button
        get() = EnvironmentImpl.getString(R.string.guide_organizing_button)
    override val tab_name_organizers
        get() = EnvironmentImpl.getString(R.string.tab_name_organizers)
    override val organizer
        get() = EnvironmentImpl.getString(R.string.organizer)
    override val organizing_parents
        get() = EnvironmentImpl.getString(R.string.organizing_parents)
    override val button_batch_organizing_add_organizers
        get() = EnvironmentImpl.getString(R.string.button_batch_organizing_add_organizers)
    override val button_batch_organizing_remove_organizer
        get() = EnvironmentImpl.getString(R.string.button_batch_organizing_remove_organizer)
    override val button_batch_organizing_move
        get() = EnvironmentImpl.getString(R.string.button_batch_organizing_move)
    /**
     * first and second are passed in that order as format arguments. The resource text binds its
     * first and second placeholders to them by position, so swapping the parameters swaps where
     * each name appears in the message. Both placeholders must accept a String.
     */
    override fun batch_organizing_confirm_moving_to_another_organizer(first: String, second: String) =
        EnvironmentImpl.getString(R.string.batch_organizing_confirm_moving_to_another_organizer, first, second)

    /**
     * count is the only format argument, so the resource needs exactly one integer placeholder.
     * For example, count 5 fills that slot with 5. The same text is used for every count,
     * including zero and one.
     */
    override fun batch_organizing_notify_successfully_moved_to_another_organizer(count: Int) =
        EnvironmentImpl.getString(R.string.batch_organizing_notify_successfully_moved_to_another_organizer, count)

    override val children_of_an_organizer
        get() = EnvironmentImpl.getString(R.string.children_of_an_organizer)
    override val home_screen_tab_organizers
        get() = EnvironmentImpl.getString(R.string.home_screen_tab_organizers)
    override val title_items_need_organizing
        get() = EnvironmentImpl.getString(R.string.title_items_need_organizing)
    override val title_auto_add_organizers_to_content
        get() =  EnvironmentImpl.getString(R.string.title_auto_add_organizers_to_content)
    override val batch_operation_select_affected_items
        get() =  EnvironmentImpl.getString(R.string.batch_operation_select_affected_items)
    override val content_of_organizer
        get() = EnvironmentImpl.getString(R.string.content_of_organizer)
    override val add_organizers_to_content
        get() = EnvironmentImpl.getString(R.string.add_organizers_to_content)
    override val remove_organizers_from_content
        get() = EnvironmentImpl.getString(R.string.remove_organizers_from_content)
    override val move_content_to_another_organizer
        get() = EnvironmentImpl.getString(R.string.move_content_to_another_organizer)
    override val organizer_type_descriptors
        get() = EnvironmentImpl.getString(R.string.organizer_type_descriptors)
    /**
     * The organizer name is inserted as the single format argument, so the resource must hold one
     * String placeholder. An empty name leaves that slot empty rather than failing.
     */
    override fun no_items_in_organizer(organizer: String): String = EnvironmentImpl.getString(R.string.no_items_in_organizer, organizer)
    override val private_labels
        get() = EnvironmentImpl.getString(R.string.private_labels)
    override val objective_organizer
        get() = EnvironmentImpl.getString(R.string.objective_organizer)
    override val universal_organizer
        get() = EnvironmentImpl.getString(R.string.universal_organizer)
    override val organizer_add_journey
        get() = EnvironmentImpl.getString(R.string.organizer_add_journey)
    override val organizer_add_organizer
        get() = EnvironmentImpl.getString(R.string.organizer_add_organizer)
    override val organizer_archived_and_inactive_items_are_hidden
        get() = EnvironmentImpl.getString(R.string.organizer_archived_and_inactive_items_are_hidden)
    override val organizer_at_least_one_required
        get() = EnvironmentImpl.getString(R.string.organizer_at_least_one_required)
    override val organizer_help_objectives
        get() = EnvironmentImpl.getString(R.string.organizer_help_objectives)
    override val organizer_help_overview
        get() = EnvironmentImpl.getString(R.string.organizer_help_overview)
    override val organizer_help_structure
        get() = EnvironmentImpl.getString(R.string.organizer_help_structure)
    override val organizer_help_trackers
        get() = EnvironmentImpl.getString(R.string.organizer_help_trackers)
    override val organizer_less
        get() = EnvironmentImpl.getString(R.string.organizer_less)
    override val organizer_no_actions_yet
        get() = EnvironmentImpl.getString(R.string.organizer_no_actions_yet)
    override val organizer_show_subtasks_as_checkboxes
        get() = EnvironmentImpl.getString(R.string.organizer_show_subtasks_as_checkboxes)
    override val organizer_structure
        get() = EnvironmentImpl.getString(R.string.organizer_structure)
    override val organizer_timeline_planner
        get() = EnvironmentImpl.getString(R.string.organizer_timeline_planner)
    override val organizer_trackers_references
        get() = EnvironmentImpl.getString(R.string.organizer_trackers_references)
    override val organizer_view_all_items
        get() = EnvironmentImpl.getString(R.string.organizer_view_all_items)

    /**
     * Each default category name is resolved at read time. Code that stores the returned text
     * keeps the text as it was when read, not the resource id.
     */
    override val default_category_health: String
        get() = EnvironmentImpl.getString(R.string.default_category_health)
    override val default_category_love: String
        get() = EnvironmentImpl.getString(R.string.default_category_love)
    override val default_category_friend: String
        get() = EnvironmentImpl.getString(R.string.default_category_friend)
    override val default_category_family: String
        get() = EnvironmentImpl.getString(R.string.default_category_family)
    override val default_category_fun: String
        get() = EnvironmentImpl.getString(R.string.default_category_fun)
    override val default_category_personal: String
        get() = EnvironmentImpl.getString(R.string.default_category_personal)
    override val default_category_relationships: String
        get() = EnvironmentImpl.getString(R.string.default_category_relationships)
    override val default_category_work: String
        get() = EnvironmentImpl.getString(R.string.default_category_work)
    override val default_category_education: String
        get() = EnvironmentImpl.getString(R.string.default_category_education)
    override val default_category_growth: String
        get() = EnvironmentImpl.getString(R.string.default_category_growth)
    override val default_category_finance: String
        get() = EnvironmentImpl.getString(R.string.default_category_finance)
    override val default_category_home: String
        get() = EnvironmentImpl.getString(R.string.default_category_home)
    override val explain_area
        get() = EnvironmentImpl.getString(R.string.explain_area)
    override val organizer_area_of_life
        get() = EnvironmentImpl.getString(R.string.organizer_area_of_life)
    override val organizer_areas_of_life
        get() = EnvironmentImpl.getString(R.string.organizer_areas_of_life)
    override val organizer_type_areas_and_threads
        get() = EnvironmentImpl.getString(R.string.organizer_type_areas_and_threads)

    override val activity: String
        get() = EnvironmentImpl.getString(R.string.activity)
    override val activities: String
        get() = EnvironmentImpl.getString(R.string.activities)
    override val new_activity: String
        get() = EnvironmentImpl.getString(R.string.new_activity)
    override val app_intro_suggest_activities_title: String
        get() = EnvironmentImpl.getString(R.string.app_intro_suggest_activities_title)
    override val intro_choose_default_tab: String
        get() = EnvironmentImpl.getString(R.string.intro_choose_default_tab)
    override val intro_planner_description: String
        get() = EnvironmentImpl.getString(R.string.intro_planner_description)
    override val intro_home_description: String
        get() = EnvironmentImpl.getString(R.string.intro_home_description)
    override val intro_projects_description: String
        get() = EnvironmentImpl.getString(R.string.intro_projects_description)
    override val intro_add_custom_project: String
        get() = EnvironmentImpl.getString(R.string.intro_add_custom_project)
    override val intro_activities_description: String
        get() = EnvironmentImpl.getString(R.string.intro_activities_description)
    override val intro_add_custom_activity: String
        get() = EnvironmentImpl.getString(R.string.intro_add_custom_activity)
    /**
     * The numbered defaults are separate resources, one per index. Adding a thirteenth needs a new
     * resource, a new member in Strings and a new getter here.
     */
    override val default_activity_1: String
        get() = EnvironmentImpl.getString(R.string.default_activity_1)
    override val default_activity_2: String
        get() = EnvironmentImpl.getString(R.string.default_activity_2)
    override val default_activity_3: String
        get() = EnvironmentImpl.getString(R.string.default_activity_3)
    override val default_activity_4: String
        get() = EnvironmentImpl.getString(R.string.default_activity_4)
    override val default_activity_5: String
        get() = EnvironmentImpl.getString(R.string.default_activity_5)
    override val default_activity_6: String
        get() = EnvironmentImpl.getString(R.string.default_activity_6)
    override val default_activity_7: String
        get() = EnvironmentImpl.getString(R.string.default_activity_7)
    override val default_activity_8: String
        get() = EnvironmentImpl.getString(R.string.default_activity_8)
    override val default_activity_9: String
        get() = EnvironmentImpl.getString(R.string.default_activity_9)
    override val default_activity_10: String
        get() = EnvironmentImpl.getString(R.string.default_activity_10)
    override val default_activity_11: String
        get() = EnvironmentImpl.getString(R.string.default_activity_11)
    override val default_activity_12: String
        get() = EnvironmentImpl.getString(R.string.default_activity_12)
    /**
     * The project numbering is independent of the activity numbering above. Index 1 here and index
     * 1 there are unrelated resources.
     */
    override val default_journey_project_1: String
        get() = EnvironmentImpl.getString(R.string.default_journey_project_1)
    override val default_journey_project_2: String
        get() = EnvironmentImpl.getString(R.string.default_journey_project_2)
    override val default_journey_project_3: String
        get() = EnvironmentImpl.getString(R.string.default_journey_project_3)
    override val explain_activity: String
        get() = EnvironmentImpl.getString(R.string.explain_activity)
    override val organizer_type_thread: String
        get() = EnvironmentImpl.getString(R.string.organizer_type_thread)
    override val organizer_type_threads: String
        get() = EnvironmentImpl.getString(R.string.organizer_type_threads)
    override val organizer_project: String
        get() = EnvironmentImpl.getString(R.string.organizer_project)
    override val organizer_projects: String
        get() = EnvironmentImpl.getString(R.string.organizer_projects)
    override val title_projects_and_goals: String
        get() = EnvironmentImpl.getString(R.string.title_projects_and_goals)
    override val suggest_project_pro_consulting: String
        get() = EnvironmentImpl.getString(R.string.suggest_project_pro_consulting)
    override val suggest_project_pro_certification: String
        get() = EnvironmentImpl.getString(R.string.suggest_project_pro_certification)
    override val suggest_project_pro_product_launch: String
        get() = EnvironmentImpl.getString(R.string.suggest_project_pro_product_launch)
    override val suggest_project_pro_portfolio: String
        get() = EnvironmentImpl.getString(R.string.suggest_project_pro_portfolio)
    override val suggest_activity_pro_weekly_planning: String
        get() = EnvironmentImpl.getString(R.string.suggest_activity_pro_weekly_planning)
    override val suggest_activity_pro_deep_work: String
        get() = EnvironmentImpl.getString(R.string.suggest_activity_pro_deep_work)
    override val suggest_activity_pro_skill_learning: String
        get() = EnvironmentImpl.getString(R.string.suggest_activity_pro_skill_learning)
    override val suggest_activity_pro_networking: String
        get() = EnvironmentImpl.getString(R.string.suggest_activity_pro_networking)
    override val suggest_project_student_thesis: String
        get() = EnvironmentImpl.getString(R.string.suggest_project_student_thesis)
    override val suggest_project_student_grad_schools: String
        get() = EnvironmentImpl.getString(R.string.suggest_project_student_grad_schools)
    override val suggest_project_student_internship: String
        get() = EnvironmentImpl.getString(R.string.suggest_project_student_internship)

}
