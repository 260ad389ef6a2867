package generated

import android.content.Context
import org.torsavan.diary.R

// Supplies localized strings from Android resources.
class StringsGlanceImpl(
    private val context: Context
) : Strings {

    /**
     * Every property is a getter, not a stored value, so each read goes back to the resources of
     * context and follows its configuration at that moment. Text read once and kept elsewhere does
     * not change when the locale does. Since every getter needs context, the context passed in
     * stays referenced for as long as this object is.
     */
    override val stop_all: String get() = context.getString(R.string.stop_all)
    override val stop: String get() = context.getString(R.string.stop)
    override val pause: String get() = context.getString(R.string.pause)
    override val resume: String get() = context.getString(R.string.resume)
    /**
     * minutes is passed as the only format argument, so the resource needs one placeholder that
     * accepts an integer, such as %d or %s. A floating-point conversion such as %f would throw at
     * runtime for an Int. For example, 25 produces the session-done text with 25 in place of the
     * placeholder, formatted with the locale of the context's configuration.
     */
    override fun xxx_minutes_timer_session_done(minutes: Int): String =
            context.getString(R.string.xxx_minutes_timer_session_done, minutes)
    /**
     * Fixed texts like this one take no format arguments. If a translation adds a placeholder, it
     * is returned literally, because the no-argument getString does not format.
     */
    override val timer_notify_break_time_arrival: String
            get() = context.getString(R.string.timer_notify_break_time_arrival)
    override val timer_notify_break_time_over: String
            get() = context.getString(R.string.timer_notify_break_time_over)
    override val button_timer_break: String get() = context.getString(R.string.button_timer_break)
    override val button_timer_start: String get() = context.getString(R.string.button_timer_start)
    override val button_timer_start_medium: String
            get() = context.getString(R.string.button_timer_start_medium)
    override val button_timer_stop: String get() = context.getString(R.string.button_timer_stop)
    override val button_timer_pause: String get() = context.getString(R.string.button_timer_pause)
    /**
     * This takes the same single-integer argument as xxx_minutes_timer_session_done, so the same
     * placeholder rule applies.
     */
    override fun button_timer_xxx_more_minutes(minutes: Int): String =
            context.getString(R.string.button_timer_xxx_more_minutes, minutes)
    override val button_timer_select_in_timer: String
            get() = context.getString(R.string.button_timer_select_in_timer)
    override val button_show_timer: String get() = context.getString(R.string.button_show_timer)
    override val title_timer_preferences: String
            get() = context.getString(R.string.title_timer_preferences)
    override val title_timer_preferences_execution_length: String
            get() = context.getString(R.string.title_timer_preferences_execution_length)
    override val info_timer_preferences_execution_length_unlimited: String
            get() = context.getString(R.string.info_timer_preferences_execution_length_unlimited)
    override val title_timer_preferences_break_length: String
            get() = context.getString(R.string.title_timer_preferences_break_length)
    override val button_config_timer: String get() = context.getString(R.string.button_config_timer)
    override val title_timer_config_default_execution_length: String
            get() = context.getString(R.string.title_timer_config_default_execution_length)
    override val title_timer_config_default_break_length: String
            get() = context.getString(R.string.title_timer_config_default_break_length)
    override val guide_timer_preferences: String
            get() = context.getString(R.string.guide_timer_preferences)
    override val timer_state_break: String get() = context.getString(R.string.timer_state_break)
    override val button_timer_switch_target: String
            get() = context.getString(R.string.button_timer_switch_target)
    override val button_timer_switch_target_2: String
            get() = context.getString(R.string.button_timer_switch_target_2)
    override val button_timer_replace_target: String
            get() = context.getString(R.string.button_timer_replace_target)
    override val button_timer_take_break: String
            get() = context.getString(R.string.button_timer_take_break)
    override val button_timer_clear_break_time_limit: String
            get() = context.getString(R.string.button_timer_clear_break_time_limit)
    override val button_timer_clear_execution_time_limit: String
            get() = context.getString(R.string.button_timer_clear_execution_time_limit)
    override val button_timer_close: String get() = context.getString(R.string.button_timer_close)
    override val notify_started_timer: String
            get() = context.getString(R.string.notify_started_timer)
    override val notify_paused_timer: String get() = context.getString(R.string.notify_paused_timer)
    override val notify_resumed_timer: String
            get() = context.getString(R.string.notify_resumed_timer)
    override val notify_stopped_timer: String
            get() = context.getString(R.string.notify_stopped_timer)
    override val timer_state_break_time: String
            get() = context.getString(R.string.timer_state_break_time)
    override val notify_started_timer_break: String
            get() = context.getString(R.string.notify_started_timer_break)
    override val timer_state_executing: String
            get() = context.getString(R.string.timer_state_executing)
    /**
     * vars is passed as a single format argument, so the resource string should hold exactly one
     * placeholder. If it held two, getString would throw a missing-format-argument exception when
     * called. If it held none, the text would come back without vars and without any error. Any
     * joining or number formatting of the values must be done before the call.
     */
    override fun info_remaining_time(vars: String): String =
            context.getString(R.string.info_remaining_time, vars)
    override val timer_edit_starting_time: String
            get() = context.getString(R.string.timer_edit_starting_time)
    override val ready_to_start: String get() = context.getString(R.string.ready_to_start)
    override val minutes_passed: String get() = context.getString(R.string.minutes_passed)
    override val minutes_remaining: String get() = context.getString(R.string.minutes_remaining)
    override val timer_state_running: String get() = context.getString(R.string.timer_state_running)
    override val timer_state_ready: String get() = context.getString(R.string.timer_state_ready)
    override val timer_state_active: String get() = context.getString(R.string.timer_state_active)
    override val timer_state_paused: String get() = context.getString(R.string.timer_state_paused)
    override val time_exceeded: String get() = context.getString(R.string.time_exceeded)
    override val on_break: String get() = context.getString(R.string.on_break)
    override val tracker: String get() = context.getString(R.string.tracker)
    override val connected_tracker: String
            get() = context.getString(R.string.connected_tracker)
    override val add_connected_tracker: String
            get() = context.getString(R.string.add_connected_tracker)
    override val trackers: String get() = context.getString(R.string.trackers)
    override val add_new_record: String get() = context.getString(R.string.add_new_record)
    override val added_tracking_record: String
            get() = context.getString(R.string.added_tracking_record)
    override val add_new_tracker: String get() = context.getString(R.string.add_new_tracker)
    override val add_input_field: String get() = context.getString(R.string.add_input_field)
    override val input_method_keyboard: String
            get() = context.getString(R.string.input_method_keyboard)
    override val input_method_slider: String
            get() = context.getString(R.string.input_method_slider)
    override val input_method_dropdown: String
            get() = context.getString(R.string.input_method_dropdown)
    override val checkbox_state_checked: String
            get() = context.getString(R.string.checkbox_state_checked)
    override val checkbox_state_not_checked: String
            get() = context.getString(R.string.checkbox_state_not_checked)
    override val percentage: String get() = context.getString(R.string.percentage)
    override val input: String get() = context.getString(R.string.input)
    override val sum: String get() = context.getString(R.string.sum)
    override val average: String get() = context.getString(R.string.average)
    override val create_new_record: String get() = context.getString(R.string.create_new_record)
    override val input_type_text: String get() = context.getString(R.string.input_type_text)
    override val input_type_quantity: String get() = context.getString(R.string.input_type_quantity)
    override val input_type_selection: String
            get() = context.getString(R.string.input_type_selection)
    override val input_type_checklist: String
            get() = context.getString(R.string.input_type_checklist)
    override val input_type_checkbox: String get() = context.getString(R.string.input_type_checkbox)
    override val input_method: String get() = context.getString(R.string.input_method)
    override val measure_unit: String get() = context.getString(R.string.measure_unit)
    override val measure_units: String get() = context.getString(R.string.measure_units)
    /**
     * The whole option list comes in as one string, already joined by the caller. Like
     * info_remaining_time, the resource string should hold one placeholder.
     */
    override fun options_list(vars: String): String =
            context.getString(R.string.options_list, vars)
    override val tracking_record: String get() = context.getString(R.string.tracking_record)
    override val tracking_records: String get() = context.getString(R.string.tracking_records)
    /**
     * sum_of, average_of, the *_result functions and the *_of_x functions all follow the same rule
     * as info_remaining_time. Each takes one preformatted vars string and fills one placeholder in
     * its resource.
     */
    override fun sum_of(vars: String): String =
            context.getString(R.string.sum_of, vars)
    override fun average_of(vars: String): String =
            context.getString(R.string.average_of, vars)
    override fun sum_result(vars: String): String =
            context.getString(R.string.sum_result, vars)
    override fun average_result(vars: String): String =
            context.getString(R.string.average_result, vars)
    override fun max_result(vars: String): String =
            context.getString(R.string.max_result, vars)
    override fun min_result(vars: String): String =
            context.getString(R.string.min_result, vars)
    override fun latest_result(vars: String): String =
            context.getString(R.string.latest_result, vars)
    override val not_enough_data: String get() = context.getString(R.string.not_enough_data)
    override val bar_chart: String get() = context.getString(R.string.bar_chart)
    override val pie_chart: String get() = context.getString(R.string.pie_chart)
    override val line_chart: String get() = context.getString(R.string.line_chart)
    override val statistic_type_sum: String get() = context.getString(R.string.statistic_type_sum)
    override val statistic_type_max: String get() = context.getString(R.string.statistic_type_max)
    override val statistic_type_min: String get() = context.getString(R.string.statistic_type_min)
    override val statistic_type_latest: String
            get() = context.getString(R.string.statistic_type_latest)
    override val statistic_type_average: String
            get() = context.getString(R.string.statistic_type_average)
    override val pick_tracker_input_field: String
            get() = context.getString(R.string.pick_tracker_input_field)
    /**
     * The conversion rate arrives as text, so its decimal separator and precision are set by the
     * caller, not by the locale used here. Like info_remaining_time, the resource string should
     * hold one placeholder.
     */
    override fun measure_unit_conversion_rate(vars: String): String =
            context.getString(R.string.measure_unit_conversion_rate, vars)
    override val unit_category_count: String
            get() = context.getString(R.string.unit_category_count)
    override val unit_category_mass: String
            get() = context.getString(R.string.unit_category_mass)
    override val unit_category_volume: String
            get() = context.getString(R.string.unit_category_volume)
    override val unit_category_length: String
            get() = context.getString(R.string.unit_category_length)
    override val unit_category_duration: String
            get() = context.getString(R.string.unit_category_duration)
    override val unit_category_currency: String
            get() = context.getString(R.string.unit_category_currency)
    override fun max_of_x(vars: String): String =
            context.getString(R.string.max_of_x, vars)
    override fun min_of_x(vars: String): String =
            context.getString(R.string.min_of_x, vars)
    override fun latest_of_x(vars: String): String =
            context.getString(R.string.latest_of_x, vars)
}
