package presentation.communication.renderData

// Top-level conversion functions that turn render-data objects into maps.
// Sealed types are converted by dispatching to the conversion of their concrete subtype.

fun RDDeviceMedia.toMap(): Map<String, Any?> {
    // Plain types carry no "class-name" key. Only subtypes reached through a sealed dispatcher
    // write one.
    return mapOf<String, Any?>(
        "id" to id,
        "displayFile" to displayFile?.toMap(),
        "isVideo" to isVideo,
        "fileLength" to fileLength,
        "duration" to duration,
        "deviceMediaJson" to deviceMediaJson,
        "ratio" to ratio,
    )
}

/**
 * Turns the sealed font type into a map by handing off to its concrete subtype.
 */
fun RDDownloadableFont.toMap(): Map<String, Any?> {
    // Each branch smart-casts this, so this.toMap() resolves to the subtype's extension; if a
    // subtype extension is removed, the call falls back to this function and recurses without end.
    // A when expression with no else compiles only while it covers every subtype, so a new subtype
    // forces a new branch here.
    return when (this) {
        is RDDownloadableFont.ArialUnicodeMS -> this.toMap()
        is RDDownloadableFont.Arabic -> this.toMap()
    }
}

/**
 * Subtypes with no fields produce a map holding only "class-name".
 */
fun RDDownloadableFont.ArialUnicodeMS.toMap(): Map<String, Any?> {
    return mapOf<String, Any?>(
        "class-name" to "RDDownloadableFontArialUnicodeMS",
    )
}

fun RDDownloadableFont.Arabic.toMap(): Map<String, Any?> {
    return mapOf<String, Any?>(
        "class-name" to "RDDownloadableFontArabic",
    )
}

fun RDDragDropPlannerItemOption.toMap(): Map<String, Any?> {
    return when (this) {
        is RDDragDropPlannerItemOption.MoveStartingDate -> this.toMap()
        is RDDragDropPlannerItemOption.MoveEndingDate -> this.toMap()
        is RDDragDropPlannerItemOption.Duplicate -> this.toMap()
    }
}

/**
 * Nested values such as item, date and span become nested maps through their own toMap, so the
 * result is a tree of maps.
 */
fun RDDragDropPlannerItemOption.MoveStartingDate.toMap(): Map<String, Any?> {
    return mapOf<String, Any?>(
        "class-name" to "RDDragDropPlannerItemOptionMoveStartingDate",
        "item" to item.toMap(),
        "date" to date.toMap(),
        "span" to span.toMap(),
    )
}

fun RDDragDropPlannerItemOption.MoveEndingDate.toMap(): Map<String, Any?> {
    return mapOf<String, Any?>(
        "class-name" to "RDDragDropPlannerItemOptionMoveEndingDate",
        "item" to item.toMap(),
        "date" to date.toMap(),
        "span" to span.toMap(),
    )
}

/**
 * Besides the new date and span, Duplicate also records originalDate and originalSpan. That is two
 * more keys than the move options write.
 */
fun RDDragDropPlannerItemOption.Duplicate.toMap(): Map<String, Any?> {
    return mapOf<String, Any?>(
        "class-name" to "RDDragDropPlannerItemOptionDuplicate",
        "item" to item.toMap(),
        "date" to date.toMap(),
        "span" to span.toMap(),
        "originalDate" to originalDate.toMap(),
        "originalSpan" to originalSpan.toMap(),
    )
}

/**
 * Past and Future reuse leaf names such as Week.ThisWeek, so each branch needs its full nested
 * path. Only the "class-name" string tells the two apart once the map is built.
 */
fun RDDynamicRange.toMap(): Map<String, Any?> {
    return when (this) {
        // Past
        is RDDynamicRange.Past.LastXDays -> this.toMap()
        is RDDynamicRange.Past.SinceStartingDate -> this.toMap()
        is RDDynamicRange.Past.Week.ThisWeek -> this.toMap()
        is RDDynamicRange.Past.Week.LastWeek -> this.toMap()
        is RDDynamicRange.Past.Month.ThisMonth -> this.toMap()
        is RDDynamicRange.Past.Month.LastMonth -> this.toMap()
        is RDDynamicRange.Past.Year.ThisYear -> this.toMap()
        is RDDynamicRange.Past.Year.LastYear -> this.toMap()

        // Future
        is RDDynamicRange.Future.NextXDays -> this.toMap()
        is RDDynamicRange.Future.Week.ThisWeek -> this.toMap()
        is RDDynamicRange.Future.Week.NextWeek -> this.toMap()
        is RDDynamicRange.Future.Week.ThisAndNextWeek -> this.toMap()
        is RDDynamicRange.Future.Month.ThisMonth -> this.toMap()
        is RDDynamicRange.Future.Month.NextMonth -> this.toMap()
        is RDDynamicRange.Future.Year.ThisYear -> this.toMap()
        is RDDynamicRange.Future.Year.NextYear -> this.toMap()
    }
}

/**
 * "dayCount" is written as stored. Nothing here checks its range.
 */
fun RDDynamicRange.Past.LastXDays.toMap(): Map<String, Any?> {
    return mapOf<String, Any?>(
        "class-name" to "RDDynamicRangePastLastXDays",
        "dayCount" to dayCount,
    )
}

fun RDDynamicRange.Past.SinceStartingDate.toMap(): Map<String, Any?> {
    return mapOf<String, Any?>(
        "class-name" to "RDDynamicRangePastSinceStartingDate",
        "date" to date.toMap(),
    )
}

/**
 * The "class-name" value joins the nested type path without dots:
 * RDDynamicRange.Past.Week.ThisWeek becomes "RDDynamicRangePastWeekThisWeek". Keep the strings
 * unique across the file, because a reader of the map can only tell subtypes apart by this key.
 */
fun RDDynamicRange.Past.Week.ThisWeek.toMap(): Map<String, Any?> {
    return mapOf<String, Any?>(
        "class-name" to "RDDynamicRangePastWeekThisWeek",
    )
}

fun RDDynamicRange.Past.Week.LastWeek.toMap(): Map<String, Any?> {
    return mapOf<String, Any?>(
        "class-name" to "RDDynamicRangePastWeekLastWeek",
    )
}

fun RDDynamicRange.Past.Month.ThisMonth.toMap(): Map<String, Any?> {
    return mapOf<String, Any?>(
        "class-name" to "RDDynamicRangePastMonthThisMonth",
    )
}

fun RDDynamicRange.Past.Month.LastMonth.toMap(): Map<String, Any?> {
    return mapOf<String, Any?>(
        "class-name" to "RDDynamicRangePastMonthLastMonth",
    )
}

fun RDDynamicRange.Past.Year.ThisYear.toMap(): Map<String, Any?> {
    return mapOf<String, Any?>(
        "class-name" to "RDDynamicRangePastYearThisYear",
    )
}

fun RDDynamicRange.Past.Year.LastYear.toMap(): Map<String, Any?> {
    return mapOf<String, Any?>(
        "class-name" to "RDDynamicRangePastYearLastYear",
    )
}

fun RDDynamicRange.Future.NextXDays.toMap(): Map<String, Any?> {
    return mapOf<String, Any?>(
        "class-name" to "RDDynamicRangeFutureNextXDays",
        "dayCount" to dayCount,
    )
}

fun RDDynamicRange.Future.Week.ThisWeek.toMap(): Map<String, Any?> {
    return mapOf<String, Any?>(
        "class-name" to "RDDynamicRangeFutureWeekThisWeek",
    )
}

fun RDDynamicRange.Future.Week.NextWeek.toMap(): Map<String, Any?> {
    return mapOf<String, Any?>(
        "class-name" to "RDDynamicRangeFutureWeekNextWeek",
    )
}

fun RDDynamicRange.Future.Week.ThisAndNextWeek.toMap(): Map<String, Any?> {
    return mapOf<String, Any?>(
        "class-name" to "RDDynamicRangeFutureWeekThisAndNextWeek",
    )
}

fun RDDynamicRange.Future.Month.ThisMonth.toMap(): Map<String, Any?> {
    return mapOf<String, Any?>(
        "class-name" to "RDDynamicRangeFutureMonthThisMonth",
    )
}

fun RDDynamicRange.Future.Month.NextMonth.toMap(): Map<String, Any?> {
    return mapOf<String, Any?>(
        "class-name" to "RDDynamicRangeFutureMonthNextMonth",
    )
}

fun RDDynamicRange.Future.Year.ThisYear.toMap(): Map<String, Any?> {
    return mapOf<String, Any?>(
        "class-name" to "RDDynamicRangeFutureYearThisYear",
    )
}

fun RDDynamicRange.Future.Year.NextYear.toMap(): Map<String, Any?> {
    return mapOf<String, Any?>(
        "class-name" to "RDDynamicRangeFutureYearNextYear",
    )
}

/**
 * Home and Drawer write only their class name. Entity also embeds the entity's own map.
 */
fun RDEmbeddingParent.toMap(): Map<String, Any?> {
    return when (this) {
        is RDEmbeddingParent.Home -> this.toMap()
        is RDEmbeddingParent.Drawer -> this.toMap()
        is RDEmbeddingParent.Entity -> this.toMap()
    }
}

fun RDEmbeddingParent.Home.toMap(): Map<String, Any?> {
    return mapOf<String, Any?>(
        "class-name" to "RDEmbeddingParentHome",
    )
}

fun RDEmbeddingParent.Drawer.toMap(): Map<String, Any?> {
    return mapOf<String, Any?>(
        "class-name" to "RDEmbeddingParentDrawer",
    )
}

/**
 * This nests RDEntity's map, which has no "class-name" key of its own.
 */
fun RDEmbeddingParent.Entity.toMap(): Map<String, Any?> {
    return mapOf<String, Any?>(
        "class-name" to "RDEmbeddingParentEntity",
        "entity" to entity.toMap(),
    )
}

fun RDEncryptionAccountInfo.toMap(): Map<String, Any?> {
    return mapOf<String, Any?>(
        "percentage" to percentage,
        "enabled" to enabled,
        "setupProperly" to setupProperly,
    )
}

/**
 * Only CompletionCount and ByEndDate carry data: "number" and "endDate" respectively.
 */
fun RDEndPolicy.toMap(): Map<String, Any?> {
    return when (this) {
        is RDEndPolicy.NoEnding -> this.toMap()
        is RDEndPolicy.CompletionCount -> this.toMap()
        is RDEndPolicy.ByEndDate -> this.toMap()
    }
}

fun RDEndPolicy.NoEnding.toMap(): Map<String, Any?> {
    return mapOf<String, Any?>(
        "class-name" to "RDEndPolicyNoEnding",
    )
}

fun RDEndPolicy.CompletionCount.toMap(): Map<String, Any?> {
    return mapOf<String, Any?>(
        "class-name" to "RDEndPolicyCompletionCount",
        "number" to number,
    )
}

fun RDEndPolicy.ByEndDate.toMap(): Map<String, Any?> {
    return mapOf<String, Any?>(
        "class-name" to "RDEndPolicyByEndDate",
        "endDate" to endDate.toMap(),
    )
}

fun RDEntity.toMap(): Map<String, Any?> {
    return mapOf<String, Any?>(
        "id" to id,
        "model" to model.toMap(),
        "title" to title,
        "subType" to subType,
    )
}

fun RDEntityModel.toMap(): Map<String, Any?> {
    return mapOf<String, Any?>(
        "modelType" to modelType,
    )
}

/**
 * Only DownloadingPhotos and Error add fields beyond "class-name".
 */
fun RDExportPDFStateData.toMap(): Map<String, Any?> {
    return when (this) {
        is RDExportPDFStateData.SetUp -> this.toMap()
        is RDExportPDFStateData.GettingData -> this.toMap()
        is RDExportPDFStateData.DownloadingPhotos -> this.toMap()
        is RDExportPDFStateData.Processing -> this.toMap()
        is RDExportPDFStateData.ProcessingDone -> this.toMap()
        is RDExportPDFStateData.Error -> this.toMap()
    }
}

fun RDExportPDFStateData.SetUp.toMap(): Map<String, Any?> {
    return mapOf<String, Any?>(
        "class-name" to "RDExportPDFStateDataSetUp",
    )
}

fun RDExportPDFStateData.GettingData.toMap(): Map<String, Any?> {
    return mapOf<String, Any?>(
        "class-name" to "RDExportPDFStateDataGettingData",
    )
}

fun RDExportPDFStateData.DownloadingPhotos.toMap(): Map<String, Any?> {
    return mapOf<String, Any?>(
        "class-name" to "RDExportPDFStateDataDownloadingPhotos",
        "finishedPhotosCount" to finishedPhotosCount,
    )
}

fun RDExportPDFStateData.Processing.toMap(): Map<String, Any?> {
    return mapOf<String, Any?>(
        "class-name" to "RDExportPDFStateDataProcessing",
    )
}

fun RDExportPDFStateData.ProcessingDone.toMap(): Map<String, Any?> {
    return mapOf<String, Any?>(
        "class-name" to "RDExportPDFStateDataProcessingDone",
    )
}

/**
 * The error value is turned into a map through its own toMap, not stored as an object.
 */
fun RDExportPDFStateData.Error.toMap(): Map<String, Any?> {
    return mapOf<String, Any?>(
        "class-name" to "RDExportPDFStateDataError",
        "error" to this.error.toMap(),
    )
}

/**
 * The four access roles are all field-free, so each map differs only in its "class-name".
 */
fun RDExternalCalendarAccessRole.toMap(): Map<String, Any?> {
    return when (this) {
        is RDExternalCalendarAccessRole.FreeBusyReader -> this.toMap()
        is RDExternalCalendarAccessRole.Reader -> this.toMap()
        is RDExternalCalendarAccessRole.Writer -> this.toMap()
        is RDExternalCalendarAccessRole.Owner -> this.toMap()
    }
}

fun RDExternalCalendarAccessRole.FreeBusyReader.toMap(): Map<String, Any?> {
    return mapOf<String, Any?>(
        "class-name" to "RDExternalCalendarAccessRoleFreeBusyReader",
    )
}

fun RDExternalCalendarAccessRole.Reader.toMap(): Map<String, Any?> {
    return mapOf<String, Any?>(
        "class-name" to "RDExternalCalendarAccessRoleReader",
    )
}

fun RDExternalCalendarAccessRole.Writer.toMap(): Map<String, Any?> {
    return mapOf<String, Any?>(
        "class-name" to "RDExternalCalendarAccessRoleWriter",
    )
}

fun RDExternalCalendarAccessRole.Owner.toMap(): Map<String, Any?> {
    return mapOf<String, Any?>(
        "class-name" to "RDExternalCalendarAccessRoleOwner",
    )
}
