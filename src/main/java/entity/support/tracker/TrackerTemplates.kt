/*
 * Builds four preset tracker definitions as TrackerData values: finance, physical health,
 * spiritual health and productivity. Each private builder works in the same three steps: it makes
 * input fields grouped into sections, then summations, then chart configs. The summations and
 * charts point back at fields only through the string id constants, so a field id and every
 * reference to it must change together. Choice options get fresh ids from IdGenerator on every
 * call, so two calls to getAll give templates whose option ids differ. The object keeps no state
 * between calls.
 */
package entity.support.tracker

import entity.Area
import entity.entityData.TrackerData
import entity.support.Item
import entity.support.chart.GetValueOfRangeMethod
import entity.support.chart.PieChartSectionsConfigs
import generated.Strings
import org.welvitra.diary.appcore.entity.support.Color
import org.welvitra.diary.appcore.entity.support.toSwatch
import org.welvitra.diary.core.data.repository.IdGenerator

object TrackerTemplates {
    /**
     * Any area may be null; each builder wraps its area with listOfNotNull, so a missing area
     * gives an empty organizers list rather than a null entry. healthArea is shared by the
     * physical and spiritual trackers. The list position here is separate from each tracker's own
     * order value: 2,000,000 for finance, 1,000,000 for physical health, about 666,666.67 for
     * spiritual health and 500,000 for productivity.
     */
    fun getAll(strings: Strings, financeArea: Item<Area>?, healthArea: Item<Area>?, careerArea: Item<Area>?): List<TrackerData> {
        return listOf(
            financial(strings, financeArea),
            physicalHealth(strings, healthArea),
            spiritualHealth(strings, healthArea),
            productivity(strings, careerArea)
        )
    }

    //input
    private const val SALARY = "salary"
    /**
     * These ids are the keys that the balance, total income, total expense and chart series maps
     * in financial look up, so each must stay unique within the tracker.
     */
    private const val INVESTMENT = "investment"
    private const val OTHER_INCOMES = "other_incomes"
    /**
     * Section ids such as this one are also reused as the ids of the income and expense chart
     * series in financial.
     */
    private const val INCOMES = "incomes"
    private const val RENT = "rent"
    private const val FOOD = "food"
    private const val OTHER_EXPENSES = "other_expenses"
    private const val EXPENSES = "expenses"
    private const val BANK_1 = "bank_1"
    private const val BANK_2 = "bank_2"
    private const val BANKS = "banks"
    private const val STOCK_1 = "stock_1"
    private const val STOCK_2 = "stock_2"
    private const val STOCKS = "stocks"
    private const val DEBT_1 = "debt_1"
    private const val DEBT_2 = "debt_2"
    private const val DEBTS = "debts"
    //summation
    private const val BALANCE = "balance"
    /**
     * The summation ids are separate from the field ids above, and each names one result of
     * financial.
     */
    private const val TOTAL_INCOME = "total_income"
    private const val TOTAL_EXPENSE = "total_expense"

    /**
     * All thirteen money fields use quantityDollar, so they share the currency_dollar unit and
     * keyboard input, and they fall into five sections of two or three fields each.
     */
    private fun financial(strings: Strings, financeArea: Item<Area>?): TrackerData {
        // input
        val salary = quantityDollar(SALARY, "Salary")
        val investment = quantityDollar(INVESTMENT, "Investment")
        val otherIncomes = quantityDollar(OTHER_INCOMES, "Others")
        val incomes = TrackingSectionInfo(INCOMES, "Incomes", listOf(salary, investment, otherIncomes))
        val rent = quantityDollar(RENT, "Rent")
        val food = quantityDollar(FOOD, "Food")
        // This field shares the label "Others" with otherIncomes; only the distinct ids
        // OTHER_INCOMES and OTHER_EXPENSES keep the two apart in summations and charts.
        val otherExpenses = quantityDollar(OTHER_EXPENSES, "Others")
        val expenses = TrackingSectionInfo(EXPENSES, "Expenses", listOf(rent, food, otherExpenses))
        val bank1 = quantityDollar(BANK_1, "Bank 1")
        val bank2 = quantityDollar(BANK_2, "Bank 2")
        val banks = TrackingSectionInfo(BANKS, "Banks", listOf(bank1, bank2))
        val stock1 = quantityDollar(STOCK_1, "Stock 1")
        val stock2 = quantityDollar(STOCK_2, "Stock 2")
        val stocks = TrackingSectionInfo(STOCKS, "Stocks", listOf(stock1, stock2))
        val debt1 = quantityDollar(DEBT_1, "Debt 1")
        val debt2 = quantityDollar(DEBT_2, "Debt 2")
        val debts = TrackingSectionInfo(DEBTS, "Debts", listOf(debt1, debt2))
        // The bank, stock and debt fields are grouped here but appear in no summation or chart
        // below; only the income and expense fields feed those.
        val input = listOf(incomes, expenses, banks, stocks, debts)
        //summation
        val balance = TrackerSummation.SumOfFields(BALANCE, "Balance", listOf(
            TrackerSummationElement(SALARY, 1.0),
            TrackerSummationElement(INVESTMENT, 1.0),
            TrackerSummationElement(OTHER_INCOMES, 1.0),
            TrackerSummationElement(RENT, -1.0),
            TrackerSummationElement(FOOD, -1.0),
            TrackerSummationElement(OTHER_EXPENSES, -1.0)
        ), "currency_dollar", false)
        // Balance weights each income field by 1.0 and each expense field by -1.0. For example,
        // salary 3000, investment 200, other incomes 0, rent 1000, food 400 and other expenses 100
        // give 3200 - 1500 = 1700. Total income uses the same three income fields at +1.0 only,
        // giving 3200.
        val totalIncome = TrackerSummation.SumOfFields(TOTAL_INCOME, "Total income", listOf(
            TrackerSummationElement(SALARY, 1.0),
            TrackerSummationElement(INVESTMENT, 1.0),
            TrackerSummationElement(OTHER_INCOMES, 1.0)
        ), "currency_dollar", false)
        // The expense fields get +1.0 here, unlike in balance, so the total stays positive: 1000 +
        // 400 + 100 = 1500.
        val totalExpense = TrackerSummation.SumOfFields(TOTAL_EXPENSE, "Total expense", listOf(
            TrackerSummationElement(RENT, 1.0),
            TrackerSummationElement(FOOD, 1.0),
            TrackerSummationElement(OTHER_EXPENSES, 1.0),
        ), "currency_dollar", false)
        // The line chart after this list has two series keyed by the section ids INCOMES and
        // EXPENSES. Each one sums its three member fields with factor 1.0 per range, so it charts
        // the same totals as totalIncome and totalExpense.
        val summation = listOf(balance, totalIncome, totalExpense)
        //chart configs
        val incomesExpenses = TrackerChartConfigs.TimeSeries.Line("incomesexpenses", "Incomes and Expenses", series = listOf(
            TrackerChartSeriesConfigs.Quantitative.Quantity(
                INCOMES,
                Color.darkGreen.toSwatch(),
                GetValueOfRangeMethod.Quantitative.Quantity.Sum,
                mapOf(
                    SALARY to 1.0,
                    INVESTMENT to 1.0,
                    OTHER_INCOMES to 1.0
                ), "currency_dollar", true
            ),
            TrackerChartSeriesConfigs.Quantitative.Quantity(
                EXPENSES,
                Color.orange.toSwatch(),
                GetValueOfRangeMethod.Quantitative.Quantity.Sum,
                mapOf(
                    RENT to 1.0,
                    FOOD to 1.0,
                    OTHER_EXPENSES to 1.0
                ), "currency_dollar", true
            )
        )
        )
        //final data
        return TrackerData(title = "Finance",
            description = "Monitor my incomes and expenses",
            organizers = listOfNotNull(financeArea), sections = input,
            order = 2_000_000.0, summations = summation, charts = listOf(
                incomesExpenses
            )
        )
    }

    //input
    private const val WEIGHT = "weight"
    private const val WAIST_CIRCUMFERENCE = "waist_circumference"
    private const val SLEEP_LENGTH = "sleep_length"
    private const val SLEEP_QUALITY = "sleep_quality"
    private const val ACTIVE_LEVEL = "active_level"
    private const val ENERGY_LEVEL = "energy_level"
    private const val SYMPTOMS = "symptoms"

    /**
     * All fields go into one section, followed by averages of three quantities and two charts: a
     * "Body" line chart and a symptoms pie.
     */
    private fun physicalHealth(strings: Strings, healthArea: Item<Area>?): TrackerData {
        //input
        val weight = quantity(WEIGHT, "Weight", "mass_kg")
        // The slider runs from 40 to 200 cm in steps of 1, so it has 161 positions. Weight, by
        // contrast, is typed in on the keyboard.
        val waist = TrackingFieldInfo.Quantity(WAIST_CIRCUMFERENCE, "Waist circumference", unit = "length_cm", quantityInputMethod = QuantityInputMethod.Slider(40.0, 200.0, 1.0))
        // The range is 3 to 10 hours in half-hour steps, so it has 15 positions. Values outside
        // this range cannot be picked with this input method.
        val sleep = TrackingFieldInfo.Quantity(SLEEP_LENGTH, "Sleep length", unit = "duration_hr", quantityInputMethod = QuantityInputMethod.Slider(3.0, 10.0, 0.5))
        // The options are listed from worst to best but end in "Too much", so the scale's last
        // step runs past the best value.
        val sleepQuality = TrackingFieldInfo.Selection(SLEEP_QUALITY, "Sleep quality", options = listOf(
            newChoiceOption("Very poor"),
            newChoiceOption("Poor"),
            newChoiceOption("A little poor"),
            newChoiceOption("Quite good"),
            newChoiceOption("Decent"),
            newChoiceOption("Too much")
        ), selectionInputMethod = SelectionInputMethod.Slider
        )
        // The five options go from least to most active. The Body chart averages this field
        // through a Selection series with Average, which puts the option positions on the same
        // chart as weight in kg and waist in cm.
        val activeLevel = TrackingFieldInfo.Selection(ACTIVE_LEVEL, "Active level", options = listOf(
            newChoiceOption("Sedentary"),
            newChoiceOption("Low activity"),
            newChoiceOption("Moderately active"),
            newChoiceOption("Active"),
            newChoiceOption("Very active")
        ), selectionInputMethod = SelectionInputMethod.Slider)
        // This field has no summation or chart in this tracker; it is only captured as input.
        val energyLevel = TrackingFieldInfo.Selection(ENERGY_LEVEL, "Energy level", options = listOf(
            newChoiceOption("Lethargic"),
            newChoiceOption("Low"),
            newChoiceOption("Not bad"),
            newChoiceOption("Good"),
            newChoiceOption("Energetic")
        ), selectionInputMethod = SelectionInputMethod.Slider)
        // This field is the source of the "symptoms" pie chart, which uses the Checklist sections
        // config.
        val symptoms = TrackingFieldInfo.Checklist(SYMPTOMS, "Symptoms", options = listOf(
            newChoiceOption("Headache"),
            newChoiceOption("Tired"),
            newChoiceOption("Dizzy"),
            newChoiceOption("Fever"),
            newChoiceOption("Diarrhea"),
            newChoiceOption("Constipation")
        ))
        // This section's id is the literal "Health", while the other builders use lowercase ids
        // such as "spiritualHealth". The AverageOf calls below pass the field id in both
        // arguments, so each summation id equals the id of the field it averages.
        val input = listOf(TrackingSectionInfo("Health", "", listOf(
            weight,
            waist,
            sleep,
            sleepQuality,
            activeLevel,
            energyLevel,
            symptoms
        )))
        //summation
        val summation = listOf(
            TrackerSummation.AverageOf(WEIGHT, WEIGHT),
            TrackerSummation.AverageOf(WAIST_CIRCUMFERENCE, WAIST_CIRCUMFERENCE),
            TrackerSummation.AverageOf(SLEEP_LENGTH, SLEEP_LENGTH)
        )
        //chart configs
        val charts = listOf(
            TrackerChartConfigs.TimeSeries.Line("body", "Body", listOf(
                TrackerChartSeriesConfigs.Quantitative.Quantity(WEIGHT, Color.blue.toSwatch(), GetValueOfRangeMethod.Quantitative.Quantity.Average, mapOf(WEIGHT to 1.0), unit = "mass_kg", false),
                TrackerChartSeriesConfigs.Quantitative.Quantity(WAIST_CIRCUMFERENCE, Color.yellow.toSwatch(), GetValueOfRangeMethod.Quantitative.Quantity.Average, mapOf(WAIST_CIRCUMFERENCE to 1.0), unit = "length_cm", false),
                TrackerChartSeriesConfigs.Quantitative.Selection(ACTIVE_LEVEL, listOf(ACTIVE_LEVEL), Color.orangeRed.toSwatch(), GetValueOfRangeMethod.Quantitative.Selection.Average)
            )),
            TrackerChartConfigs.Pie("symptoms", "Symptoms", SYMPTOMS, PieChartSectionsConfigs.Checklist)
        )
        //final data
        return TrackerData(
            title = "Physical health",
            description = "Monitor my physical health",
            organizers = listOfNotNull(healthArea), sections = input,
            order = 1_000_000.0, summations = summation, charts = charts
        )
    }

    /**
     * Each call mints a new id, so options with the same title (for example "Low" in several
     * fields) still get distinct ids. Each option's place in its list is also its place on a
     * slider.
     */
    private fun newChoiceOption(title: String): ChoiceOption {
        return ChoiceOption(IdGenerator.newId(), false, title)
    }

    //input
    private const val SELF_ESTEEM = "self_esteem"
    /**
     * GRATEFUL and DISSATISFACTION back the text fields. They are the only ids shown in the
     * calendar chart instead of a line chart.
     */
    private const val GRATEFUL = "grateful"
    private const val DISSATISFACTION = "dissatisfaction"
    private const val SOCIALIZING = "socializing"
    private const val HAPPINESS = "happiness"

    /**
     * There is one untitled section with two five-step selection sliders, two free-text fields,
     * and a happiness slider from 0 to 100 in steps of 5, which gives 21 positions. Happiness is
     * averaged per range, both as a summation and as a line series, next to the socializing and
     * self-esteem averages. The two text fields feed a calendar chart through
     * Descriptive.Enumeration, each keyed by its own field id. The order value 2.0 / 3 *
     * 1_000_000.0 evaluates to about 666,666.67.
     */
    private fun spiritualHealth(strings: Strings, healthArea: Item<Area>?): TrackerData {
        //input
        val input = listOf(TrackingSectionInfo(id = "spiritualHealth", title = "", fields = listOf(
            TrackingFieldInfo.Selection(SOCIALIZING, "Socializing level", options = listOf(
                newChoiceOption("Isolated"),
                newChoiceOption("Solitude"),
                newChoiceOption("Low"),
                newChoiceOption("Moderate"),
                newChoiceOption("High")
            ), selectionInputMethod = SelectionInputMethod.Slider
            ),
            TrackingFieldInfo.Selection(SELF_ESTEEM, "Self-esteem", options = listOf(
                newChoiceOption("Rock bottom"),
                newChoiceOption("Low"),
                newChoiceOption("Moderate"),
                newChoiceOption("High"),
                newChoiceOption("Very high")
            ), selectionInputMethod = SelectionInputMethod.Slider
            ),
            TrackingFieldInfo.Text(GRATEFUL, "I'm grateful for"),
            TrackingFieldInfo.Text(DISSATISFACTION, "Dissatisfaction"),
            TrackingFieldInfo.Quantity(HAPPINESS, "Happiness", unit = "count_percent", quantityInputMethod = QuantityInputMethod.Slider(0.0, 100.0, 5.0))
        )
        ))
        //summation
        val summation = listOf(
            TrackerSummation.AverageOf(HAPPINESS, HAPPINESS)
        )
        //chart configs
        val charts = listOf(
            TrackerChartConfigs.TimeSeries.Line("progress", "Progress", listOf(
                TrackerChartSeriesConfigs.Quantitative.Quantity(
                    HAPPINESS,
                    Color.green.toSwatch(),
                    GetValueOfRangeMethod.Quantitative.Quantity.Average,
                    fieldsWithFactors = mapOf(
                        HAPPINESS to 1.0
                    ), "count_percent", false
                ),
                TrackerChartSeriesConfigs.Quantitative.Selection(SOCIALIZING, listOf(SOCIALIZING), Color.purple.toSwatch(),
                    GetValueOfRangeMethod.Quantitative.Selection.Average),
                TrackerChartSeriesConfigs.Quantitative.Selection(SELF_ESTEEM, listOf(SELF_ESTEEM), Color.coral.toSwatch(),
                    GetValueOfRangeMethod.Quantitative.Selection.Average)
            )
            ),
            TrackerChartConfigs.TimeSeries.Calendar("gratefuldissatisfaction", "Gratefulness and dissatisfaction", listOf(
                TrackerChartSeriesConfigs.Descriptive.Field(GRATEFUL, Color.green.toSwatch(), GetValueOfRangeMethod.Descriptive.Enumeration,
                    GRATEFUL),
                TrackerChartSeriesConfigs.Descriptive.Field(DISSATISFACTION, Color.red.toSwatch(), GetValueOfRangeMethod.Descriptive.Enumeration,
                    DISSATISFACTION)
            ))
        )
        //final data
        return TrackerData(
            title = "Spiritual health",
            description = "Monitor my spiritual health",
            organizers = listOfNotNull(healthArea), sections = input,
            order = 2.0 / 3 * 1_000_000.0, summations = summation, charts = charts
        )
    }

    //input
    private const val FOCUSED_WORK = "focused_work"
    /**
     * These ids back the single productivity section. The same id is reused as the chart series id
     * where a field has a series.
     */
    private const val PRODUCTIVE_LEVEL = "productive_level"
    private const val MOTIVATION = "motivation"
    private const val DISTRACTION = "distraction"

    /**
     * Focused work has a slider from 0 to 12 hours in half-hour steps, which gives 25 positions.
     * Its summation averages it, but its chart series uses Sum, so a range of three days at 4, 5
     * and 6 hours shows 15 on the chart and 5 as the average. Motivation has no chart series.
     * Distraction feeds the pie chart. The chart id "Productivity" is capitalized, unlike the
     * section id "productivity". The order value 1.0 / 2 * 1_000_000.0 is 500,000.
     */
    private fun productivity(strings: Strings, careerArea: Item<Area>?): TrackerData {
        //input
        val input = listOf(TrackingSectionInfo(id = "productivity", "", listOf(
            TrackingFieldInfo.Quantity(FOCUSED_WORK, "Focused work", unit = "duration_hr", quantityInputMethod = QuantityInputMethod.Slider(0.0, 12.0, 0.5)
            ),
            TrackingFieldInfo.Selection(PRODUCTIVE_LEVEL, "Productive level", options = listOf(
                newChoiceOption("Very low"),
                newChoiceOption("Low"),
                newChoiceOption("Not bad"),
                newChoiceOption("Decent"),
                newChoiceOption("High"),
                newChoiceOption("Very high")
            ), selectionInputMethod = SelectionInputMethod.Slider
            ),
            TrackingFieldInfo.Selection(MOTIVATION, "Motivation level", options = listOf(
                newChoiceOption("Very low"),
                newChoiceOption("Low"),
                newChoiceOption("Not bad"),
                newChoiceOption("Decent"),
                newChoiceOption("High"),
                newChoiceOption("Very high")
            ), selectionInputMethod = SelectionInputMethod.Slider
            ),
            TrackingFieldInfo.Checklist(DISTRACTION, "Distractions", options = listOf(
                newChoiceOption("Social media"),
                newChoiceOption("Smalltalk"),
                newChoiceOption("Youtube"),
                newChoiceOption("Music"),
                newChoiceOption("Noises"),
                newChoiceOption("Games"),
                newChoiceOption("Chores"),
                newChoiceOption("Politics"),
                newChoiceOption("Others")
            )
            )
        )
        ))
        //summation
        val summation = listOf(
            TrackerSummation.AverageOf(FOCUSED_WORK, FOCUSED_WORK)
        )
        //chart configs
        val charts = listOf(
            TrackerChartConfigs.TimeSeries.Line("Productivity", "Productivity", listOf(
                TrackerChartSeriesConfigs.Quantitative.Quantity(
                    FOCUSED_WORK,
                    Color.blue.toSwatch(),
                    GetValueOfRangeMethod.Quantitative.Quantity.Sum,
                    fieldsWithFactors = mapOf(
                        FOCUSED_WORK to 1.0
                    ), "duration_hr", false
                ),
                TrackerChartSeriesConfigs.Quantitative.Selection(PRODUCTIVE_LEVEL, listOf(PRODUCTIVE_LEVEL), Color.darkGreen.toSwatch(),
                    GetValueOfRangeMethod.Quantitative.Selection.Average)
            )
            ),
            TrackerChartConfigs.Pie("distraction","Distractions", DISTRACTION, PieChartSectionsConfigs.Checklist)
        )
        //final data
        return TrackerData(title = "Productivity",
            description = "How productive I am?",
            organizers = listOfNotNull(careerArea), sections = input,
            order = 1.0 / 2 * 1_000_000.0, summations = summation, charts = charts
        )
    }

    /**
     * The unit string here has to match the "currency_dollar" passed to the finance summations and
     * chart series, so that totals and fields carry the same unit.
     */
    private fun quantityDollar(id: String, name: String) = TrackingFieldInfo.Quantity(
        id,
        name,
        unit = "currency_dollar",
        quantityInputMethod = QuantityInputMethod.Keyboard
    )

    /**
     * Makes a keyboard-entered quantity with a caller-chosen unit. In this object it is called
     * only for weight; the other quantities are built directly with slider input.
     */
    private fun quantity(id: String, name: String, unit: String) = TrackingFieldInfo.Quantity(id, name, unit = unit, quantityInputMethod = QuantityInputMethod.Keyboard)
}
