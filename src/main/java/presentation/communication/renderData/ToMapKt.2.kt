package presentation.communication.renderData

/**
 * Each variant map starts with a fixed "class-name" literal. The class's name does not produce it,
 * so renaming the Kotlin class leaves it unchanged. The other keys come from property references,
 * so renaming a property renames its key. mapOf keeps insertion order, so "class-name" always
 * comes first.
 */
fun RDInAppNotificationAction.Create.CalendarSessionForExistingTask.toMap() =
    mapOf(
        "class-name" to "RDInAppNotificationActionCreateCalendarSessionForExistingTask",
        RDInAppNotificationAction.Create.CalendarSessionForExistingTask::buttonText.name to buttonText,
        RDInAppNotificationAction.Create.CalendarSessionForExistingTask::task.name to task,
        RDInAppNotificationAction.Create.CalendarSessionForExistingTask::defaultTimeOfDay.name to defaultTimeOfDay
    )

fun RDInAppNotificationAction.Cancel.toMap() =
    mapOf(
        "class-name" to "RDInAppNotificationActionCancel",
        RDInAppNotificationAction.Cancel::buttonText.name to buttonText
    )

fun RDInAppNotificationAction.ApplyChangesToFutureCalendarSessions.toMap() =
    mapOf(
        "class-name" to "RDInAppNotificationActionApplyChangesToFutureCalendarSessions",
        RDInAppNotificationAction.ApplyChangesToFutureCalendarSessions::buttonText.name to buttonText,
        RDInAppNotificationAction.ApplyChangesToFutureCalendarSessions::suggestion.name to suggestion
    )

/**
 * Here navigationCommand is nested as its own map, while buttonText goes in unchanged.
 */
fun RDInAppNotificationAction.Navigate.toMap() =
    mapOf(
        "class-name" to "RDInAppNotificationActionNavigate",
        RDInAppNotificationAction.Navigate::buttonText.name to buttonText,
        RDInAppNotificationAction.Navigate::navigationCommand.name to navigationCommand.toMap()
    )

/**
 * This when is an expression with no else, so it compiles only while it covers every subtype. A
 * new subtype breaks the build until it gets a branch here and its own toMap.
 */
fun RDInboxItemType.toMap() =
    when (this) {
        is RDInboxItemType.Text -> this.toMap()
        is RDInboxItemType.File -> this.toMap()
    }

/**
 * Variants without payload map to the discriminator alone. Text and File differ only by that
 * value.
 */
fun RDInboxItemType.Text.toMap() =
    mapOf(
        "class-name" to "RDInboxItemTypeText"
    )

fun RDInboxItemType.File.toMap() =
    mapOf(
        "class-name" to "RDInboxItemTypeFile"
    )

fun RDIntegrationProvider.toMap() =
    when (this) {
        is RDIntegrationProvider.GoogleCalendar -> this.toMap()
        is RDIntegrationProvider.MicrosoftCalendar -> this.toMap()
    }

fun RDIntegrationProvider.GoogleCalendar.toMap() =
    mapOf(
        "class-name" to "RDIntegrationProviderGoogleCalendar"
    )

fun RDIntegrationProvider.MicrosoftCalendar.toMap() =
    mapOf(
        "class-name" to "RDIntegrationProviderMicrosoftCalendar"
    )

fun RDIntervalType.toMap() =
    when (this) {
        is RDIntervalType.NoSpecify -> this.toMap()
        is RDIntervalType.Days -> this.toMap()
        is RDIntervalType.Weeks -> this.toMap()
        is RDIntervalType.Months -> this.toMap()
    }

fun RDIntervalType.NoSpecify.toMap() =
    mapOf(
        "class-name" to "RDIntervalTypeNoSpecify"
    )

fun RDIntervalType.Days.toMap() =
    mapOf(
        "class-name" to "RDIntervalTypeDays"
    )

fun RDIntervalType.Weeks.toMap() =
    mapOf(
        "class-name" to "RDIntervalTypeWeeks"
    )

fun RDIntervalType.Months.toMap() =
    mapOf(
        "class-name" to "RDIntervalTypeMonths"
    )

/**
 * Unlike the variant maps, this one carries no "class-name" key. It holds only its four
 * properties.
 */
fun RDIntroStep.toMap() =
    mapOf(
        RDIntroStep::intValue.name to intValue,
        RDIntroStep::name.name to name,
        RDIntroStep::title.name to title,
        RDIntroStep::canSkip.name to canSkip
    )

/**
 * The model is nested through its own toMap, giving a map inside a map. The id stays unconverted.
 */
fun RDItem.toMap() =
    mapOf(
        RDItem::model.name to model.toMap(),
        RDItem::id.name to id
    )

fun RDJIFileType.toMap() =
    when (this) {
        is RDJIFileType.MediaOnly -> this.toMap()
        is RDJIFileType.InFileManager -> this.toMap()
    }

fun RDJIFileType.MediaOnly.toMap() =
    mapOf(
        "class-name" to "RDJIFileTypeMediaOnly"
    )

fun RDJIFileType.InFileManager.toMap() =
    mapOf(
        "class-name" to "RDJIFileTypeInFileManager"
    )

/**
 * Both lists are mapped element by element in their original order. An empty list still yields its
 * key, with an empty list as value.
 */
fun RDKeyPlannerItemManagerContent.toMap() =
    mapOf(
        RDKeyPlannerItemManagerContent::upcoming.name to upcoming.map { it.toMap() },
        RDKeyPlannerItemManagerContent::past.name to past.map { it.toMap() }
    )

fun RDLabelType.toMap() =
    when (this) {
        is RDLabelType.Global -> this.toMap()
        is RDLabelType.Private -> this.toMap()
    }

fun RDLabelType.Global.toMap() =
    mapOf(
        "class-name" to "RDLabelTypeGlobal"
    )

fun RDLabelType.Private.toMap() =
    mapOf(
        "class-name" to "RDLabelTypePrivate"
    )

fun RDLatLgn.toMap() =
    mapOf(
        RDLatLgn::lat.name to lat,
        RDLatLgn::lgn.name to lgn
    )

/**
 * Only Success carries a chart, only Error carries a message, and Empty carries just id and title.
 */
fun RDLoadChartResult.toMap() =
    when (this) {
        is RDLoadChartResult.Error -> this.toMap()
        is RDLoadChartResult.Success -> this.toMap()
        is RDLoadChartResult.Empty -> this.toMap()
    }

fun RDLoadChartResult.Error.toMap() =
    mapOf(
        "class-name" to "RDLoadChartResultError",
        RDLoadChartResult.Error::id.name to id,
        RDLoadChartResult.Error::title.name to title,
        RDLoadChartResult.Error::message.name to message
    )

fun RDLoadChartResult.Success.toMap() =
    mapOf(
        "class-name" to "RDLoadChartResultSuccess",
        RDLoadChartResult.Success::chart.name to chart.toMap(),
        RDLoadChartResult.Success::id.name to id,
        RDLoadChartResult.Success::title.name to title
    )

fun RDLoadChartResult.Empty.toMap() =
    mapOf(
        "class-name" to "RDLoadChartResultEmpty",
        RDLoadChartResult.Empty::id.name to id,
        RDLoadChartResult.Empty::title.name to title
    )

fun RDLocalTime.toMap() =
    mapOf(
        RDLocalTime::hourOfDay.name to hourOfDay,
        RDLocalTime::minuteOfHour.name to minuteOfHour
    )

/**
 * All three states carry inputPin, so "class-name" is the only entry that tells them apart.
 */
fun RDLockScreenStateState.toMap() =
    when (this) {
        is RDLockScreenStateState.EnteringPin -> this.toMap()
        is RDLockScreenStateState.Matched -> this.toMap()
        is RDLockScreenStateState.NotMatched -> this.toMap()
    }

fun RDLockScreenStateState.EnteringPin.toMap() =
    mapOf(
        "class-name" to "RDLockScreenStateStateEnteringPin",
        RDLockScreenStateState.EnteringPin::inputPin.name to inputPin
    )

fun RDLockScreenStateState.Matched.toMap() =
    mapOf(
        "class-name" to "RDLockScreenStateStateMatched",
        RDLockScreenStateState.Matched::inputPin.name to inputPin
    )

fun RDLockScreenStateState.NotMatched.toMap() =
    mapOf(
        "class-name" to "RDLockScreenStateStateNotMatched",
        RDLockScreenStateState.NotMatched::inputPin.name to inputPin
    )

/**
 * Places and Place share places, latLgn and entriesCount. Place also adds a single nested place
 * alongside the list.
 */
fun RDMapMarker.toMap() =
    when (this) {
        is RDMapMarker.Places -> this.toMap()
        is RDMapMarker.Place -> this.toMap()
    }

fun RDMapMarker.Places.toMap() =
    mapOf(
        "class-name" to "RDMapMarkerPlaces",
        RDMapMarker.Places::places.name to places.map { it.toMap() },
        RDMapMarker.Places::latLgn.name to latLgn.toMap(),
        RDMapMarker.Places::entriesCount.name to entriesCount
    )

fun RDMapMarker.Place.toMap() =
    mapOf(
        "class-name" to "RDMapMarkerPlace",
        RDMapMarker.Place::place.name to place.toMap(),
        RDMapMarker.Place::places.name to places.map { it.toMap() },
        RDMapMarker.Place::latLgn.name to latLgn.toMap(),
        RDMapMarker.Place::entriesCount.name to entriesCount
    )

fun RDMeasureUnit.toMap() =
    when (this) {
        is RDMeasureUnit.Base -> this.toMap()
        is RDMeasureUnit.Derivative -> this.toMap()
    }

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
 * Derivative adds factor and omits categoryName, while Base does the reverse. Both carry base
 * unconverted.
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
 * The branches cover leaves under both Entity and View. Each leaf must be listed for the when to
 * stay exhaustive.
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

fun RDMentionSuggestion.Entity.Entry.toMap() =
    mapOf(
        "class-name" to "RDMentionSuggestionEntityEntry",
        RDMentionSuggestion.Entity.Entry::entity.name to entity.toMap(),
        RDMentionSuggestion.Entity.Entry::title.name to title
    )

fun RDMentionSuggestion.Entity.Note.toMap() =
    mapOf(
        "class-name" to "RDMentionSuggestionEntityNote",
        RDMentionSuggestion.Entity.Note::entity.name to entity.toMap(),
        RDMentionSuggestion.Entity.Note::title.name to title
    )

fun RDMentionSuggestion.Entity.Task.toMap() =
    mapOf(
        "class-name" to "RDMentionSuggestionEntityTask",
        RDMentionSuggestion.Entity.Task::entity.name to entity.toMap(),
        RDMentionSuggestion.Entity.Task::title.name to title
    )
