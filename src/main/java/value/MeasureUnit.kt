/*
 * Describes measurement units and the fixed set of default units, grouped into categories that
 * each have one base unit. A Base unit names itself as its base, and a Derivative names a base id
 * and a factor giving how many base units one derived unit is worth. Conversion code multiplies by
 * that factor to reach the base and divides by it to leave the base. defaults builds every unit
 * from localized Strings, and the id constants tie each derivative to its base.
 */
package value

import entity.HasId

import generated.Strings

/**
 * Subclasses override every open property with their own data-class fields. For a Base unit, base
 * always equals its own id.
 */
sealed class MeasureUnit(
    override val id: String,
    open val name: String,
    open val briefName: String,
    open val archived: Boolean,
    open val base: String,
) : HasId {
    /**
     * A category's root unit, carrying the category's display name. Passing base = id makes
     * conversions through it leave values unchanged.
     */
    data class Base(
        override val id: String,
        override val name: String,
        override val briefName: String,
        override val archived: Boolean,
        val categoryName: String,
    ) : MeasureUnit(
        id,
        name,
        briefName,
        archived,
        base = id,
    ) {
        /**
         * Divides a base-unit amount by a derivative's factor to get the derived amount; for
         * example, 5000 m with factor 1000 gives 5 km. Division by zero is excluded only because
         * Derivative rejects factors that are not positive.
         */
        fun toDerivativeValue(value: Double, factor: Double) =
            value / factor
    }

    /**
     * One derived unit equals factor units of the unit named by base. For example, a kilometre
     * with factor 1000 turns 5 km into 5000 m.
     */
    data class Derivative(
        override val id: String,
        override val name: String,
        override val briefName: String,
        override val archived: Boolean,
        override val base: String,
        val factor: Double,
    ) : MeasureUnit(
        id,
        name,
        briefName,
        archived,
        base,
    ) {
        /**
         * Runs on every construction, so a zero, negative or NaN factor throws
         * IllegalArgumentException. This keeps later division by factor finite and keeps signs
         * unchanged.
         */
        init {
            require(factor > 0.0) { "MeasureUnit init error: factor must > 0: $factor" }
        }
    }

    companion object {
        /**
         * Builds a new Base whose id, names and category are all the literal "Error". Because its
         * base is its own id, values pass through it unchanged.
         */
        fun error() =
            Base(
                id = "error",
                name = "Error",
                briefName = "Error",
                archived = false,
                categoryName = "Error",
            )

        /**
         * The percent and times derivatives in defaults both take COUNT_UNIT as their base.
         */
        const val COUNT_UNIT = "count_unit"
        const val COUNT_PERCENT = "count_percent"
        const val COUNT_TIME = "count_time"

        /**
         * The literals equal DURATION_MINUTE and DURATION_SECOND, so this unit links to the second
         * unit in defaults. With factor 60, 3 minutes becomes 180 seconds.
         */
        fun minute(strings: Strings): Derivative =
            MeasureUnit.Derivative(
                id = "duration_min",
                name = strings.minutes,
                briefName = strings.measure_unit_minute_short,
                archived = false,
                base = "duration_s",
                factor = 60.0,
            )

        /**
         * The root of the count category, whose id is the base for percent and times.
         */
        fun unit(strings: Strings): Base =
            Base(
                id = COUNT_UNIT,
                name = strings.measure_unit_unit,
                briefName = strings.measure_unit_unit_short,
                archived = false,
                categoryName = strings.unit_category_count
            )

        /**
         * Builds 22 new units on every call, in six categories: count, mass, volume, length,
         * duration and currency. Each category has one Base unit, and every Derivative's base
         * matches the id of a Base in the same list. All ids are distinct. The factors are fixed
         * numbers: for example, 50 percent gives 0.5 units, 500 mg gives 0.0005 kg, and 10 euro
         * gives 12.2 dollars.
         */
        fun defaults(strings: Strings): List<MeasureUnit> {
            // Entries follow category order, with each Base listed before its derivatives, except
            // that count's root comes from unit and minutes come from minute, which keeps both in
            // step with those factories.
            return listOf(
                unit(strings),

                // Count
                MeasureUnit.Derivative(
                    id = COUNT_PERCENT,
                    name = strings.measure_unit_percent,
                    briefName = "%",
                    archived = false,
                    base = COUNT_UNIT,
                    factor = 0.01
                ),

                MeasureUnit.Derivative(
                    id = COUNT_TIME,
                    name = strings.measure_unit_count_times,
                    briefName = strings.measure_unit_count_times_short,
                    archived = false,
                    base = COUNT_UNIT,
                    factor = 1.0
                ),

                // Mass
                MeasureUnit.Base(
                    id = MASS_KILOGRAM,
                    name = strings.measure_unit_kilogram,
                    briefName = strings.measure_unit_kilogram_short,
                    archived = false,
                    categoryName = strings.unit_category_mass
                ),

                MeasureUnit.Derivative(
                    id = MASS_MILLIGRAM,
                    name = strings.measure_unit_milligram,
                    briefName = strings.measure_unit_milligram_short,
                    archived = false,
                    base = MASS_KILOGRAM,
                    factor = 0.000001
                ),

                MeasureUnit.Derivative(
                    id = MASS_POUND,
                    name = strings.measure_unit_mass_pound,
                    briefName = strings.measure_unit_mass_pound_short,
                    archived = false,
                    base = MASS_KILOGRAM,
                    factor = 0.453592 // 1 pound = 0.453592 kilograms
                ),

                MeasureUnit.Derivative(
                    id = MASS_OUNCE,
                    name = strings.measure_unit_ounce,
                    briefName = strings.measure_unit_ounce_short,
                    archived = false,
                    base = MASS_KILOGRAM,
                    factor = 0.0283495 // 1 ounce = 0.0283495 kilograms
                ),

                // Volume
                MeasureUnit.Base(
                    id = VOLUME_LITER,
                    name = strings.measure_unit_liter,
                    briefName = strings.measure_unit_liter_short,
                    archived = false,
                    categoryName = strings.unit_category_volume
                ),

                MeasureUnit.Derivative(
                    id = VOLUME_MILLILITER,
                    name = strings.measure_unit_milliliter,
                    briefName = strings.measure_unit_milliliter_short,
                    archived = false,
                    base = VOLUME_LITER,
                    factor = 0.001
                ),

                // Length
                MeasureUnit.Base(
                    id = LENGTH_METER,
                    name = strings.measure_unit_meter,
                    briefName = strings.measure_unit_meter_short,
                    archived = false,
                    categoryName = strings.unit_category_length
                ),

                MeasureUnit.Derivative(
                    id = LENGTH_CENTIMETER,
                    name = strings.measure_unit_centimeter,
                    briefName = strings.measure_unit_centimeter_short,
                    archived = false,
                    base = LENGTH_METER,
                    factor = 0.01
                ),

                MeasureUnit.Derivative(
                    id = LENGTH_KILOMETER,
                    name = strings.measure_unit_kilometer,
                    briefName = strings.measure_unit_kilometer_short,
                    archived = false,
                    base = LENGTH_METER,
                    factor = 1000.0
                ),


                MeasureUnit.Derivative(
                    id = LENGTH_INCH,
                    name = strings.measure_unit_inch,
                    briefName = strings.measure_unit_inch_short,
                    archived = false,
                    base = LENGTH_METER,
                    factor = 0.0254 // 1 inch = 0.0254 meters
                ),

                MeasureUnit.Derivative(
                    id = LENGTH_FOOT,
                    name = strings.measure_unit_foot,
                    briefName = strings.measure_unit_foot_short,
                    archived = false,
                    base = LENGTH_METER,
                    factor = 0.3048 // 1 foot = 0.3048 meters
                ),

                MeasureUnit.Derivative(
                    id = LENGTH_MILE,
                    name = strings.measure_unit_mile,
                    briefName = strings.measure_unit_mile_short,
                    archived = false,
                    base = LENGTH_METER,
                    factor = 1609.34 // 1 mile = 1609.34 meters
                ),

                // Duration
                MeasureUnit.Base(
                    id = DURATION_SECOND,
                    name = strings.measure_unit_second,
                    briefName = strings.measure_unit_second_short,
                    archived = false,
                    categoryName = strings.unit_category_duration
                ),

                MeasureUnit.Derivative(
                    id = DURATION_HOUR,
                    name = strings.measure_unit_hour,
                    briefName = strings.measure_unit_hour_short,
                    archived = false,
                    base = DURATION_SECOND,
                    factor = 3600.0
                ),

                minute(strings),

                MeasureUnit.Derivative(
                    id = DURATION_DAY,
                    name = strings.measure_unit_day,
                    briefName = strings.measure_unit_day_short,
                    archived = false,
                    base = DURATION_SECOND,
                    factor = 86400.0
                ),

                // Currency
                MeasureUnit.Base(
                    id = CURRENCY_DOLLAR,
                    name = strings.measure_unit_dollar,
                    briefName = "$",
                    archived = false,
                    categoryName = strings.unit_category_currency
                ),

                MeasureUnit.Derivative(
                    id = CURRENCY_EURO,
                    name = strings.measure_unit_euro,
                    briefName = "\u20ac",
                    archived = false,
                    base = CURRENCY_DOLLAR,
                    factor = 1.22 // 1 euro = 1.22 dollars
                ),

                MeasureUnit.Derivative(
                    id = CURRENCY_POUND,
                    name = strings.measure_unit_currency_pound,
                    briefName = strings.measure_unit_currency_pound_short,
                    archived = false,
                    base = CURRENCY_DOLLAR,
                    factor = 1.37 // 1 pound = 1.37 dollars
                )
            )
        }

        /**
         * Length ids; LENGTH_METER is the base that the five other length units point to.
         */
        const val LENGTH_METER = "length_m"
        const val LENGTH_CENTIMETER = "length_cm"
        const val LENGTH_KILOMETER = "length_km"
        const val LENGTH_INCH = "length_inch"
        const val LENGTH_FOOT = "length_feet"
        const val LENGTH_MILE = "length_mile"

        /**
         * Duration ids; DURATION_SECOND is the base for hour, minute and day.
         */
        const val DURATION_SECOND = "duration_s"
        const val DURATION_HOUR = "duration_hr"
        const val DURATION_MINUTE = "duration_min"
        const val DURATION_DAY = "duration_day"

        /**
         * Currency ids; dollar is the base for euro and pound.
         */
        const val CURRENCY_DOLLAR = "currency_dollar"
        const val CURRENCY_EURO = "currency_euro"
        const val CURRENCY_POUND = "currency_pound"
        /**
         * Mass and volume ids; kilogram and liter are the bases.
         */
        const val MASS_KILOGRAM = "mass_kg"
        const val MASS_MILLIGRAM = "mass_mg"
        const val MASS_POUND = "mass_lb"
        const val MASS_OUNCE = "mass_ounce"
        const val VOLUME_LITER = "volume_l"
        const val VOLUME_MILLILITER = "volume_ml"
    }
}
