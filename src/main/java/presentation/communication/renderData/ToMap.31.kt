package presentation.communication.renderData

/** Convert RDUIPanelConfigs.UpcomingCalendarSessions to Map<String, Any?> */
fun RDUIPanelConfigs.UpcomingCalendarSessions.toMap(): Map<String, Any?> = mapOf(
    "class-name" to "RDUIPanelConfigsUpcomingCalendarSessions",
    "jsonData" to jsonData,
    "customTitle" to customTitle,
    "swatch" to swatch?.toMap(),
    "filter" to filter?.toMap(),
    "includeBacklog" to includeBacklog,
    "maxCount" to maxCount,
    "initialVisibleCount" to initialVisibleCount,
    "compact" to compact,
    "range" to (range as RDDynamicRange?)?.toMap(),
    "priority" to priority?.map { it.toMap() },
    "block" to block?.map { it.toMap() },
)

/** Convert RDUIPanelConfigs.Gallery to Map<String, Any?> */
fun RDUIPanelConfigs.Gallery.toMap(): Map<String, Any?> = mapOf(
    "class-name" to "RDUIPanelConfigsGallery",
    "jsonData" to jsonData,
    "customTitle" to customTitle,
    "swatch" to swatch?.toMap(),
    "maxCount" to maxCount,
    "filter" to filter?.toMap(),
    "dateAscending" to dateAscending,
    "initialVisibleCount" to initialVisibleCount,
    "range" to (range as RDDynamicRange?)?.toMap(),
)

/** Convert RDUIPanelConfigs.ChildOrganizers to Map<String, Any?> */
fun RDUIPanelConfigs.ChildOrganizers.toMap(): Map<String, Any?> = mapOf(
    "class-name" to "RDUIPanelConfigsChildOrganizers",
    "jsonData" to jsonData,
    "customTitle" to customTitle,
    "swatch" to swatch?.toMap(),
    "maxCount" to maxCount,
    "filter" to filter.toMap(),
    "initialVisibleCount" to initialVisibleCount,
    "includeArchived" to includeArchived,
    "deepHierarchy" to deepHierarchy,
)

/** Convert RDUIPanelConfigs.TodayHabits to Map<String, Any?> */
fun RDUIPanelConfigs.TodayHabits.toMap(): Map<String, Any?> = mapOf(
    "class-name" to "RDUIPanelConfigsTodayHabits",
    "jsonData" to jsonData,
    "customTitle" to customTitle,
    "swatch" to swatch?.toMap(),
    "initialVisibleCount" to initialVisibleCount,
    "filter" to filter?.toMap(),
)

/** Convert RDUIPanelConfigs.Templates to Map<String, Any?> */
fun RDUIPanelConfigs.Templates.toMap(): Map<String, Any?> = mapOf(
    "class-name" to "RDUIPanelConfigsTemplates",
    "jsonData" to jsonData,
    "customTitle" to customTitle,
    "swatch" to swatch?.toMap(),
    "maxCount" to maxCount,
    "filter" to filter?.toMap(),
    "initialVisibleCount" to initialVisibleCount,
)

/** Convert RDUIPanelConfigs.Files to Map<String, Any?> */
fun RDUIPanelConfigs.Files.toMap(): Map<String, Any?> = mapOf(
    "class-name" to "RDUIPanelConfigsFiles",
    "jsonData" to jsonData,
    "customTitle" to customTitle,
    "swatch" to swatch?.toMap(),
    "maxCount" to maxCount,
    "filter" to filter?.toMap(),
    "initialVisibleCount" to initialVisibleCount,
    "sort" to sort.toMap(),
    "extensions" to extensions,
    "folder" to folder?.toMap(),
    "range" to (range as RDDynamicRange?)?.toMap(),
    "showChildFolders" to showChildFolders,
    "archiveFilter" to archiveFilter.toMap(),
)

/** Convert RDUIPanelConfigs.Chart to Map<String, Any?> */
fun RDUIPanelConfigs.Chart.toMap(): Map<String, Any?> = mapOf(
    "class-name" to "RDUIPanelConfigsChart",
    "jsonData" to jsonData,
    "customTitle" to customTitle,
    "swatch" to swatch?.toMap(),
    "chartConfigs" to chartConfigs,
    "filter" to filter?.toMap(),
)

/** Convert RDUIPanelConfigs.Backlog to Map<String, Any?> */
fun RDUIPanelConfigs.Backlog.toMap(): Map<String, Any?> = mapOf(
    "class-name" to "RDUIPanelConfigsBacklog",
    "jsonData" to jsonData,
    "customTitle" to customTitle,
    "swatch" to swatch?.toMap(),
    "groupType" to groupType,
    "maxCount" to maxCount,
    "initialVisibleCount" to initialVisibleCount,
    "filter" to filter?.toMap(),
)

/** Convert RDUIPanelConfigs.Collection to Map<String, Any?> */
fun RDUIPanelConfigs.Collection.toMap(): Map<String, Any?> = mapOf(
    "class-name" to "RDUIPanelConfigsCollection",
    "jsonData" to jsonData,
    "customTitle" to customTitle,
    "swatch" to swatch?.toMap(),
    "collection" to collection?.toMap(),
    "noteId" to noteId,
    "maxCount" to maxCount,
    "initialVisibleCount" to initialVisibleCount,
    "showArchived" to showArchived,
)

/** Convert [RDUIPlaceInfo] to Map<String, Any?> */
fun RDUIPlaceInfo.toMap(): Map<String, Any?> = when (this) {
    is RDUIPlaceInfo.Managed -> this.toMap()
    is RDUIPlaceInfo.NotManaged -> this.toMap()
}

/** Convert [RDUIPlaceInfo.Managed] to Map<String, Any?> */
fun RDUIPlaceInfo.Managed.toMap(): Map<String, Any?> = mapOf(
    "class-name" to "RDUIPlaceInfoManaged",
    "place" to place.toMap(),
    "latLgn" to latLgn.toMap(),
    "name" to name,
    "address" to address,
    "entriesCount" to entriesCount,
)

/** Convert [RDUIPlaceInfo.NotManaged] to Map<String, Any?> */
fun RDUIPlaceInfo.NotManaged.toMap(): Map<String, Any?> = mapOf(
    "class-name" to "RDUIPlaceInfoNotManaged",
    "name" to name,
    "address" to address,
    "latLgn" to latLgn.toMap(),
    "placeId" to placeId,
)

/** Convert [RDUIPropertyValue] to Map<String, Any?> */
fun RDUIPropertyValue.toMap(): Map<String, Any?> = when (this) {
    is RDUIPropertyValue.Text -> this.toMap()
    is RDUIPropertyValue.RichText -> this.toMap()
    is RDUIPropertyValue.Quantity -> this.toMap()
    is RDUIPropertyValue.Selection -> this.toMap()
    is RDUIPropertyValue.Checkbox -> this.toMap()
    is RDUIPropertyValue.Checklist -> this.toMap()
    is RDUIPropertyValue.Medias -> this.toMap()
    is RDUIPropertyValue.Attachments -> this.toMap()
    is RDUIPropertyValue.Date -> this.toMap()
    is RDUIPropertyValue.Month -> this.toMap()
    is RDUIPropertyValue.Year -> this.toMap()
    is RDUIPropertyValue.URLs -> this.toMap()
    is RDUIPropertyValue.LocalTime -> this.toMap()
    is RDUIPropertyValue.DateTime -> this.toMap()
    is RDUIPropertyValue.Duration -> this.toMap()
    is RDUIPropertyValue.CompletableState -> this.toMap()
    is RDUIPropertyValue.Rating -> this.toMap()
    is RDUIPropertyValue.Tasks -> this.toMap()
    is RDUIPropertyValue.Goals -> this.toMap()
    is RDUIPropertyValue.Organizers -> this.toMap()
    is RDUIPropertyValue.Projects -> this.toMap()
    is RDUIPropertyValue.Activities -> this.toMap()
    is RDUIPropertyValue.Areas -> this.toMap()
    is RDUIPropertyValue.People -> this.toMap()
    is RDUIPropertyValue.Tags -> this.toMap()
    is RDUIPropertyValue.Places -> this.toMap()
    is RDUIPropertyValue.Mentions -> this.toMap()
    is RDUIPropertyValue.Relation -> this.toMap()
}

/** Convert [RDUIPropertyValue.Text] to Map<String, Any?> */
fun RDUIPropertyValue.Text.toMap(): Map<String, Any?> = mapOf(
    "class-name" to "RDUIPropertyValueText",
    "id" to id,
    "title" to title,
    "value" to value,
    "json" to json,
)

/** Convert [RDUIPropertyValue.RichText] to Map<String, Any?> */
fun RDUIPropertyValue.RichText.toMap(): Map<String, Any?> = mapOf(
    "class-name" to "RDUIPropertyValueRichText",
    "id" to id,
    "title" to title,
    "value" to value.toMap(),
    "json" to json,
)

/** Convert [RDUIPropertyValue.Quantity] to Map<String, Any?> */
fun RDUIPropertyValue.Quantity.toMap(): Map<String, Any?> = mapOf(
    "class-name" to "RDUIPropertyValueQuantity",
    "id" to id,
    "title" to title,
    "unit" to unit.toMap(),
    "value" to value,
    "inputMethod" to inputMethod.toMap(),
    "json" to json,
)

/** Convert [RDUIPropertyValue.Selection] to Map<String, Any?> */
fun RDUIPropertyValue.Selection.toMap(): Map<String, Any?> = mapOf(
    "class-name" to "RDUIPropertyValueSelection",
    "id" to id,
    "title" to title,
    "options" to options.map { it.toMap() },
    "value" to value.toMap(),
    "inputMethod" to inputMethod.toMap(),
    "json" to json,
)

/** Convert [RDUIPropertyValue.Checkbox] to Map<String, Any?> */
fun RDUIPropertyValue.Checkbox.toMap(): Map<String, Any?> = mapOf(
    "class-name" to "RDUIPropertyValueCheckbox",
    "id" to id,
    "title" to title,
    "value" to value,
    "json" to json,
)
