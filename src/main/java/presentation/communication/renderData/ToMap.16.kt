package presentation.communication.renderData

/**
 * "class-name" is the only field that tells these error variants apart, since most of them carry
 * just a provider. Receivers must match the flattened type name exactly.
 */
internal fun RDThirdPartyIntegrationError.Connection.toMap(): Map<String, Any?> =
	mapOf(
		"class-name" to "RDThirdPartyIntegrationErrorConnection",
		"provider" to provider.toMap(),
	)

internal fun RDThirdPartyIntegrationError.Authentication.toMap(): Map<String, Any?> =
	mapOf(
		"class-name" to "RDThirdPartyIntegrationErrorAuthentication",
		"provider" to provider.toMap(),
	)

internal fun RDThirdPartyIntegrationError.NotFound.toMap(): Map<String, Any?> =
	mapOf(
		"class-name" to "RDThirdPartyIntegrationErrorNotFound",
		"provider" to provider.toMap(),
	)

/**
 * A null error is still written, as a key with a null value, so the key is always present.
 */
internal fun RDThirdPartyIntegrationError.Other.toMap(): Map<String, Any?> =
	mapOf(
		"class-name" to "RDThirdPartyIntegrationErrorOther",
		"provider" to provider.toMap(),
		"message" to message,
		"error" to error?.toMap(),
	)

internal fun RDThirdPartyIntegrationError.WorkspaceBlocked.toMap(): Map<String, Any?> =
	mapOf(
		"class-name" to "RDThirdPartyIntegrationErrorWorkspaceBlocked",
		"provider" to provider.toMap(),
	)

/**
 * Each branch is smart-cast, so `this.toMap()` resolves at compile time to the subtype's own
 * overload. Calling it on the unnarrowed type would re-enter this function and recurse without
 * end.
 */
internal fun RDThirdPartyProvider.toMap(): Map<String, Any?> = when (this) {
	is RDThirdPartyProvider.SignIn -> this.toMap()
	is RDThirdPartyProvider.Integration -> this.toMap()
}

internal fun RDThirdPartyProvider.SignIn.toMap(): Map<String, Any?> =
	mapOf(
		"class-name" to "RDThirdPartyProviderSignIn",
		"provider" to provider.toMap(),
	)

internal fun RDThirdPartyProvider.Integration.toMap(): Map<String, Any?> =
	mapOf(
		"class-name" to "RDThirdPartyProviderIntegration",
		"provider" to provider.toMap(),
	)

/**
 * This map has no "class-name" entry. "className_" is the property name as it stands, trailing
 * underscore included.
 */
internal fun RDThrowable.toMap(): Map<String, Any?> =
	mapOf(
		"className_" to className_,
		"message" to message,
		"stackTrace" to stackTrace,
	)

/**
 * "latLgn" is spelled like the property, and readers must use that exact key.
 */
internal fun RDTimeAndPlaceFromPhoto.toMap(): Map<String, Any?> =
	mapOf(
		"media" to media.toMap(),
		"dateTime" to dateTime.toMap(),
		"place" to place?.toMap(),
		"latLgn" to latLgn?.toMap(),
	)

internal fun RDTimeOfDayRange.toMap(): Map<String, Any?> =
	mapOf(
		"start" to start.toMap(),
		"span" to span.toMap()
	)

internal fun RDTimeOfDaySnapshot.toMap(): Map<String, Any?> =
	mapOf(
		"from" to from?.toMap(),
		"duration" to duration?.toMap(),
		"block" to block?.toMap(),
	)

internal fun RDTimeSpan.toMap(): Map<String, Any?> =
	mapOf(
		"millisTotal" to millisTotal,
	)

/**
 * With no sessions, this writes an empty list, not null.
 */
internal fun RDTimeSpent.toMap(): Map<String, Any?> =
	mapOf(
		"sessions" to this.sessions.map { it.toMap() },
	)

internal fun RDTimeSpentSession.toMap(): Map<String, Any?> =
	mapOf(
		"start" to start.toMap(),
		"span" to span.toMap(),
	)

internal fun RDTimelineItem.toMap(): Map<String, Any?> = when (this) {
	is RDTimelineItem.Month -> this.toMap()
	is RDTimelineItem.EmptyDays -> this.toMap()
	is RDTimelineItem.Day -> this.toMap()
}

internal fun RDTimelineItem.Month.toMap(): Map<String, Any?> =
	mapOf(
		"class-name" to "RDTimelineItemMonth",
		"month" to month.toMap(),
	)

internal fun RDTimelineItem.EmptyDays.toMap(): Map<String, Any?> =
	mapOf(
		"class-name" to "RDTimelineItemEmptyDays",
		"range" to range.toMap(),
	)

/**
 * The cast runs on every item, so one item that is not an RDUIEntity makes the whole day fail with
 * ClassCastException.
 */
internal fun RDTimelineItem.Day.toMap(): Map<String, Any?> =
	mapOf(
		"class-name" to "RDTimelineItemDay",
		"date" to date.toMap(),
		"habits" to habits.map { it.toMap() },
		// Timeline records are serialized through the generic entity mapping
		"items" to items.map { (it as RDUIEntity).toMap() },
		"themes" to themes.map { it.toMap() },
		"primaryThemeColor" to primaryThemeColor?.toMap(),
	)

internal fun RDTimelineRecordsTypesStatistics.toMap(): Map<String, Any?> =
	mapOf(
		"entriesCount" to entriesCount.toMap(),
		"notesCount" to notesCount.toMap(),
		"calendarSessionsCount" to calendarSessionsCount.toMap(),
		"tasksCount" to tasksCount.toMap(),
		"goalCount" to goalCount.toMap(),
		"trackingRecordsCount" to trackingRecordsCount.toMap(),
		"statisticCount" to statisticCount.toMap(),
	)

internal fun RDTimelineStatistics.toMap(): Map<String, Any?> =
	mapOf(
		"range" to range.toMap(),
		"habits" to habits.map { it.toMap() },
		"areas" to areas.map { it.toMap() },
		"descriptors" to descriptors.map { it.toMap() },
		"projects" to projects.map { it.toMap() },
		"activities" to activities.map { it.toMap() },
		"notOrganizedTimelineRecordsCount" to notOrganizedTimelineRecordsCount,
		"timeline" to timeline.toMap(),
		"moodData" to moodData.toMap(),
		"photosCount" to photosCount,
		"random16Photos" to random16Photos.map { it.toMap() },
		"trackers" to trackers.map { it.toMap() },
	)

internal fun RDTimelineVisibility.toMap(): Map<String, Any?> =
	mapOf(
		"hideFromMain" to hideFromMain,
		"hideFromOrganizers" to hideFromOrganizers.map { it.toMap() },
	)

internal fun RDTimerPreferences.toMap(): Map<String, Any?> =
	mapOf(
		"executionTime" to executionTime?.toMap(),
		"breakTime" to breakTime?.toMap(),
	)

internal fun RDTimerSessionTargetTimeSpentData.toMap(): Map<String, Any?> =
	mapOf(
		"startedTime" to startedTime.toMap(),
		"totalTime" to totalTime.toMap(),
	)

internal fun RDTimerState.toMap(): Map<String, Any?> = when (this) {
	is RDTimerState.Active.Execute.Executing -> this.toMap()
	is RDTimerState.Active.Execute.Paused -> this.toMap()
	is RDTimerState.Active.Break -> this.toMap()
	is RDTimerState.Idle -> this.toMap()
}

/**
 * Keys become maps before the final `toMap()`. If two targets convert to equal maps, the later
 * entry replaces the earlier one.
 */
internal fun RDTimerState.Active.Execute.Executing.toMap(): Map<String, Any?> =
	mapOf(
		"class-name" to "RDTimerStateActiveExecuteExecuting",
		"target" to target?.toMap(),
		"executionDesignatedLength" to executionDesignatedLength?.toMap(),
		"breakDesignatedLength" to breakDesignatedLength?.toMap(),
		"recordedTargets" to recordedTargets.map { (k, v) -> k.toMap() to v.toMap() }.toMap(),
		"exceededDesignatedTime" to exceededDesignatedTime,
		"displayingClock" to displayingClock.toMap(),
		"currentTargetExecutingStartTime" to currentTargetExecutingStartTime.toMap(),
	)

/**
 * Unlike Executing, this map has no "currentTargetExecutingStartTime". Readers must check
 * "class-name" before reading variant-only keys.
 */
internal fun RDTimerState.Active.Execute.Paused.toMap(): Map<String, Any?> =
	mapOf(
		"class-name" to "RDTimerStateActiveExecutePaused",
		"target" to target?.toMap(),
		"executionDesignatedLength" to executionDesignatedLength?.toMap(),
		"breakDesignatedLength" to breakDesignatedLength?.toMap(),
		"exceededDesignatedTime" to exceededDesignatedTime,
		"recordedTargets" to recordedTargets.map { (k, v) -> k.toMap() to v.toMap() }.toMap(),
		"displayingClock" to displayingClock.toMap(),
	)

/**
 * Break writes "breakStartTime" but no "recordedTargets".
 */
internal fun RDTimerState.Active.Break.toMap(): Map<String, Any?> =
	mapOf(
		"class-name" to "RDTimerStateActiveBreak",
		"target" to target?.toMap(),
		"executionDesignatedLength" to executionDesignatedLength?.toMap(),
		"breakDesignatedLength" to breakDesignatedLength?.toMap(),
		"exceededDesignatedTime" to exceededDesignatedTime,
		"displayingClock" to displayingClock.toMap(),
		"breakStartTime" to breakStartTime.toMap(),
	)
