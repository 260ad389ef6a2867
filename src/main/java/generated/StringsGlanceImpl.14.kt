package generated

import android.content.Context
import org.torsavan.diary.R

// Strings implementation that reads label and description text from the
// Android string resources through the context.
// The constructor parameter is the context field declared here.
class StringsGlanceImpl(private val context: Context) : Strings {
    /**
     * Every override here follows one rule: the text after "get" is the exact name of the R.string
     * resource it reads. Renaming a resource therefore means renaming this method and the matching
     * member of Strings together, or the build fails. Nothing is cached, so each call looks the
     * text up again through the context's resources and follows whatever locale those resources
     * resolve to.
     */
    override fun getAdd_tracking_record(): String {
        return context.getString(R.string.add_tracking_record)
    }
    /**
     * The input-type description getters each read their own resource. Their wording can change
     * per locale without touching code, but the resource names must stay as written.
     */
    override fun getInput_type_text_description(): String {
        return context.getString(R.string.input_type_text_description)
    }
    override fun getInput_type_checkbox_description(): String {
        return context.getString(R.string.input_type_checkbox_description)
    }
    override fun getInput_type_media_description(): String {
        return context.getString(R.string.input_type_media_description)
    }
    /**
     * These getters read the resources ending in _2, not any unsuffixed resource of a similar
     * name. Keep the suffix on both the method and the resource when editing.
     */
    override fun getInput_type_quantity_description_2(): String {
        return context.getString(R.string.input_type_quantity_description_2)
    }
    override fun getInput_type_selection_description_2(): String {
        return context.getString(R.string.input_type_selection_description_2)
    }
    override fun getInput_type_checklist_description_2(): String {
        return context.getString(R.string.input_type_checklist_description_2)
    }
    /**
     * This uses the single-argument getString, so if the resource ever holds format placeholders
     * they come back unfilled. Callers would then have to format the text themselves.
     */
    override fun getUpgrade_to_premium_to_have_unlimited_number_of_charts(): String {
        return context.getString(R.string.upgrade_to_premium_to_have_unlimited_number_of_charts)
    }
    override fun getMin(): String {
        return context.getString(R.string.min)
    }
    override fun getMax(): String {
        return context.getString(R.string.max)
    }
    /**
     * The min and max errors are two separate resources, one for each side of the comparison. Each
     * reads independently, so a wording change to one does not reach the other.
     */
    override fun getError_min_cant_be_equal_or_larger_than_max(): String {
        return context.getString(R.string.error_min_cant_be_equal_or_larger_than_max)
    }
    /**
     * This is the counterpart of the min error above. It reads its own resource so the message can
     * be phrased from the max field's side.
     */
    override fun getError_max_cant_be_equal_or_less_than_min(): String {
        return context.getString(R.string.error_max_cant_be_equal_or_less_than_min)
    }
    override fun getQuantity_ranges(): String {
        return context.getString(R.string.quantity_ranges)
    }
    /**
     * This returns only the bare resource text. Any joining of bounds around it happens outside
     * this class.
     */
    override fun getRange_to(): String {
        return context.getString(R.string.range_to)
    }
    override fun getRange_exclusive(): String {
        return context.getString(R.string.range_exclusive)
    }
    override fun getButton_add_range(): String {
        return context.getString(R.string.button_add_range)
    }
    override fun getButton_add_option(): String {
        return context.getString(R.string.button_add_option)
    }
    override fun getMin_value(): String {
        return context.getString(R.string.min_value)
    }
    override fun getMax_value(): String {
        return context.getString(R.string.max_value)
    }
    override fun getSlider_step_value(): String {
        return context.getString(R.string.slider_step_value)
    }
    override fun getAdd_chart_series(): String {
        return context.getString(R.string.add_chart_series)
    }
    override fun getAdd_chart_series_short(): String {
        return context.getString(R.string.add_chart_series_short)
    }
    override fun getTracker_chart_series_type_single_quantity_or_selection_field(): String {
        return context.getString(R.string.tracker_chart_series_type_single_quantity_or_selection_field)
    }
    override fun getTracker_chart_series_type_sum_quantity_fields(): String {
        return context.getString(R.string.tracker_chart_series_type_sum_quantity_fields)
    }
    override fun getTracker_chart_series_type_checklist_option(): String {
        return context.getString(R.string.tracker_chart_series_type_checklist_option)
    }
    override fun getTracker_chart_series_no_quantity_field(): String {
        return context.getString(R.string.tracker_chart_series_no_quantity_field)
    }
    override fun getTracker_chart_series_set_field(): String {
        return context.getString(R.string.tracker_chart_series_set_field)
    }
    /**
     * This is a notice string only. The rule it names is not checked anywhere in this class.
     */
    override fun getNotify_quantity_fields_must_have_the_same_base_unit(): String {
        return context.getString(R.string.notify_quantity_fields_must_have_the_same_base_unit)
    }
    override fun getMethod_of_calculating_value_for_a_range(): String {
        return context.getString(R.string.method_of_calculating_value_for_a_range)
    }
    override fun getCalculating_method_latest(): String {
        return context.getString(R.string.calculating_method_latest)
    }
    override fun getCalculating_method_all(): String {
        return context.getString(R.string.calculating_method_all)
    }
    override fun getCalculating_method_most_selected(): String {
        return context.getString(R.string.calculating_method_most_selected)
    }
    override fun getProgressive_toggle_for_line_chart(): String {
        return context.getString(R.string.progressive_toggle_for_line_chart)
    }
    override fun getTracker_selection_field_list_empty(): String {
        return context.getString(R.string.tracker_selection_field_list_empty)
    }
    override fun getTracker_input_field_list_empty(): String {
        return context.getString(R.string.tracker_input_field_list_empty)
    }
    override fun getTracker_checklist_option_list_empty(): String {
        return context.getString(R.string.tracker_checklist_option_list_empty)
    }
    override fun getCalendar_chart(): String {
        return context.getString(R.string.calendar_chart)
    }
    override fun getExplain_tracker(): String {
        return context.getString(R.string.explain_tracker)
    }
    override fun getButton_add_chart(): String {
        return context.getString(R.string.button_add_chart)
    }
    override fun getInfo_options_list_is_empty(): String {
        return context.getString(R.string.info_options_list_is_empty)
    }
    override fun getTitle_tracking_input_field(): String {
        return context.getString(R.string.title_tracking_input_field)
    }
    override fun getTitle_charts(): String {
        return context.getString(R.string.title_charts)
    }
    override fun getTitle_chart(): String {
        return context.getString(R.string.title_chart)
    }
    override fun getTitle_chart_series(): String {
        return context.getString(R.string.title_chart_series)
    }
    override fun getTitle_pie_chart_sections(): String {
        return context.getString(R.string.title_pie_chart_sections)
    }
    override fun getButton_view_tracking_records(): String {
        return context.getString(R.string.button_view_tracking_records)
    }
    override fun getButton_view_data_on_table(): String {
        return context.getString(R.string.button_view_data_on_table)
    }
    override fun getInfo_delete_tracker_tracking_field(): String {
        return context.getString(R.string.info_delete_tracker_tracking_field)
    }
    override fun getTitle_tracker_input_fields(): String {
        return context.getString(R.string.title_tracker_input_fields)
    }
    override fun getNotify_delete_tracker_section(): String {
        return context.getString(R.string.notify_delete_tracker_section)
    }
    override fun getGuide_organizer_of_tracking_field(): String {
        return context.getString(R.string.guide_organizer_of_tracking_field)
    }
    override fun getGuide_table_view_for_tracker_data(): String {
        return context.getString(R.string.guide_table_view_for_tracker_data)
    }
    override fun getButton_reorder_columns_of_table_view(): String {
        return context.getString(R.string.button_reorder_columns_of_table_view)
    }
    override fun getMeasure_unit_percent(): String {
        return context.getString(R.string.measure_unit_percent)
    }
    override fun getMeasure_unit_count_times(): String {
        return context.getString(R.string.measure_unit_count_times)
    }
    /**
     * The plural and singular short forms of "count times" are distinct resource ids, times_short
     * and time_short. Swapping the two calls would change the text shown without any compile
     * error.
     */
    override fun getMeasure_unit_count_times_short(): String {
        return context.getString(R.string.measure_unit_count_times_short)
    }
    override fun getMeasure_unit_count_time_short(): String {
        return context.getString(R.string.measure_unit_count_time_short)
    }
    override fun getMeasure_unit_count_dozen(): String {
        return context.getString(R.string.measure_unit_count_dozen)
    }
    override fun getMeasure_unit_count_dozen_short(): String {
        return context.getString(R.string.measure_unit_count_dozen_short)
    }
    /**
     * Each measure unit comes as a full name and a _short form backed by separate resources.
     * Translators can shorten the short one independently of the full one.
     */
    override fun getMeasure_unit_kilogram(): String {
        return context.getString(R.string.measure_unit_kilogram)
    }
    override fun getMeasure_unit_kilogram_short(): String {
        return context.getString(R.string.measure_unit_kilogram_short)
    }
    override fun getMeasure_unit_milligram(): String {
        return context.getString(R.string.measure_unit_milligram)
    }
    override fun getMeasure_unit_milligram_short(): String {
        return context.getString(R.string.measure_unit_milligram_short)
    }
    /**
     * Mass pound and currency pound are kept under different resource names, so they can be worded
     * differently in each locale. Merging them would lose that distinction.
     */
    override fun getMeasure_unit_mass_pound(): String {
        return context.getString(R.string.measure_unit_mass_pound)
    }
    override fun getMeasure_unit_mass_pound_short(): String {
        return context.getString(R.string.measure_unit_mass_pound_short)
    }
    override fun getMeasure_unit_ounce(): String {
        return context.getString(R.string.measure_unit_ounce)
    }
    override fun getMeasure_unit_ounce_short(): String {
        return context.getString(R.string.measure_unit_ounce_short)
    }
    override fun getMeasure_unit_liter(): String {
        return context.getString(R.string.measure_unit_liter)
    }
    override fun getMeasure_unit_liter_short(): String {
        return context.getString(R.string.measure_unit_liter_short)
    }
    override fun getMeasure_unit_milliliter(): String {
        return context.getString(R.string.measure_unit_milliliter)
    }
    override fun getMeasure_unit_milliliter_short(): String {
        return context.getString(R.string.measure_unit_milliliter_short)
    }
    override fun getMeasure_unit_meter(): String {
        return context.getString(R.string.measure_unit_meter)
    }
    override fun getMeasure_unit_meter_short(): String {
        return context.getString(R.string.measure_unit_meter_short)
    }
    override fun getMeasure_unit_centimeter(): String {
        return context.getString(R.string.measure_unit_centimeter)
    }
    override fun getMeasure_unit_centimeter_short(): String {
        return context.getString(R.string.measure_unit_centimeter_short)
    }
    override fun getMeasure_unit_kilometer(): String {
        return context.getString(R.string.measure_unit_kilometer)
    }
    override fun getMeasure_unit_kilometer_short(): String {
        return context.getString(R.string.measure_unit_kilometer_short)
    }
    override fun getMeasure_unit_inch(): String {
        return context.getString(R.string.measure_unit_inch)
    }
    override fun getMeasure_unit_inch_short(): String {
        return context.getString(R.string.measure_unit_inch_short)
    }
    override fun getMeasure_unit_foot(): String {
        return context.getString(R.string.measure_unit_foot)
    }
    override fun getMeasure_unit_foot_short(): String {
        return context.getString(R.string.measure_unit_foot_short)
    }
    override fun getMeasure_unit_mile(): String {
        return context.getString(R.string.measure_unit_mile)
    }
    override fun getMeasure_unit_mile_short(): String {
        return context.getString(R.string.measure_unit_mile_short)
    }
    override fun getMeasure_unit_second(): String {
        return context.getString(R.string.measure_unit_second)
    }
    override fun getMeasure_unit_second_short(): String {
        return context.getString(R.string.measure_unit_second_short)
    }
    override fun getMeasure_unit_hour(): String {
        return context.getString(R.string.measure_unit_hour)
    }
    override fun getMeasure_unit_hour_short(): String {
        return context.getString(R.string.measure_unit_hour_short)
    }
    override fun getMeasure_unit_minute(): String {
        return context.getString(R.string.measure_unit_minute)
    }
    override fun getMeasure_unit_minute_short(): String {
        return context.getString(R.string.measure_unit_minute_short)
    }
    override fun getMeasure_unit_day(): String {
        return context.getString(R.string.measure_unit_day)
    }
    override fun getMeasure_unit_day_short(): String {
        return context.getString(R.string.measure_unit_day_short)
    }
    override fun getMeasure_unit_dollar(): String {
        return context.getString(R.string.measure_unit_dollar)
    }
    override fun getMeasure_unit_euro(): String {
        return context.getString(R.string.measure_unit_euro)
    }
    /**
     * This is the currency counterpart to the mass pound above, with its own full and short
     * resources.
     */
    override fun getMeasure_unit_currency_pound(): String {
        return context.getString(R.string.measure_unit_currency_pound)
    }
    override fun getMeasure_unit_currency_pound_short(): String {
        return context.getString(R.string.measure_unit_currency_pound_short)
    }
    /**
     * The generic unit label also has a full and a short form, following the same pattern as the
     * other measure units.
     */
    override fun getMeasure_unit_unit(): String {
        return context.getString(R.string.measure_unit_unit)
    }
    override fun getMeasure_unit_unit_short(): String {
        return context.getString(R.string.measure_unit_unit_short)
    }
    /**
     * The KPI-related getters read plain labels only. Which items count as primary is decided
     * outside this class.
     */
    override fun getPrimary_kpis(): String {
        return context.getString(R.string.primary_kpis)
    }
    override fun getOther_kpis(): String {
        return context.getString(R.string.other_kpis)
    }
    override fun getFeature_unlimited_kpis(): String {
        return context.getString(R.string.feature_unlimited_kpis)
    }
    override fun getTitle_kpi_source(): String {
        return context.getString(R.string.title_kpi_source)
    }
    override fun getTitle_kpi_type(): String {
        return context.getString(R.string.title_kpi_type)
    }
}
