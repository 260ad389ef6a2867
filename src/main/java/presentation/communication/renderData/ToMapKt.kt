/*
 * Turns presentation render-data objects into nested string-keyed maps, with one toMap extension
 * per concrete type, so a whole object tree becomes maps, lists and raw property values. A map for
 * a variant or entity type begins with a "class-name" entry that spells the type's nesting path
 * with the dots dropped, and that string is all that tells apart variants whose other entries are
 * the same; plain records such as RDLatLgn carry only their fields. Each sealed parent has a
 * dispatcher whose when branches smart-cast the receiver, so the inner toMap() call resolves at
 * compile time to the subtype's own overload and does not loop back into the dispatcher. Child
 * objects go through their own toMap, lists go through map, and nullable children go through ?.,
 * so their key stays present with a null value. No state is kept between calls: each call reads
 * the receiver's current properties and builds new maps.
 */
package presentation.communication.renderData

//region RDCalendarPinType

fun RDCalendarPinType.Persisted.Custom.toMap(): Map<String, Any?> =
    mapOf(
        "class-name" to "RDCalendarPinTypePersistedCustom",
    )

/**
 * Anticipated copies no fields, so its map is the single class-name entry. That string is the only
 * difference from the Persisted.Custom map above, and a reader of the map must compare it to tell
 * the two pin types apart.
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
 * The week is nested as its own map, so a Week range is two levels deep: {"class-name":
 * "RDCalendarRangeWeek", "week": {...}}. Whatever keys week.toMap() writes sit one level below.
 */
fun RDCalendarRange.Week.toMap(): Map<String, Any?> =
    mapOf(
        "class-name" to "RDCalendarRangeWeek",
        "week" to week.toMap(),
    )

/**
 * Same two-entry layout as Week. Only the class-name and the key name ("month" instead of "week")
 * differ, so a reader picks the inner key from the class-name.
 */
fun RDCalendarRange.Month.toMap(): Map<String, Any?> =
    mapOf(
        "class-name" to "RDCalendarRangeMonth",
        "month" to month.toMap(),
    )

/**
 * Unlike Week and Month, year goes in as-is with no toMap call, so the "year" value is the
 * property's plain value and not a nested map.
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

/**
 * Neither session source copies any field, so the dispatcher above works purely as a mapping from
 * type to class-name string.
 */
fun RDCalendarSessionSource.Internal.toMap(): Map<String, Any?> =
    mapOf(
        "class-name" to "RDCalendarSessionSourceInternal",
    )

/**
 * The key is the class-name alone. Nothing about the calendar connection itself is written here.
 */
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

/**
 * allXValues and series are converted element by element, so each value is a List of maps in the
 * original order and length. An empty list stays an empty list under the same key and is never
 * turned into null. range and xValueType are nested maps.
 */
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
 * Writes exactly the keys Line writes, in the same order. A bar chart's map differs from a line
 * chart's only in class-name, so that entry must be checked before anything else.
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
 * Holds the same seven keys as Line and Bar, but "xValueType" comes last. mapOf keeps insertion
 * order, so iterating this map yields a different key order than the other two, while lookups by
 * key behave the same.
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
 * Pie has no x axis. It writes neither allXValues nor series; instead each element of sections is
 * converted by its own toMap. absoluteTotalValue is stored raw, next to absoluteValueUnit, which
 * is nested as a map.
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
 * spots keeps its map shape with both sides converted: every key becomes a nested map, and so does
 * every value. mapKeys keeps the later entry when two keys convert to equal maps, so distinct keys
 * whose toMap results are equal collapse into one entry. labels is rebuilt with identical keys and
 * values, which yields a new map with the same entries in the same iteration order. min, max and
 * step are stored raw.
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
 * Selection drops unit, min and step but keeps max and labels. The spots conversion follows the
 * same rule as Quantity, including the collapse of keys whose maps are equal.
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
 * Descriptive writes no scale or label entries. "min", "max", "step", "labels" and "unit" are
 * absent from the map rather than present with null, so a reader must test whether the key exists,
 * not whether its value is null.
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

/**
 * Each x value pairs its period, nested as a map, with a raw "days" value. The three variants
 * share this two-entry layout, and only the class-name and the period key name ("date", "week" or
 * "month") differ.
 */
fun RDChartXValue.Date.toMap(): Map<String, Any?> =
    mapOf(
        "class-name" to "RDChartXValueDate",
        "date" to date.toMap(),
        "days" to days,
    )

/**
 * "week" holds a nested map, just as the Week calendar range does, so the same reader can handle
 * both.
 */
fun RDChartXValue.Week.toMap(): Map<String, Any?> =
    mapOf(
        "class-name" to "RDChartXValueWeek",
        "week" to week.toMap(),
        "days" to days,
    )

/**
 * Same as the other two x values, with the period under "month".
 */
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

/**
 * The x-value types hold no data, so each of the three maps is a single entry naming the type. An
 * x-value type and an x value both begin with "RDChartXValue", so readers must compare the full
 * class-name.
 */
fun RDChartXValueType.Date.toMap(): Map<String, Any?> =
    mapOf(
        "class-name" to "RDChartXValueTypeDate",
    )

/**
 * Single-entry map. Only the class-name string separates it from Date and Month.
 */
fun RDChartXValueType.Week.toMap(): Map<String, Any?> =
    mapOf(
        "class-name" to "RDChartXValueTypeWeek",
    )

/**
 * Single-entry map, matching the Date and Week type maps.
 */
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
 * field and index are both stored raw. The map records which selection index was last chosen and
 * does not hold a nested structure.
 */
fun RDChartYSelectionFieldValue.Latest.toMap(): Map<String, Any?> =
    mapOf(
        "class-name" to "RDChartYSelectionFieldValueLatest",
        "field" to field,
        "index" to index,
    )

/**
 * selectedIndexCounts is rebuilt with the same keys and values, so the map holds a new map with
 * the same entries in the same order, not the receiver's own map object.
 */
fun RDChartYSelectionFieldValue.Average.toMap(): Map<String, Any?> =
    mapOf(
        "class-name" to "RDChartYSelectionFieldValueAverage",
        "field" to field,
        "selectedIndexCounts" to selectedIndexCounts.mapKeys { it.key }.mapValues { it.value },
    )

//endregion

fun RDInAppNotificationAction.Create.CalendarSessionForExistingTask.toMap() =
    mapOf(
        "class-name" to "RDInAppNotificationActionCreateCalendarSessionForExistingTask",
        RDInAppNotificationAction.Create.CalendarSessionForExistingTask::buttonText.name to buttonText,
        RDInAppNotificationAction.Create.CalendarSessionForExistingTask::task.name to task,
        RDInAppNotificationAction.Create.CalendarSessionForExistingTask::defaultTimeOfDay.name to defaultTimeOfDay
    )

/**
 * Each key is read from a property reference, so it always equals the Kotlin property name:
 * Cancel::buttonText.name is "buttonText". Renaming the property renames the key in the output,
 * and any reader of these maps has to follow.
 */
fun RDInAppNotificationAction.Cancel.toMap() =
    mapOf(
        "class-name" to "RDInAppNotificationActionCancel",
        RDInAppNotificationAction.Cancel::buttonText.name to buttonText
    )

/**
 * suggestion is stored raw without a toMap call, so the map holds the same object the action
 * holds.
 */
fun RDInAppNotificationAction.ApplyChangesToFutureCalendarSessions.toMap() =
    mapOf(
        "class-name" to "RDInAppNotificationActionApplyChangesToFutureCalendarSessions",
        RDInAppNotificationAction.ApplyChangesToFutureCalendarSessions::buttonText.name to buttonText,
        RDInAppNotificationAction.ApplyChangesToFutureCalendarSessions::suggestion.name to suggestion
    )

/**
 * Among the action maps shown here, navigationCommand is the only value converted with toMap.
 * buttonText, task, defaultTimeOfDay and suggestion all go in raw.
 */
fun RDInAppNotificationAction.Navigate.toMap() =
    mapOf(
        "class-name" to "RDInAppNotificationActionNavigate",
        RDInAppNotificationAction.Navigate::buttonText.name to buttonText,
        RDInAppNotificationAction.Navigate::navigationCommand.name to navigationCommand.toMap()
    )

/**
 * The return type is inferred from the two branches. Smart-casting this in each branch routes the
 * call to the Text or File overload below, not back into this function.
 */
fun RDInboxItemType.toMap() =
    when (this) {
        is RDInboxItemType.Text -> this.toMap()
        is RDInboxItemType.File -> this.toMap()
    }

/**
 * Text carries no fields. Its map holds only the class-name, so the inbox item's content is not
 * part of this value.
 */
fun RDInboxItemType.Text.toMap() =
    mapOf(
        "class-name" to "RDInboxItemTypeText"
    )

/**
 * Same single-entry shape as Text. Only the class-name string differs.
 */
fun RDInboxItemType.File.toMap() =
    mapOf(
        "class-name" to "RDInboxItemTypeFile"
    )

/**
 * Dispatches on the runtime provider subtype. Each branch's call resolves to that subtype's
 * overload because this is smart-cast inside the branch.
 */
fun RDIntegrationProvider.toMap() =
    when (this) {
        is RDIntegrationProvider.GoogleCalendar -> this.toMap()
        is RDIntegrationProvider.MicrosoftCalendar -> this.toMap()
    }

/**
 * Single-entry map that names only the provider.
 */
fun RDIntegrationProvider.GoogleCalendar.toMap() =
    mapOf(
        "class-name" to "RDIntegrationProviderGoogleCalendar"
    )

/**
 * Single-entry map. Only the class-name separates it from the other provider.
 */
fun RDIntegrationProvider.MicrosoftCalendar.toMap() =
    mapOf(
        "class-name" to "RDIntegrationProviderMicrosoftCalendar"
    )

/**
 * This when has no else branch and is used as an expression, so the compiler demands a branch for
 * every subtype. Adding a subtype to the hierarchy stops this file compiling until the new branch
 * and its overload are added.
 */
fun RDIntervalType.toMap() =
    when (this) {
        is RDIntervalType.NoSpecify -> this.toMap()
        is RDIntervalType.Days -> this.toMap()
        is RDIntervalType.Weeks -> this.toMap()
        is RDIntervalType.Months -> this.toMap()
    }

/**
 * NoSpecify is written like any other interval, as a class-name only, so a reader cannot tell it
 * from a missing interval without reading that name.
 */
fun RDIntervalType.NoSpecify.toMap() =
    mapOf(
        "class-name" to "RDIntervalTypeNoSpecify"
    )

/**
 * Only the interval unit is encoded. No count or length travels with it.
 */
fun RDIntervalType.Days.toMap() =
    mapOf(
        "class-name" to "RDIntervalTypeDays"
    )

/**
 * Single-entry map for the week unit.
 */
fun RDIntervalType.Weeks.toMap() =
    mapOf(
        "class-name" to "RDIntervalTypeWeeks"
    )

/**
 * Single-entry map for the month unit.
 */
fun RDIntervalType.Months.toMap() =
    mapOf(
        "class-name" to "RDIntervalTypeMonths"
    )

/**
 * A plain record with no class-name, because there is no variant to tell apart. All four values
 * are stored raw under their property names, and the key for the property called name is also
 * "name".
 */
fun RDIntroStep.toMap() =
    mapOf(
        RDIntroStep::intValue.name to intValue,
        RDIntroStep::name.name to name,
        RDIntroStep::title.name to title,
        RDIntroStep::canSkip.name to canSkip
    )

/**
 * model is nested as a map while id stays raw. The keys follow the property names through
 * references.
 */
fun RDItem.toMap() =
    mapOf(
        RDItem::model.name to model.toMap(),
        RDItem::id.name to id
    )

/**
 * Two fieldless variants. The result is one of two single-entry maps.
 */
fun RDJIFileType.toMap() =
    when (this) {
        is RDJIFileType.MediaOnly -> this.toMap()
        is RDJIFileType.InFileManager -> this.toMap()
    }

/**
 * Carries only the class-name.
 */
fun RDJIFileType.MediaOnly.toMap() =
    mapOf(
        "class-name" to "RDJIFileTypeMediaOnly"
    )

/**
 * Carries only the class-name.
 */
fun RDJIFileType.InFileManager.toMap() =
    mapOf(
        "class-name" to "RDJIFileTypeInFileManager"
    )

/**
 * upcoming and past are converted element by element, so both keep their order and length. Each
 * element uses whichever toMap overload matches the list's declared element type.
 */
fun RDKeyPlannerItemManagerContent.toMap() =
    mapOf(
        RDKeyPlannerItemManagerContent::upcoming.name to upcoming.map { it.toMap() },
        RDKeyPlannerItemManagerContent::past.name to past.map { it.toMap() }
    )

/**
 * Dispatches on the label's scope variant.
 */
fun RDLabelType.toMap() =
    when (this) {
        is RDLabelType.Global -> this.toMap()
        is RDLabelType.Private -> this.toMap()
    }

/**
 * Single-entry map. The label's scope is encoded by class-name only.
 */
fun RDLabelType.Global.toMap() =
    mapOf(
        "class-name" to "RDLabelTypeGlobal"
    )

/**
 * Single-entry map, the counterpart of Global.
 */
fun RDLabelType.Private.toMap() =
    mapOf(
        "class-name" to "RDLabelTypePrivate"
    )

/**
 * A plain record with no class-name. Keys follow the property names exactly, including "lgn", and
 * both coordinates are stored raw.
 */
fun RDLatLgn.toMap() =
    mapOf(
        RDLatLgn::lat.name to lat,
        RDLatLgn::lgn.name to lgn
    )

/**
 * Three outcomes of loading a chart. Each branch routes to the outcome's own overload.
 */
fun RDLoadChartResult.toMap() =
    when (this) {
        is RDLoadChartResult.Error -> this.toMap()
        is RDLoadChartResult.Success -> this.toMap()
        is RDLoadChartResult.Empty -> this.toMap()
    }

/**
 * id, title and message are all stored raw. No chart data is written for an error.
 */
fun RDLoadChartResult.Error.toMap() =
    mapOf(
        "class-name" to "RDLoadChartResultError",
        RDLoadChartResult.Error::id.name to id,
        RDLoadChartResult.Error::title.name to title,
        RDLoadChartResult.Error::message.name to message
    )

/**
 * chart is nested as a map and comes before id and title. That order matters only to code that
 * iterates the map.
 */
fun RDLoadChartResult.Success.toMap() =
    mapOf(
        "class-name" to "RDLoadChartResultSuccess",
        RDLoadChartResult.Success::chart.name to chart.toMap(),
        RDLoadChartResult.Success::id.name to id,
        RDLoadChartResult.Success::title.name to title
    )

/**
 * Empty has the id and title of the other two outcomes but neither chart nor message, so a reader
 * can tell it apart by class-name or by the absent keys.
 */
fun RDLoadChartResult.Empty.toMap() =
    mapOf(
        "class-name" to "RDLoadChartResultEmpty",
        RDLoadChartResult.Empty::id.name to id,
        RDLoadChartResult.Empty::title.name to title
    )

/**
 * A plain record with no class-name, holding hour and minute as raw values.
 */
fun RDLocalTime.toMap() =
    mapOf(
        RDLocalTime::hourOfDay.name to hourOfDay,
        RDLocalTime::minuteOfHour.name to minuteOfHour
    )

/**
 * Three lock-screen states that all carry the same single field.
 */
fun RDLockScreenStateState.toMap() =
    when (this) {
        is RDLockScreenStateState.EnteringPin -> this.toMap()
        is RDLockScreenStateState.Matched -> this.toMap()
        is RDLockScreenStateState.NotMatched -> this.toMap()
    }

/**
 * inputPin is stored raw. The three states write identical layouts, so which state the screen is
 * in can be recovered only from class-name.
 */
fun RDLockScreenStateState.EnteringPin.toMap() =
    mapOf(
        "class-name" to "RDLockScreenStateStateEnteringPin",
        RDLockScreenStateState.EnteringPin::inputPin.name to inputPin
    )

/**
 * Same single-field layout as EnteringPin.
 */
fun RDLockScreenStateState.Matched.toMap() =
    mapOf(
        "class-name" to "RDLockScreenStateStateMatched",
        RDLockScreenStateState.Matched::inputPin.name to inputPin
    )

/**
 * Same single-field layout as EnteringPin and Matched.
 */
fun RDLockScreenStateState.NotMatched.toMap() =
    mapOf(
        "class-name" to "RDLockScreenStateStateNotMatched",
        RDLockScreenStateState.NotMatched::inputPin.name to inputPin
    )

/**
 * Two marker kinds. Place has every entry Places has, plus one more.
 */
fun RDMapMarker.toMap() =
    when (this) {
        is RDMapMarker.Places -> this.toMap()
        is RDMapMarker.Place -> this.toMap()
    }

/**
 * places becomes a list of maps, latLgn is nested as a plain coordinate map without a class-name,
 * and entriesCount is stored raw.
 */
fun RDMapMarker.Places.toMap() =
    mapOf(
        "class-name" to "RDMapMarkerPlaces",
        RDMapMarker.Places::places.name to places.map { it.toMap() },
        RDMapMarker.Places::latLgn.name to latLgn.toMap(),
        RDMapMarker.Places::entriesCount.name to entriesCount
    )

/**
 * Place writes one extra "place" entry, put right after class-name, and then the same three
 * entries Places writes.
 */
fun RDMapMarker.Place.toMap() =
    mapOf(
        "class-name" to "RDMapMarkerPlace",
        RDMapMarker.Place::place.name to place.toMap(),
        RDMapMarker.Place::places.name to places.map { it.toMap() },
        RDMapMarker.Place::latLgn.name to latLgn.toMap(),
        RDMapMarker.Place::entriesCount.name to entriesCount
    )

/**
 * Dispatches on whether the unit is Base or Derivative.
 */
fun RDMeasureUnit.toMap() =
    when (this) {
        is RDMeasureUnit.Base -> this.toMap()
        is RDMeasureUnit.Derivative -> this.toMap()
    }

/**
 * Base writes categoryName, which Derivative lacks, while Derivative writes factor, which Base
 * lacks. Both write "base" as a raw value, and all other values are raw as well.
 */
fun RDMeasureUnit.Base.toMap() =
    mapOf(
        "class-name" to "RDMeasureUnitBase",
        RDMeasureUnit.Base::id.name to id,
        RDMeasureUnit.Base::name.name to name,
        RDMeasureUnit.Base::briefName.name to briefName,
        RDMeasureUnit.Base::archived.name to archived,
        RDMeasureUnit.Base::categoryName.name to categoryName,
        RDMeasureUnit.Base::base.name to base
    )

/**
 * Same identity keys as Base, followed by base and factor, both raw. No categoryName entry is
 * written.
 */
fun RDMeasureUnit.Derivative.toMap() =
    mapOf(
        "class-name" to "RDMeasureUnitDerivative",
        RDMeasureUnit.Derivative::id.name to id,
        RDMeasureUnit.Derivative::name.name to name,
        RDMeasureUnit.Derivative::briefName.name to briefName,
        RDMeasureUnit.Derivative::archived.name to archived,
        RDMeasureUnit.Derivative::base.name to base,
        RDMeasureUnit.Derivative::factor.name to factor
    )

/**
 * Twelve branches across two families, Entity and View. Each branch names a leaf type, so the
 * smart cast routes the call to that leaf's overload, never to an Entity-level or View-level one.
 */
fun RDMentionSuggestion.toMap() =
    when (this) {
        is RDMentionSuggestion.Entity.Entry -> this.toMap()
        is RDMentionSuggestion.Entity.Note -> this.toMap()
        is RDMentionSuggestion.Entity.Task -> this.toMap()
        is RDMentionSuggestion.Entity.Goal -> this.toMap()
        is RDMentionSuggestion.Entity.Organizer -> this.toMap()
        is RDMentionSuggestion.Entity.Tracker -> this.toMap()
        is RDMentionSuggestion.Entity.Habit -> this.toMap()
        is RDMentionSuggestion.Entity.CalendarSession -> this.toMap()
        is RDMentionSuggestion.Entity.Template -> this.toMap()
        is RDMentionSuggestion.Entity.CollectionItem -> this.toMap()
        is RDMentionSuggestion.View.Date -> this.toMap()
        is RDMentionSuggestion.View.Statistics -> this.toMap()
    }

/**
 * entity is nested as a map and title is stored raw. Note and Task below use the identical layout,
 * so class-name is what identifies the kind of mention.
 */
fun RDMentionSuggestion.Entity.Entry.toMap() =
    mapOf(
        "class-name" to "RDMentionSuggestionEntityEntry",
        RDMentionSuggestion.Entity.Entry::entity.name to entity.toMap(),
        RDMentionSuggestion.Entity.Entry::title.name to title
    )

/**
 * Identical layout to Entry, differing only in class-name.
 */
fun RDMentionSuggestion.Entity.Note.toMap() =
    mapOf(
        "class-name" to "RDMentionSuggestionEntityNote",
        RDMentionSuggestion.Entity.Note::entity.name to entity.toMap(),
        RDMentionSuggestion.Entity.Note::title.name to title
    )

/**
 * Identical layout to Entry and Note.
 */
fun RDMentionSuggestion.Entity.Task.toMap() =
    mapOf(
        "class-name" to "RDMentionSuggestionEntityTask",
        RDMentionSuggestion.Entity.Task::entity.name to entity.toMap(),
        RDMentionSuggestion.Entity.Task::title.name to title
    )

// RDMyDayAppWidgetTabContent
fun RDMyDayAppWidgetTabContent.Notes.toMap(): Map<String, Any?> {
    // Casting each element to RDUIEntity makes Kotlin pick the RDUIEntity.toMap() overload, because
    // overloads are chosen by static type; dropping the cast sends the element to whatever
    // overload matches its declared type. The other tab contents do the same.
    return mapOf(
        "class-name" to "RDMyDayAppWidgetTabContentNotes",
        "tabId" to this.tabId,
        "folders" to this.folders.map { (it as RDUIEntity).toMap() },
        "notes" to this.notes.map { (it as RDUIEntity).toMap() },
    )
}

/**
 * Trackers are converted without the RDUIEntity cast the other tab contents use, so each element
 * goes to the overload that matches the list's declared element type.
 */
fun RDMyDayAppWidgetTabContent.Trackers.toMap(): Map<String, Any?> {
    // Three entries: the class-name, the raw tabId and the converted tracker list.
    return mapOf(
        "class-name" to "RDMyDayAppWidgetTabContentTrackers",
        "tabId" to this.tabId,
        "trackers" to this.trackers.map { it.toMap() },
    )
}

/**
 * Each goal is cast to RDUIEntity, so the generic entity overload builds its map, not a
 * goal-specific one.
 */
fun RDMyDayAppWidgetTabContent.Goals.toMap(): Map<String, Any?> {
    return mapOf(
        "class-name" to "RDMyDayAppWidgetTabContentGoals",
        "tabId" to this.tabId,
        "goals" to this.goals.map { (it as RDUIEntity).toMap() },
    )
}

/**
 * The cast applies to the single organizer value as well as to the list elements, so both go
 * through the RDUIEntity overload.
 */
fun RDMyDayAppWidgetTabContent.Organizer.Objective.toMap(): Map<String, Any?> {
    return mapOf(
        "class-name" to "RDMyDayAppWidgetTabContentOrganizerObjective",
        "tabId" to this.tabId,
        "organizer" to (this.organizer as RDUIEntity).toMap(),
        "upcoming" to this.upcoming.map { (it as RDUIEntity).toMap() },
    )
}

/**
 * Mixes both styles. The organizer, upcoming, notes, tasks and goals go through RDUIEntity.toMap,
 * while trackers and templates use the overload of their declared element type.
 */
fun RDMyDayAppWidgetTabContent.Organizer.Universal.toMap(): Map<String, Any?> {
    return mapOf(
        "class-name" to "RDMyDayAppWidgetTabContentOrganizerUniversal",
        "tabId" to this.tabId,
        "organizer" to (this.organizer as RDUIEntity).toMap(),
        "upcoming" to this.upcoming.map { (it as RDUIEntity).toMap() },
        "notes" to this.notes.map { (it as RDUIEntity).toMap() },
        "tasks" to this.tasks.map { (it as RDUIEntity).toMap() },
        "goals" to this.goals.map { (it as RDUIEntity).toMap() },
        "trackers" to this.trackers.map { it.toMap() },
        "templates" to this.templates.map { it.toMap() },
    )
}

/**
 * title and tabId are stored raw, and each panel is converted by its own toMap.
 */
fun RDMyDayAppWidgetTabContent.Dashboard.toMap(): Map<String, Any?> {
    return mapOf(
        "class-name" to "RDMyDayAppWidgetTabContentDashboard",
        "tabId" to this.tabId,
        "title" to this.title,
        "panels" to this.panels.map { it.toMap() },
    )
}

// RDNLPLineOutput
fun RDNLPLineOutput.toMap(): Map<String, Any?> {
    // lineInput and lineOutput are stored raw around the two converted lists. There is no
    // class-name, because this is one concrete type.
    return mapOf(
        "lineInput" to this.lineInput,
        "metaDataToAdd" to this.metaDataToAdd.map { it.toMap() },
        "suggestions" to this.suggestions.map { it.toMap() },
        "lineOutput" to this.lineOutput,
    )
}

// RDNLPMetadata
fun RDNLPMetadata.toMap(): Map<String, Any?> {
    // Eleven metadata kinds, each wrapping one value under a key chosen per kind. Date and
    // SchedulingDate both use the "date" key, so their maps differ only in class-name.
    return when (this) {
        is RDNLPMetadata.Date -> this.toMap()
        is RDNLPMetadata.SchedulingDate -> this.toMap()
        is RDNLPMetadata.Block -> this.toMap()
        is RDNLPMetadata.LocalTime -> this.toMap()
        is RDNLPMetadata.DateAndTime -> this.toMap()
        is RDNLPMetadata.Duration -> this.toMap()
        is RDNLPMetadata.Reminder -> this.toMap()
        is RDNLPMetadata.Repeat -> this.toMap()
        is RDNLPMetadata.Organizer -> this.toMap()
        is RDNLPMetadata.Priority -> this.toMap()
        is RDNLPMetadata.Objective -> this.toMap()
    }
}

/**
 * The wrapped date is nested as a map under "date".
 */
fun RDNLPMetadata.Date.toMap(): Map<String, Any?> {
    return mapOf(
        "class-name" to "RDNLPMetadataDate",
        "date" to this.date.toMap(),
    )
}

/**
 * Same key as Date. A reader must check class-name to know whether the date is a scheduling date.
 */
fun RDNLPMetadata.SchedulingDate.toMap(): Map<String, Any?> {
    return mapOf(
        "class-name" to "RDNLPMetadataSchedulingDate",
        "date" to this.date.toMap(),
    )
}

/**
 * The key "blockInfo" is taken from the property, not from the class name "Block".
 */
fun RDNLPMetadata.Block.toMap(): Map<String, Any?> {
    return mapOf(
        "class-name" to "RDNLPMetadataBlock",
        "blockInfo" to this.blockInfo.toMap(),
    )
}

/**
 * The wrapped time is nested under "localTime".
 */
fun RDNLPMetadata.LocalTime.toMap(): Map<String, Any?> {
    return mapOf(
        "class-name" to "RDNLPMetadataLocalTime",
        "localTime" to this.localTime.toMap(),
    )
}

/**
 * The key is "dateTime", which does not repeat the class name DateAndTime, so readers must use
 * this exact spelling.
 */
fun RDNLPMetadata.DateAndTime.toMap(): Map<String, Any?> {
    return mapOf(
        "class-name" to "RDNLPMetadataDateAndTime",
        "dateTime" to this.dateTime.toMap(),
    )
}

/**
 * The duration is stored under "timeSpan", not under "duration".
 */
fun RDNLPMetadata.Duration.toMap(): Map<String, Any?> {
    return mapOf(
        "class-name" to "RDNLPMetadataDuration",
        "timeSpan" to this.timeSpan.toMap(),
    )
}

/**
 * The wrapped reminder is nested under "reminder".
 */
fun RDNLPMetadata.Reminder.toMap(): Map<String, Any?> {
    return mapOf(
        "class-name" to "RDNLPMetadataReminder",
        "reminder" to this.reminder.toMap(),
    )
}

/**
 * The wrapped repeat is nested under "repeat".
 */
fun RDNLPMetadata.Repeat.toMap(): Map<String, Any?> {
    return mapOf(
        "class-name" to "RDNLPMetadataRepeat",
        "repeat" to this.repeat.toMap(),
    )
}

/**
 * The wrapped organizer is nested under "organizer".
 */
fun RDNLPMetadata.Organizer.toMap(): Map<String, Any?> {
    return mapOf(
        "class-name" to "RDNLPMetadataOrganizer",
        "organizer" to this.organizer.toMap(),
    )
}

/**
 * The wrapped priority is nested under "priority".
 */
fun RDNLPMetadata.Priority.toMap(): Map<String, Any?> {
    return mapOf(
        "class-name" to "RDNLPMetadataPriority",
        "priority" to this.priority.toMap(),
    )
}

/**
 * The wrapped objective is nested under "objective".
 */
fun RDNLPMetadata.Objective.toMap(): Map<String, Any?> {
    return mapOf(
        "class-name" to "RDNLPMetadataObjective",
        "objective" to this.objective.toMap(),
    )
}

// RDNLPParserSuggestion
fun RDNLPParserSuggestion.toMap(): Map<String, Any?> {
    // Four suggestion kinds, and every one writes a raw "trailing" value.
    return when (this) {
        is RDNLPParserSuggestion.Metadata -> this.toMap()
        is RDNLPParserSuggestion.Undo -> this.toMap()
        is RDNLPParserSuggestion.SetRepeat -> this.toMap()
        is RDNLPParserSuggestion.SetPlace -> this.toMap()
    }
}

/**
 * Here "metadata" holds a single nested map, but Undo below stores a list under the same key. A
 * reader must check class-name before deciding whether the value is a map or a list.
 * trailingCompletion is stored raw.
 */
fun RDNLPParserSuggestion.Metadata.toMap(): Map<String, Any?> {
    return mapOf(
        "class-name" to "RDNLPParserSuggestionMetadata",
        "trailing" to this.trailing,
        "metadata" to this.metadata.toMap(),
        "trailingCompletion" to this.trailingCompletion,
    )
}

/**
 * "metadata" is a list of maps here, one per item, kept in order.
 */
fun RDNLPParserSuggestion.Undo.toMap(): Map<String, Any?> {
    return mapOf(
        "class-name" to "RDNLPParserSuggestionUndo",
        "trailing" to this.trailing,
        "metadata" to this.metadata.map { it.toMap() },
    )
}

/**
 * SetRepeat carries only the raw trailing value, with no metadata.
 */
fun RDNLPParserSuggestion.SetRepeat.toMap(): Map<String, Any?> {
    return mapOf(
        "class-name" to "RDNLPParserSuggestionSetRepeat",
        "trailing" to this.trailing,
    )
}

/**
 * Same layout as SetRepeat. Only class-name separates them.
 */
fun RDNLPParserSuggestion.SetPlace.toMap(): Map<String, Any?> {
    return mapOf(
        "class-name" to "RDNLPParserSuggestionSetPlace",
        "trailing" to this.trailing,
    )
}

// RDNoteManagerContent
fun RDNoteManagerContent.toMap(): Map<String, Any?> {
    // folders are converted through their own overload, while notes are cast to RDUIEntity, so the
    // two lists can come out in different map shapes.
    return mapOf(
        "folders" to this.folders.map { it.toMap() },
        "notes" to this.notes.map { (it as RDUIEntity).toMap() },
    )
}

// RDNoteSort
fun RDNoteSort.toMap(): Map<String, Any?> {
    // Four sort keys, each carrying only a direction.
    return when (this) {
        is RDNoteSort.Order -> this.toMap()
        is RDNoteSort.Name -> this.toMap()
        is RDNoteSort.DateCreated -> this.toMap()
        is RDNoteSort.DateModified -> this.toMap()
    }
}

/**
 * The sort key is encoded only by class-name. An ascending sort by name, for example, becomes
 * {"class-name": "RDNoteSortName", "isAscending": true}.
 */
fun RDNoteSort.Order.toMap(): Map<String, Any?> {
    return mapOf(
        "class-name" to "RDNoteSortOrder",
        "isAscending" to this.isAscending,
    )
}

/**
 * Same single-flag layout as Order.
 */
fun RDNoteSort.Name.toMap(): Map<String, Any?> {
    return mapOf(
        "class-name" to "RDNoteSortName",
        "isAscending" to this.isAscending,
    )
}

/**
 * Same single-flag layout as Order.
 */
fun RDNoteSort.DateCreated.toMap(): Map<String, Any?> {
    return mapOf(
        "class-name" to "RDNoteSortDateCreated",
        "isAscending" to this.isAscending,
    )
}

/**
 * Same single-flag layout as Order.
 */
fun RDNoteSort.DateModified.toMap(): Map<String, Any?> {
    return mapOf(
        "class-name" to "RDNoteSortDateModified",
        "isAscending" to this.isAscending,
    )
}

// RDNoteType
fun RDNoteType.toMap(): Map<String, Any?> {
    // Four note types. Each branch calls the overload for its own type.
    return when (this) {
        is RDNoteType.Text -> this.toMap()
        is RDNoteType.List -> this.toMap()
        is RDNoteType.Outline -> this.toMap()
        is RDNoteType.Whiteboard -> this.toMap()
    }
}

/**
 * Single-entry map that names the type.
 */
fun RDNoteType.Text.toMap(): Map<String, Any?> {
    return mapOf(
        "class-name" to "RDNoteTypeText",
    )
}

/**
 * Single-entry map that names the type.
 */
fun RDNoteType.List.toMap(): Map<String, Any?> {
    return mapOf(
        "class-name" to "RDNoteTypeList",
    )
}

// Converts presentation render data for PDF collection items, dates, date contents and
// documents into string-keyed maps.

fun RDPDFCollectionItem.toMap() = mapOf(
    "title" to title.map {
        // Each title element is converted on its own, so "title" is a list of maps and not a
        // string. checkboxChecked below is stored raw.
        it.toMap()
    },
    "description" to description.map {
        it.toMap()
    },
    "checkboxChecked" to checkboxChecked,
)

/**
 * moodAndFeels is optional. When it is null the key is still written with a null value, while text
 * is always a list, possibly empty.
 */
fun RDPDFComment.toMap() = mapOf(
    "dateTime" to dateTime.toMap(),
    "moodAndFeels" to moodAndFeels?.toMap(),
    "text" to text.map {
        it.toMap()
    },
)

/**
 * date is nested once, and habits and content are each lists of maps in their original order.
 */
fun RDPDFDate.toMap() = mapOf(
    "date" to date.toMap(),
    "habits" to habits.map {
        it.toMap()
    },
    "content" to content.map {
        it.toMap()
    },
)

/**
 * Eight content kinds. Each leaf map below writes class-name first and then timelineInfo, so
 * timelineInfo can be read before the kind is known.
 */
fun RDPDFDateContent.toMap(): Map<String, Any?> = when (this) {
    is RDPDFDateContent.Entry -> toMap()
    is RDPDFDateContent.Note -> toMap()
    is RDPDFDateContent.Objective -> toMap()
    is RDPDFDateContent.ObjectiveSnapshot -> toMap()
    is RDPDFDateContent.StatisticsSnapshot -> toMap()
    is RDPDFDateContent.NoteSnapshot -> toMap()
    is RDPDFDateContent.CalendarSession -> toMap()
    is RDPDFDateContent.TrackingRecord -> toMap()
}

/**
 * Both allMedias and topMedias are written as separate lists, so a media item can appear in both.
 * title and body are converted element by element.
 */
fun RDPDFDateContent.Entry.toMap() = mapOf(
    "class-name" to "RDPDFDateContentEntry",
    "timelineInfo" to timelineInfo.toMap(),
    "allMedias" to allMedias.map {
        it.toMap()
    },
    "topMedias" to topMedias.map {
        it.toMap()
    },
    "title" to title.map {
        it.toMap()
    },
    "body" to body.map {
        it.toMap()
    },
)

/**
 * content is required here and nested with a direct call. isList is a raw flag written next to
 * both content and listItems, and both of those are always present.
 */
fun RDPDFDateContent.Note.toMap() = mapOf(
    "class-name" to "RDPDFDateContentNote",
    "timelineInfo" to timelineInfo.toMap(),
    "isList" to isList,
    "content" to content.toMap(),
    "title" to title.map {
        it.toMap()
    },
    "listItems" to listItems.map {
        it.toMap()
    },
    "allMedias" to allMedias.map {
        it.toMap()
    },
)

/**
 * type and describeTime are stored raw. swatch is required, while comment and progress are
 * nullable and written as null when absent.
 */
fun RDPDFDateContent.Objective.toMap() = mapOf(
    "class-name" to "RDPDFDateContentObjective",
    "timelineInfo" to timelineInfo.toMap(),
    "type" to type,
    "title" to title.map {
        it.toMap()
    },
    "isDone" to isDone,
    "swatch" to swatch.toMap(),
    "medias" to medias.map {
        it.toMap()
    },
    "describeTime" to describeTime,
    "comment" to comment?.toMap(),
    "progress" to progress?.toMap(),
    "allMedias" to allMedias.map {
        it.toMap()
    },
)

/**
 * A reduced Objective: no isDone, swatch, medias or describeTime. comment and progress stay
 * nullable.
 */
fun RDPDFDateContent.ObjectiveSnapshot.toMap() = mapOf(
    "class-name" to "RDPDFDateContentObjectiveSnapshot",
    "timelineInfo" to timelineInfo.toMap(),
    "type" to type,
    "title" to title.map {
        it.toMap()
    },
    "comment" to comment?.toMap(),
    "progress" to progress?.toMap(),
    "allMedias" to allMedias.map {
        it.toMap()
    },
)

/**
 * medias and allMedias are both written. comment is nullable.
 */
fun RDPDFDateContent.StatisticsSnapshot.toMap() = mapOf(
    "class-name" to "RDPDFDateContentStatisticsSnapshot",
    "timelineInfo" to timelineInfo.toMap(),
    "title" to title.map {
        it.toMap()
    },
    "medias" to medias.map {
        it.toMap()
    },
    "comment" to comment?.toMap(),
    "allMedias" to allMedias.map {
        it.toMap()
    },
)

/**
 * Unlike Note, content is nullable here, so "content" can be null while listItems is still an
 * empty or filled list.
 */
fun RDPDFDateContent.NoteSnapshot.toMap() = mapOf(
    "class-name" to "RDPDFDateContentNoteSnapshot",
    "timelineInfo" to timelineInfo.toMap(),
    "isList" to isList,
    "title" to title.map {
        it.toMap()
    },
    "content" to content?.toMap(),
    "listItems" to listItems.map {
        it.toMap()
    },
    "comment" to comment?.toMap(),
    "allMedias" to allMedias.map {
        it.toMap()
    },
)

/**
 * note and comment are both nullable. swatch is required, and completableItems is converted
 * element by element.
 */
fun RDPDFDateContent.CalendarSession.toMap() = mapOf(
    "class-name" to "RDPDFDateContentCalendarSession",
    "timelineInfo" to timelineInfo.toMap(),
    "allMedias" to allMedias.map {
        it.toMap()
    },
    "title" to title.map {
        it.toMap()
    },
    "isDone" to isDone,
    "note" to note?.toMap(),
    "comment" to comment?.toMap(),
    "describeTime" to describeTime,
    "swatch" to swatch.toMap(),
    "completableItems" to completableItems.map {
        it.toMap()
    },
)

/**
 * swatch is nullable here, unlike Objective and CalendarSession. textNote is a list converted
 * element by element, not a plain string.
 */
fun RDPDFDateContent.TrackingRecord.toMap() = mapOf(
    "class-name" to "RDPDFDateContentTrackingRecord",
    "timelineInfo" to timelineInfo.toMap(),
    "allMedias" to allMedias.map {
        it.toMap()
    },
    "topMedias" to topMedias.map {
        it.toMap()
    },
    "title" to title.map {
        it.toMap()
    },
    "sections" to sections.map {
        it.toMap()
    },
    "swatch" to swatch?.toMap(),
    "textNote" to textNote.map {
        it.toMap()
    },
)

/**
 * Two document shapes, dispatched on the runtime subtype.
 */
fun RDPDFDocument.toMap(): Map<String, Any?> = when (this) {
    is RDPDFDocument.SingleEntry -> toMap()
    is RDPDFDocument.Timeline -> toMap()
}

/**
 * The title appears twice, once as a converted list under "title" and once as a raw
 * titlePlainText. The entry is nested as a single map.
 */
fun RDPDFDocument.SingleEntry.toMap() = mapOf(
    "class-name" to "RDPDFDocumentSingleEntry",
    "entry" to entry.toMap(),
    "title" to title.map {
        // Each title element becomes its own map.
        it.toMap()
    },
    "titlePlainText" to titlePlainText,
)

/**
 * A plain record with all four values raw and no class-name.
 */
fun RDPenPreset.toMap(): Map<String, Any?> = mapOf(
    "penType" to penType,
    "colorMode" to colorMode,
    "colorHex" to colorHex,
    "size" to size
)

/**
 * Both representations are stored raw side by side. Nothing here checks that they agree.
 */
fun RDPercentage.toMap(): Map<String, Any?> = mapOf(
    "base1Double" to base1Double,
    "base100Int" to base100Int
)

/**
 * Two period variants, each a single class-name map.
 */
fun RDPeriodType.toMap(): Map<String, Any?> = when (this) {
    is RDPeriodType.Week -> this.toMap()
    is RDPeriodType.Month -> this.toMap()
}

/**
 * Single-entry map.
 */
fun RDPeriodType.Week.toMap(): Map<String, Any?> = mapOf("class-name" to "RDPeriodTypeWeek")

/**
 * Single-entry map.
 */
fun RDPeriodType.Month.toMap(): Map<String, Any?> = mapOf("class-name" to "RDPeriodTypeMonth")

/**
 * Two lists, each converted element by element, with no class-name.
 */
fun RDPersonalizedSuggestions.toMap(): Map<String, Any?> = mapOf(
    "projects" to projects.map { it.toMap() },
    "activities" to activities.map { it.toMap() }
)

/**
 * Dispatches on which version of a photo file is meant.
 */
fun RDPhotoFileType.toMap(): Map<String, Any?> = when (this) {
    is RDPhotoFileType.Original -> this.toMap()
    is RDPhotoFileType.Thumbnail -> this.toMap()
}

/**
 * Single-entry map.
 */
fun RDPhotoFileType.Original.toMap(): Map<String, Any?> = mapOf("class-name" to "RDPhotoFileTypeOriginal")

/**
 * Single-entry map.
 */
fun RDPhotoFileType.Thumbnail.toMap(): Map<String, Any?> = mapOf("class-name" to "RDPhotoFileTypeThumbnail")

/**
 * Five section kinds. After class-name, every section writes swatch, percentage, title,
 * absoluteOccupancyValue and items in that order, except Quantity, which inserts id first. Only
 * the trailing keys differ by kind.
 */
fun RDPieChartSection.toMap(): Map<String, Any?> = when (this) {
    is RDPieChartSection.Others -> this.toMap()
    is RDPieChartSection.Quantity -> this.toMap()
    is RDPieChartSection.Selection -> this.toMap()
    is RDPieChartSection.CheckBox -> this.toMap()
    is RDPieChartSection.Checklist -> this.toMap()
}

/**
 * items and absoluteOccupancyValue are stored raw. Others has no id and no kind-specific key.
 */
fun RDPieChartSection.Others.toMap(): Map<String, Any?> = mapOf(
    "class-name" to "RDPieChartSectionOthers",
    "swatch" to swatch.toMap(),
    "percentage" to percentage.toMap(),
    "title" to title,
    "absoluteOccupancyValue" to absoluteOccupancyValue,
    "items" to items
)

/**
 * Quantity is the only section with an id and with the raw from and toExclusive pair.
 */
fun RDPieChartSection.Quantity.toMap(): Map<String, Any?> = mapOf(
    "class-name" to "RDPieChartSectionQuantity",
    "id" to id,
    "swatch" to swatch.toMap(),
    "percentage" to percentage.toMap(),
    "title" to title,
    "absoluteOccupancyValue" to absoluteOccupancyValue,
    "items" to items,
    "from" to from,
    "toExclusive" to toExclusive
)

/**
 * choiceOption is stored raw after the shared section entries.
 */
fun RDPieChartSection.Selection.toMap(): Map<String, Any?> = mapOf(
    "class-name" to "RDPieChartSectionSelection",
    "swatch" to swatch.toMap(),
    "percentage" to percentage.toMap(),
    "title" to title,
    "absoluteOccupancyValue" to absoluteOccupancyValue,
    "items" to items,
    "choiceOption" to choiceOption
)

/**
 * checked is a raw value after the shared section entries.
 */
fun RDPieChartSection.CheckBox.toMap(): Map<String, Any?> = mapOf(
    "class-name" to "RDPieChartSectionCheckBox",
    "swatch" to swatch.toMap(),
    "percentage" to percentage.toMap(),
    "title" to title,
    "absoluteOccupancyValue" to absoluteOccupancyValue,
    "items" to items,
    "checked" to checked
)

/**
 * Writes exactly the same keys as Selection, so only class-name separates a checklist section from
 * a selection section.
 */
fun RDPieChartSection.Checklist.toMap(): Map<String, Any?> = mapOf(
    "class-name" to "RDPieChartSectionChecklist",
    "swatch" to swatch.toMap(),
    "percentage" to percentage.toMap(),
    "title" to title,
    "absoluteOccupancyValue" to absoluteOccupancyValue,
    "items" to items,
    "choiceOption" to choiceOption
)

/**
 * Three picker modes, each a single class-name map.
 */
fun RDPlacePickerMode.toMap(): Map<String, Any?> = when (this) {
    is RDPlacePickerMode.Browsing -> this.toMap()
    is RDPlacePickerMode.DefaultSearch -> this.toMap()
    is RDPlacePickerMode.GoogleSearch -> this.toMap()
}

/**
 * Single-entry map.
 */
fun RDPlacePickerMode.Browsing.toMap(): Map<String, Any?> = mapOf("class-name" to "RDPlacePickerModeBrowsing")

/**
 * Single-entry map.
 */
fun RDPlacePickerMode.DefaultSearch.toMap(): Map<String, Any?> = mapOf("class-name" to "RDPlacePickerModeDefaultSearch")

/**
 * Single-entry map.
 */
fun RDPlacePickerMode.GoogleSearch.toMap(): Map<String, Any?> = mapOf("class-name" to "RDPlacePickerModeGoogleSearch")

/**
 * Two suggestion sources, each wrapping a single value.
 */
fun RDPlacePickerSuggestion.toMap(): Map<String, Any?> = when (this) {
    is RDPlacePickerSuggestion.PlaceInfo -> this.toMap()
    is RDPlacePickerSuggestion.GoogleSearch -> this.toMap()
}

/**
 * The nested place info sits under "placeInfo".
 */
fun RDPlacePickerSuggestion.PlaceInfo.toMap(): Map<String, Any?> = mapOf(
    "class-name" to "RDPlacePickerSuggestionPlaceInfo",
    "placeInfo" to this.placeInfo.toMap()
)

/**
 * The wrapped search value sits under "result".
 */
fun RDPlacePickerSuggestion.GoogleSearch.toMap(): Map<String, Any?> = mapOf(
    "class-name" to "RDPlacePickerSuggestionGoogleSearch",
    "result" to result.toMap()
)

/**
 * All four leaves write id, title, order, swatch, date and timeOfDay. swatch is nullable in every
 * one and written as null when absent.
 */
fun RDPlannerItemSnapshot.toMap(): Map<String, Any?> = when (this) {
    is RDPlannerItemSnapshot.CalendarSession -> this.toMap()
    is RDPlannerItemSnapshot.Reminder.Regular -> this.toMap()
    is RDPlannerItemSnapshot.Reminder.HabitRecord -> this.toMap()
    is RDPlannerItemSnapshot.PinnedItem -> this.toMap()
}

/**
 * state is required here. timeSpent appears only in this snapshot, and isOnGoogleCalendar is a raw
 * flag.
 */
fun RDPlannerItemSnapshot.CalendarSession.toMap(): Map<String, Any?> = mapOf(
    "class-name" to "RDPlannerItemSnapshotCalendarSession",
    "id" to id,
    "title" to title,
    "order" to order,
    "swatch" to swatch?.toMap(),
    "date" to date.toMap(),
    "timeOfDay" to timeOfDay.toMap(),
    "state" to state.toMap(),
    "organizers" to organizers.map { it.toMap() },
    "subtasks" to subtasks.map { it.toMap() },
    "timeSpent" to timeSpent.toMap(),
    "isOnGoogleCalendar" to isOnGoogleCalendar
)

/**
 * Unlike CalendarSession, state is nullable here, and there is no timeSpent.
 */
fun RDPlannerItemSnapshot.Reminder.Regular.toMap(): Map<String, Any?> = mapOf(
    "class-name" to "RDPlannerItemSnapshotReminderRegular",
    "id" to id,
    "title" to title,
    "order" to order,
    "swatch" to swatch?.toMap(),
    "date" to date.toMap(),
    "timeOfDay" to timeOfDay.toMap(),
    "state" to state?.toMap(),
    "organizers" to organizers.map { it.toMap() },
    "subtasks" to subtasks.map { it.toMap() },
    "isOnGoogleCalendar" to isOnGoogleCalendar
)

/**
 * HabitRecord writes slots instead of organizers and subtasks.
 */
fun RDPlannerItemSnapshot.Reminder.HabitRecord.toMap(): Map<String, Any?> = mapOf(
    "class-name" to "RDPlannerItemSnapshotReminderHabitRecord",
    "id" to id,
    "title" to title,
    "order" to order,
    "swatch" to swatch?.toMap(),
    "date" to date.toMap(),
    "timeOfDay" to timeOfDay.toMap(),
    "state" to state.toMap(),
    "slots" to slots.map { it.toMap() }
)

/**
 * A pinned item adds only its nested content to the shared entries.
 */
fun RDPlannerItemSnapshot.PinnedItem.toMap(): Map<String, Any?> = mapOf(
    "class-name" to "RDPlannerItemSnapshotPinnedItem",
    "id" to id,
    "title" to title,
    "order" to order,
    "swatch" to swatch?.toMap(),
    "date" to date.toMap(),
    "timeOfDay" to timeOfDay.toMap(),
    "content" to content.toMap()
)

/**
 * Two chart values, each nested under its own key, plus five lists converted element by element.
 * There is no class-name.
 */
fun RDPlannerStatistics.toMap(): Map<String, Any?> = mapOf(
    "range" to range.toMap(),
    "timeSpentByBlocksPieChart" to timeSpentByBlocksPieChart.toMap(),
    "timeSpentByBlocksBarChart" to timeSpentByBlocksBarChart.toMap(),
    "themes" to themes.map { it.toMap() },
    "blocks" to blocks.map { it.toMap() },
    "tasks" to tasks.map { it.toMap() },
    "goals" to goals.map { it.toMap() },
    "habits" to habits.map { it.toMap() }
)

/**
 * Only this Syncing state writes syncAll. Every Syncing state in this file writes shouldBlockUI
 * and the nullable textData, googleCalendar and asset values.
 */
fun RDSyncState.Syncing.TextDataStarted.toMap() = mapOf(
    "class-name" to "RDSyncStateSyncingTextDataStarted",
    "syncAll" to syncAll,
    "shouldBlockUI" to shouldBlockUI,
    "textData" to textData?.toMap(),
    "googleCalendar" to googleCalendar?.toMap(),
    "asset" to asset?.toMap()
)

/**
 * Same keys as the other Syncing states, minus syncAll.
 */
fun RDSyncState.Syncing.TextDataDone.toMap() = mapOf(
    "class-name" to "RDSyncStateSyncingTextDataDone",
    "textData" to textData?.toMap(),
    "shouldBlockUI" to shouldBlockUI,
    "googleCalendar" to googleCalendar?.toMap(),
    "asset" to asset?.toMap()
)

/**
 * Same layout as TextDataDone, differing only in class-name.
 */
fun RDSyncState.Syncing.TextDataProcessingStarted.toMap() = mapOf(
    "class-name" to "RDSyncStateSyncingTextDataProcessingStarted",
    "textData" to textData?.toMap(),
    "shouldBlockUI" to shouldBlockUI,
    "googleCalendar" to googleCalendar?.toMap(),
    "asset" to asset?.toMap()
)

/**
 * Same layout as the other Syncing states.
 */
fun RDSyncState.Syncing.ExternalCalendarStarted.toMap() = mapOf(
    "class-name" to "RDSyncStateSyncingExternalCalendarStarted",
    "textData" to textData?.toMap(),
    "shouldBlockUI" to shouldBlockUI,
    "googleCalendar" to googleCalendar?.toMap(),
    "asset" to asset?.toMap()
)

/**
 * Here googleCalendar comes before shouldBlockUI. Key order varies across Syncing states, but
 * lookups by key are unaffected.
 */
fun RDSyncState.Syncing.ExternalCalendarDone.toMap() = mapOf(
    "class-name" to "RDSyncStateSyncingExternalCalendarDone",
    "textData" to textData?.toMap(),
    "googleCalendar" to googleCalendar?.toMap(),
    "shouldBlockUI" to shouldBlockUI,
    "asset" to asset?.toMap()
)

/**
 * Same layout as ExternalCalendarDone.
 */
fun RDSyncState.Syncing.UpdateScheduleStarted.toMap() = mapOf(
    "class-name" to "RDSyncStateSyncingUpdateScheduleStarted",
    "textData" to textData?.toMap(),
    "googleCalendar" to googleCalendar?.toMap(),
    "shouldBlockUI" to shouldBlockUI,
    "asset" to asset?.toMap()
)

/**
 * Same layout as ExternalCalendarDone.
 */
fun RDSyncState.Syncing.UpdateScheduleDone.toMap() = mapOf(
    "class-name" to "RDSyncStateSyncingUpdateScheduleDone",
    "textData" to textData?.toMap(),
    "googleCalendar" to googleCalendar?.toMap(),
    "shouldBlockUI" to shouldBlockUI,
    "asset" to asset?.toMap()
)

/**
 * Same layout as ExternalCalendarDone.
 */
fun RDSyncState.Syncing.AssetStarted.toMap() = mapOf(
    "class-name" to "RDSyncStateSyncingAssetStarted",
    "textData" to textData?.toMap(),
    "googleCalendar" to googleCalendar?.toMap(),
    "shouldBlockUI" to shouldBlockUI,
    "asset" to asset?.toMap()
)

/**
 * Same layout as ExternalCalendarDone.
 */
fun RDSyncState.Syncing.AssetDone.toMap() = mapOf(
    "class-name" to "RDSyncStateSyncingAssetDone",
    "textData" to textData?.toMap(),
    "googleCalendar" to googleCalendar?.toMap(),
    "shouldBlockUI" to shouldBlockUI,
    "asset" to asset?.toMap()
)

/**
 * SyncDone drops shouldBlockUI and writes isFirstSyncForNewUser and anonymousDataToRestoreWithUid
 * raw.
 */
fun RDSyncState.SyncDone.toMap() = mapOf(
    "class-name" to "RDSyncStateSyncDone",
    "isFirstSyncForNewUser" to isFirstSyncForNewUser,
    "textData" to textData?.toMap(),
    "asset" to asset?.toMap(),
    "googleCalendar" to googleCalendar?.toMap(),
    "anonymousDataToRestoreWithUid" to anonymousDataToRestoreWithUid
)

/**
 * Errors without data become single-entry maps.
 */
fun RDSyncState.Error.NoInternet.toMap() = mapOf(
    "class-name" to "RDSyncStateErrorNoInternet"
)

/**
 * Single-entry map.
 */
fun RDSyncState.Error.NeedUpdateApp.toMap() = mapOf(
    "class-name" to "RDSyncStateErrorNeedUpdateApp"
)

/**
 * Single-entry map.
 */
fun RDSyncState.Error.NeedEncryptionPassphrase.toMap() = mapOf(
    "class-name" to "RDSyncStateErrorNeedEncryptionPassphrase"
)

/**
 * Single-entry map.
 */
fun RDSyncState.Error.EncryptionPassphraseIncorrect.toMap() = mapOf(
    "class-name" to "RDSyncStateErrorEncryptionPassphraseIncorrect"
)

/**
 * lastSync is nullable and written as null when no sync time is held.
 */
fun RDSyncState.Error.FirebaseConnectionFailed.toMap() = mapOf(
    "class-name" to "RDSyncStateErrorFirebaseConnectionFailed",
    "lastSync" to lastSync?.toMap()
)

/**
 * isAnonymous is stored raw.
 */
fun RDSyncState.Error.FirebaseAuth.toMap() = mapOf(
    "class-name" to "RDSyncStateErrorFirebaseAuth",
    "isAnonymous" to isAnonymous
)

/**
 * provider is stored raw, with no toMap call.
 */
fun RDSyncState.Error.DriveOutOfStorage.toMap() = mapOf(
    "class-name" to "RDSyncStateErrorDriveOutOfStorage",
    "provider" to provider
)

/**
 * message is stored raw.
 */
fun RDSyncState.Error.DriveAuth.toMap() = mapOf(
    "class-name" to "RDSyncStateErrorDriveAuth",
    "message" to message
)

/**
 * Each oversized entry becomes its own map, in list order.
 */
fun RDSyncState.Error.EntityTooLarge.toMap() = mapOf(
    "class-name" to "RDSyncStateErrorEntityTooLarge",
    "oversizedEntries" to oversizedEntries.map { it.toMap() }
)

/**
 * error is required and nested as a map.
 */
fun RDSyncState.Error.Other.toMap() = mapOf(
    "class-name" to "RDSyncStateErrorOther",
    "error" to error.toMap()
)

/**
 * cells is stored without conversion, so the map holds the same object the row holds. If that
 * object is mutable, later changes to it show through the map.
 */
fun RDTableEditorRow.toMap() = mapOf(
    "cells" to cells
)

/**
 * This dispatcher declares Map<String, Any?> while the leaf overloads below infer their own types,
 * so callers of this function always see the wider type.
 */
fun RDTaskInstanceState.toMap(): Map<String, Any?> {
    // The blank lines between branches are layout only. Each branch still smart-casts this to
    // route the call.
    return when(this) {
        is RDTaskInstanceState.OnDue -> this.toMap()

        is RDTaskInstanceState.Ended.Done -> this.toMap()

        is RDTaskInstanceState.Ended.Dismissed -> this.toMap()

        is RDTaskInstanceState.Deleted -> this.toMap()

    }
}

/**
 * Single-entry map.
 */
fun RDTaskInstanceState.OnDue.toMap() = mapOf(
    "class-name" to "RDTaskInstanceStateOnDue"
)

/**
 * The ending time is nested under "dateTime".
 */
fun RDTaskInstanceState.Ended.Done.toMap() = mapOf(
    "class-name" to "RDTaskInstanceStateEndedDone",
    "dateTime" to dateTime.toMap()
)

/**
 * Same layout as Done. Only class-name tells a dismissed instance from a done one.
 */
fun RDTaskInstanceState.Ended.Dismissed.toMap() = mapOf(
    "class-name" to "RDTaskInstanceStateEndedDismissed",
    "dateTime" to dateTime.toMap()
)

/**
 * Single-entry map.
 */
fun RDTaskInstanceState.Deleted.toMap() = mapOf(
    "class-name" to "RDTaskInstanceStateDeleted"
)

/**
 * Four instance types, none carrying data. The result is always one class-name entry.
 */
fun RDTaskInstanceType.toMap(): Map<String, Any?> {
    // Each branch names a leaf, so Persisted is never handled as a whole.
    return when(this) {
        is RDTaskInstanceType.Persisted.Base -> this.toMap()

        is RDTaskInstanceType.Persisted.Auto -> this.toMap()

        is RDTaskInstanceType.Persisted.Custom -> this.toMap()

        is RDTaskInstanceType.Anticipated -> this.toMap()

    }
}

/**
 * Single-entry map.
 */
fun RDTaskInstanceType.Persisted.Base.toMap() = mapOf(
    "class-name" to "RDTaskInstanceTypePersistedBase"
)

/**
 * Single-entry map.
 */
fun RDTaskInstanceType.Persisted.Auto.toMap() = mapOf(
    "class-name" to "RDTaskInstanceTypePersistedAuto"
)

/**
 * Single-entry map.
 */
fun RDTaskInstanceType.Persisted.Custom.toMap() = mapOf(
    "class-name" to "RDTaskInstanceTypePersistedCustom"
)

/**
 * Single-entry map.
 */
fun RDTaskInstanceType.Anticipated.toMap() = mapOf(
    "class-name" to "RDTaskInstanceTypeAnticipated"
)

/**
 * Two ways a session refers to its task.
 */
fun RDTaskOfCalendarSession.toMap(): Map<String, Any?> {
    // Each branch's call resolves to the overload for the smart-cast subtype.
    return when(this) {
        is RDTaskOfCalendarSession.Persist -> this.toMap()

        is RDTaskOfCalendarSession.Anticipated -> this.toMap()

    }
}

/**
 * entity is nested, id is raw, and swatch is nullable.
 */
fun RDTaskOfCalendarSession.Persist.toMap() = mapOf(
    "class-name" to "RDTaskOfCalendarSessionPersist",
    "entity" to entity.toMap(),
    "id" to id,
    "swatch" to swatch?.toMap()
)

/**
 * There is no entity here. info is nested, scheduler is stored raw, and swatch is nullable.
 */
fun RDTaskOfCalendarSession.Anticipated.toMap() = mapOf(
    "class-name" to "RDTaskOfCalendarSessionAnticipated",
    "id" to id,
    "info" to info.toMap(),
    "scheduler" to scheduler,
    "swatch" to swatch?.toMap()
)

/**
 * A plain record with both values raw and no class-name.
 */
fun RDTaskPrivateNoteIdentifier.toMap() = mapOf(
    "task" to task,
    "note" to note
)

/**
 * Dispatches on the reminder's runtime subtype. The function references to RDTaskReminder::toMap
 * further down resolve to this function.
 */
fun RDTaskReminder.toMap(): Map<String, Any?> {
    return when(this) {
        is RDTaskReminder.BeforeDueTime -> this.toMap()

        is RDTaskReminder.ExactTime -> this.toMap()

    }
}

/** Constructs a map containing data relevant to this [RDUIAppWidget.Habits]. */
fun RDUIAppWidget.Habits.toMap(): Map<String, Any?> = mapOf(
    "class-name" to "RDUIAppWidgetHabits",
    "widgetId" to widgetId,
    "backgroundColor" to backgroundColor?.toMap(),
    "opacity" to opacity?.toMap()
)

/** Constructs a map containing data relevant to this [RDUIAppWidget.Dashboard]. */
fun RDUIAppWidget.Dashboard.toMap(): Map<String, Any?> = mapOf(
    "class-name" to "RDUIAppWidgetDashboard",
    "widgetId" to widgetId,
    "title" to title,
    "panels" to panels.map { it.toMap() },
    "backgroundColor" to backgroundColor?.toMap(),
    "opacity" to opacity?.toMap()
)

/** Constructs a map containing data relevant to this [RDUIAppWidget.Today]. */
fun RDUIAppWidget.Today.toMap(): Map<String, Any?> = mapOf(
    "class-name" to "RDUIAppWidgetToday",
    "widgetId" to widgetId,
    "filter" to filter?.toMap(),
    "dashboardPanels" to dashboardPanels.map { it.toMap() },
    "backgroundColor" to backgroundColor?.toMap(),
    "opacity" to opacity?.toMap()
)

/** Constructs a map containing data relevant to this [RDUIAppWidget.ThisWeek]. */
fun RDUIAppWidget.ThisWeek.toMap(): Map<String, Any?> = mapOf(
    "class-name" to "RDUIAppWidgetThisWeek",
    "widgetId" to widgetId,
    "filter" to filter?.toMap(),
    "priorities" to priorities?.map { it.toMap() },
    // Planner types are mapped through the general RDScheduledItemType mapping.
    "types" to types?.map { (it as RDScheduledItemType).toMap() },
    "excludedBlocks" to excludedBlocks?.map { it.toMap() },
    "hideToday" to hideToday,
    "backgroundColor" to backgroundColor?.toMap(),
    "opacity" to opacity?.toMap()
)

/** Constructs a map containing data relevant to this [RDUIAppWidget.Organizer.Objective]. */
fun RDUIAppWidget.Organizer.Objective.toMap(): Map<String, Any?> = mapOf(
    "class-name" to "RDUIAppWidgetOrganizerObjective",
    "widgetId" to widgetId,
    "organizer" to organizer.toMap(),
    "showUpcoming" to showUpcoming,
    "showKPIs" to showKPIs,
    "showSubtasks" to showSubtasks,
    "showQuickAccess" to showQuickAccess,
    "backgroundColor" to backgroundColor?.toMap(),
    "opacity" to opacity?.toMap()
)

/** Constructs a map containing data relevant to this [RDUIAppWidget.Organizer.Universal]. */
fun RDUIAppWidget.Organizer.Universal.toMap(): Map<String, Any?> = mapOf(
    "class-name" to "RDUIAppWidgetOrganizerUniversal",
    "widgetId" to widgetId,
    "organizer" to organizer.toMap(),
    "showUpcoming" to showUpcoming,
    "showPinnedItems" to showPinnedItems,
    "showTasks" to showTasks,
    "showGoals" to showGoals,
    "showNotes" to showNotes,
    "showTrackers" to showTrackers,
    "showTemplates" to showTemplates,
    "backgroundColor" to backgroundColor?.toMap(),
    "opacity" to opacity?.toMap()
)

/** Constructs a map containing data relevant to this [RDUIAttachment]. */
fun RDUIAttachment.toMap(): Map<String, Any?> = when (this) {
    is RDUIAttachment.Entity -> this.toMap()
    is RDUIAttachment.URL -> this.toMap()
}

/** Constructs a map containing data relevant to this [RDUIAttachment.Entity]. */
fun RDUIAttachment.Entity.toMap(): Map<String, Any?> = mapOf(
    "class-name" to "RDUIAttachmentEntity",
    "id" to id,
    "entity" to entity.toMap(),
    "description" to description,
    "title" to title
)

/** Constructs a map containing data relevant to this [RDUIAttachment.URL]. */
fun RDUIAttachment.URL.toMap(): Map<String, Any?> = mapOf(
    "class-name" to "RDUIAttachmentURL",
    "id" to id,
    "description" to description,
    "url" to url,
    "title" to title
)

/** Constructs a map containing data relevant to this [RDUIAutoSchedulingState]. */
fun RDUIAutoSchedulingState.toMap(): Map<String, Any?> = when (this) {
    is RDUIAutoSchedulingState.SingleTimeframe.Active -> this.toMap()
    is RDUIAutoSchedulingState.SingleTimeframe.Inactive -> this.toMap()
    is RDUIAutoSchedulingState.MultipleTimeframes.Active -> this.toMap()
    is RDUIAutoSchedulingState.MultipleTimeframes.Pending -> this.toMap()
    is RDUIAutoSchedulingState.MultipleTimeframes.Inactive -> this.toMap()
}

/** Constructs a map containing data relevant to this [RDUIAutoSchedulingState.SingleTimeframe.Active]. */
fun RDUIAutoSchedulingState.SingleTimeframe.Active.toMap(): Map<String, Any?> = mapOf(
    "class-name" to "RDUIAutoSchedulingStateSingleTimeframeActive",
    "nextInstanceDate" to nextInstanceDate.toMap()
)

/** Constructs a map containing data relevant to this [RDUIAutoSchedulingState.SingleTimeframe.Inactive]. */
fun RDUIAutoSchedulingState.SingleTimeframe.Inactive.toMap(): Map<String, Any?> = mapOf(
    "class-name" to "RDUIAutoSchedulingStateSingleTimeframeInactive"
)

/** Constructs a map containing data relevant to this [RDUIAutoSchedulingState.MultipleTimeframes.Active]. */
fun RDUIAutoSchedulingState.MultipleTimeframes.Active.toMap(): Map<String, Any?> = mapOf(
    "class-name" to "RDUIAutoSchedulingStateMultipleTimeframesActive",
    "nextInstanceDate" to nextInstanceDate.toMap(),
    "timeframe" to timeframe
)

/** Constructs a map containing data relevant to this [RDUIAutoSchedulingState.MultipleTimeframes.Pending]. */
fun RDUIAutoSchedulingState.MultipleTimeframes.Pending.toMap(): Map<String, Any?> = mapOf(
    "class-name" to "RDUIAutoSchedulingStateMultipleTimeframesPending",
    "timeframe" to timeframe
)

/** Constructs a map containing data relevant to this [RDUIAutoSchedulingState.MultipleTimeframes.Inactive]. */
fun RDUIAutoSchedulingState.MultipleTimeframes.Inactive.toMap(): Map<String, Any?> = mapOf(
    "class-name" to "RDUIAutoSchedulingStateMultipleTimeframesInactive"
)

/** Constructs a map containing data relevant to this [RDUIBlockFilter]. */
fun RDUIBlockFilter.toMap(): Map<String, Any?> = when (this) {
    is RDUIBlockFilter.AllDay -> this.toMap()
    is RDUIBlockFilter.Block -> this.toMap()
}

/** Constructs a map containing data relevant to this [RDUIBlockFilter.AllDay]. */
fun RDUIBlockFilter.AllDay.toMap(): Map<String, Any?> = mapOf(
    "class-name" to "RDUIBlockFilterAllDay"
)

/** Constructs a map containing data relevant to this [RDUIBlockFilter.Block]. */
fun RDUIBlockFilter.Block.toMap(): Map<String, Any?> = mapOf(
    "class-name" to "RDUIBlockFilterBlock",
    "info" to info.toMap()
)

/** Constructs a map containing data relevant to this [RDUIBodyItem]. */
fun RDUIBodyItem.toMap(): Map<String, Any?> = when (this) {
    is RDUIBodyItem.Text -> this.toMap()
    is RDUIBodyItem.Medias -> this.toMap()
}

/** Constructs a map containing data relevant to this [RDUIBodyItem.Text]. */
fun RDUIBodyItem.Text.toMap(): Map<String, Any?> = mapOf(
    "class-name" to "RDUIBodyItemText",
    "id" to id,
    "document" to document,
    "commentedHighlightIds" to commentedHighlightIds.toList()
)

/** Constructs a map containing data relevant to this [RDUIBodyItem.Medias]. */
fun RDUIBodyItem.Medias.toMap(): Map<String, Any?> = mapOf(
    "class-name" to "RDUIBodyItemMedias",
    "id" to id,
    "medias" to medias.map { it.toMap() }
)

/** Constructs a map containing data relevant to this [RDUICalendarSessionInfo]. */
fun RDUICalendarSessionInfo.toMap(): Map<String, Any?> = when (this) {
    is RDUICalendarSessionInfo.Draft -> this.toMap()
    is RDUICalendarSessionInfo.Repeat.Base -> this.toMap()
    is RDUICalendarSessionInfo.Repeat.Derived -> this.toMap()
}

/** Constructs a map containing data relevant to this [RDUICalendarSessionInfo.Draft]. */
fun RDUICalendarSessionInfo.Draft.toMap(): Map<String, Any?> = mapOf(
    "class-name" to "RDUICalendarSessionInfoDraft",
    "id" to id,
    "title" to title,
    "subTasks" to subTasks.map { it.toMap() },
    "timeOfDay" to timeOfDay.toMap(),
    "note" to note.toMap(),
    "reminderTimes" to reminderTimes.map { it.toMap() },
    "organizers" to organizers.map { it.toMap() },
    "customSwatch" to customSwatch?.toMap(),
    "priority" to priority.toMap(),
    "addToTimeline" to addToTimeline,
    "comment" to comment.toMap(),
    "span" to span.toMap(),
    "jsonData" to jsonData
)

/**
 * Unlike Draft and Derived, Base writes neither "id" nor "comment". The function references
 * resolve at compile time, so RDTaskReminder::toMap branches on each reminder's subtype, while
 * RDUIItem.Valid::toMap always writes "RDUIItemValid".
 */
fun RDUICalendarSessionInfo.Repeat.Base.toMap() = mapOf<String, Any?>(
    "class-name" to "RDUICalendarSessionInfoRepeatBase",
    "title" to title,
    "subTasks" to subTasks.map(RDUIScheduledItemSubtaskInfo::toMap),
    "timeOfDay" to timeOfDay.toMap(),
    "note" to note.toMap(),
    "reminderTimes" to reminderTimes.map(RDTaskReminder::toMap),
    "organizers" to organizers.map(RDUIItem.Valid::toMap),
    "customSwatch" to customSwatch?.toMap(),
    "priority" to priority.toMap(),
    "addToTimeline" to addToTimeline,
    "span" to span.toMap(),
    "jsonData" to jsonData,
)

/**
 * The explicit <String, Any?> type arguments set the return type, since the function declares
 * none. Derived adds id, order and relativeSchedulingDate to Base's entries but writes no comment.
 */
fun RDUICalendarSessionInfo.Repeat.Derived.toMap() = mapOf<String, Any?>(
    "class-name" to "RDUICalendarSessionInfoRepeatDerived",
    "id" to id,
    "title" to title,
    "order" to order,
    "subTasks" to subTasks.map(RDUIScheduledItemSubtaskInfo::toMap),
    "timeOfDay" to timeOfDay.toMap(),
    "note" to note.toMap(),
    "reminderTimes" to reminderTimes.map(RDTaskReminder::toMap),
    "organizers" to organizers.map(RDUIItem.Valid::toMap),
    "customSwatch" to customSwatch?.toMap(),
    "relativeSchedulingDate" to relativeSchedulingDate.toMap(),
    "priority" to priority.toMap(),
    "addToTimeline" to addToTimeline,
    "span" to span.toMap(),
    "jsonData" to jsonData,
)

/**
 * archivedAt is null for an item that is not archived, and the key is kept. properties go through
 * a function reference to the snapshot overload.
 */
fun RDUICollectionItemSnapshot.toMap(): Map<String, Any?> = mapOf(
    "id" to id,
    "title" to title,
    "archivedAt" to archivedAt?.toMap(),
    "properties" to properties.map(RDUIPropertyValueSnapshot::toMap),
    "state" to state.toMap(),
)

/**
 * Nine predicate kinds. Each branch calls the overload for its subtype.
 */
fun RDUICollectionPropertyPredicate.toMap(): Map<String, Any?> = when (this) {
    is RDUICollectionPropertyPredicate.CheckboxChecked -> toMap()
    is RDUICollectionPropertyPredicate.CompletableStateIs -> toMap()
    is RDUICollectionPropertyPredicate.SelectionIsAnyOf -> toMap()
    is RDUICollectionPropertyPredicate.NumericGreaterOrEqual -> toMap()
    is RDUICollectionPropertyPredicate.NumericLessOrEqual -> toMap()
    is RDUICollectionPropertyPredicate.NumericEqual -> toMap()
    is RDUICollectionPropertyPredicate.DateBefore -> toMap()
    is RDUICollectionPropertyPredicate.DateOnOrAfter -> toMap()
    is RDUICollectionPropertyPredicate.TextNonEmpty -> toMap()
}

/**
 * Single-entry map. The predicate needs no parameter.
 */
fun RDUICollectionPropertyPredicate.CheckboxChecked.toMap(): Map<String, Any?> =
    mapOf("class-name" to "RDUICollectionPropertyPredicateCheckboxChecked")

/**
 * stateIntValues is stored raw, with no conversion of the values.
 */
fun RDUICollectionPropertyPredicate.CompletableStateIs.toMap(): Map<String, Any?> =
    mapOf("class-name" to "RDUICollectionPropertyPredicateCompletableStateIs", "stateIntValues" to stateIntValues)

/**
 * optionIds is stored raw.
 */
fun RDUICollectionPropertyPredicate.SelectionIsAnyOf.toMap(): Map<String, Any?> =
    mapOf("class-name" to "RDUICollectionPropertyPredicateSelectionIsAnyOf", "optionIds" to optionIds)

/**
 * The three numeric predicates each store threshold raw, so the comparison is carried by
 * class-name alone.
 */
fun RDUICollectionPropertyPredicate.NumericGreaterOrEqual.toMap(): Map<String, Any?> =
    mapOf("class-name" to "RDUICollectionPropertyPredicateNumericGreaterOrEqual", "threshold" to threshold)

/**
 * Same layout as NumericGreaterOrEqual.
 */
fun RDUICollectionPropertyPredicate.NumericLessOrEqual.toMap(): Map<String, Any?> =
    mapOf("class-name" to "RDUICollectionPropertyPredicateNumericLessOrEqual", "threshold" to threshold)

/**
 * Same layout as NumericGreaterOrEqual.
 */
fun RDUICollectionPropertyPredicate.NumericEqual.toMap(): Map<String, Any?> =
    mapOf("class-name" to "RDUICollectionPropertyPredicateNumericEqual", "threshold" to threshold)

/**
 * The boundary date is nested under "date". DateOnOrAfter uses the same key.
 */
fun RDUICollectionPropertyPredicate.DateBefore.toMap(): Map<String, Any?> =
    mapOf("class-name" to "RDUICollectionPropertyPredicateDateBefore", "date" to date.toMap())

/**
 * Same layout as DateBefore, so only class-name sets which side of the date matches.
 */
fun RDUICollectionPropertyPredicate.DateOnOrAfter.toMap(): Map<String, Any?> =
    mapOf("class-name" to "RDUICollectionPropertyPredicateDateOnOrAfter", "date" to date.toMap())

/**
 * Single-entry map.
 */
fun RDUICollectionPropertyPredicate.TextNonEmpty.toMap(): Map<String, Any?> =
    mapOf("class-name" to "RDUICollectionPropertyPredicateTextNonEmpty")

/**
 * Three KPI sources, dispatched on the runtime subtype.
 */
fun RDUICompletableItemKPIInfo.toMap(): Map<String, Any?> = when (this) {
    is RDUICompletableItemKPIInfo.LinkedItem -> toMap()
    is RDUICompletableItemKPIInfo.Children -> toMap()
    is RDUICompletableItemKPIInfo.KPI -> toMap()
}

/**
 * The linked item is nested under "item".
 */
fun RDUICompletableItemKPIInfo.LinkedItem.toMap(): Map<String, Any?> =
    mapOf("class-name" to "RDUICompletableItemKPIInfoLinkedItem", "item" to item.toMap())

/**
 * Single-entry map.
 */
fun RDUICompletableItemKPIInfo.Children.toMap(): Map<String, Any?> =
    mapOf("class-name" to "RDUICompletableItemKPIInfoChildren")

/**
 * The KPI is nested under "kpi".
 */
fun RDUICompletableItemKPIInfo.KPI.toMap(): Map<String, Any?> =
    mapOf("class-name" to "RDUICompletableItemKPIInfoKPI", "kpi" to kpi.toMap())

/**
 * A plain pair of nested maps with no class-name.
 */
fun RDUICompletableItemKPISnapshot.toMap() = mapOf<String, Any?>(
    "info" to info.toMap(),
    "completion" to completion.toMap(),
)

/**
 * Nine completion actions, each routed to its own overload.
 */
fun RDUICompletionAction.toMap(): Map<String, Any?> = when (this) {
    is RDUICompletionAction.AddHabitCompletion -> toMap()
    is RDUICompletionAction.AddTrackingRecord -> toMap()
    is RDUICompletionAction.NewEntry -> toMap()
    is RDUICompletionAction.NewTextNote -> toMap()
    is RDUICompletionAction.NewCollectionItem -> toMap()
    is RDUICompletionAction.ViewStatistics -> toMap()
    is RDUICompletionAction.ViewEntity -> toMap()
    is RDUICompletionAction.LaunchUrl -> toMap()
    is RDUICompletionAction.CompleteSubtasks -> toMap()
}

/**
 * habit is nested and completions is stored raw.
 */
fun RDUICompletionAction.AddHabitCompletion.toMap(): Map<String, Any?> =
    mapOf("class-name" to "RDUICompletionActionAddHabitCompletion", "habit" to habit.toMap(), "completions" to completions)

/**
 * organizers becomes a list of maps in order.
 */
fun RDUICompletionAction.AddTrackingRecord.toMap(): Map<String, Any?> =
    mapOf(
        "class-name" to "RDUICompletionActionAddTrackingRecord",
        "tracker" to tracker.toMap(),
        "organizers" to organizers.map { it.toMap() },
    )

/**
 * template is nullable and written as null when none is set.
 */
fun RDUICompletionAction.NewEntry.toMap(): Map<String, Any?> =
    mapOf(
        "class-name" to "RDUICompletionActionNewEntry",
        "template" to template?.toMap(),
        "organizers" to organizers.map { it.toMap() },
    )

/**
 * Same keys as NewEntry. Only class-name separates a text note from an entry.
 */
fun RDUICompletionAction.NewTextNote.toMap(): Map<String, Any?> =
    mapOf(
        "class-name" to "RDUICompletionActionNewTextNote",
        "template" to template?.toMap(),
        "organizers" to organizers.map { it.toMap() },
    )

/**
 * The collection is nested.
 */
fun RDUICompletionAction.NewCollectionItem.toMap(): Map<String, Any?> =
    mapOf("class-name" to "RDUICompletionActionNewCollectionItem", "collection" to collection.toMap())

/**
 * The range is nested.
 */
fun RDUICompletionAction.ViewStatistics.toMap(): Map<String, Any?> =
    mapOf("class-name" to "RDUICompletionActionViewStatistics", "range" to range.toMap())

/**
 * The entity is nested.
 */
fun RDUICompletionAction.ViewEntity.toMap(): Map<String, Any?> =
    mapOf("class-name" to "RDUICompletionActionViewEntity", "entity" to entity.toMap())

/**
 * url is stored raw.
 */
fun RDUICompletionAction.LaunchUrl.toMap(): Map<String, Any?> =
    mapOf("class-name" to "RDUICompletionActionLaunchUrl", "url" to url)

/**
 * sectionId is stored raw.
 */
fun RDUICompletionAction.CompleteSubtasks.toMap(): Map<String, Any?> =
    mapOf("class-name" to "RDUICompletionActionCompleteSubtasks", "sectionId" to sectionId)

/**
 * Three KPI sources. Each branch calls the overload for its leaf type.
 */
fun RDUIDashboardKPI.toMap(): Map<String, Any?> = when (this) {
    is RDUIDashboardKPI.Standalone -> toMap()
    is RDUIDashboardKPI.FromObjective.KPIInfo -> toMap()
    is RDUIDashboardKPI.FromObjective.Subtasks -> toMap()
}

// The range is serialized through the general RDDynamicRange mapping.
fun RDUIDashboardKPI.Standalone.toMap(): Map<String, Any?> =
    mapOf("class-name" to "RDUIDashboardKPIStandalone", "info" to info.toMap(), "range" to (range as RDDynamicRange?)?.toMap())

/**
 * RDUIAsset writes a class-name even though it has no variant above it.
 */
fun RDUIAsset.toMap(): Map<String, Any?> {
    // localFile, container and metadata are nested. ratio, displayingTitle and the three flags
    // stay raw.
    return mapOf(
        "class-name" to "RDUIAsset",
        "entity" to this.entity.toMap(),
        "displayingTitle" to this.displayingTitle,
        "localFile" to this.localFile.toMap(),
        "ratio" to this.ratio,
        "container" to this.container.toMap(),
        "fromThisDevice" to this.fromThisDevice,
        "isThumbnail" to this.isThumbnail,
        "metadata" to this.metadata.toMap(),
        "isDownloadable" to this.isDownloadable,
    )
}

/**
 * attachments is nullable and written as null, not as an empty list, while autoAddExclusions is
 * always a list.
 */
fun RDUITracker.toMap(): Map<String, Any?> {
    // organizers, sections and summations are converted element by element, and viewConfigs is
    // nested once.
    return mapOf(
        "class-name" to "RDUITracker",
        "entity" to this.entity.toMap(),
        "displayingTitle" to this.displayingTitle,
        "description" to this.description,
        "organizers" to this.organizers.map { it.toMap() },
        "sections" to this.sections.map { it.toMap() },
        "summations" to this.summations.map { it.toMap() },
        "swatch" to this.swatch?.toMap(),
        "archived" to this.archived,
        "attachments" to this.attachments?.map { it.toMap() },
        "autoAddExclusions" to this.autoAddExclusions.map { it.toMap() },
        "viewConfigs" to this.viewConfigs.toMap(),
        // Quick accesses are serialized through the generic entity mapping
        "quickAccesses" to this.quickAccesses?.map { (it as RDUIEntity).toMap() },
    )
}

/**
 * Here textNote is stored raw and attachments is a required list.
 */
fun RDUITrackingRecord.toMap(): Map<String, Any?> {
    // onTimelineInfoNN is nested with a direct call, so this overload expects it to be present.
    return mapOf(
        "class-name" to "RDUITrackingRecord",
        "entity" to this.entity.toMap(),
        "onTimelineInfoNN" to this.onTimelineInfoNN.toMap(),
        "displayingTitle" to this.displayingTitle,
        "summary" to this.summary,
        "sections" to this.sections.map { it.toMap() },
        "swatch" to this.swatch?.toMap(),
        "tracker" to this.tracker.toMap(),
        "date" to this.date.toMap(),
        "topMedias" to this.topMedias.map { it.toMap() },
        "allMedias" to this.allMedias.map { it.toMap() },
        "textNote" to this.textNote,
        "attachments" to this.attachments.map { it.toMap() },
    )
}

/**
 * itemInfo is cast to RDUIScheduledItemInfo so the general overload builds its map. No organizers
 * entry is written.
 */
fun RDUIScheduler.Reminder.toMap(): Map<String, Any?> {
    // repeat, parent and overduePolicy are nullable and written as null when absent.
    return mapOf(
        "class-name" to "RDUISchedulerReminder",
        "entity" to this.entity.toMap(),
        "displayingTitle" to this.displayingTitle,
        "order" to this.order,
        "state" to this.state.toMap(),
        "repeat" to this.repeat?.toMap(),
        "itemInfo" to (this.itemInfo as RDUIScheduledItemInfo).toMap(),
        "parent" to this.parent?.toMap(),
        "overduePolicy" to this.overduePolicy?.toMap(),
        "perTimeframeStartingDate" to this.perTimeframeStartingDate.toMap(),
    )
}

/**
 * CalendarSession is the only scheduler map with organizers, and its itemInfo goes through the
 * overload of its declared type without a cast.
 */
fun RDUIScheduler.CalendarSession.toMap(): Map<String, Any?> {
    // The shared scheduler entries follow the same order as Reminder's, with organizers inserted
    // after itemInfo.
    return mapOf(
        "class-name" to "RDUISchedulerCalendarSession",
        "entity" to this.entity.toMap(),
        "displayingTitle" to this.displayingTitle,
        "order" to this.order,
        "state" to this.state.toMap(),
        "repeat" to this.repeat?.toMap(),
        "itemInfo" to this.itemInfo.toMap(),
        "organizers" to this.organizers.map { it.toMap() },
        "parent" to this.parent?.toMap(),
        "overduePolicy" to this.overduePolicy?.toMap(),
        "perTimeframeStartingDate" to this.perTimeframeStartingDate.toMap(),
    )
}

/**
 * Like Reminder, itemInfo is cast to RDUIScheduledItemInfo. Here it comes before repeat, which
 * changes only the iteration order.
 */
fun RDUIScheduler.ExternalCalendar.toMap(): Map<String, Any?> {
    // Same nullable handling as the other schedulers.
    return mapOf(
        "class-name" to "RDUISchedulerExternalCalendar",
        "entity" to this.entity.toMap(),
        "displayingTitle" to this.displayingTitle,
        "order" to this.order,
        "state" to this.state.toMap(),
        "itemInfo" to (this.itemInfo as RDUIScheduledItemInfo).toMap(),
        "repeat" to this.repeat?.toMap(),
        "parent" to this.parent?.toMap(),
        "overduePolicy" to this.overduePolicy?.toMap(),
        "perTimeframeStartingDate" to this.perTimeframeStartingDate.toMap(),
    )
}

/**
 * itemInfo uses the overload of its declared type.
 */
fun RDUIScheduler.PinnedItem.toMap(): Map<String, Any?> {
    // Same shared scheduler entries, with no organizers.
    return mapOf(
        "class-name" to "RDUISchedulerPinnedItem",
        "entity" to this.entity.toMap(),
        "displayingTitle" to this.displayingTitle,
        "order" to this.order,
        "state" to this.state.toMap(),
        "repeat" to this.repeat?.toMap(),
        "itemInfo" to this.itemInfo.toMap(),
        "parent" to this.parent?.toMap(),
        "overduePolicy" to this.overduePolicy?.toMap(),
        "perTimeframeStartingDate" to this.perTimeframeStartingDate.toMap(),
    )
}

/**
 * Same layout as PinnedItem.
 */
fun RDUIScheduler.Tracker.toMap(): Map<String, Any?> {
    // itemInfo uses the overload of its declared type.
    return mapOf(
        "class-name" to "RDUISchedulerTracker",
        "entity" to this.entity.toMap(),
        "displayingTitle" to this.displayingTitle,
        "order" to this.order,
        "state" to this.state.toMap(),
        "repeat" to this.repeat?.toMap(),
        "itemInfo" to this.itemInfo.toMap(),
        "parent" to this.parent?.toMap(),
        "overduePolicy" to this.overduePolicy?.toMap(),
        "perTimeframeStartingDate" to this.perTimeframeStartingDate.toMap(),
    )
}

/**
 * Same layout as PinnedItem.
 */
fun RDUIScheduler.DayTheme.toMap(): Map<String, Any?> {
    // itemInfo uses the overload of its declared type.
    return mapOf(
        "class-name" to "RDUISchedulerDayTheme",
        "entity" to this.entity.toMap(),
        "displayingTitle" to this.displayingTitle,
        "order" to this.order,
        "state" to this.state.toMap(),
        "repeat" to this.repeat?.toMap(),
        "itemInfo" to this.itemInfo.toMap(),
        "parent" to this.parent?.toMap(),
        "overduePolicy" to this.overduePolicy?.toMap(),
        "perTimeframeStartingDate" to this.perTimeframeStartingDate.toMap(),
    )
}

/**
 * date and dayStructure are both nested.
 */
fun RDUIDayItem.Structure.toMap(): Map<String, Any?> {
    // Four entries after class-name. There is no order or state.
    return mapOf(
        "class-name" to "RDUIDayItemStructure",
        "entity" to this.entity.toMap(),
        "date" to this.date.toMap(),
        "displayingTitle" to this.displayingTitle,
        "dayStructure" to this.dayStructure.toMap(),
    )
}

// Top-level functions that convert the scheduled-item, planner, tracker, day-theme, sticker,
// local-notification and entity-index render data into maps keyed by property name.

fun RDUIScheduledItem.Planner.Reminder.HabitRecord.toMap(): Map<String, Any?> =
    mapOf(
        "class-name" to "RDUIScheduledItemPlannerReminderHabitRecord",
        "entity" to entity.toMap(),
        "displayingTitle" to displayingTitle,
        "instanceInfo" to instanceInfo?.toMap(),
        "identifier" to identifier.toMap(),
        "repeat" to repeat?.toMap(),
        "onTimelineInfo" to onTimelineInfo?.toMap(),
        "swatch" to swatch?.toMap(),
        "date" to date?.toMap(),
        "span" to span.toMap(),
        "timeOfDay" to timeOfDay.toMap(),
        "schedulingDate" to schedulingDate.toMap(),
        "completableState" to completableState.toMap(),
        "order" to order,
        "doneUpTo" to doneUpTo?.toMap(),
        "skippingDates" to skippingDates.map { it.toMap() },
        "priority" to priority.toMap(),
        "slots" to slots.map { it.toMap() },
        "habit" to habit.toMap(),
        "habitOrder" to habitOrder,
        "organizers" to organizers.map { it.toMap() },
        "todayHabitStreak" to todayHabitStreak,
        "todayHabitProgress" to todayHabitProgress?.toMap(),
        "daysSinceStarted" to daysSinceStarted,
        "slotsConfig" to slotsConfig.map { it.toMap() },
        "aggregatedTimeSpent" to aggregatedTimeSpent?.toMap()
    )

/**
 * The largest scheduled-item map. date is nullable here, while state, note, comment and timeOfDay
 * are required, and lists are converted element by element.
 */
fun RDUIScheduledItem.Planner.CalendarSession.toMap(): Map<String, Any?> =
    mapOf(
        "class-name" to "RDUIScheduledItemPlannerCalendarSession",
        "entity" to entity.toMap(),
        "displayingTitle" to displayingTitle,
        "identifier" to identifier.toMap(),
        "instanceInfo" to instanceInfo?.toMap(),
        "repeat" to repeat?.toMap(),
        "onTimelineInfo" to onTimelineInfo?.toMap(),
        "swatch" to swatch?.toMap(),
        "date" to date?.toMap(),
        "span" to span.toMap(),
        "schedulingDate" to schedulingDate.toMap(),
        "doneUpTo" to doneUpTo?.toMap(),
        "skippingDates" to skippingDates.map { it.toMap() },
        "scheduler" to scheduler?.toMap(),
        "objectives" to objectives.map { it.toMap() },
        "customTitle" to customTitle,
        "state" to state.toMap(),
        "completableState" to completableState.toMap(),
        "organizers" to organizers.map { it.toMap() },
        "subtasks" to subtasks.map { it.toMap() },
        "subtaskSnapshots" to subtaskSnapshots.map { it.toMap() },
        "note" to note.toMap(),
        "comment" to comment.toMap(),
        "timeOfDay" to timeOfDay.toMap(),
        "reminderTimes" to reminderTimes.map { it.toMap() },
        "onExternalCalendarData" to onExternalCalendarData?.toMap(),
        "aggregatedTimeSpent" to aggregatedTimeSpent?.toMap(),
        "isSchedulerExternalCalendar" to isSchedulerExternalCalendar,
        "priority" to priority.toMap(),
        "order" to order,
        "actionsOnCompletion" to actionsOnCompletion.map { it.toMap() }
    )

/**
 * content is required and nested last.
 */
fun RDUIScheduledItem.Planner.PinnedItem.toMap(): Map<String, Any?> =
    mapOf(
        "class-name" to "RDUIScheduledItemPlannerPinnedItem",
        "entity" to entity.toMap(),
        "displayingTitle" to displayingTitle,
        "instanceInfo" to instanceInfo?.toMap(),
        "identifier" to identifier.toMap(),
        "repeat" to repeat?.toMap(),
        "date" to date?.toMap(),
        "span" to span.toMap(),
        "timeOfDay" to timeOfDay.toMap(),
        "schedulingDate" to schedulingDate.toMap(),
        "onTimelineInfo" to onTimelineInfo?.toMap(),
        "swatch" to swatch?.toMap(),
        "order" to order,
        "doneUpTo" to doneUpTo?.toMap(),
        "skippingDates" to skippingDates.map { it.toMap() },
        "content" to content.toMap()
    )

/**
 * Tracker writes only the entries every scheduled item in this group shares, with nothing specific
 * to trackers.
 */
fun RDUIScheduledItem.Tracker.toMap(): Map<String, Any?> =
    mapOf(
        "class-name" to "RDUIScheduledItemTracker",
        "entity" to entity.toMap(),
        "displayingTitle" to displayingTitle,
        "instanceInfo" to instanceInfo?.toMap(),
        "identifier" to identifier.toMap(),
        "repeat" to repeat?.toMap(),
        "date" to date?.toMap(),
        "span" to span.toMap(),
        "timeOfDay" to timeOfDay.toMap(),
        "schedulingDate" to schedulingDate.toMap(),
        "onTimelineInfo" to onTimelineInfo?.toMap(),
        "swatch" to swatch?.toMap(),
        "order" to order,
        "doneUpTo" to doneUpTo?.toMap(),
        "skippingDates" to skippingDates.map { it.toMap() }
    )

/**
 * DayTheme is the only scheduled item here whose date is required: it calls date.toMap() where the
 * others use date?.toMap().
 */
fun RDUIScheduledItem.DayTheme.toMap(): Map<String, Any?> =
    mapOf(
        "class-name" to "RDUIScheduledItemDayTheme",
        "entity" to entity.toMap(),
        "displayingTitle" to displayingTitle,
        "instanceInfo" to instanceInfo?.toMap(),
        "identifier" to identifier.toMap(),
        "repeat" to repeat?.toMap(),
        "onTimelineInfo" to onTimelineInfo?.toMap(),
        "swatch" to swatch?.toMap(),
        "date" to date.toMap(),
        "span" to span.toMap(),
        "schedulingDate" to schedulingDate.toMap(),
        "timeOfDay" to timeOfDay.toMap(),
        "order" to order,
        "doneUpTo" to doneUpTo?.toMap(),
        "skippingDates" to skippingDates.map { it.toMap() }
    )

/**
 * resource is nested, and description is stored raw.
 */
fun RDUISticker.toMap(): Map<String, Any?> = mapOf(
    "class-name" to "RDUISticker",
    "entity" to entity.toMap(),
    "displayingTitle" to displayingTitle,
    "description" to description,
    "resource" to resource.toMap()
)

/**
 * Only the identity entries, with no notification content.
 */
fun RDUILocalNotification.toMap(): Map<String, Any?> = mapOf(
    "class-name" to "RDUILocalNotification",
    "entity" to entity.toMap(),
    "displayingTitle" to displayingTitle
)

/**
 * displayingTitle and title are written as separate keys and may differ.
 */
fun RDUIEntityIndex.toMap(): Map<String, Any?> =
    mapOf(
        "class-name" to "RDUIEntityIndex",
        "entity" to entity.toMap(),
        "displayingTitle" to displayingTitle,
        "title" to title,
    )

/**
 * Top-level toMap overloads that turn render-data snapshot types into maps of
 * class names and field values.
 */
fun RDUISnapshot.Statistics.toMap(): Map<String, Any?> = mapOf(
    "class-name" to "RDUISnapshotStatistics",
    "entity" to entity.toMap(),
    "displayingTitle" to displayingTitle,
    "comment" to comment.toMap(),
    "onTimelineInfo" to onTimelineInfo?.toMap(),
    "swatch" to swatch?.toMap(),
    // Serialized through the general RDStatisticsRange overload.
    "range" to (range as RDStatisticsRange).toMap(),
    "representativeMedias" to representativeMedias.map { it.toMap() },
    "mediaCount" to mediaCount,
    "entryCount" to entryCount,
    "projects" to projects.map { it.toMap() },
    "activities" to activities.map { it.toMap() },
    "blocks" to blocks.map { it.toMap() },
    "themes" to themes.map { it.toMap() },
    "tasks" to tasks.map { it.toMap() },
    "goals" to goals.map { it.toMap() },
    "takenTime" to takenTime.toMap(),
    "parent" to parent?.toMap(),
)

/**
 * calendarDate is nullable. container and mentionee are both nested.
 */
fun RDUIRelationship.Mention.toMap(): Map<String, Any?> = mapOf(
    "class-name" to "RDUIRelationshipMention",
    "entity" to entity.toMap(),
    "displayingTitle" to displayingTitle,
    "container" to container.toMap(),
    "mentionee" to mentionee.toMap(),
    "calendarDate" to calendarDate?.toMap(),
)

/**
 * primaryKPIs and otherKPIs are separate lists. completedSubtasks and totalSubtasks are raw counts
 * next to the subtasks list.
 */
fun RDUISnapshot.Objective.Goal.Repeatable.toMap(): Map<String, Any?> = mapOf(
    "class-name" to "RDUISnapshotObjectiveGoalRepeatable",
    "entity" to entity.toMap(),
    "displayingTitle" to displayingTitle,
    "comment" to comment.toMap(),
    "onTimelineInfo" to onTimelineInfo?.toMap(),
    "swatch" to swatch?.toMap(),
    "parent" to parent?.toMap(),
    "primaryKPIs" to primaryKPIs.map { it.toMap() },
    "otherKPIs" to otherKPIs.map { it.toMap() },
    "notes" to notes.map { it.toMap() },
    "calendarSessions" to calendarSessions.map { it.toMap() },
    "range" to range.toMap(),
    "progress" to progress?.toMap(),
    "isFinalOfRange" to isFinalOfRange,
    "takenTime" to takenTime.toMap(),
    "subtasks" to subtasks.map { it.toMap() },
    "completedSubtasks" to completedSubtasks,
    "totalSubtasks" to totalSubtasks,
)

/**
 * records and recordsTruncated travel together, so a reader can see from the flag whether the
 * records list is complete.
 */
fun RDUISnapshot.Objective.Habit.toMap(): Map<String, Any?> = mapOf(
    "class-name" to "RDUISnapshotObjectiveHabit",
    "entity" to entity.toMap(),
    "displayingTitle" to displayingTitle,
    "comment" to comment.toMap(),
    "onTimelineInfo" to onTimelineInfo?.toMap(),
    "swatch" to swatch?.toMap(),
    "parent" to parent?.toMap(),
    "notes" to notes.map { it.toMap() },
    "calendarSessions" to calendarSessions.map { it.toMap() },
    "progress" to progress?.toMap(),
    "takenTime" to takenTime.toMap(),
    "subtasks" to subtasks.map { it.toMap() },
    "completedSubtasks" to completedSubtasks,
    "totalSubtasks" to totalSubtasks,
    "kpis" to kpis.map { it.toMap() },
    "state" to state.toMap(),
    "range" to range.toMap(),
    "records" to records.map { it.toMap() },
    "recordsTruncated" to recordsTruncated,
    "streakAtSnapshot" to streakAtSnapshot,
    "completionsCount" to completionsCount,
    "dayGoalsHistory" to dayGoalsHistory.map { it.toMap() },
    "linkedCollectionItemsCompleted" to linkedCollectionItemsCompleted.map { it.toMap() },
)

/**
 * Unlike the statistics and objective snapshots, parent is required for notes and converted with a
 * direct call.
 */
fun RDUISnapshot.Note.Text.toMap(): Map<String, Any?> = mapOf(
    "class-name" to "RDUISnapshotNoteText",
    "entity" to entity.toMap(),
    "displayingTitle" to displayingTitle,
    "comment" to comment.toMap(),
    "onTimelineInfo" to onTimelineInfo?.toMap(),
    "swatch" to swatch?.toMap(),
    "takenTime" to takenTime.toMap(),
    "parent" to parent.toMap(),
    "content" to content.toMap(),
)

/**
 * Here "archived" holds a converted list, while in the organizer maps below the same key holds a
 * raw value.
 */
fun RDUISnapshot.Note.Collection.toMap(): Map<String, Any?> = mapOf(
    "class-name" to "RDUISnapshotNoteCollection",
    "entity" to entity.toMap(),
    "displayingTitle" to displayingTitle,
    "comment" to comment.toMap(),
    "onTimelineInfo" to onTimelineInfo?.toMap(),
    "swatch" to swatch?.toMap(),
    "takenTime" to takenTime.toMap(),
    "parent" to parent.toMap(),
    "topMedias" to topMedias.map { it.toMap() },
    "active" to active.map { it.toMap() },
    "archived" to archived.map { it.toMap() },
    "withCheckboxes" to withCheckboxes,
)

/**
 * viewSettings is nullable, and nodes is converted element by element.
 */
fun RDUISnapshot.Note.Outline.toMap(): Map<String, Any?> = mapOf(
    "class-name" to "RDUISnapshotNoteOutline",
    "entity" to entity.toMap(),
    "displayingTitle" to displayingTitle,
    "comment" to comment.toMap(),
    "onTimelineInfo" to onTimelineInfo?.toMap(),
    "swatch" to swatch?.toMap(),
    "takenTime" to takenTime.toMap(),
    "parent" to parent.toMap(),
    "isCompletable" to isCompletable,
    "nodes" to nodes.map { it.toMap() },
    "viewSettings" to viewSettings?.toMap(),
)

/**
 * elements is converted and elementCount is stored raw. Canvas size and background stay raw.
 */
fun RDUISnapshot.Note.Whiteboard.toMap(): Map<String, Any?> = mapOf(
    "class-name" to "RDUISnapshotNoteWhiteboard",
    "entity" to entity.toMap(),
    "displayingTitle" to displayingTitle,
    "comment" to comment.toMap(),
    "onTimelineInfo" to onTimelineInfo?.toMap(),
    "swatch" to swatch?.toMap(),
    "takenTime" to takenTime.toMap(),
    "parent" to parent.toMap(),
    "canvasWidth" to canvasWidth,
    "canvasHeight" to canvasHeight,
    "background" to background,
    "elements" to elements.map { it.toMap() },
    "elementCount" to elementCount,
)

/**
 * swatch is required here, and todayProgress is nullable.
 */
fun RDUIHabitRecord.toMap() = mapOf(
    "class-name" to "RDUIHabitRecord",
    "entity" to entity.toMap(),
    "displayingTitle" to displayingTitle,
    "onTimelineInfo" to onTimelineInfo?.toMap(),
    "date" to date.toMap(),
    "daysFromStart" to daysFromStart,
    "habit" to habit.toMap(),
    "habitOrder" to habitOrder,
    "isSuccess" to isSuccess,
    "swatch" to swatch.toMap(),
    "completions" to completions,
    "completionsGoal" to completionsGoal,
    "todayStreaks" to todayStreaks,
    "todayProgress" to todayProgress?.toMap(),
)

fun RDUITodoSection.toMap() = mapOf(
    "class-name" to "RDUITodoSection",
    "entity" to entity.toMap(),
    "displayingTitle" to displayingTitle,
    "todo" to todo.toMap(),
    "organizers" to this.organizers.map { it.toMap() },
)

/**
 * timelineEntry is stored raw, and moodAndFeels is nullable.
 */
fun RDUIComment.toMap() = mapOf(
    "class-name" to "RDUIComment",
    "entity" to entity.toMap(),
    "text" to text,
    "timelineEntry" to timelineEntry,
    "dateTime" to dateTime.toMap(),
    "moodAndFeels" to moodAndFeels?.toMap(),
    "displayingTitle" to displayingTitle,
)

/**
 * Minimal entity map with title and displayingTitle side by side.
 */
fun RDUIFeel.toMap() = mapOf(
    "class-name" to "RDUIFeel",
    "entity" to entity.toMap(),
    "title" to title,
    "displayingTitle" to displayingTitle,
)

/**
 * ofEntity and itemToOpen are both nullable, while reminderTime is required.
 */
fun RDUIReminder.toMap() = mapOf(
    "class-name" to "RDUIReminder",
    "entity" to entity.toMap(),
    "displayingTitle" to displayingTitle,
    "ofEntity" to ofEntity?.toMap(),
    "itemToOpen" to itemToOpen?.toMap(),
    "reminderTime" to reminderTime.toMap(),
    "organizers" to this.organizers.map { it.toMap() },
)

/**
 * entryBody is a nullable list of maps, and the same body also appears raw as
 * entryBodyCoreJsonString and entryBodyDisplayText.
 */
fun RDUITemplate.toMap() = mapOf(
    "class-name" to "RDUITemplate",
    "entity" to entity.toMap(),
    "type" to type,
    "entriesCount" to entriesCount,
    "organizers" to this.organizers.map { it.toMap() },
    "title" to title,
    "displayingTitle" to displayingTitle,
    "entryTitle" to entryTitle,
    "entryBody" to entryBody?.map { it.toMap() },
    "entryBodyCoreJsonString" to entryBodyCoreJsonString,
    "entryBodyDisplayText" to entryBodyDisplayText,
    "elementsJson" to elementsJson,
    "elementCount" to elementCount,
)

/**
 * quickAccesses is cast element by element and guarded by ?., so a null list stays null. dateEnd
 * is nullable, while dateStart is required.
 */
fun RDUIProject.toMap() = mapOf(
    "class-name" to "RDUIProject",
    "entity" to entity.toMap(),
    "displayingTitle" to displayingTitle,
    "parents" to this.parents.map { it.toMap() },
    "areas" to this.areas.map { it.toMap() },
    "descriptors" to this.descriptors.map { it.toMap() },
    "autoAddExclusions" to this.autoAddExclusions.map { it.toMap() },
    "cover" to cover?.toMap(),
    "description" to description,
    "archived" to archived,
    "swatch" to swatch?.toMap(),
    "swatches" to swatches?.toMap(),
    "attachments" to attachments?.map { it.toMap() },
    "viewConfigs" to viewConfigs.toMap(),
    "order" to order,
    "quickAccesses" to quickAccesses?.map { (it as RDUIEntity).toMap() },
    "daysCount" to daysCount,
    "dateStart" to dateStart.toMap(),
    "dateEnd" to dateEnd?.toMap(),
    "kpis" to kpis.map { it.toMap() },
)

/**
 * Same organizer entries as RDUIProject, without dates, days count or KPIs.
 */
fun RDUIActivity.toMap() = mapOf(
    "class-name" to "RDUIActivity",
    "entity" to entity.toMap(),
    "displayingTitle" to displayingTitle,
    "cover" to cover?.toMap(),
    "areas" to this.areas.map { it.toMap() },
    "parents" to this.parents.map { it.toMap() },
    "descriptors" to this.descriptors.map { it.toMap() },
    "autoAddExclusions" to this.autoAddExclusions.map { it.toMap() },
    "description" to description,
    "archived" to archived,
    "swatch" to swatch?.toMap(),
    "swatches" to swatches?.toMap(),
    "attachments" to attachments?.map { it.toMap() },
    "viewConfigs" to viewConfigs.toMap(),
    "order" to order,
    "quickAccesses" to quickAccesses?.map { (it as RDUIEntity).toMap() },
)

/**
 * emails is converted element by element, and isFavorite is a raw flag.
 */
fun RDUIPerson.toMap() = mapOf(
    "class-name" to "RDUIPerson",
    "entity" to entity.toMap(),
    "displayingTitle" to displayingTitle,
    "areas" to this.areas.map { it.toMap() },
    "tags" to this.tags.map { it.toMap() },
    "autoAddExclusions" to this.autoAddExclusions.map { it.toMap() },
    "swatch" to swatch?.toMap(),
    "avatar" to avatar?.toMap(),
    "description" to description,
    "emails" to emails.map { it.toMap() },
    "archived" to archived,
    "isFavorite" to isFavorite,
    "attachments" to attachments?.map { it.toMap() },
    "viewConfigs" to viewConfigs.toMap(),
    "quickAccesses" to quickAccesses?.map { (it as RDUIEntity).toMap() },
)

/**
 * Seven subtitle contexts, each routed to its own overload.
 */
fun RDUIHabitSubtaskSubtitleContext.toMap(): Map<String, Any?> = when (this) {
    is RDUIHabitSubtaskSubtitleContext.LinkedToTask -> this.toMap()
    is RDUIHabitSubtaskSubtitleContext.LinkedToOutlineNote -> this.toMap()
    is RDUIHabitSubtaskSubtitleContext.LinkedToCollection -> this.toMap()
    is RDUIHabitSubtaskSubtitleContext.LinkedItemArchived -> this.toMap()
    is RDUIHabitSubtaskSubtitleContext.LinkedItemCompletedElsewhere -> this.toMap()
    is RDUIHabitSubtaskSubtitleContext.SlotBound -> this.toMap()
    is RDUIHabitSubtaskSubtitleContext.VariantPool -> this.toMap()
}

/**
 * taskTitle is stored raw.
 */
fun RDUIHabitSubtaskSubtitleContext.LinkedToTask.toMap(): Map<String, Any?> = mapOf(
    "class-name" to "RDUIHabitSubtaskSubtitleContextLinkedToTask",
    "taskTitle" to taskTitle,
)

/**
 * noteTitle is stored raw.
 */
fun RDUIHabitSubtaskSubtitleContext.LinkedToOutlineNote.toMap(): Map<String, Any?> = mapOf(
    "class-name" to "RDUIHabitSubtaskSubtitleContextLinkedToOutlineNote",
    "noteTitle" to noteTitle,
)

/**
 * collectionTitle is stored raw.
 */
fun RDUIHabitSubtaskSubtitleContext.LinkedToCollection.toMap(): Map<String, Any?> = mapOf(
    "class-name" to "RDUIHabitSubtaskSubtitleContextLinkedToCollection",
    "collectionTitle" to collectionTitle,
)

/**
 * Single-entry map.
 */
fun RDUIHabitSubtaskSubtitleContext.LinkedItemArchived.toMap(): Map<String, Any?> = mapOf(
    "class-name" to "RDUIHabitSubtaskSubtitleContextLinkedItemArchived",
)

/**
 * Single-entry map.
 */
fun RDUIHabitSubtaskSubtitleContext.LinkedItemCompletedElsewhere.toMap(): Map<String, Any?> = mapOf(
    "class-name" to "RDUIHabitSubtaskSubtitleContextLinkedItemCompletedElsewhere",
)

/**
 * slotLabel is stored raw.
 */
fun RDUIHabitSubtaskSubtitleContext.SlotBound.toMap(): Map<String, Any?> = mapOf(
    "class-name" to "RDUIHabitSubtaskSubtitleContextSlotBound",
    "slotLabel" to slotLabel,
)

/**
 * Single-entry map.
 */
fun RDUIHabitSubtaskSubtitleContext.VariantPool.toMap(): Map<String, Any?> = mapOf(
    "class-name" to "RDUIHabitSubtaskSubtitleContextVariantPool",
)

/**
 * Five import stages, and every one writes a raw source.
 */
fun RDUIImportStatus.toMap(): Map<String, Any?> = when (this) {
    is RDUIImportStatus.Started -> this.toMap()
    is RDUIImportStatus.Success -> this.toMap()
    is RDUIImportStatus.OnProgress -> this.toMap()
    is RDUIImportStatus.Syncing -> this.toMap()
    is RDUIImportStatus.CleaningUp -> this.toMap()
}

/**
 * source only.
 */
fun RDUIImportStatus.Started.toMap(): Map<String, Any?> = mapOf(
    "class-name" to "RDUIImportStatusStarted",
    "source" to source,
)

/**
 * progress?.let { it.toMap() } behaves like progress?.toMap(), so a null progress is written as
 * null.
 */
fun RDUIImportStatus.Success.toMap(): Map<String, Any?> = mapOf(
    "class-name" to "RDUIImportStatusSuccess",
    "source" to source,
    "progress" to progress?.let { it.toMap() },
)

/**
 * progress is required at this stage.
 */
fun RDUIImportStatus.OnProgress.toMap(): Map<String, Any?> = mapOf(
    "class-name" to "RDUIImportStatusOnProgress",
    "source" to source,
    "progress" to progress.toMap(),
)

/**
 * source only.
 */
fun RDUIImportStatus.Syncing.toMap(): Map<String, Any?> = mapOf(
    "class-name" to "RDUIImportStatusSyncing",
    "source" to source,
)

/**
 * source only.
 */
fun RDUIImportStatus.CleaningUp.toMap(): Map<String, Any?> = mapOf(
    "class-name" to "RDUIImportStatusCleaningUp",
    "source" to source,
)

/**
 * An item either resolved or not found, and both wrap an item.
 */
fun RDUIItem.toMap(): Map<String, Any?> = when (this) {
    is RDUIItem.Valid -> this.toMap()
    is RDUIItem.NotFound -> this.toMap()
}

/**
 * emoji and subTypeInt are stored raw, and swatch is nullable.
 */
fun RDUIItem.Valid.toMap(): Map<String, Any?> = mapOf(
    "class-name" to "RDUIItemValid",
    "item" to item.toMap(),
    "title" to title,
    "emoji" to emoji,
    "swatch" to swatch?.let { it.toMap() },
    "subTypeInt" to subTypeInt,
)

/**
 * Only the unresolved item is written.
 */
fun RDUIItem.NotFound.toMap(): Map<String, Any?> = mapOf(
    "class-name" to "RDUIItemNotFound",
    "item" to item.toMap(),
)

/**
 * Five valid and two error completions, each routed to its own overload.
 */
fun RDUIKPICompletion.toMap(): Map<String, Any?> = when (this) {
    is RDUIKPICompletion.Valid.Count -> this.toMap()
    is RDUIKPICompletion.Valid.Selection -> this.toMap()
    is RDUIKPICompletion.Valid.Value -> this.toMap()
    is RDUIKPICompletion.Valid.Checkbox -> this.toMap()
    is RDUIKPICompletion.Valid.TimeSpan -> this.toMap()
    is RDUIKPICompletion.Error.InvalidKPIInfo -> this.toMap()
    is RDUIKPICompletion.Error.NeedStartingDate -> this.toMap()
}

/**
 * value and target are raw, and percentage is nullable.
 */
fun RDUIKPICompletion.Valid.Count.toMap(): Map<String, Any?> = mapOf(
    "class-name" to "RDUIKPICompletionValidCount",
    "value" to value,
    "target" to target,
    "percentage" to percentage?.let { it.toMap() },
)

/**
 * The indexes are stored raw.
 */
fun RDUIKPICompletion.Valid.Selection.toMap(): Map<String, Any?> = mapOf(
    "class-name" to "RDUIKPICompletionValidSelection",
    "valueIndex" to valueIndex,
    "targetIndex" to targetIndex,
    "percentage" to percentage?.let { it.toMap() },
)

/**
 * unit is required and nested.
 */
fun RDUIKPICompletion.Valid.Value.toMap(): Map<String, Any?> = mapOf(
    "class-name" to "RDUIKPICompletionValidValue",
    "value" to value,
    "target" to target,
    "unit" to unit.toMap(),
    "percentage" to percentage?.let { it.toMap() },
)

/**
 * value is raw, and there is no target.
 */
fun RDUIKPICompletion.Valid.Checkbox.toMap(): Map<String, Any?> = mapOf(
    "class-name" to "RDUIKPICompletionValidCheckbox",
    "value" to value,
    "percentage" to percentage?.let { it.toMap() },
)

/**
 * value is required and nested, while target and percentage are nullable.
 */
fun RDUIKPICompletion.Valid.TimeSpan.toMap(): Map<String, Any?> = mapOf(
    "class-name" to "RDUIKPICompletionValidTimeSpan",
    "value" to value.toMap(),
    "target" to target?.let { it.toMap() },
    "percentage" to percentage?.let { it.toMap() },
)

/**
 * Single-entry map.
 */
fun RDUIKPICompletion.Error.InvalidKPIInfo.toMap(): Map<String, Any?> = mapOf(
    "class-name" to "RDUIKPICompletionErrorInvalidKPIInfo",
)

/**
 * Single-entry map.
 */
fun RDUIKPICompletion.Error.NeedStartingDate.toMap(): Map<String, Any?> = mapOf(
    "class-name" to "RDUIKPICompletionErrorNeedStartingDate",
)

/**
 * Thirty branches, each naming a leaf three or four levels deep. Intermediate groups such as Count
 * or TrackingValue never match on their own.
 */
fun RDUIKPIInfo.toMap(): Map<String, Any?> = when (this) {
    is RDUIKPIInfo.Count.Habit.Streak -> this.toMap()
    is RDUIKPIInfo.Count.Habit.SuccessRecord -> this.toMap()
    is RDUIKPIInfo.Count.Habit.CompletionCount -> this.toMap()
    is RDUIKPIInfo.Count.Collection.Added -> this.toMap()
    is RDUIKPIInfo.Count.Collection.Completed -> this.toMap()
    is RDUIKPIInfo.Count.Collection.WithPropertyValue -> this.toMap()
    is RDUIKPIInfo.Count.Tracker.Selection -> this.toMap()
    is RDUIKPIInfo.Count.Tracker.Quantity -> this.toMap()
    is RDUIKPIInfo.Count.Tracker.Checkbox -> this.toMap()
    is RDUIKPIInfo.Count.Tracker.ChecklistOption -> this.toMap()
    is RDUIKPIInfo.Count.DayCheck -> this.toMap()
    is RDUIKPIInfo.Count.Entry.Streak -> this.toMap()
    is RDUIKPIInfo.Count.Entry.Count -> this.toMap()
    is RDUIKPIInfo.ElapsingDays.Simple -> this.toMap()
    is RDUIKPIInfo.ElapsingDays.Tracker.Selection -> this.toMap()
    is RDUIKPIInfo.ElapsingDays.Tracker.Quantity -> this.toMap()
    is RDUIKPIInfo.ElapsingDays.Tracker.Checkbox -> this.toMap()
    is RDUIKPIInfo.ElapsingDays.Tracker.ChecklistOption -> this.toMap()
    is RDUIKPIInfo.TrackingValue.Tracker.Selection -> this.toMap()
    is RDUIKPIInfo.TrackingValue.Tracker.Quantity -> this.toMap()
    is RDUIKPIInfo.TrackingValue.Tracker.AverageOfQuantity -> this.toMap()
    is RDUIKPIInfo.TrackingValue.Tracker.SumOfQuantities -> this.toMap()
    is RDUIKPIInfo.TrackingValue.Collection.SumOfProperty -> this.toMap()
    is RDUIKPIInfo.TrackingValue.TimeSpent.ThisOrganizer -> this.toMap()
    is RDUIKPIInfo.TrackingValue.TimeSpent.OnBlocks -> this.toMap()
    is RDUIKPIInfo.TrackingValue.TimeSpent.OnOrganizers -> this.toMap()
    is RDUIKPIInfo.TrackingValue.Custom.Selection -> this.toMap()
    is RDUIKPIInfo.TrackingValue.Custom.Quantity -> this.toMap()
    is RDUIKPIInfo.TrackingValue.Custom.Checkbox -> this.toMap()
    is RDUIKPIInfo.TrackingValue.Custom.Checklist -> this.toMap()
}

/**
 * habit is nested, while target and jsonString are stored raw.
 */
fun RDUIKPIInfo.Count.Habit.Streak.toMap(): Map<String, Any?> = mapOf(
    "class-name" to "RDUIKPIInfoCountHabitStreak",
    "id" to id,
    "target" to target,
    "habit" to habit.toMap(),
    "jsonString" to jsonString,
)

/**
 * Same layout as Streak. Only class-name separates the two KPIs.
 */
fun RDUIKPIInfo.Count.Habit.SuccessRecord.toMap(): Map<String, Any?> = mapOf(
    "class-name" to "RDUIKPIInfoCountHabitSuccessRecord",
    "id" to id,
    "target" to target,
    "habit" to habit.toMap(),
    "jsonString" to jsonString,
)

//organizerManager
fun RDUIOrganizerManagerView.toMap(): Map<String, Any?> = when(this) {
    is RDUIOrganizerManagerView.Areas -> this.toMap()
    is RDUIOrganizerManagerView.Projects -> this.toMap()
    is RDUIOrganizerManagerView.Activities -> this.toMap()
    is RDUIOrganizerManagerView.Labels -> this.toMap()
    is RDUIOrganizerManagerView.People -> this.toMap()
    is RDUIOrganizerManagerView.Places -> this.toMap()
    is RDUIOrganizerManagerView.Tasks -> this.toMap()
    is RDUIOrganizerManagerView.Goals -> this.toMap()
    is RDUIOrganizerManagerView.Trackers -> this.toMap()
    is RDUIOrganizerManagerView.Habits -> this.toMap()
}

/**
 * archiveFilter is required and nested, organizerFilter is nullable, and jsonData is raw.
 */
fun RDUIOrganizerManagerView.Areas.toMap(): Map<String, Any?> = mapOf(
    "class-name" to "RDUIOrganizerManagerViewAreas",
    "archiveFilter" to archiveFilter.toMap(),
    "organizerFilter" to organizerFilter?.toMap(),
    "jsonData" to jsonData,
)

/**
 * startingRange is nullable, and isEnded is raw.
 */
fun RDUIOrganizerManagerView.Projects.toMap(): Map<String, Any?> = mapOf(
    "class-name" to "RDUIOrganizerManagerViewProjects",
    "archiveFilter" to archiveFilter.toMap(),
    "organizerFilter" to organizerFilter?.toMap(),
    "startingRange" to startingRange?.toMap(),
    "isEnded" to isEnded,
    "jsonData" to jsonData,
)

/**
 * Same layout as Areas.
 */
fun RDUIOrganizerManagerView.Activities.toMap(): Map<String, Any?> = mapOf(
    "class-name" to "RDUIOrganizerManagerViewActivities",
    "archiveFilter" to archiveFilter.toMap(),
    "organizerFilter" to organizerFilter?.toMap(),
    "jsonData" to jsonData,
)

/**
 * labelTypeFilter is a nullable list, so null and an empty list are written differently.
 */
fun RDUIOrganizerManagerView.Labels.toMap(): Map<String, Any?> = mapOf(
    "class-name" to "RDUIOrganizerManagerViewLabels",
    "archiveFilter" to archiveFilter.toMap(),
    "organizerFilter" to organizerFilter?.toMap(),
    "labelTypeFilter" to labelTypeFilter?.map { it.toMap() },
    "jsonData" to jsonData,
)

/**
 * Same layout as Areas.
 */
fun RDUIOrganizerManagerView.People.toMap(): Map<String, Any?> = mapOf(
    "class-name" to "RDUIOrganizerManagerViewPeople",
    "archiveFilter" to archiveFilter.toMap(),
    "organizerFilter" to organizerFilter?.toMap(),
    "jsonData" to jsonData,
)

/**
 * Same layout as Areas.
 */
fun RDUIOrganizerManagerView.Places.toMap(): Map<String, Any?> = mapOf(
    "class-name" to "RDUIOrganizerManagerViewPlaces",
    "archiveFilter" to archiveFilter.toMap(),
    "organizerFilter" to organizerFilter?.toMap(),
    "jsonData" to jsonData,
)

/**
 * Tasks has no archiveFilter. sort is required, and the three ranges are nullable.
 */
fun RDUIOrganizerManagerView.Tasks.toMap(): Map<String, Any?> = mapOf(
    "class-name" to "RDUIOrganizerManagerViewTasks",
    "organizerFilter" to organizerFilter?.toMap(),
    "stageFilter" to stageFilter?.map { it.toMap() },
    "startingRange" to startingRange?.toMap(),
    "finalizeRange" to finalizeRange?.toMap(),
    "dueDateRange" to dueDateRange?.toMap(),
    "sort" to sort.toMap(),
    "jsonData" to jsonData,
)

/**
 * Goals has no archiveFilter. typeFilter and stateFilter are nullable lists.
 */
fun RDUIOrganizerManagerView.Goals.toMap(): Map<String, Any?> = mapOf(
    "class-name" to "RDUIOrganizerManagerViewGoals",
    "organizerFilter" to organizerFilter?.toMap(),
    "typeFilter" to typeFilter?.map { it.toMap() },
    "stateFilter" to stateFilter?.map { it.toMap() },
    "dueDateRange" to dueDateRange?.toMap(),
    "startingRange" to startingRange?.toMap(),
    "jsonData" to jsonData,
)

/**
 * Same layout as Areas.
 */
fun RDUIOrganizerManagerView.Trackers.toMap(): Map<String, Any?> = mapOf(
    "class-name" to "RDUIOrganizerManagerViewTrackers",
    "archiveFilter" to archiveFilter.toMap(),
    "organizerFilter" to organizerFilter?.toMap(),
    "jsonData" to jsonData,
)

/**
 * stateFilter is a nullable list.
 */
fun RDUIOrganizerManagerView.Habits.toMap(): Map<String, Any?> = mapOf(
    "class-name" to "RDUIOrganizerManagerViewHabits",
    "archiveFilter" to archiveFilter.toMap(),
    "organizerFilter" to organizerFilter?.toMap(),
    "stateFilter" to stateFilter?.map { it.toMap() },
    "jsonData" to jsonData,
)

/**
 * Three node-id kinds, each routed to its own overload.
 */
fun RDUIOutlineNodeId.toMap(): Map<String, Any?> = when(this) {
    is RDUIOutlineNodeId.Node -> this.toMap()
    is RDUIOutlineNodeId.Mirror.Root -> this.toMap()
    is RDUIOutlineNodeId.Mirror.Child -> this.toMap()
}

/**
 * id is stored raw.
 */
fun RDUIOutlineNodeId.Node.toMap(): Map<String, Any?> = mapOf(
    "class-name" to "RDUIOutlineNodeIdNode",
    "id" to id
)

/**
 * original is raw, and parentMirrorPath becomes a list of maps.
 */
fun RDUIOutlineNodeId.Mirror.Root.toMap(): Map<String, Any?> = mapOf(
    "class-name" to "RDUIOutlineNodeIdMirrorRoot",
    "id" to id,
    "original" to original,
    "parentMirrorPath" to parentMirrorPath.map { it.toMap() },
)

/**
 * Same keys as Root, with original last, which changes only the iteration order.
 */
fun RDUIOutlineNodeId.Mirror.Child.toMap(): Map<String, Any?> = mapOf(
    "class-name" to "RDUIOutlineNodeIdMirrorChild",
    "id" to id,
    "parentMirrorPath" to parentMirrorPath.map { it.toMap() },
    "original" to original,
)

/**
 * No class-name. uiId is required, parentUINode and mirrorPath are nullable, and originalNode is
 * raw.
 */
fun RDUIOutlineNodeSnapshot.toMap(): Map<String, Any?> = mapOf(
    "id" to id,
    "type" to type,
    "title" to title,
    "order" to order,
    "uiId" to uiId.toMap(),
    "parentUINode" to parentUINode?.toMap(),
    "children" to children.map { it.toMap() },
    "body" to body.toMap(),
    "comment" to comment.toMap(),
    "kpis" to kpis.map { it.toMap() },
    "progress" to progress?.toMap(),
    "isCompletable" to isCompletable,
    "completableState" to completableState.toMap(),
    "swatch" to swatch?.toMap(),
    "archived" to archived,
    "linkedItems" to linkedItems.map { it.toMap() },
    "originalNode" to originalNode,
    "mirrorPath" to mirrorPath?.map { it.toMap() },
)

// toMap overloads for the dashboard panel content types.

fun RDWidgetDashboardPanelContent.Habits.toMap(): Map<String, Any?> =
    mapOf(
        "class-name" to "RDWidgetDashboardPanelContentHabits",
        "configs" to configs.toMap(),
        "habits" to habits.map { it.toMap() },
        "embedding" to embedding,
    )

/**
 * A null embedding keeps its key with a null value.
 */
fun RDWidgetDashboardPanelContent.Trackers.toMap(): Map<String, Any?> =
    mapOf(
        "class-name" to "RDWidgetDashboardPanelContentTrackers",
        "configs" to configs.toMap(),
        "trackers" to trackers.map { it.toMap() },
        "embedding" to embedding,
    )

/**
 * Notes are cast to RDUIEntity, so the generic entity overload builds each map.
 */
fun RDWidgetDashboardPanelContent.Notes.toMap(): Map<String, Any?> =
    mapOf(
        "class-name" to "RDWidgetDashboardPanelContentNotes",
        "configs" to configs.toMap(),
        "notes" to notes.map { (it as RDUIEntity).toMap() },
        "embedding" to embedding,
    )

/**
 * Each person goes through the overload of its declared type.
 */
fun RDWidgetDashboardPanelContent.People.toMap(): Map<String, Any?> =
    mapOf(
        "class-name" to "RDWidgetDashboardPanelContentPeople",
        "configs" to configs.toMap(),
        "people" to people.map { it.toMap() },
        "embedding" to embedding,
    )

/**
 * Each area goes through the overload of its declared type.
 */
fun RDWidgetDashboardPanelContent.Areas.toMap(): Map<String, Any?> =
    mapOf(
        "class-name" to "RDWidgetDashboardPanelContentAreas",
        "configs" to configs.toMap(),
        "areas" to areas.map { it.toMap() },
        "embedding" to embedding,
    )

/**
 * Each project goes through the overload of its declared type.
 */
fun RDWidgetDashboardPanelContent.Projects.toMap(): Map<String, Any?> =
    mapOf(
        "class-name" to "RDWidgetDashboardPanelContentProjects",
        "configs" to configs.toMap(),
        "projects" to projects.map { it.toMap() },
        "embedding" to embedding,
    )

/**
 * Each activity goes through the overload of its declared type.
 */
fun RDWidgetDashboardPanelContent.Activities.toMap(): Map<String, Any?> =
    mapOf(
        "class-name" to "RDWidgetDashboardPanelContentActivities",
        "configs" to configs.toMap(),
        "activities" to activities.map { it.toMap() },
        "embedding" to embedding,
    )

/**
 * Planner items are cast to RDUIEntity before conversion.
 */
fun RDWidgetDashboardPanelContent.UpcomingKeyPlannerItems.toMap(): Map<String, Any?> =
    mapOf(
        "class-name" to "RDWidgetDashboardPanelContentUpcomingKeyPlannerItems",
        "configs" to configs.toMap(),
        "plannerItems" to plannerItems.map { (it as RDUIEntity).toMap() },
        "embedding" to embedding,
    )

/**
 * Both lists are cast to RDUIEntity element by element.
 */
fun RDWidgetDashboardPanelContent.TodayHabits.toMap(): Map<String, Any?> =
    mapOf(
        "class-name" to "RDWidgetDashboardPanelContentTodayHabits",
        "configs" to configs.toMap(),
        "scheduled" to scheduled.map { (it as RDUIEntity).toMap() },
        "notScheduled" to notScheduled.map { (it as RDUIEntity).toMap() },
        "embedding" to embedding,
    )

/**
 * Each template goes through the overload of its declared type.
 */
fun RDWidgetDashboardPanelContent.Templates.toMap(): Map<String, Any?> =
    mapOf(
        "class-name" to "RDWidgetDashboardPanelContentTemplates",
        "configs" to configs.toMap(),
        "templates" to templates.map { it.toMap() },
        "embedding" to embedding,
    )

/**
 * content is a single nested map, not a list.
 */
fun RDWidgetDashboardPanelContent.Files.toMap(): Map<String, Any?> =
    mapOf(
        "class-name" to "RDWidgetDashboardPanelContentFiles",
        "configs" to configs.toMap(),
        "content" to content.toMap(),
        "embedding" to embedding,
    )

/**
 * Items are cast to RDUIEntity before conversion.
 */
fun RDWidgetDashboardPanelContent.Backlog.toMap(): Map<String, Any?> =
    mapOf(
        "class-name" to "RDWidgetDashboardPanelContentBacklog",
        "configs" to configs.toMap(),
        "items" to items.map { (it as RDUIEntity).toMap() },
        "embedding" to embedding,
    )

/**
 * Items go through the overload of their declared type, without a cast.
 */
fun RDWidgetDashboardPanelContent.Collection.toMap(): Map<String, Any?> =
    mapOf(
        "class-name" to "RDWidgetDashboardPanelContentCollection",
        "configs" to configs.toMap(),
        "items" to items.map { it.toMap() },
        "embedding" to embedding,
    )
