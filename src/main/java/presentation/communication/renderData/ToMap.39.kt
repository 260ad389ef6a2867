package presentation.communication.renderData

// Overloads that convert render-data objects for user info, subscriptions, view
// controllers, media, visibility, week plans and widget dashboard panel content
// into string-keyed maps.

fun toMap(data: RDUserInfo): Map<String, Any?> {
    // A null provider still writes the "provider" key with a null value. Readers should test the
    // value, not whether the key is present.
    return mapOf(
        "uid" to data.uid,
        "isAnonymous" to data.isAnonymous,
        "displayName" to data.displayName,
        "email" to data.email,
        "photoUri" to data.photoUri,
        "appPassword" to data.appPassword,
        "encryptionEnabled" to data.encryptionEnabled,
        "provider" to data.provider?.let(::toMap)
    )
}

fun toMap(data: RDUserProfile): Map<String, Any?> {
    return mapOf(
        "intValue" to data.intValue,
        "displayName" to data.displayName,
        "description" to data.description,
        "emoji" to data.emoji,
    )
}

fun toMap(data: RDUserSubscriptionState): Map<String, Any?> {
    // With no else branch, this when compiles only while it covers every subtype. A new subtype
    // needs both a branch here and its own overload.
    return when (data) {
        is RDUserSubscriptionState.Lifetime -> toMap(data)
        is RDUserSubscriptionState.Other -> toMap(data)
    }
}

fun toMap(data: RDUserSubscriptionState.Lifetime): Map<String, Any?> {
    // The "class-name" value is the type name joined to the subtype name. Readers of the map tell
    // variants apart by this string, so it must stay stable if the subtype is renamed.
    return mapOf(
        "class-name" to "RDUserSubscriptionStateLifetime",
        "isAppSumo" to data.isAppSumo
    )
}

fun toMap(data: RDUserSubscriptionState.Other): Map<String, Any?> {
    // The casts make the compiler pick the RDSubscriptionInfo overload at compile time. An element
    // of any other runtime type throws ClassCastException here instead of being converted.
    return mapOf(
        "class-name" to "RDUserSubscriptionStateOther",
        // Serialized through the general subscription-info overload
        "subscriptions" to data.subscriptions.map { toMap(it as RDSubscriptionInfo) },
        "promotion" to data.promotion?.let(::toMap),
        "purchaseOptions" to data.purchaseOptions.map(::toMap),
        "partnerDiscount" to data.partnerDiscount?.let(::toMap)
    )
}

fun toMap(data: RDViewControllerId): Map<String, Any?> {
    return mapOf(
        "viewType" to data.viewType,
        "differentiator" to data.differentiator,
    )
}

fun toMap(data: RDViewControllerInfo): Map<String, Any?> {
    // params is passed through as it is, while id and parent become nested maps. A null parent
    // gives a null value under "parent".
    return mapOf(
        "id" to data.id.let(::toMap),
        "parent" to data.parent?.let(::toMap),
        "params" to data.params
    )
}

fun toMap(data: RDViewingMedia): Map<String, Any?> {
    return when (data) {
        is RDViewingMedia.OfMedia -> toMap(data)
        is RDViewingMedia.OfDeviceMedia -> toMap(data)
    }
}

fun toMap(data: RDViewingMedia.OfMedia): Map<String, Any?> {
    return mapOf(
        "class-name" to "RDViewingMediaOfMedia",
        "media" to toMap(data.media),
        "isVideo" to data.isVideo
    )
}

fun toMap(data: RDViewingMedia.OfDeviceMedia): Map<String, Any?> {
    return mapOf(
        "class-name" to "RDViewingMediaOfDeviceMedia",
        "deviceMedia" to toMap(data.deviceMedia),
        "isVideo" to data.isVideo
    )
}

fun toMap(data: RDVisibility): Map<String, Any?> {
    return when (data) {
        is RDVisibility.NoRestriction -> toMap(data)
        is RDVisibility.HiddenFromMain -> toMap(data)
    }
}

fun toMap(data: RDVisibility.NoRestriction): Map<String, Any?> {
    // A variant without fields still yields a one-entry map, so the discriminator is never lost.
    return mapOf(
        "class-name" to "RDVisibilityNoRestriction"
    )
}

fun toMap(data: RDVisibility.HiddenFromMain): Map<String, Any?> {
    return mapOf(
        "class-name" to "RDVisibilityHiddenFromMain"
    )
}

fun toMap(data: RDWeekBacklog): Map<String, Any?> {
    // Items keep list order, since map preserves it.
    return mapOf(
        "week" to toMap(data.week),
        "items" to data.items.map(::toMap),
    )
}

fun toMap(data: RDWeekDay): Map<String, Any?> {
    return when (data) {
        is RDWeekDay.Monday -> toMap(data)
        is RDWeekDay.Tuesday -> toMap(data)
        is RDWeekDay.Wednesday -> toMap(data)
        is RDWeekDay.Thursday -> toMap(data)
        is RDWeekDay.Friday -> toMap(data)
        is RDWeekDay.Saturday -> toMap(data)
        is RDWeekDay.Sunday -> toMap(data)
    }
}

/**
 * A weekday is identified only by its class-name, e.g. Monday gives {"class-name":
 * "RDWeekDayMonday"}.
 */
fun toMap(data: RDWeekDay.Monday): Map<String, Any?> {
    return mapOf("class-name" to "RDWeekDayMonday")
}

fun toMap(data: RDWeekDay.Tuesday): Map<String, Any?> {
    return mapOf("class-name" to "RDWeekDayTuesday")
}

fun toMap(data: RDWeekDay.Wednesday): Map<String, Any?> {
    return mapOf("class-name" to "RDWeekDayWednesday")
}

fun toMap(data: RDWeekDay.Thursday): Map<String, Any?> {
    return mapOf("class-name" to "RDWeekDayThursday")
}

fun toMap(data: RDWeekDay.Friday): Map<String, Any?> {
    return mapOf("class-name" to "RDWeekDayFriday")
}

fun toMap(data: RDWeekDay.Saturday): Map<String, Any?> {
    return mapOf("class-name" to "RDWeekDaySaturday")
}

fun toMap(data: RDWeekDay.Sunday): Map<String, Any?> {
    return mapOf("class-name" to "RDWeekDaySunday")
}

fun toMap(data: RDWeekDayGoal): Map<String, Any?> {
    return mapOf(
        "weekDay" to toMap(data.weekDay),
        "goal" to data.goal,
    )
}

fun toMap(data: RDWeekPlan): Map<String, Any?> {
    // The cast picks the RDUIEntity overload at compile time. Each target therefore carries only
    // the fields that overload writes, whatever its own subtype.
    return mapOf(
        "week" to toMap(data.week),
        "days" to data.days.map(::toMap),
        // Serialized through the general entity overload
        "targets" to data.targets.map { toMap(it as RDUIEntity) },
        "highPriorityThemes" to data.highPriorityThemes.map(::toMap),
    )
}

fun toMap(data: RDWhiteboardColor): Map<String, Any?> {
    return mapOf(
        "mode" to data.mode,
        "hex" to data.hex
    )
}

fun toMap(data: RDWhiteboardElementSnapshot): Map<String, Any?> {
    // data is stored without conversion. Only this snapshot's own fields are flattened.
    return mapOf(
        "id" to data.id,
        "elementType" to data.elementType,
        "order" to data.order,
        "data" to data.data
    )
}

fun toMap(data: RDWidgetDashboardPanelContent): Map<String, Any?> {
    // Every panel map holds "class-name", "configs" and "embedding", plus one list whose key
    // depends on the variant.
    return when (data) {
        is RDWidgetDashboardPanelContent.Goals -> toMap(data)
        is RDWidgetDashboardPanelContent.Tasks -> toMap(data)
        is RDWidgetDashboardPanelContent.KPIs -> toMap(data)
        is RDWidgetDashboardPanelContent.PinnedItems -> toMap(data)
        is RDWidgetDashboardPanelContent.Shortcuts -> toMap(data)
        is RDWidgetDashboardPanelContent.Habits -> toMap(data)
        is RDWidgetDashboardPanelContent.Trackers -> toMap(data)
        is RDWidgetDashboardPanelContent.Notes -> toMap(data)
        is RDWidgetDashboardPanelContent.People -> toMap(data)
        is RDWidgetDashboardPanelContent.Areas -> toMap(data)
        is RDWidgetDashboardPanelContent.Projects -> toMap(data)
        is RDWidgetDashboardPanelContent.Activities -> toMap(data)
        is RDWidgetDashboardPanelContent.UpcomingKeyPlannerItems -> toMap(data)
        is RDWidgetDashboardPanelContent.TodayHabits -> toMap(data)
        is RDWidgetDashboardPanelContent.Templates -> toMap(data)
        is RDWidgetDashboardPanelContent.Files -> toMap(data)
        is RDWidgetDashboardPanelContent.Backlog -> toMap(data)
        is RDWidgetDashboardPanelContent.Collection -> toMap(data)
    }
}

fun toMap(data: RDWidgetDashboardPanelContent.Goals): Map<String, Any?> {
    // configs and goals become nested maps, while embedding is stored unchanged. Goals are cast so
    // the RDUIEntity overload is used. Kotlin resolves overloads statically, so the cast decides
    // the output shape.
    return mapOf(
        "class-name" to "RDWidgetDashboardPanelContentGoals",
        "configs" to data.configs.let(::toMap),
        "goals" to data.goals.map { toMap(it as RDUIEntity) },
        "embedding" to data.embedding
    )
}

fun toMap(data: RDWidgetDashboardPanelContent.Tasks): Map<String, Any?> {
    return mapOf(
        "class-name" to "RDWidgetDashboardPanelContentTasks",
        "configs" to data.configs.let(::toMap),
        "tasks" to data.tasks.map { toMap(it as RDUIEntity) },
        "embedding" to data.embedding
    )
}

fun toMap(data: RDWidgetDashboardPanelContent.KPIs): Map<String, Any?> {
    // kpis use the overload matching their element type, with no cast.
    return mapOf(
        "class-name" to "RDWidgetDashboardPanelContentKPIs",
        "configs" to data.configs.let(::toMap),
        "kpis" to data.kpis.map(::toMap),
        "embedding" to data.embedding
    )
}

fun toMap(data: RDWidgetDashboardPanelContent.PinnedItems): Map<String, Any?> {
    return mapOf(
        "class-name" to "RDWidgetDashboardPanelContentPinnedItems",
        "configs" to data.configs.let(::toMap),
        "items" to data.items.map(::toMap),
        "embedding" to data.embedding
    )
}

fun toMap(data: RDWidgetDashboardPanelContent.Shortcuts): Map<String, Any?> {
    return mapOf(
        "class-name" to "RDWidgetDashboardPanelContentShortcuts",
        "configs" to data.configs.let(::toMap),
        "shortcuts" to data.shortcuts.map(::toMap),
        "embedding" to data.embedding
    )
}
