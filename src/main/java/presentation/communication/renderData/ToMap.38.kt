package presentation.communication.renderData

/**
 * The when has no else branch, so a new sealed subtype fails to compile until it gets a branch
 * here. Extension calls resolve statically, so each branch needs the smart cast to reach its
 * subtype overload. A subtype without its own toMap would call this function again and recurse
 * without end.
 */
fun RDUITrackingField.toMap(): Map<String, Any?> {
    return when (this) {
        is RDUITrackingField.Text -> toMap()
        is RDUITrackingField.Selection -> toMap()
        is RDUITrackingField.Quantity -> toMap()
        is RDUITrackingField.Checklist -> toMap()
        is RDUITrackingField.Checkbox -> toMap()
        is RDUITrackingField.Medias -> toMap()
    }
}

fun RDUITrackingField.Text.toMap(): Map<String, Any?> {
    // Each field map starts with a "class-name" tag naming the concrete subtype, which is what
    // tells variants apart once flattened. Keep every tag distinct. mapOf keeps insertion order,
    // so keys come out as listed.
    return mapOf(
        "class-name" to "RDUITrackingFieldText",
        "id" to id,
        "title" to title,
        "activated" to activated,
        "additionalNote" to additionalNote,
        "medias" to medias.map { it.toMap() },
        "attachments" to attachments.map { it.toMap() },
        "value" to value,
    )
}

fun RDUITrackingField.Selection.toMap(): Map<String, Any?> {
    return mapOf(
        "class-name" to "RDUITrackingFieldSelection",
        "id" to id,
        "title" to title,
        "activated" to activated,
        "additionalNote" to additionalNote,
        "medias" to medias.map { it.toMap() },
        "attachments" to attachments.map { it.toMap() },
        "options" to options.map { it.toMap() },
        "value" to value.toMap(),
        "inputMethod" to inputMethod.toMap(),
    )
}

fun RDUITrackingField.Quantity.toMap(): Map<String, Any?> {
    return mapOf(
        "class-name" to "RDUITrackingFieldQuantity",
        "id" to id,
        "title" to title,
        "activated" to activated,
        "additionalNote" to additionalNote,
        "medias" to medias.map { it.toMap() },
        "attachments" to attachments.map { it.toMap() },
        "unit" to unit.toMap(),
        "value" to value,
        "inputMethod" to inputMethod.toMap(),
    )
}

fun RDUITrackingField.Checklist.toMap(): Map<String, Any?> {
    return mapOf(
        "class-name" to "RDUITrackingFieldChecklist",
        "id" to id,
        "title" to title,
        "activated" to activated,
        "additionalNote" to additionalNote,
        "medias" to medias.map { it.toMap() },
        "attachments" to attachments.map { it.toMap() },
        "options" to options.map { it.toMap() },
        "value" to value.map { it.toMap() },
    )
}

fun RDUITrackingField.Checkbox.toMap(): Map<String, Any?> {
    return mapOf(
        "class-name" to "RDUITrackingFieldCheckbox",
        "id" to id,
        "title" to title,
        "activated" to activated,
        "additionalNote" to additionalNote,
        "medias" to medias.map { it.toMap() },
        "attachments" to attachments.map { it.toMap() },
        "value" to value,
        "intensity" to intensity,
    )
}

fun RDUITrackingField.Medias.toMap(): Map<String, Any?> {
    return mapOf(
        "class-name" to "RDUITrackingFieldMedias",
        "id" to id,
        "title" to title,
        "activated" to activated,
        "additionalNote" to additionalNote,
        "medias" to medias.map { it.toMap() },
        "attachments" to attachments.map { it.toMap() },
    )
}

/**
 * This uses the same static dispatch as the field version. Invalid and every Valid subtype each
 * need their own overload, or the call loops back here.
 */
fun RDUITrackingFieldInfo.toMap(): Map<String, Any?> {
    return when (this) {
        is RDUITrackingFieldInfo.Invalid -> toMap()
        is RDUITrackingFieldInfo.Valid.Text -> toMap()
        is RDUITrackingFieldInfo.Valid.Selection -> toMap()
        is RDUITrackingFieldInfo.Valid.Quantity -> toMap()
        is RDUITrackingFieldInfo.Valid.Checklist -> toMap()
        is RDUITrackingFieldInfo.Valid.Checkbox -> toMap()
        is RDUITrackingFieldInfo.Valid.Medias -> toMap()
    }
}

fun RDUITrackingFieldInfo.Invalid.toMap(): Map<String, Any?> {
    // Invalid maps hold only the id and the raw jsonString, with no title or archived flag.
    return mapOf(
        "class-name" to "RDUITrackingFieldInfoInvalid",
        "id" to id,
        "jsonString" to jsonString,
    )
}

fun RDUITrackingFieldInfo.Valid.Text.toMap(): Map<String, Any?> {
    return mapOf(
        "class-name" to "RDUITrackingFieldInfoValidText",
        "id" to id,
        "title" to title,
        "archived" to archived,
        "defaultValue" to defaultValue,
        "jsonString" to jsonString,
    )
}

fun RDUITrackingFieldInfo.Valid.Selection.toMap(): Map<String, Any?> {
    return mapOf(
        "class-name" to "RDUITrackingFieldInfoValidSelection",
        "id" to id,
        "title" to title,
        "archived" to archived,
        "options" to options.map { it.toMap() },
        "inputMethod" to inputMethod.toMap(),
        "defaultValue" to defaultValue,
        "jsonString" to jsonString,
    )
}

fun RDUITrackingFieldInfo.Valid.Quantity.toMap(): Map<String, Any?> {
    return mapOf(
        "class-name" to "RDUITrackingFieldInfoValidQuantity",
        "id" to id,
        "title" to title,
        "archived" to archived,
        "unit" to unit.toMap(),
        "inputMethod" to inputMethod.toMap(),
        "defaultValue" to defaultValue,
        "jsonString" to jsonString,
    )
}

fun RDUITrackingFieldInfo.Valid.Checklist.toMap(): Map<String, Any?> {
    return mapOf(
        "class-name" to "RDUITrackingFieldInfoValidChecklist",
        "id" to id,
        "title" to title,
        "archived" to archived,
        "options" to options.map { it.toMap() },
        "defaultValue" to defaultValue?.map { it.toMap() },
        "jsonString" to jsonString,
    )
}

fun RDUITrackingFieldInfo.Valid.Checkbox.toMap(): Map<String, Any?> {
    return mapOf(
        "class-name" to "RDUITrackingFieldInfoValidCheckbox",
        "id" to id,
        "title" to title,
        "archived" to archived,
        "defaultValue" to defaultValue,
        "jsonString" to jsonString,
    )
}

fun RDUITrackingFieldInfo.Valid.Medias.toMap(): Map<String, Any?> {
    return mapOf(
        "class-name" to "RDUITrackingFieldInfoValidMedias",
        "id" to id,
        "title" to title,
        "archived" to archived,
        "jsonString" to jsonString,
    )
}

fun RDUITrackingSection.toMap(): Map<String, Any?> {
    // Section maps carry no "class-name" key.
    return mapOf(
        "id" to id,
        "title" to title,
        "fields" to fields.map { it.toMap() },
    )
}

fun RDUITrackingSectionInfo.toMap(): Map<String, Any?> {
    return mapOf(
        "id" to id,
        "title" to title,
        "fields" to fields.map { it.toMap() },
        "archived" to archived,
    )
}

fun RDUIWidgetDashboardPanelConfig.toMap(): Map<String, Any?> {
    // This two-variant dispatch has the same rules as above: no else branch, and each branch
    // relies on the smart cast to reach its overload.
    return when (this) {
        is RDUIWidgetDashboardPanelConfig.FromEmbeddingParent -> toMap()
        is RDUIWidgetDashboardPanelConfig.Custom -> toMap()
    }
}

fun RDUIWidgetDashboardPanelConfig.FromEmbeddingParent.toMap(): Map<String, Any?> {
    // "id" comes after "embeddingParent" here but second in Custom, which matters only to readers
    // that depend on entry order.
    return mapOf(
        "class-name" to "RDUIWidgetDashboardPanelConfigFromEmbeddingParent",
        "embeddingParent" to embeddingParent.toMap(),
        "id" to id,
    )
}

fun RDUIWidgetDashboardPanelConfig.Custom.toMap(): Map<String, Any?> {
    return mapOf(
        "class-name" to "RDUIWidgetDashboardPanelConfigCustom",
        "id" to id,
        "panel" to panel.toMap(),
    )
}
