package generated

import app.ixbetro.component.EnvironmentImpl
import org.torsavan.diary.R

/**
 * Supplies string resources for suggestions, places, timeline, moods, feelings
 * and stickers, each looked up through EnvironmentImpl.getString.
 */
class StringsImpl : Strings {
    /**
     * Each property uses a custom getter with no backing field, so the resource is looked up again
     * on every read and nothing is cached here. Two reads can return different text if the lookup
     * result changes between them. Read a property once into a local when the same text must
     * appear in several places at the same moment.
     */
    override val suggest_project_student_portfolio get() = EnvironmentImpl.getString(R.string.suggest_project_student_portfolio)
    override val suggest_activity_student_study_sessions get() = EnvironmentImpl.getString(R.string.suggest_activity_student_study_sessions)
    override val suggest_activity_student_lectures_labs get() = EnvironmentImpl.getString(R.string.suggest_activity_student_lectures_labs)
    override val suggest_activity_student_research_writing get() = EnvironmentImpl.getString(R.string.suggest_activity_student_research_writing)

    /**
     * Each group of entries follows the same prefix scheme, suggest_project_ and suggest_activity_
     * plus a group name. Adding an entry here requires a matching abstract member in Strings and a
     * string resource with the identical name, or the build fails.
     */
    override val suggest_project_balanced_renovate get() = EnvironmentImpl.getString(R.string.suggest_project_balanced_renovate)
    override val suggest_project_balanced_family_trip get() = EnvironmentImpl.getString(R.string.suggest_project_balanced_family_trip)
    override val suggest_project_balanced_lose_weight get() = EnvironmentImpl.getString(R.string.suggest_project_balanced_lose_weight)
    override val suggest_project_balanced_emergency_fund get() = EnvironmentImpl.getString(R.string.suggest_project_balanced_emergency_fund)
    override val suggest_activity_balanced_weekly_review get() = EnvironmentImpl.getString(R.string.suggest_activity_balanced_weekly_review)
    override val suggest_activity_balanced_family_time get() = EnvironmentImpl.getString(R.string.suggest_activity_balanced_family_time)
    override val suggest_activity_balanced_exercise get() = EnvironmentImpl.getString(R.string.suggest_activity_balanced_exercise)

    override val suggest_project_creative_portfolio get() = EnvironmentImpl.getString(R.string.suggest_project_creative_portfolio)
    override val suggest_project_creative_novel get() = EnvironmentImpl.getString(R.string.suggest_project_creative_novel)
    override val suggest_project_creative_exhibition get() = EnvironmentImpl.getString(R.string.suggest_project_creative_exhibition)
    override val suggest_activity_creative_work get() = EnvironmentImpl.getString(R.string.suggest_activity_creative_work)
    override val suggest_activity_creative_client_projects get() = EnvironmentImpl.getString(R.string.suggest_activity_creative_client_projects)
    override val suggest_activity_creative_business_admin get() = EnvironmentImpl.getString(R.string.suggest_activity_creative_business_admin)
    override val suggest_activity_creative_skill_practice get() = EnvironmentImpl.getString(R.string.suggest_activity_creative_skill_practice)

    override val suggest_project_parent_preschool get() = EnvironmentImpl.getString(R.string.suggest_project_parent_preschool)
    override val suggest_project_parent_photo_album get() = EnvironmentImpl.getString(R.string.suggest_project_parent_photo_album)
    override val suggest_project_parent_bedtime_routine get() = EnvironmentImpl.getString(R.string.suggest_project_parent_bedtime_routine)
    override val suggest_activity_parent_school_activities get() = EnvironmentImpl.getString(R.string.suggest_activity_parent_school_activities)
    override val suggest_activity_parent_homework_help get() = EnvironmentImpl.getString(R.string.suggest_activity_parent_homework_help)
    override val suggest_activity_parent_family_meals get() = EnvironmentImpl.getString(R.string.suggest_activity_parent_family_meals)
    override val suggest_activity_parent_self_care get() = EnvironmentImpl.getString(R.string.suggest_activity_parent_self_care)

    /**
     * Singular and plural forms such as tag and tags or place and places are separate resources,
     * not one quantity string. The caller picks which one to read.
     */
    override val tags get() = EnvironmentImpl.getString(R.string.tags)
    override val tag get() = EnvironmentImpl.getString(R.string.tag)
    override val place get() = EnvironmentImpl.getString(R.string.place)
    override val person get() = EnvironmentImpl.getString(R.string.person)
    override val search_place get() = EnvironmentImpl.getString(R.string.search_place)
    override val people get() = EnvironmentImpl.getString(R.string.people)
    override val set_place get() = EnvironmentImpl.getString(R.string.set_place)
    override val view_on_map get() = EnvironmentImpl.getString(R.string.view_on_map)
    override val direction_to_location get() = EnvironmentImpl.getString(R.string.direction_to_location)
    override val place_from_map get() = EnvironmentImpl.getString(R.string.place_from_map)
    override val address get() = EnvironmentImpl.getString(R.string.address)
    override val search_existing_place get() = EnvironmentImpl.getString(R.string.search_existing_place)
    override val places get() = EnvironmentImpl.getString(R.string.places)
    override val organizer_type_label get() = EnvironmentImpl.getString(R.string.organizer_type_label)
    override val organizer_type_labels get() = EnvironmentImpl.getString(R.string.organizer_type_labels)
    override val place_picker_search_mode_from_existing_items get() = EnvironmentImpl.getString(R.string.place_picker_search_mode_from_existing_items)
    override val place_picker_search_mode_from_map get() = EnvironmentImpl.getString(R.string.place_picker_search_mode_from_map)
    override val new_place_from_map get() = EnvironmentImpl.getString(R.string.new_place_from_map)
    override val title_map get() = EnvironmentImpl.getString(R.string.title_map)
    override val action_edit_label get() = EnvironmentImpl.getString(R.string.action_edit_label)
    override val label get() = EnvironmentImpl.getString(R.string.label)
    override val feature_label get() = EnvironmentImpl.getString(R.string.feature_label)
    override val feature_private_label get() = EnvironmentImpl.getString(R.string.feature_private_label)
    override val feature_private_labels get() = EnvironmentImpl.getString(R.string.feature_private_labels)
    override val companions_of_private_label get() = EnvironmentImpl.getString(R.string.companions_of_private_label)
    override val guide_companions_of_private_label get() = EnvironmentImpl.getString(R.string.guide_companions_of_private_label)
    override val label_private get() = EnvironmentImpl.getString(R.string.label_private)
    override val map_could_not_be_loaded get() = EnvironmentImpl.getString(R.string.map_could_not_be_loaded)
    override val place_my_location get() = EnvironmentImpl.getString(R.string.place_my_location)

    override val flashback get() = EnvironmentImpl.getString(R.string.flashback)
    override val timeline get() = EnvironmentImpl.getString(R.string.timeline)
    override val added_to_timeline get() = EnvironmentImpl.getString(R.string.added_to_timeline)
    override val view_on_timeline get() = EnvironmentImpl.getString(R.string.view_on_timeline)
    override val view_all_in_timeline get() = EnvironmentImpl.getString(R.string.view_all_in_timeline)
    override val view_this_week_on_timeline get() = EnvironmentImpl.getString(R.string.view_this_week_on_timeline)
    override val view_this_month_on_timeline get() = EnvironmentImpl.getString(R.string.view_this_month_on_timeline)
    override val timeline_filter_none get() = EnvironmentImpl.getString(R.string.timeline_filter_none)
    override val button_add_to_timeline get() = EnvironmentImpl.getString(R.string.button_add_to_timeline)
    override val button_remove_to_timeline get() = EnvironmentImpl.getString(R.string.button_remove_to_timeline)
    override val title_on_timeline_info get() = EnvironmentImpl.getString(R.string.title_on_timeline_info)

    override val option_timeline_visibility get() = EnvironmentImpl.getString(R.string.option_timeline_visibility)
    override val timeline_visibility_hide_from_main get() = EnvironmentImpl.getString(R.string.timeline_visibility_hide_from_main)
    override val timeline_visibility_hide_from_organizer get() = EnvironmentImpl.getString(R.string.timeline_visibility_hide_from_organizer)
    override val visibility get() = EnvironmentImpl.getString(R.string.visibility)
    override val visibility_not_hidden get() = EnvironmentImpl.getString(R.string.visibility_not_hidden)
    /**
     * This takes one argument, which is passed to getString with the resource id as a format
     * argument. The resource text must hold exactly one placeholder compatible with a String for
     * the value to appear.
     */
    override fun visibility_hidden_from_st(vars: String) = EnvironmentImpl.getString(R.string.visibility_hidden_from_st, vars)

    override val main_timeline get() = EnvironmentImpl.getString(R.string.main_timeline)
    override val timeline_item get() = EnvironmentImpl.getString(R.string.timeline_item)
    override val timeline_items get() = EnvironmentImpl.getString(R.string.timeline_items)
    /**
     * Like visibility_hidden_from_st, this passes its single String argument through unchanged.
     * The caller supplies the already-localized text to insert.
     */
    override fun button_hide_from_x(vars: String) = EnvironmentImpl.getString(R.string.button_hide_from_x, vars)
    override val title_this_timeline get() = EnvironmentImpl.getString(R.string.title_this_timeline)
    override val button_new_timeline_item_with_context get() = EnvironmentImpl.getString(R.string.button_new_timeline_item_with_context)
    override val timeline_settings get() = EnvironmentImpl.getString(R.string.timeline_settings)
    /**
     * The argument is forwarded as the sole format argument. An empty string is passed on as is,
     * and nothing here replaces it.
     */
    override fun habit_records_for_x(vars: String) = EnvironmentImpl.getString(R.string.habit_records_for_x, vars)

    override val timeline_insert_table get() = EnvironmentImpl.getString(R.string.timeline_insert_table)
    override val timeline_latest_dates get() = EnvironmentImpl.getString(R.string.timeline_latest_dates)
    /**
     * This passes one String argument through to the resource. What the text does with it depends
     * only on the resource's placeholder.
     */
    override fun timeline_now_editing_press_x_v_again(vars: String) = EnvironmentImpl.getString(R.string.timeline_now_editing_press_x_v_again, vars)
    override val timeline_recent_timeline_items get() = EnvironmentImpl.getString(R.string.timeline_recent_timeline_items)

    override val mood get() = EnvironmentImpl.getString(R.string.mood)
    override val mood_tracker get() = EnvironmentImpl.getString(R.string.mood_tracker)
    override val mood_movement get() = EnvironmentImpl.getString(R.string.mood_movement)
    override val mood_sharing get() = EnvironmentImpl.getString(R.string.mood_sharing)
    override val mood_level get() = EnvironmentImpl.getString(R.string.mood_level)

    /**
     * These supply the built-in feeling names, one resource per feeling. Adding or removing one
     * changes only the text source here. Any list of defaults that refers to them must be updated
     * separately.
     */
    override val default_feeling_confused get() = EnvironmentImpl.getString(R.string.default_feeling_confused)
    override val default_feeling_happy get() = EnvironmentImpl.getString(R.string.default_feeling_happy)
    override val default_feeling_sleepy get() = EnvironmentImpl.getString(R.string.default_feeling_sleepy)
    override val default_feeling_in_love get() = EnvironmentImpl.getString(R.string.default_feeling_in_love)
    override val default_feeling_ill get() = EnvironmentImpl.getString(R.string.default_feeling_ill)
    override val default_feeling_sad get() = EnvironmentImpl.getString(R.string.default_feeling_sad)
    override val default_feeling_cool get() = EnvironmentImpl.getString(R.string.default_feeling_cool)
    override val default_feeling_crazy get() = EnvironmentImpl.getString(R.string.default_feeling_crazy)
    override val default_feeling_headache get() = EnvironmentImpl.getString(R.string.default_feeling_headache)
    override val default_feeling_lol get() = EnvironmentImpl.getString(R.string.default_feeling_lol)
    override val default_feeling_angry get() = EnvironmentImpl.getString(R.string.default_feeling_angry)
    override val default_feeling_crying get() = EnvironmentImpl.getString(R.string.default_feeling_crying)
    override val default_feeling_grateful get() = EnvironmentImpl.getString(R.string.default_feeling_grateful)
    override val default_feeling_tired get() = EnvironmentImpl.getString(R.string.default_feeling_tired)
    override val default_feeling_energized get() = EnvironmentImpl.getString(R.string.default_feeling_energized)
    override val default_feeling_scared get() = EnvironmentImpl.getString(R.string.default_feeling_scared)
    override val default_feeling_surprised get() = EnvironmentImpl.getString(R.string.default_feeling_surprised)
    override val default_feeling_weary get() = EnvironmentImpl.getString(R.string.default_feeling_weary)
    override val default_feeling_worry get() = EnvironmentImpl.getString(R.string.default_feeling_worry)
    override val default_feeling_disappointed get() = EnvironmentImpl.getString(R.string.default_feeling_disappointed)
    override val default_feeling_shocked get() = EnvironmentImpl.getString(R.string.default_feeling_shocked)
    override val default_feeling_unbelievable get() = EnvironmentImpl.getString(R.string.default_feeling_unbelievable)
    override val default_feeling_curious get() = EnvironmentImpl.getString(R.string.default_feeling_curious)
    override val default_feeling_lonely get() = EnvironmentImpl.getString(R.string.default_feeling_lonely)
    override val default_feeling_annoyed get() = EnvironmentImpl.getString(R.string.default_feeling_annoyed)
    override val default_feeling_bored get() = EnvironmentImpl.getString(R.string.default_feeling_bored)
    override val default_feeling_frustrated get() = EnvironmentImpl.getString(R.string.default_feeling_frustrated)
    override val default_feeling_hopeful get() = EnvironmentImpl.getString(R.string.default_feeling_hopeful)
    override val default_feeling_inspired get() = EnvironmentImpl.getString(R.string.default_feeling_inspired)
    override val default_feeling_nervous get() = EnvironmentImpl.getString(R.string.default_feeling_nervous)
    override val default_feeling_proud get() = EnvironmentImpl.getString(R.string.default_feeling_proud)
    override val default_feeling_relaxed get() = EnvironmentImpl.getString(R.string.default_feeling_relaxed)
    override val default_feeling_stressed get() = EnvironmentImpl.getString(R.string.default_feeling_stressed)
    override val default_feeling_excited get() = EnvironmentImpl.getString(R.string.default_feeling_excited)
    override val default_feeling_guilty get() = EnvironmentImpl.getString(R.string.default_feeling_guilty)
    override val default_feeling_embarrassed get() = EnvironmentImpl.getString(R.string.default_feeling_embarrassed)
    override val default_feeling_admirable get() = EnvironmentImpl.getString(R.string.default_feeling_admirable)
    override val default_feeling_confident get() = EnvironmentImpl.getString(R.string.default_feeling_confident)
    override val default_feeling_strong get() = EnvironmentImpl.getString(R.string.default_feeling_strong)

    override val feeling get() = EnvironmentImpl.getString(R.string.feeling)
    /**
     * The five levels are distinct resources numbered 1 to 5. There is no level 0 and no lookup by
     * number, so code mapping a numeric mood to text must pick among these five properties itself
     * and handle values outside 1..5.
     */
    override val mood_level_1 get() = EnvironmentImpl.getString(R.string.mood_level_1)
    override val mood_level_2 get() = EnvironmentImpl.getString(R.string.mood_level_2)
    override val mood_level_3 get() = EnvironmentImpl.getString(R.string.mood_level_3)
    override val mood_level_4 get() = EnvironmentImpl.getString(R.string.mood_level_4)
    override val mood_level_5 get() = EnvironmentImpl.getString(R.string.mood_level_5)
    override val feelings get() = EnvironmentImpl.getString(R.string.feelings)
    override val add_intensity get() = EnvironmentImpl.getString(R.string.add_intensity)
    override val with_intensity get() = EnvironmentImpl.getString(R.string.with_intensity)
    override val intensity get() = EnvironmentImpl.getString(R.string.intensity)
    /**
     * Both integers are passed to getString in the order given, first then second. Swapping them
     * at a call site changes which value fills which placeholder. For example,
     * describe_intensity(3, 5) passes 3 then 5.
     */
    override fun describe_intensity(first: Int, second: Int) = EnvironmentImpl.getString(R.string.describe_intensity, first, second)
    override val no_intensity get() = EnvironmentImpl.getString(R.string.no_intensity)
    /**
     * The single String argument is forwarded unchanged as a format argument.
     */
    override fun feeling_something(vars: String) = EnvironmentImpl.getString(R.string.feeling_something, vars)

    /**
     * The two Tenor search entries differ only by the _static_only suffix. They are separate
     * resources, so each must be translated on its own.
     */
    override val feature_add_multiple_stickers get() = EnvironmentImpl.getString(R.string.feature_add_multiple_stickers)
    override val button_search_stickers_from_tenor get() = EnvironmentImpl.getString(R.string.button_search_stickers_from_tenor)
    override val button_search_stickers_from_tenor_static_only get() = EnvironmentImpl.getString(R.string.button_search_stickers_from_tenor_static_only)
    override val button_add_custom_sticker get() = EnvironmentImpl.getString(R.string.button_add_custom_sticker)
    override val title_stickers get() = EnvironmentImpl.getString(R.string.title_stickers)
    override val title_mood_and_feels get() = EnvironmentImpl.getString(R.string.title_mood_and_feels)
}
