package generated

import android.content.Context
import org.torsavan.diary.R

// Supplies localized strings for the organizer, category, activity, project and
// suggestion texts by reading them from the app's string resources.
class StringsGlanceImpl(private val context: Context) : Strings {
    /**
     * Every property here is a getter, not a stored value, so each read asks the Context again and
     * nothing is cached. The text always matches the configuration of the Context passed to the
     * constructor. A locale change that only reaches a different Context is not seen by this
     * instance.
     */
    override val add_organizers_to_content: String get() = context.getString(R.string.add_organizers_to_content)
    override val remove_organizers_from_content: String get() = context.getString(R.string.remove_organizers_from_content)
    override val move_content_to_another_organizer: String get() = context.getString(R.string.move_content_to_another_organizer)
    override val organizer_type_descriptors: String get() = context.getString(R.string.organizer_type_descriptors)
    /**
     * The argument goes through the platform's format handling, so `vars` fills the first
     * placeholder in the resource. For example, a resource "No items in %1$s" with `vars` = "Work"
     * gives "No items in Work". Because formatting runs here, a literal percent sign in this
     * resource must be written as %%. The plain getters below call getString without arguments, so
     * they return their text unformatted.
     */
    override fun no_items_in_organizer(vars: String): String = context.getString(R.string.no_items_in_organizer, vars)
    override val private_labels: String get() = context.getString(R.string.private_labels)
    override val objective_organizer: String get() = context.getString(R.string.objective_organizer)
    override val universal_organizer: String get() = context.getString(R.string.universal_organizer)
    override val organizer_add_journey: String get() = context.getString(R.string.organizer_add_journey)
    override val organizer_add_organizer: String get() = context.getString(R.string.organizer_add_organizer)
    override val organizer_archived_and_inactive_items_are_hidden: String get() = context.getString(R.string.organizer_archived_and_inactive_items_are_hidden)
    override val organizer_at_least_one_required: String get() = context.getString(R.string.organizer_at_least_one_required)
    override val organizer_help_objectives: String get() = context.getString(R.string.organizer_help_objectives)
    override val organizer_help_overview: String get() = context.getString(R.string.organizer_help_overview)
    override val organizer_help_structure: String get() = context.getString(R.string.organizer_help_structure)
    override val organizer_help_trackers: String get() = context.getString(R.string.organizer_help_trackers)
    override val organizer_less: String get() = context.getString(R.string.organizer_less)
    override val organizer_no_actions_yet: String get() = context.getString(R.string.organizer_no_actions_yet)
    override val organizer_show_subtasks_as_checkboxes: String get() = context.getString(R.string.organizer_show_subtasks_as_checkboxes)
    override val organizer_structure: String get() = context.getString(R.string.organizer_structure)
    override val organizer_timeline_planner: String get() = context.getString(R.string.organizer_timeline_planner)
    override val organizer_trackers_references: String get() = context.getString(R.string.organizer_trackers_references)
    override val organizer_view_all_items: String get() = context.getString(R.string.organizer_view_all_items)
    /**
     * The category names come from the current locale at the moment of the read. Two reads under
     * different configurations of the held Context can return different text for the same member.
     */
    override val default_category_health: String get() = context.getString(R.string.default_category_health)
    override val default_category_love: String get() = context.getString(R.string.default_category_love)
    override val default_category_friend: String get() = context.getString(R.string.default_category_friend)
    override val default_category_family: String get() = context.getString(R.string.default_category_family)
    override val default_category_fun: String get() = context.getString(R.string.default_category_fun)
    override val default_category_personal: String get() = context.getString(R.string.default_category_personal)
    override val default_category_relationships: String get() = context.getString(R.string.default_category_relationships)
    override val default_category_work: String get() = context.getString(R.string.default_category_work)
    override val default_category_education: String get() = context.getString(R.string.default_category_education)
    override val default_category_growth: String get() = context.getString(R.string.default_category_growth)
    override val default_category_finance: String get() = context.getString(R.string.default_category_finance)
    override val default_category_home: String get() = context.getString(R.string.default_category_home)
    override val explain_area: String get() = context.getString(R.string.explain_area)
    override val organizer_area_of_life: String get() = context.getString(R.string.organizer_area_of_life)
    override val organizer_areas_of_life: String get() = context.getString(R.string.organizer_areas_of_life)
    override val organizer_type_areas_and_threads: String get() = context.getString(R.string.organizer_type_areas_and_threads)
    override val activity: String get() = context.getString(R.string.activity)
    override val activities: String get() = context.getString(R.string.activities)
    override val new_activity: String get() = context.getString(R.string.new_activity)
    override val app_intro_suggest_activities_title: String get() = context.getString(R.string.app_intro_suggest_activities_title)
    override val intro_choose_default_tab: String get() = context.getString(R.string.intro_choose_default_tab)
    override val intro_planner_description: String get() = context.getString(R.string.intro_planner_description)
    override val intro_home_description: String get() = context.getString(R.string.intro_home_description)
    override val intro_projects_description: String get() = context.getString(R.string.intro_projects_description)
    override val intro_add_custom_project: String get() = context.getString(R.string.intro_add_custom_project)
    override val intro_activities_description: String get() = context.getString(R.string.intro_activities_description)
    override val intro_add_custom_activity: String get() = context.getString(R.string.intro_add_custom_activity)
    /**
     * The numbers 1 to 12 are only part of the resource names, and nothing here ties them to an
     * order or count. A thirteenth entry needs a new resource and a new member of Strings, just
     * like any other key.
     */
    override val default_activity_1: String get() = context.getString(R.string.default_activity_1)
    override val default_activity_2: String get() = context.getString(R.string.default_activity_2)
    override val default_activity_3: String get() = context.getString(R.string.default_activity_3)
    override val default_activity_4: String get() = context.getString(R.string.default_activity_4)
    override val default_activity_5: String get() = context.getString(R.string.default_activity_5)
    override val default_activity_6: String get() = context.getString(R.string.default_activity_6)
    override val default_activity_7: String get() = context.getString(R.string.default_activity_7)
    override val default_activity_8: String get() = context.getString(R.string.default_activity_8)
    override val default_activity_9: String get() = context.getString(R.string.default_activity_9)
    override val default_activity_10: String get() = context.getString(R.string.default_activity_10)
    override val default_activity_11: String get() = context.getString(R.string.default_activity_11)
    override val default_activity_12: String get() = context.getString(R.string.default_activity_12)
    /**
     * These follow the same numbered pattern as the default activities, with three entries, 1 to
     * 3.
     */
    override val default_journey_project_1: String get() = context.getString(R.string.default_journey_project_1)
    override val default_journey_project_2: String get() = context.getString(R.string.default_journey_project_2)
    override val default_journey_project_3: String get() = context.getString(R.string.default_journey_project_3)
    override val explain_activity: String get() = context.getString(R.string.explain_activity)
    override val organizer_type_thread: String get() = context.getString(R.string.organizer_type_thread)
    override val organizer_type_threads: String get() = context.getString(R.string.organizer_type_threads)
    override val organizer_project: String get() = context.getString(R.string.organizer_project)
    override val organizer_projects: String get() = context.getString(R.string.organizer_projects)
    override val title_projects_and_goals: String get() = context.getString(R.string.title_projects_and_goals)
    /**
     * The suggestion keys are grouped by the word after suggest_project_ or suggest_activity_,
     * such as pro, student, balanced, creative or parent. The groups differ in size: pro has four
     * projects and four activities, and student has four projects and three activities. Code that
     * walks one group cannot assume the same number of entries as another.
     */
    override val suggest_project_pro_consulting: String get() = context.getString(R.string.suggest_project_pro_consulting)
    override val suggest_project_pro_certification: String get() = context.getString(R.string.suggest_project_pro_certification)
    override val suggest_project_pro_product_launch: String get() = context.getString(R.string.suggest_project_pro_product_launch)
    override val suggest_project_pro_portfolio: String get() = context.getString(R.string.suggest_project_pro_portfolio)
    override val suggest_activity_pro_weekly_planning: String get() = context.getString(R.string.suggest_activity_pro_weekly_planning)
    override val suggest_activity_pro_deep_work: String get() = context.getString(R.string.suggest_activity_pro_deep_work)
    override val suggest_activity_pro_skill_learning: String get() = context.getString(R.string.suggest_activity_pro_skill_learning)
    override val suggest_activity_pro_networking: String get() = context.getString(R.string.suggest_activity_pro_networking)
    override val suggest_project_student_thesis: String get() = context.getString(R.string.suggest_project_student_thesis)
    override val suggest_project_student_grad_schools: String get() = context.getString(R.string.suggest_project_student_grad_schools)
    override val suggest_project_student_internship: String get() = context.getString(R.string.suggest_project_student_internship)
    override val suggest_project_student_portfolio: String get() = context.getString(R.string.suggest_project_student_portfolio)
    override val suggest_activity_student_study_sessions: String get() = context.getString(R.string.suggest_activity_student_study_sessions)
    override val suggest_activity_student_lectures_labs: String get() = context.getString(R.string.suggest_activity_student_lectures_labs)
    override val suggest_activity_student_research_writing: String get() = context.getString(R.string.suggest_activity_student_research_writing)
    override val suggest_project_balanced_renovate: String get() = context.getString(R.string.suggest_project_balanced_renovate)
    override val suggest_project_balanced_family_trip: String get() = context.getString(R.string.suggest_project_balanced_family_trip)
    override val suggest_project_balanced_lose_weight: String get() = context.getString(R.string.suggest_project_balanced_lose_weight)
    override val suggest_project_balanced_emergency_fund: String get() = context.getString(R.string.suggest_project_balanced_emergency_fund)
    override val suggest_activity_balanced_weekly_review: String get() = context.getString(R.string.suggest_activity_balanced_weekly_review)
    override val suggest_activity_balanced_family_time: String get() = context.getString(R.string.suggest_activity_balanced_family_time)
    override val suggest_activity_balanced_exercise: String get() = context.getString(R.string.suggest_activity_balanced_exercise)
    override val suggest_project_creative_portfolio: String get() = context.getString(R.string.suggest_project_creative_portfolio)
    override val suggest_project_creative_novel: String get() = context.getString(R.string.suggest_project_creative_novel)
    override val suggest_project_creative_exhibition: String get() = context.getString(R.string.suggest_project_creative_exhibition)
    override val suggest_activity_creative_work: String get() = context.getString(R.string.suggest_activity_creative_work)
    override val suggest_activity_creative_client_projects: String get() = context.getString(R.string.suggest_activity_creative_client_projects)
    override val suggest_activity_creative_business_admin: String get() = context.getString(R.string.suggest_activity_creative_business_admin)
    override val suggest_activity_creative_skill_practice: String get() = context.getString(R.string.suggest_activity_creative_skill_practice)
    /**
     * The parent group here has projects only. No suggest_activity_parent_ member is defined in
     * this class.
     */
    override val suggest_project_parent_preschool: String get() = context.getString(R.string.suggest_project_parent_preschool)
    override val suggest_project_parent_photo_album: String get() = context.getString(R.string.suggest_project_parent_photo_album)
    override val suggest_project_parent_bedtime_routine: String get() = context.getString(R.string.suggest_project_parent_bedtime_routine)
}
