@file:JvmName("ToMapKt")

package presentation.communication.renderData

//region RDCalendarPinType

fun RDCalendarPinType.Persisted.Custom.toMap(): Map<String, Any?> =
    mapOf(
        "class-name" to "RDCalendarPinTypePersistedCustom",
    )

/**
 * Variants without fields still emit "class-name", so they stay distinguishable after conversion.
 */
fun RDCalendarPinType.Anticipated.toMap(): Map<String, Any?> =
    mapOf(
        "class-name" to "RDCalendarPinTypeAnticipated",
    )

//endregion

//region RDCalendarRange

fun RDCalendarRange.toMap(): Map<String, Any?> =
    when (this) {
        is RDCalendarRange.Week -> toMap()
        is RDCalendarRange.Month -> toMap()
        is RDCalendarRange.Year -> toMap()
    }

/**
 * The RDCalendarRange dispatcher above picks this overload through the smart cast. Without a
 * subtype-specific overload, the branch call would resolve to the dispatcher itself and recurse
 * without end.
 */
fun RDCalendarRange.Week.toMap(): Map<String, Any?> =
    mapOf(
        "class-name" to "RDCalendarRangeWeek",
        "week" to week.toMap(),
    )

fun RDCalendarRange.Month.toMap(): Map<String, Any?> =
    mapOf(
        "class-name" to "RDCalendarRangeMonth",
        "month" to month.toMap(),
    )

/**
 * The year is stored as is, while Week and Month nest their value as a map.
 */
fun RDCalendarRange.Year.toMap(): Map<String, Any?> =
    mapOf(
        "class-name" to "RDCalendarRangeYear",
        "year" to year,
    )

//endregion

//region RDCalendarSessionSource

fun RDCalendarSessionSource.toMap(): Map<String, Any?> =
    when (this) {
        is RDCalendarSessionSource.Internal -> toMap()
        is RDCalendarSessionSource.GoogleCalendar -> toMap()
    }

fun RDCalendarSessionSource.Internal.toMap(): Map<String, Any?> =
    mapOf(
        "class-name" to "RDCalendarSessionSourceInternal",
    )

fun RDCalendarSessionSource.GoogleCalendar.toMap(): Map<String, Any?> =
    mapOf(
        "class-name" to "RDCalendarSessionSourceGoogleCalendar",
    )

//endregion

//region RDCalendarSessionsSummary

fun RDCalendarSessionsSummary.toMap(): Map<String, Any?> =
    mapOf(
        "total" to total,
        "thisWeek" to thisWeek,
        "upcoming" to upcoming,
    )

//endregion

//region RDChartData

fun RDChartData.toMap(): Map<String, Any?> =
    when (this) {
        is RDChartData.TimeSeries.Line -> toMap()
        is RDChartData.TimeSeries.Bar -> toMap()
        is RDChartData.TimeSeries.Calendar -> toMap()
        is RDChartData.Pie -> toMap()
    }

fun RDChartData.TimeSeries.Line.toMap(): Map<String, Any?> =
    mapOf(
        "class-name" to "RDChartDataTimeSeriesLine",
        "id" to id,
        "title" to title,
        "range" to range.toMap(),
        "xValueType" to xValueType.toMap(),
        "allXValues" to allXValues.map { it.toMap() },
        "series" to series.map { it.toMap() },
    )

/**
 * Line and Bar produce the same set of keys, so "class-name" is the only entry that tells the two
 * apart.
 */
fun RDChartData.TimeSeries.Bar.toMap(): Map<String, Any?> =
    mapOf(
        "class-name" to "RDChartDataTimeSeriesBar",
        "id" to id,
        "title" to title,
        "range" to range.toMap(),
        "xValueType" to xValueType.toMap(),
        "allXValues" to allXValues.map { it.toMap() },
        "series" to series.map { it.toMap() },
    )

/**
 * mapOf keeps insertion order, so "xValueType" comes last here, unlike in Line and Bar. A reader
 * that looks entries up by key sees the same content.
 */
fun RDChartData.TimeSeries.Calendar.toMap(): Map<String, Any?> =
    mapOf(
        "class-name" to "RDChartDataTimeSeriesCalendar",
        "id" to id,
        "title" to title,
        "range" to range.toMap(),
        "allXValues" to allXValues.map { it.toMap() },
        "series" to series.map { it.toMap() },
        "xValueType" to xValueType.toMap(),
    )

/**
 * The total goes in unconverted, and its unit is emitted as a separate nested map.
 */
fun RDChartData.Pie.toMap(): Map<String, Any?> =
    mapOf(
        "class-name" to "RDChartDataPie",
        "id" to id,
        "title" to title,
        "range" to range.toMap(),
        "sections" to sections.map { it.toMap() },
        "absoluteTotalValue" to absoluteTotalValue,
        "absoluteValueUnit" to absoluteValueUnit.toMap(),
    )

//endregion

//region RDChartSeries

fun RDChartSeries.toMap(): Map<String, Any?> =
    when (this) {
        is RDChartSeries.Quantitative.Quantity -> toMap()
        is RDChartSeries.Quantitative.Selection -> toMap()
        is RDChartSeries.Descriptive -> toMap()
    }

/**
 * If two spot keys convert to equal maps, mapKeys keeps only the last entry, so distinct keys must
 * not collapse to the same map. The labels map is rebuilt as a new map with the same entries in
 * the same order.
 */
fun RDChartSeries.Quantitative.Quantity.toMap(): Map<String, Any?> =
    mapOf(
        "class-name" to "RDChartSeriesQuantitativeQuantity",
        "id" to id,
        "title" to title,
        "swatch" to swatch.toMap(),
        "spots" to spots.mapKeys { it.key.toMap() }.mapValues { it.value.toMap() },
        "unit" to unit.toMap(),
        "min" to min,
        "max" to max,
        "step" to step,
        "labels" to labels.mapKeys { it.key }.mapValues { it.value },
    )

/**
 * Spots and labels are handled as in Quantity, with the same collision rule for spot keys. This
 * variant emits no unit, min or step entries.
 */
fun RDChartSeries.Quantitative.Selection.toMap(): Map<String, Any?> =
    mapOf(
        "class-name" to "RDChartSeriesQuantitativeSelection",
        "id" to id,
        "title" to title,
        "swatch" to swatch.toMap(),
        "spots" to spots.mapKeys { it.key.toMap() }.mapValues { it.value.toMap() },
        "max" to max,
        "labels" to labels.mapKeys { it.key }.mapValues { it.value },
    )

/**
 * This variant emits no unit, bounds or labels. Spot keys still become maps, so equal converted
 * keys overwrite each other.
 */
fun RDChartSeries.Descriptive.toMap(): Map<String, Any?> =
    mapOf(
        "class-name" to "RDChartSeriesDescriptive",
        "id" to id,
        "title" to title,
        "swatch" to swatch.toMap(),
        "spots" to spots.mapKeys { it.key.toMap() }.mapValues { it.value.toMap() },
    )

//endregion

//region RDChartXValue

fun RDChartXValue.toMap(): Map<String, Any?> =
    when (this) {
        is RDChartXValue.Date -> toMap()
        is RDChartXValue.Week -> toMap()
        is RDChartXValue.Month -> toMap()
    }

fun RDChartXValue.Date.toMap(): Map<String, Any?> =
    mapOf(
        "class-name" to "RDChartXValueDate",
        "date" to date.toMap(),
        "days" to days,
    )

fun RDChartXValue.Week.toMap(): Map<String, Any?> =
    mapOf(
        "class-name" to "RDChartXValueWeek",
        "week" to week.toMap(),
        "days" to days,
    )

fun RDChartXValue.Month.toMap(): Map<String, Any?> =
    mapOf(
        "class-name" to "RDChartXValueMonth",
        "month" to month.toMap(),
        "days" to days,
    )

//endregion

//region RDChartXValueType

fun RDChartXValueType.toMap(): Map<String, Any?> =
    when (this) {
        is RDChartXValueType.Date -> toMap()
        is RDChartXValueType.Week -> toMap()
        is RDChartXValueType.Month -> toMap()
    }

fun RDChartXValueType.Date.toMap(): Map<String, Any?> =
    mapOf(
        "class-name" to "RDChartXValueTypeDate",
    )

fun RDChartXValueType.Week.toMap(): Map<String, Any?> =
    mapOf(
        "class-name" to "RDChartXValueTypeWeek",
    )

fun RDChartXValueType.Month.toMap(): Map<String, Any?> =
    mapOf(
        "class-name" to "RDChartXValueTypeMonth",
    )

//endregion

//region RDChartYSelectionFieldValue

fun RDChartYSelectionFieldValue.toMap(): Map<String, Any?> =
    when (this) {
        is RDChartYSelectionFieldValue.Latest -> toMap()
        is RDChartYSelectionFieldValue.Average -> toMap()
        is RDChartYSelectionFieldValue.MostSelected -> toMap()
    }

/**
 * The field and index values are stored without conversion.
 */
fun RDChartYSelectionFieldValue.Latest.toMap(): Map<String, Any?> =
    mapOf(
        "class-name" to "RDChartYSelectionFieldValueLatest",
        "field" to field,
        "index" to index,
    )

/**
 * selectedIndexCounts is copied into a new map with identical keys and values.
 */
fun RDChartYSelectionFieldValue.Average.toMap(): Map<String, Any?> =
    mapOf(
        "class-name" to "RDChartYSelectionFieldValueAverage",
        "field" to field,
        "selectedIndexCounts" to selectedIndexCounts.mapKeys { it.key }.mapValues { it.value },
    )

//endregion
