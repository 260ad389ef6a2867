package generated

import android.content.Context
import org.torsavan.diary.R

/**
 * String lookups that read localized text from the app's resources through the
 * injected context.
 */
class StringsGlanceImpl(private val context: Context) : Strings {
    /** Activity */
    override val suggest_activity_parent_school_activities: String get() = context.getString(R.string.suggest_activity_parent_school_activities)
    /**
     * Each property is a getter rather than a stored value, so every read goes back to the
     * context's resources. The text therefore follows the context's current configuration, such as
     * its locale, and nothing is cached between reads.
     */
    override val suggest_activity_parent_homework_help: String get() = context.getString(R.string.suggest_activity_parent_homework_help)
    override val suggest_activity_parent_family_meals: String get() = context.getString(R.string.suggest_activity_parent_family_meals)
    override val suggest_activity_parent_self_care: String get() = context.getString(R.string.suggest_activity_parent_self_care)
    /**
     * tags and tag are separate resources rather than one quantity string, so the caller chooses
     * singular or plural; no count is passed in here.
     */
    override val tags: String get() = context.getString(R.string.tags)
    override val tag: String get() = context.getString(R.string.tag)
    override val place: String get() = context.getString(R.string.place)
    override val person: String get() = context.getString(R.string.person)
    override val search_place: String get() = context.getString(R.string.search_place)
    override val people: String get() = context.getString(R.string.people)
    override val set_place: String get() = context.getString(R.string.set_place)
    override val view_on_map: String get() = context.getString(R.string.view_on_map)
    override val direction_to_location: String get() = context.getString(R.string.direction_to_location)
    override val place_from_map: String get() = context.getString(R.string.place_from_map)
    override val address: String get() = context.getString(R.string.address)
    override val search_existing_place: String get() = context.getString(R.string.search_existing_place)
    override val places: String get() = context.getString(R.string.places)
    override val organizer_type_label: String get() = context.getString(R.string.organizer_type_label)
    /**
     * This is the same separate singular and plural split as tags and tag, with no count-based
     * selection.
     */
    override val organizer_type_labels: String get() = context.getString(R.string.organizer_type_labels)
    override val place_picker_search_mode_from_existing_items: String get() = context.getString(R.string.place_picker_search_mode_from_existing_items)
    override val place_picker_search_mode_from_map: String get() = context.getString(R.string.place_picker_search_mode_from_map)
    override val new_place_from_map: String get() = context.getString(R.string.new_place_from_map)
    override val title_map: String get() = context.getString(R.string.title_map)
    override val action_edit_label: String get() = context.getString(R.string.action_edit_label)
    override val label: String get() = context.getString(R.string.label)
    override val feature_label: String get() = context.getString(R.string.feature_label)
    override val feature_private_label: String get() = context.getString(R.string.feature_private_label)
    /**
     * This is the plural counterpart of feature_private_label, read from its own resource.
     */
    override val feature_private_labels: String get() = context.getString(R.string.feature_private_labels)
    override val companions_of_private_label: String get() = context.getString(R.string.companions_of_private_label)
    override val guide_companions_of_private_label: String get() = context.getString(R.string.guide_companions_of_private_label)
    override val label_private: String get() = context.getString(R.string.label_private)
    override val map_could_not_be_loaded: String get() = context.getString(R.string.map_could_not_be_loaded)
    override val place_my_location: String get() = context.getString(R.string.place_my_location)
    override val flashback: String get() = context.getString(R.string.flashback)
    override val timeline: String get() = context.getString(R.string.timeline)
    override val added_to_timeline: String get() = context.getString(R.string.added_to_timeline)
    override val view_on_timeline: String get() = context.getString(R.string.view_on_timeline)
    override val view_all_in_timeline: String get() = context.getString(R.string.view_all_in_timeline)
    override val view_this_week_on_timeline: String get() = context.getString(R.string.view_this_week_on_timeline)
    override val view_this_month_on_timeline: String get() = context.getString(R.string.view_this_month_on_timeline)
    override val timeline_filter_none: String get() = context.getString(R.string.timeline_filter_none)
    override val button_add_to_timeline: String get() = context.getString(R.string.button_add_to_timeline)
    override val button_remove_to_timeline: String get() = context.getString(R.string.button_remove_to_timeline)
    override val title_on_timeline_info: String get() = context.getString(R.string.title_on_timeline_info)
    override val option_timeline_visibility: String get() = context.getString(R.string.option_timeline_visibility)
    override val timeline_visibility_hide_from_main: String get() = context.getString(R.string.timeline_visibility_hide_from_main)
    override val timeline_visibility_hide_from_organizer: String get() = context.getString(R.string.timeline_visibility_hide_from_organizer)
    override val visibility: String get() = context.getString(R.string.visibility)
    override val visibility_not_hidden: String get() = context.getString(R.string.visibility_not_hidden)
    /**
     * Unlike the properties, this takes one argument and hands it to getString as a format
     * argument. The resource text may use at most one placeholder in every locale. A second
     * placeholder with no matching argument makes formatting throw at call time, and text with no
     * placeholder just ignores the argument.
     */
    override fun visibility_hidden_from_st(vars: String): String = context.getString(R.string.visibility_hidden_from_st, vars)
    override val main_timeline: String get() = context.getString(R.string.main_timeline)
    override val timeline_item: String get() = context.getString(R.string.timeline_item)
    /**
     * This is the plural counterpart of timeline_item; the caller picks between the two.
     */
    override val timeline_items: String get() = context.getString(R.string.timeline_items)
    /**
     * The same single-argument rule applies here. A translation may move the placeholder within
     * the sentence but must not add another one, since only vars is supplied.
     */
    override fun button_hide_from_x(vars: String): String = context.getString(R.string.button_hide_from_x, vars)
    override val title_this_timeline: String get() = context.getString(R.string.title_this_timeline)
    override val button_new_timeline_item_with_context: String get() = context.getString(R.string.button_new_timeline_item_with_context)
    override val timeline_settings: String get() = context.getString(R.string.timeline_settings)
    /**
     * vars is inserted as given. An empty string still formats without error and leaves nothing
     * where the placeholder was.
     */
    override fun habit_records_for_x(vars: String): String = context.getString(R.string.habit_records_for_x, vars)
    override val timeline_insert_table: String get() = context.getString(R.string.timeline_insert_table)
    override val timeline_latest_dates: String get() = context.getString(R.string.timeline_latest_dates)
    /**
     * getString substitutes the argument into the resource text. Where it lands in the sentence is
     * decided per locale by the resource, not by this method.
     */
    override fun timeline_now_editing_press_x_v_again(vars: String): String = context.getString(R.string.timeline_now_editing_press_x_v_again, vars)
    override val timeline_recent_timeline_items: String get() = context.getString(R.string.timeline_recent_timeline_items)
    override val mood: String get() = context.getString(R.string.mood)
    override val mood_tracker: String get() = context.getString(R.string.mood_tracker)
    override val mood_movement: String get() = context.getString(R.string.mood_movement)
    override val mood_sharing: String get() = context.getString(R.string.mood_sharing)
    override val mood_level: String get() = context.getString(R.string.mood_level)
    /**
     * Each default_feeling entry reads its own resource. Adding one needs a matching member in
     * Strings and a matching string resource, or this class will not compile, because the override
     * would have nothing to override and R.string would lack the id.
     */
    override val default_feeling_confused: String get() = context.getString(R.string.default_feeling_confused)
    override val default_feeling_happy: String get() = context.getString(R.string.default_feeling_happy)
    override val default_feeling_sleepy: String get() = context.getString(R.string.default_feeling_sleepy)
    override val default_feeling_in_love: String get() = context.getString(R.string.default_feeling_in_love)
    override val default_feeling_ill: String get() = context.getString(R.string.default_feeling_ill)
    override val default_feeling_sad: String get() = context.getString(R.string.default_feeling_sad)
    override val default_feeling_cool: String get() = context.getString(R.string.default_feeling_cool)
    override val default_feeling_crazy: String get() = context.getString(R.string.default_feeling_crazy)
    override val default_feeling_headache: String get() = context.getString(R.string.default_feeling_headache)
    override val default_feeling_lol: String get() = context.getString(R.string.default_feeling_lol)
    override val default_feeling_angry: String get() = context.getString(R.string.default_feeling_angry)
    override val default_feeling_crying: String get() = context.getString(R.string.default_feeling_crying)
    override val default_feeling_grateful: String get() = context.getString(R.string.default_feeling_grateful)
    override val default_feeling_tired: String get() = context.getString(R.string.default_feeling_tired)
    override val default_feeling_energized: String get() = context.getString(R.string.default_feeling_energized)
    override val default_feeling_scared: String get() = context.getString(R.string.default_feeling_scared)
    override val default_feeling_surprised: String get() = context.getString(R.string.default_feeling_surprised)
    override val default_feeling_weary: String get() = context.getString(R.string.default_feeling_weary)
    override val default_feeling_worry: String get() = context.getString(R.string.default_feeling_worry)
    override val default_feeling_disappointed: String get() = context.getString(R.string.default_feeling_disappointed)
    override val default_feeling_shocked: String get() = context.getString(R.string.default_feeling_shocked)
    override val default_feeling_unbelievable: String get() = context.getString(R.string.default_feeling_unbelievable)
    override val default_feeling_curious: String get() = context.getString(R.string.default_feeling_curious)
    override val default_feeling_lonely: String get() = context.getString(R.string.default_feeling_lonely)
    override val default_feeling_annoyed: String get() = context.getString(R.string.default_feeling_annoyed)
    override val default_feeling_bored: String get() = context.getString(R.string.default_feeling_bored)
    override val default_feeling_frustrated: String get() = context.getString(R.string.default_feeling_frustrated)
    override val default_feeling_hopeful: String get() = context.getString(R.string.default_feeling_hopeful)
    override val default_feeling_inspired: String get() = context.getString(R.string.default_feeling_inspired)
    override val default_feeling_nervous: String get() = context.getString(R.string.default_feeling_nervous)
    override val default_feeling_proud: String get() = context.getString(R.string.default_feeling_proud)
    override val default_feeling_relaxed: String get() = context.getString(R.string.default_feeling_relaxed)
    override val default_feeling_stressed: String get() = context.getString(R.string.default_feeling_stressed)
    override val default_feeling_excited: String get() = context.getString(R.string.default_feeling_excited)
    override val default_feeling_guilty: String get() = context.getString(R.string.default_feeling_guilty)
    override val default_feeling_embarrassed: String get() = context.getString(R.string.default_feeling_embarrassed)
    override val default_feeling_admirable: String get() = context.getString(R.string.default_feeling_admirable)
    override val default_feeling_confident: String get() = context.getString(R.string.default_feeling_confident)
    /**
     * Removing an entry without removing it from Strings also breaks compilation, because this
     * class must implement every member of that interface.
     */
    override val default_feeling_strong: String get() = context.getString(R.string.default_feeling_strong)
}
