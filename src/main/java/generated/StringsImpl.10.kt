package generated

import app.ixbetro.component.EnvironmentImpl
import org.torsavan.diary.R

/**
 * Every member here is a computed getter or function, so each read calls EnvironmentImpl.getString
 * again and this class stores no text. Each member name matches its R.string key exactly. R.string
 * entries are compile-time references, so removing or renaming a resource fails the build. A key
 * pointing at the wrong resource would still compile, though, and quietly return another text
 * under the right name.
 */
class StringsImpl : Strings {
    /**
     * Plain properties use the single-argument getString, so their resource text is returned with
     * no formatting arguments supplied.
     */
    override val input_method_slider: String
        get() = EnvironmentImpl.getString(R.string.input_method_slider)
    override val input_method_dropdown: String
        get() = EnvironmentImpl.getString(R.string.input_method_dropdown)
    override val checkbox_state_checked: String
        get() = EnvironmentImpl.getString(R.string.checkbox_state_checked)
    override val checkbox_state_not_checked: String
        get() = EnvironmentImpl.getString(R.string.checkbox_state_not_checked)
    override val percentage: String
        get() = EnvironmentImpl.getString(R.string.percentage)
    override val input: String
        get() = EnvironmentImpl.getString(R.string.input)
    override val sum: String
        get() = EnvironmentImpl.getString(R.string.sum)
    override val average: String
        get() = EnvironmentImpl.getString(R.string.average)
    override val create_new_record: String
        get() = EnvironmentImpl.getString(R.string.create_new_record)
    override val input_type_text: String
        get() = EnvironmentImpl.getString(R.string.input_type_text)
    override val input_type_quantity: String
        get() = EnvironmentImpl.getString(R.string.input_type_quantity)
    override val input_type_selection: String
        get() = EnvironmentImpl.getString(R.string.input_type_selection)
    override val input_type_checklist: String
        get() = EnvironmentImpl.getString(R.string.input_type_checklist)
    override val input_type_checkbox: String
        get() = EnvironmentImpl.getString(R.string.input_type_checkbox)
    override val input_method: String
        get() = EnvironmentImpl.getString(R.string.input_method)
    override val measure_unit: String
        get() = EnvironmentImpl.getString(R.string.measure_unit)
    override val measure_units: String
        get() = EnvironmentImpl.getString(R.string.measure_units)
    /**
     * Members that take vars pass the whole of it as one formatting argument. A caller with
     * several values has to join them into this one string first, because there is no second
     * argument to fill.
     */
    override fun options_list(vars: String): String {
        return EnvironmentImpl.getString(R.string.options_list, vars)
    }

    override val tracking_record: String
        get() = EnvironmentImpl.getString(R.string.tracking_record)
    override val tracking_records: String
        get() = EnvironmentImpl.getString(R.string.tracking_records)
    /**
     * sum_of and sum_result both format the same vars argument, but they read different resources.
     * Swapping them changes the wording shown, not the value.
     */
    override fun sum_of(vars: String): String {
        return EnvironmentImpl.getString(R.string.sum_of, vars)
    }

    override fun average_of(vars: String): String {
        return EnvironmentImpl.getString(R.string.average_of, vars)
    }

    /**
     * The *_result functions and the *_of / *_of_x functions are separate keys for the same
     * statistic. Each one needs its own resource with a slot for vars.
     */
    override fun sum_result(vars: String): String {
        return EnvironmentImpl.getString(R.string.sum_result, vars)
    }

    override fun average_result(vars: String): String {
        return EnvironmentImpl.getString(R.string.average_result, vars)
    }

    override fun max_result(vars: String): String {
        return EnvironmentImpl.getString(R.string.max_result, vars)
    }

    override fun min_result(vars: String): String {
        return EnvironmentImpl.getString(R.string.min_result, vars)
    }

    override fun latest_result(vars: String): String {
        return EnvironmentImpl.getString(R.string.latest_result, vars)
    }

    override val not_enough_data: String
        get() = EnvironmentImpl.getString(R.string.not_enough_data)
    override val bar_chart: String
        get() = EnvironmentImpl.getString(R.string.bar_chart)
    override val pie_chart: String
        get() = EnvironmentImpl.getString(R.string.pie_chart)
    override val line_chart: String
        get() = EnvironmentImpl.getString(R.string.line_chart)
    override val statistic_type_sum: String
        get() = EnvironmentImpl.getString(R.string.statistic_type_sum)
    override val statistic_type_max: String
        get() = EnvironmentImpl.getString(R.string.statistic_type_max)
    override val statistic_type_min: String
        get() = EnvironmentImpl.getString(R.string.statistic_type_min)
    override val statistic_type_latest: String
        get() = EnvironmentImpl.getString(R.string.statistic_type_latest)
    override val statistic_type_average: String
        get() = EnvironmentImpl.getString(R.string.statistic_type_average)
    override val pick_tracker_input_field: String
        get() = EnvironmentImpl.getString(R.string.pick_tracker_input_field)
    /**
     * measure_unit_conversion_rate receives the rate already rendered as text. Any number
     * formatting or rounding has to happen before the call.
     */
    override fun measure_unit_conversion_rate(vars: String): String {
        return EnvironmentImpl.getString(R.string.measure_unit_conversion_rate, vars)
    }

    override val unit_category_count: String
        get() = EnvironmentImpl.getString(R.string.unit_category_count)
    override val unit_category_mass: String
        get() = EnvironmentImpl.getString(R.string.unit_category_mass)
    override val unit_category_volume: String
        get() = EnvironmentImpl.getString(R.string.unit_category_volume)
    override val unit_category_length: String
        get() = EnvironmentImpl.getString(R.string.unit_category_length)
    override val unit_category_duration: String
        get() = EnvironmentImpl.getString(R.string.unit_category_duration)
    override val unit_category_currency: String
        get() = EnvironmentImpl.getString(R.string.unit_category_currency)
    /**
     * max_of_x, min_of_x and latest_of_x take vars like the *_result functions. They are still
     * distinct resources and must not be merged with them.
     */
    override fun max_of_x(vars: String): String {
        return EnvironmentImpl.getString(R.string.max_of_x, vars)
    }

    override fun min_of_x(vars: String): String {
        return EnvironmentImpl.getString(R.string.min_of_x, vars)
    }

    override fun latest_of_x(vars: String): String {
        return EnvironmentImpl.getString(R.string.latest_of_x, vars)
    }

    override val add_tracking_record: String
        get() = EnvironmentImpl.getString(R.string.add_tracking_record)
    override val input_type_text_description: String
        get() = EnvironmentImpl.getString(R.string.input_type_text_description)
    override val input_type_checkbox_description: String
        get() = EnvironmentImpl.getString(R.string.input_type_checkbox_description)
    override val input_type_media_description: String
        get() = EnvironmentImpl.getString(R.string.input_type_media_description)
    /**
     * The _description_2 suffix is part of the resource name. The member and the key must keep
     * that suffix together.
     */
    override val input_type_quantity_description_2: String
        get() = EnvironmentImpl.getString(R.string.input_type_quantity_description_2)
    override val input_type_selection_description_2: String
        get() = EnvironmentImpl.getString(R.string.input_type_selection_description_2)
    override val input_type_checklist_description_2: String
        get() = EnvironmentImpl.getString(R.string.input_type_checklist_description_2)
    override val upgrade_to_premium_to_have_unlimited_number_of_charts: String
        get() = EnvironmentImpl.getString(R.string.upgrade_to_premium_to_have_unlimited_number_of_charts)
    override val min: String
        get() = EnvironmentImpl.getString(R.string.min)
    override val max: String
        get() = EnvironmentImpl.getString(R.string.max)
    /**
     * This message and the next describe one rule seen from the two fields. The rule is that min
     * must stay strictly below max, so equal values are rejected as well.
     */
    override val error_min_cant_be_equal_or_larger_than_max: String
        get() = EnvironmentImpl.getString(R.string.error_min_cant_be_equal_or_larger_than_max)
    /**
     * This is the counterpart of the message above, for when the max field is the one being
     * edited.
     */
    override val error_max_cant_be_equal_or_less_than_min: String
        get() = EnvironmentImpl.getString(R.string.error_max_cant_be_equal_or_less_than_min)
    override val quantity_ranges: String
        get() = EnvironmentImpl.getString(R.string.quantity_ranges)
    /**
     * range_to and range_exclusive are separate fragments. They are read on their own, so a range
     * label is put together by the caller from pieces.
     */
    override val range_to: String
        get() = EnvironmentImpl.getString(R.string.range_to)
    override val range_exclusive: String
        get() = EnvironmentImpl.getString(R.string.range_exclusive)
    override val button_add_range: String
        get() = EnvironmentImpl.getString(R.string.button_add_range)
    override val button_add_option: String
        get() = EnvironmentImpl.getString(R.string.button_add_option)
    override val min_value: String
        get() = EnvironmentImpl.getString(R.string.min_value)
    override val max_value: String
        get() = EnvironmentImpl.getString(R.string.max_value)
    override val slider_step_value: String
        get() = EnvironmentImpl.getString(R.string.slider_step_value)
    override val add_chart_series: String
        get() = EnvironmentImpl.getString(R.string.add_chart_series)
    /**
     * add_chart_series_short is a separate resource from add_chart_series, so the two texts can
     * differ in more than length.
     */
    override val add_chart_series_short: String
        get() = EnvironmentImpl.getString(R.string.add_chart_series_short)
    override val tracker_chart_series_type_single_quantity_or_selection_field: String
        get() = EnvironmentImpl.getString(R.string.tracker_chart_series_type_single_quantity_or_selection_field)
    override val tracker_chart_series_type_sum_quantity_fields: String
        get() = EnvironmentImpl.getString(R.string.tracker_chart_series_type_sum_quantity_fields)
    override val tracker_chart_series_type_checklist_option: String
        get() = EnvironmentImpl.getString(R.string.tracker_chart_series_type_checklist_option)
    override val tracker_chart_series_no_quantity_field: String
        get() = EnvironmentImpl.getString(R.string.tracker_chart_series_no_quantity_field)
    override val tracker_chart_series_set_field: String
        get() = EnvironmentImpl.getString(R.string.tracker_chart_series_set_field)
    override val notify_quantity_fields_must_have_the_same_base_unit: String
        get() = EnvironmentImpl.getString(R.string.notify_quantity_fields_must_have_the_same_base_unit)
    override val method_of_calculating_value_for_a_range: String
        get() = EnvironmentImpl.getString(R.string.method_of_calculating_value_for_a_range)
    override val calculating_method_latest: String
        get() = EnvironmentImpl.getString(R.string.calculating_method_latest)
    override val calculating_method_all: String
        get() = EnvironmentImpl.getString(R.string.calculating_method_all)
    override val calculating_method_most_selected: String
        get() = EnvironmentImpl.getString(R.string.calculating_method_most_selected)
    override val progressive_toggle_for_line_chart: String
        get() = EnvironmentImpl.getString(R.string.progressive_toggle_for_line_chart)
    override val tracker_selection_field_list_empty: String
        get() = EnvironmentImpl.getString(R.string.tracker_selection_field_list_empty)
    override val tracker_input_field_list_empty: String
        get() = EnvironmentImpl.getString(R.string.tracker_input_field_list_empty)
    override val tracker_checklist_option_list_empty: String
        get() = EnvironmentImpl.getString(R.string.tracker_checklist_option_list_empty)
    override val calendar_chart: String
        get() = EnvironmentImpl.getString(R.string.calendar_chart)
    override val explain_tracker: String
        get() = EnvironmentImpl.getString(R.string.explain_tracker)
    override val button_add_chart: String
        get() = EnvironmentImpl.getString(R.string.button_add_chart)
    override val info_options_list_is_empty: String
        get() = EnvironmentImpl.getString(R.string.info_options_list_is_empty)
    override val title_tracking_input_field: String
        get() = EnvironmentImpl.getString(R.string.title_tracking_input_field)
    override val title_charts: String
        get() = EnvironmentImpl.getString(R.string.title_charts)
    override val title_chart: String
        get() = EnvironmentImpl.getString(R.string.title_chart)
    override val title_chart_series: String
        get() = EnvironmentImpl.getString(R.string.title_chart_series)
    override val title_pie_chart_sections: String
        get() = EnvironmentImpl.getString(R.string.title_pie_chart_sections)
    override val button_view_tracking_records: String
        get() = EnvironmentImpl.getString(R.string.button_view_tracking_records)
    override val button_view_data_on_table: String
        get() = EnvironmentImpl.getString(R.string.button_view_data_on_table)
    override val info_delete_tracker_tracking_field: String
        get() = EnvironmentImpl.getString(R.string.info_delete_tracker_tracking_field)
    override val title_tracker_input_fields: String
        get() = EnvironmentImpl.getString(R.string.title_tracker_input_fields)
    override val notify_delete_tracker_section: String
        get() = EnvironmentImpl.getString(R.string.notify_delete_tracker_section)
    override val guide_organizer_of_tracking_field: String
        get() = EnvironmentImpl.getString(R.string.guide_organizer_of_tracking_field)
    override val guide_table_view_for_tracker_data: String
        get() = EnvironmentImpl.getString(R.string.guide_table_view_for_tracker_data)
    override val button_reorder_columns_of_table_view: String
        get() = EnvironmentImpl.getString(R.string.button_reorder_columns_of_table_view)
    /**
     * The measure_unit_* members come in pairs: a full name, then a _short form under its own key.
     * Callers choose which one to read.
     */
    override val measure_unit_percent: String
        get() = EnvironmentImpl.getString(R.string.measure_unit_percent)
    override val measure_unit_count_times: String
        get() = EnvironmentImpl.getString(R.string.measure_unit_count_times)
    /**
     * measure_unit_count_times_short and the next entry, measure_unit_count_time_short, differ
     * only by the trailing s. Each has its own resource, so plural and singular short forms are
     * kept apart.
     */
    override val measure_unit_count_times_short: String
        get() = EnvironmentImpl.getString(R.string.measure_unit_count_times_short)
    override val measure_unit_count_time_short: String
        get() = EnvironmentImpl.getString(R.string.measure_unit_count_time_short)
    override val measure_unit_count_dozen: String
        get() = EnvironmentImpl.getString(R.string.measure_unit_count_dozen)
    override val measure_unit_count_dozen_short: String
        get() = EnvironmentImpl.getString(R.string.measure_unit_count_dozen_short)
    override val measure_unit_kilogram: String
        get() = EnvironmentImpl.getString(R.string.measure_unit_kilogram)
    override val measure_unit_kilogram_short: String
        get() = EnvironmentImpl.getString(R.string.measure_unit_kilogram_short)
    override val measure_unit_milligram: String
        get() = EnvironmentImpl.getString(R.string.measure_unit_milligram)
    override val measure_unit_milligram_short: String
        get() = EnvironmentImpl.getString(R.string.measure_unit_milligram_short)
    /**
     * The mass unit pound and the currency pound have separate keys, measure_unit_mass_pound and
     * measure_unit_currency_pound. Each can carry its own text even where the word is the same.
     */
    override val measure_unit_mass_pound: String
        get() = EnvironmentImpl.getString(R.string.measure_unit_mass_pound)
    override val measure_unit_mass_pound_short: String
        get() = EnvironmentImpl.getString(R.string.measure_unit_mass_pound_short)
    override val measure_unit_ounce: String
        get() = EnvironmentImpl.getString(R.string.measure_unit_ounce)
    override val measure_unit_ounce_short: String
        get() = EnvironmentImpl.getString(R.string.measure_unit_ounce_short)
    override val measure_unit_liter: String
        get() = EnvironmentImpl.getString(R.string.measure_unit_liter)
    override val measure_unit_liter_short: String
        get() = EnvironmentImpl.getString(R.string.measure_unit_liter_short)
    override val measure_unit_milliliter: String
        get() = EnvironmentImpl.getString(R.string.measure_unit_milliliter)
    override val measure_unit_milliliter_short: String
        get() = EnvironmentImpl.getString(R.string.measure_unit_milliliter_short)
    override val measure_unit_meter: String
        get() = EnvironmentImpl.getString(R.string.measure_unit_meter)
    override val measure_unit_meter_short: String
        get() = EnvironmentImpl.getString(R.string.measure_unit_meter_short)
    override val measure_unit_centimeter: String
        get() = EnvironmentImpl.getString(R.string.measure_unit_centimeter)
    override val measure_unit_centimeter_short: String
        get() = EnvironmentImpl.getString(R.string.measure_unit_centimeter_short)
    override val measure_unit_kilometer: String
        get() = EnvironmentImpl.getString(R.string.measure_unit_kilometer)
    override val measure_unit_kilometer_short: String
        get() = EnvironmentImpl.getString(R.string.measure_unit_kilometer_short)
    override val measure_unit_inch: String
        get() = EnvironmentImpl.getString(R.string.measure_unit_inch)
    override val measure_unit_inch_short: String
        get() = EnvironmentImpl.getString(R.string.measure_unit_inch_short)
    override val measure_unit_foot: String
        get() = EnvironmentImpl.getString(R.string.measure_unit_foot)
    override val measure_unit_foot_short: String
        get() = EnvironmentImpl.getString(R.string.measure_unit_foot_short)
    override val measure_unit_mile: String
        get() = EnvironmentImpl.getString(R.string.measure_unit_mile)
    override val measure_unit_mile_short: String
        get() = EnvironmentImpl.getString(R.string.measure_unit_mile_short)
    override val measure_unit_second: String
        get() = EnvironmentImpl.getString(R.string.measure_unit_second)
    override val measure_unit_second_short: String
        get() = EnvironmentImpl.getString(R.string.measure_unit_second_short)
    override val measure_unit_hour: String
        get() = EnvironmentImpl.getString(R.string.measure_unit_hour)
    override val measure_unit_hour_short: String
        get() = EnvironmentImpl.getString(R.string.measure_unit_hour_short)
    override val measure_unit_minute: String
        get() = EnvironmentImpl.getString(R.string.measure_unit_minute)
    override val measure_unit_minute_short: String
        get() = EnvironmentImpl.getString(R.string.measure_unit_minute_short)
    override val measure_unit_day: String
        get() = EnvironmentImpl.getString(R.string.measure_unit_day)
    override val measure_unit_day_short: String
        get() = EnvironmentImpl.getString(R.string.measure_unit_day_short)
    /**
     * measure_unit_dollar and measure_unit_euro have no _short entry in this class. A caller
     * wanting a short form for them gets nothing here to read.
     */
    override val measure_unit_dollar: String
        get() = EnvironmentImpl.getString(R.string.measure_unit_dollar)
    override val measure_unit_euro: String
        get() = EnvironmentImpl.getString(R.string.measure_unit_euro)
    /**
     * The currency pound does have a _short entry, unlike dollar and euro just above.
     */
    override val measure_unit_currency_pound: String
        get() = EnvironmentImpl.getString(R.string.measure_unit_currency_pound)
    override val measure_unit_currency_pound_short: String
        get() = EnvironmentImpl.getString(R.string.measure_unit_currency_pound_short)
    /**
     * measure_unit_unit is a key of its own, separate from every measure_unit_count_* entry.
     */
    override val measure_unit_unit: String
        get() = EnvironmentImpl.getString(R.string.measure_unit_unit)
}
