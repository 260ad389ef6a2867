package presentation.communication.renderData

/**
 * Each map carries a "class-name" key naming the concrete type, so a reader of the map can tell
 * the label kinds apart. A null attachments or quickAccesses list stays null rather than becoming
 * empty. Each quickAccesses element must be an RDUIEntity at runtime, or the cast throws
 * ClassCastException.
 */
fun toMap(value: RDUILabel.Global): Map<String, Any?> {
    return mapOf(
        "class-name" to "RDUILabelGlobal",
        "entity" to toMap(value.entity),
        "displayingTitle" to value.displayingTitle,
        "areas" to value.areas.map { toMap(it) },
        "tags" to value.tags.map { toMap(it) },
        "autoAddExclusions" to value.autoAddExclusions.map { toMap(it) },
        "swatch" to value.swatch?.let { toMap(it) },
        "archived" to value.archived,
        "attachments" to value.attachments?.map { toMap(it) },
        "viewConfigs" to toMap(value.viewConfigs),
        "quickAccesses" to value.quickAccesses?.map { toMap(it as RDUIEntity) },
    )
}

/**
 * Unlike the global form, this map has parent, companions and order keys, and has no areas or tags
 * keys.
 */
fun toMap(value: RDUILabel.Private): Map<String, Any?> {
    return mapOf(
        "class-name" to "RDUILabelPrivate",
        "entity" to toMap(value.entity),
        "displayingTitle" to value.displayingTitle,
        "swatch" to value.swatch?.let { toMap(it) },
        "archived" to value.archived,
        "parent" to toMap(value.parent),
        "autoAddExclusions" to value.autoAddExclusions.map { toMap(it) },
        "companions" to value.companions.map { toMap(it) },
        "attachments" to value.attachments?.map { toMap(it) },
        "viewConfigs" to toMap(value.viewConfigs),
        "quickAccesses" to value.quickAccesses?.map { toMap(it as RDUIEntity) },
        "order" to value.order,
    )
}

fun toMap(value: RDUIArea): Map<String, Any?> {
    return mapOf(
        "class-name" to "RDUIArea",
        "entity" to toMap(value.entity),
        "displayingTitle" to value.displayingTitle,
        "swatch" to value.swatch?.let { toMap(it) },
        "archived" to value.archived,
        "attachments" to value.attachments?.map { toMap(it) },
        "order" to value.order,
        "autoAddExclusions" to value.autoAddExclusions.map { toMap(it) },
        "viewConfigs" to toMap(value.viewConfigs),
        "quickAccesses" to value.quickAccesses?.map { toMap(it as RDUIEntity) },
    )
}

fun toMap(value: RDUIPlace): Map<String, Any?> {
    return mapOf(
        "class-name" to "RDUIPlace",
        "entity" to toMap(value.entity),
        "displayingTitle" to value.displayingTitle,
        "isFavorite" to value.isFavorite,
        "areas" to value.areas.map { toMap(it) },
        "tags" to value.tags.map { toMap(it) },
        "swatch" to value.swatch?.let { toMap(it) },
        "latlgn" to toMap(value.latlgn),
        "address" to value.address,
        "archived" to value.archived,
        "attachments" to value.attachments?.map { toMap(it) },
        "autoAddExclusions" to value.autoAddExclusions.map { toMap(it) },
        "viewConfigs" to toMap(value.viewConfigs),
        "quickAccesses" to value.quickAccesses?.map { toMap(it as RDUIEntity) },
    )
}

/**
 * Here swatch is always converted and never written as null, unlike the other maps where a missing
 * swatch gives a null value.
 */
fun toMap(value: RDUIDayBlockInfo): Map<String, Any?> {
    return mapOf(
        "class-name" to "RDUIDayBlockInfo",
        "entity" to toMap(value.entity),
        "displayingTitle" to value.displayingTitle,
        "swatch" to toMap(value.swatch),
        "order" to value.order,
        "organizers" to value.organizers.map { toMap(it) },
        "isDefault" to value.isDefault,
        "defaultTimeRanges" to value.defaultTimeRanges.map { toMap(it) },
        "archived" to value.archived
    )
}

fun toMap(value: RDUIDayThemeInfo): Map<String, Any?> {
    return mapOf(
        "class-name" to "RDUIDayThemeInfo",
        "entity" to toMap(value.entity),
        "displayingTitle" to value.displayingTitle,
        "order" to value.order,
        "blocks" to value.blocks.map { toMap(it) },
        "isWorkDay" to value.isWorkDay,
        "isDefault" to value.isDefault,
        "priority" to toMap(value.priority),
        "swatch" to value.swatch?.let { toMap(it) },
        "emoji" to value.emoji,
        "archived" to value.archived,
    )
}

/**
 * Inside each branch the smart cast picks the narrower overload, so this does not call itself.
 * Because the when has no else, every subtype needs a branch here for this to compile.
 */
fun toMap(value: RDUIExportToLocalStatus): Map<String, Any?> {
    return when(value) {
        is RDUIExportToLocalStatus.GettingFiles -> toMap(value)
        is RDUIExportToLocalStatus.PreparingPhotos -> toMap(value)
        is RDUIExportToLocalStatus.Exporting -> toMap(value)
        is RDUIExportToLocalStatus.Completed -> toMap(value)
        is RDUIExportToLocalStatus.Error -> toMap(value)
    }
}

/**
 * Status maps with no data still carry "class-name", so consumers can tell the states apart by
 * that key alone.
 */
fun toMap(value: RDUIExportToLocalStatus.GettingFiles): Map<String, Any?> {
    return mapOf(
        "class-name" to "RDUIExportToLocalStatusGettingFiles",
    )
}

fun toMap(value: RDUIExportToLocalStatus.PreparingPhotos): Map<String, Any?> {
    return mapOf(
        "class-name" to "RDUIExportToLocalStatusPreparingPhotos",
        "photosCount" to value.photosCount,
    )
}

fun toMap(value: RDUIExportToLocalStatus.Exporting): Map<String, Any?> {
    return mapOf(
        "class-name" to "RDUIExportToLocalStatusExporting",
    )
}

fun toMap(value: RDUIExportToLocalStatus.Completed): Map<String, Any?> {
    return mapOf(
        "class-name" to "RDUIExportToLocalStatusCompleted",
    )
}

fun toMap(value: RDUIExportToLocalStatus.Error): Map<String, Any?> {
    return mapOf(
        "class-name" to "RDUIExportToLocalStatusError",
        "error" to toMap(value.error),
    )
}

/**
 * Only the SVG and Asset subtypes of Managed have branches, so this dispatch covers every
 * RDUIFileData only while those two are Managed's sole subtypes.
 */
fun toMap(value: RDUIFileData): Map<String, Any?> {
    return when(value) {
        is RDUIFileData.Managed.SVG -> toMap(value)
        is RDUIFileData.Managed.Asset -> toMap(value)
        is RDUIFileData.Cloud -> toMap(value)
    }
}

fun toMap(value: RDUIFileData.Managed.SVG): Map<String, Any?> {
    return mapOf(
        "class-name" to "RDUIFileDataManagedSVG",
        "svg" to value.svg,
    )
}

fun toMap(value: RDUIFileData.Managed.Asset): Map<String, Any?> {
    return mapOf(
        "class-name" to "RDUIFileDataManagedAsset",
        "asset" to toMap(value.asset),
    )
}

fun toMap(value: RDUIFileData.Cloud): Map<String, Any?> {
    return mapOf(
        "class-name" to "RDUIFileDataCloud",
        "url" to value.url,
        "fileLength" to value.fileLength,
    )
}

/**
 * This map and the folder path map have no "class-name" key, so readers must know their shape from
 * context. Null root, filter and range are kept as null values.
 */
fun toMap(value: RDUIFileManagerView): Map<String, Any?> {
    return mapOf(
        "id" to value.id,
        "root" to value.root?.let { toMap(it) },
        "filter" to value.filter?.let { toMap(it) },
        "sort" to toMap(value.sort),
        "archiveFilter" to toMap(value.archiveFilter),
        "extensions" to value.extensions,
        "jsonString" to value.jsonString,
        "range" to value.range?.let { toMap(it) }
    )
}

fun toMap(value: RDUIFolderPath): Map<String, Any?> {
    return mapOf(
        "folders" to value.folders.map { toMap(it) }
    )
}
