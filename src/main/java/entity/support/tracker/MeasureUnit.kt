/*
 * Models the units a tracker value can be recorded in: each unit is either a base unit of a
 * category or a derivative tied to one base unit by a positive factor. A value in a derivative
 * unit, multiplied by its factor, gives the same amount in the base unit. Conversions between
 * units that share a base therefore pass through that base value. The companion holds the string
 * ids, builders for single units and the default list, and it takes every display name except a
 * few literal symbols from the Strings instance passed in.
 */
package entity.support.tracker

import entity.HasId
import generated.Strings

/**
 * The constructor is private, so Base and Derivative below are the only subclasses, and a when
 * over a MeasureUnit needs no else branch. The base property holds the id of the unit that values
 * convert through.
 */
sealed class MeasureUnit private constructor(
    override open val id: String,
    open val name: String,
    open val briefName: String,
    open val archived: Boolean,
    open val base: String
) : HasId {
    /**
     * A base unit is its own conversion base: it passes its own id as base, so for every Base the
     * base equals the id. Only Base units carry a category name.
     */
    data class Base(
        override val id: String,
        override val name: String,
        override val briefName: String,
        override val archived: Boolean,
        val categoryName: String
    ) : MeasureUnit(id, name, briefName, archived, id) {
        /**
         * Divides a base value by the given factor to get the derivative value. For example, 300
         * seconds with factor 60 gives 5 minutes.
         */
        fun toDerivativeValue(value: Double, factor: Double) = value / factor
    }

    /**
     * One of this unit equals factor units of the Base whose id is held in base. For example, a
     * dozen with factor 12 is 12 count units. A derivative has no category name of its own.
     */
    data class Derivative(
        override val id: String,
        override val name: String,
        override val briefName: String,
        override val archived: Boolean,
        override val base: String,
        val factor: Double
    ) : MeasureUnit(id, name, briefName, archived, base) {
        /**
         * Zero and negative factors fail with IllegalArgumentException. This keeps the division by
         * factor defined when a value is converted back from its base value, and it keeps
         * converted values from changing sign.
         */
        init {
            require(factor > 0) { "MeasureUnit init error: factor must > 0: $factor" }
        }
    }

    /**
     * Ids are string keys, and each Derivative in defaults names one of the Base ids listed here
     * as its base.
     */
    companion object {
        const val COUNT_UNIT = "count_unit"
        const val COUNT_PERCENT = "count_percent"
        const val COUNT_TIME = "count_time"
        const val COUNT_DOZEN = "count_dozen"
        const val MASS_KILOGRAM = "mass_kg"
        const val MASS_MILLIGRAM = "mass_mg"
        const val MASS_POUND = "mass_lb"
        const val MASS_OUNCE = "mass_ounce"
        const val VOLUME_LITER = "volume_l"
        const val VOLUME_MILLILITER = "volume_ml"
        const val LENGTH_METER = "length_m"
        const val LENGTH_CENTIMETER = "length_cm"
        const val LENGTH_KILOMETER = "length_km"
        const val LENGTH_INCH = "length_inch"
        const val LENGTH_FOOT = "length_feet"
        const val LENGTH_MILE = "length_mile"
        const val DURATION_SECOND = "duration_s"
        const val DURATION_MINUTE = "duration_min"
        const val DURATION_HOUR = "duration_hr"
        const val DURATION_DAY = "duration_day"
        const val CURRENCY_DOLLAR = "currency_dollar"
        const val CURRENCY_EURO = "currency_euro"
        const val CURRENCY_POUND = "currency_pound"

        /**
         * Builds a Base with id "error" whose name, brief name and category are fixed literals
         * rather than Strings lookups. Each call makes a new instance, but data class equality
         * makes all of them equal.
         */
        fun error() = Base("error", "Error", "Error", false, "Error")

        /**
         * Builds the count base unit. The defaults list reuses this builder, so its entry is equal
         * to one built here with the same Strings.
         */
        fun unit(strings: Strings) = Base(
            id = COUNT_UNIT,
            name = strings.measure_unit_unit,
            briefName = strings.measure_unit_unit_short,
            archived = false,
            categoryName = strings.unit_category_count
        )

        /**
         * Minutes convert to seconds with factor 60, so 2.5 minutes give 150 seconds, and dividing
         * 150 by 60 gives 2.5 again. The defaults list reuses this builder.
         */
        fun minute(strings: Strings) = Derivative(
            id = DURATION_MINUTE,
            name = strings.minutes,
            briefName = strings.measure_unit_minute_short,
            archived = false,
            base = DURATION_SECOND,
            factor = 60.0
        )

        /**
         * Returns a new list of 23 units on each call: six Base units (count, kilogram, liter,
         * meter, second, dollar) and seventeen derivatives. The with block lets the bare names
         * below read properties of the given Strings instance.
         */
        fun defaults(strings: Strings): List<MeasureUnit> = with(strings) {
            // Each Base comes before the derivatives that use it, and in the duration group minute
            // comes after hour. Factors read as base units per unit: 1 mg is 0.000001 kg, 1 mile
            // is 1609.34 m, and 10 euros are 12.2 dollars at the fixed 1.22 factor. Percent has
            // factor 0.01, so 50 percent is 0.5 of the count unit.
            listOf(
                unit(this),
                Derivative(
                    id = COUNT_PERCENT,
                    name = measure_unit_percent,
                    briefName = "%",
                    archived = false,
                    base = COUNT_UNIT,
                    factor = 0.01
                ),
                Derivative(
                    id = COUNT_TIME,
                    name = measure_unit_count_times,
                    briefName = measure_unit_count_times_short,
                    archived = false,
                    base = COUNT_UNIT,
                    factor = 1.0
                ),
                Derivative(
                    id = COUNT_DOZEN,
                    name = measure_unit_count_dozen,
                    briefName = measure_unit_count_dozen_short,
                    archived = false,
                    base = COUNT_UNIT,
                    factor = 12.0
                ),
                Base(
                    id = MASS_KILOGRAM,
                    name = measure_unit_kilogram,
                    briefName = measure_unit_kilogram_short,
                    archived = false,
                    categoryName = unit_category_mass
                ),
                Derivative(
                    id = MASS_MILLIGRAM,
                    name = measure_unit_milligram,
                    briefName = measure_unit_milligram_short,
                    archived = false,
                    base = MASS_KILOGRAM,
                    factor = 0.000001
                ),
                Derivative(
                    id = MASS_POUND,
                    name = measure_unit_mass_pound,
                    briefName = measure_unit_mass_pound_short,
                    archived = false,
                    base = MASS_KILOGRAM,
                    factor = 0.453592
                ),
                Derivative(
                    id = MASS_OUNCE,
                    name = measure_unit_ounce,
                    briefName = measure_unit_ounce_short,
                    archived = false,
                    base = MASS_KILOGRAM,
                    factor = 0.0283495
                ),
                Base(
                    id = VOLUME_LITER,
                    name = measure_unit_liter,
                    briefName = measure_unit_liter_short,
                    archived = false,
                    categoryName = unit_category_volume
                ),
                Derivative(
                    id = VOLUME_MILLILITER,
                    name = measure_unit_milliliter,
                    briefName = measure_unit_milliliter_short,
                    archived = false,
                    base = VOLUME_LITER,
                    factor = 0.001
                ),
                Base(
                    id = LENGTH_METER,
                    name = measure_unit_meter,
                    briefName = measure_unit_meter_short,
                    archived = false,
                    categoryName = unit_category_length
                ),
                Derivative(
                    id = LENGTH_CENTIMETER,
                    name = measure_unit_centimeter,
                    briefName = measure_unit_centimeter_short,
                    archived = false,
                    base = LENGTH_METER,
                    factor = 0.01
                ),
                Derivative(
                    id = LENGTH_KILOMETER,
                    name = measure_unit_kilometer,
                    briefName = measure_unit_kilometer_short,
                    archived = false,
                    base = LENGTH_METER,
                    factor = 1000.0
                ),
                Derivative(
                    id = LENGTH_INCH,
                    name = measure_unit_inch,
                    briefName = measure_unit_inch_short,
                    archived = false,
                    base = LENGTH_METER,
                    factor = 0.0254
                ),
                Derivative(
                    id = LENGTH_FOOT,
                    name = measure_unit_foot,
                    briefName = measure_unit_foot_short,
                    archived = false,
                    base = LENGTH_METER,
                    factor = 0.3048
                ),
                Derivative(
                    id = LENGTH_MILE,
                    name = measure_unit_mile,
                    briefName = measure_unit_mile_short,
                    archived = false,
                    base = LENGTH_METER,
                    factor = 1609.34
                ),
                Base(
                    id = DURATION_SECOND,
                    name = measure_unit_second,
                    briefName = measure_unit_second_short,
                    archived = false,
                    categoryName = unit_category_duration
                ),
                Derivative(
                    id = DURATION_HOUR,
                    name = measure_unit_hour,
                    briefName = measure_unit_hour_short,
                    archived = false,
                    base = DURATION_SECOND,
                    factor = 3600.0
                ),
                MeasureUnit.minute(
                    this
                ),
                Derivative(
                    id = DURATION_DAY,
                    name = measure_unit_day,
                    briefName = measure_unit_day_short,
                    archived = false,
                    base = DURATION_SECOND,
                    factor = 86400.0
                ),
                Base(
                    id = CURRENCY_DOLLAR,
                    name = measure_unit_dollar,
                    briefName = "$",
                    archived = false,
                    categoryName = unit_category_currency
                ),
                Derivative(
                    id = CURRENCY_EURO,
                    name = measure_unit_euro,
                    briefName = "€",
                    archived = false,
                    base = CURRENCY_DOLLAR,
                    factor = 1.22
                ),
                Derivative(
                    id = CURRENCY_POUND,
                    name = measure_unit_currency_pound,
                    briefName = measure_unit_currency_pound_short,
                    archived = false,
                    base = CURRENCY_DOLLAR,
                    factor = 1.37
                )
            )
        }
    }
}
