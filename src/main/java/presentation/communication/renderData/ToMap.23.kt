package presentation.communication.renderData

/* ############## Folder #################################################################################################### */
/* File */
fun RDUIFolder.File.toMap(): Map<String,Any?> = mapOf(
    "class-name" to "RDUIFolderFile",
    "entity" to this.entity.toMap(),
    "displayingTitle" to this.displayingTitle,
    "organizers" to this.organizers.map{ it.toMap() },
    "path" to this.path.toMap(),
    "parent" to this.parent?.toMap(),
)
/* Note */
fun RDUIFolder.Note.toMap(): Map<String,Any?> = mapOf(
    "class-name" to "RDUIFolderNote",
    "entity" to this.entity.toMap(),
    "displayingTitle" to this.displayingTitle,
    "organizers" to this.organizers.map{ it.toMap() },
    "path" to this.path.toMap(),
    "parent" to this.parent?.toMap(),
)
/* ############## InboxItem #################################################################################################### */
/* Text */
fun RDUIInboxItem.Text.toMap(): Map<String,Any?> = mapOf(
    "class-name" to "RDUIInboxItemText",
    "entity" to this.entity.toMap(),
    "displayingTitle" to this.displayingTitle,
    "addedAt" to this.addedAt.toMap(),
    "note" to this.note?.toMap(),
    "date" to this.date?.toMap(),
    "timeOfDay" to this.timeOfDay?.toMap(),
    "archived" to this.archived,
    "text" to this.text,
    "organizers" to this.organizers.map { it.toMap() },
)
/* File */
fun RDUIInboxItem.File.toMap(): Map<String,Any?> = mapOf(
    "class-name" to "RDUIInboxItemFile",
    "entity" to this.entity.toMap(),
    "displayingTitle" to this.displayingTitle,
    "addedAt" to this.addedAt.toMap(),
    "note" to this.note?.toMap(),
    "date" to this.date?.toMap(),
    "timeOfDay" to this.timeOfDay?.toMap(),
    "archived" to this.archived,
    "files" to this.files.map { it.toMap() },
    "organizers" to this.organizers.map { it.toMap() },
)
/* ############## TrashItem #################################################################################################### */
fun RDUITrashItem.toMap(): Map<String,Any?> = mapOf(
    "class-name" to "RDUITrashItem",
    "entity" to this.entity.toMap(),
    "displayingTitle" to this.displayingTitle,
)
/* ############## Integration #################################################################################################### */
fun RDUIIntegration.toMap(): Map<String,Any?> = mapOf(
    "class-name" to "RDUIIntegration",
    "entity" to this.entity.toMap(),
    "displayingTitle" to this.displayingTitle,
)
/* ############## TaskInfo #################################################################################################### */
fun RDUITaskInfo.toMap(): Map<String,Any?> = mapOf(
    "class-name" to "RDUITaskInfo",
    "entity" to this.entity.toMap(),
    "displayingTitle" to this.displayingTitle,
)
/* ############## TaskInstance #################################################################################################### */
fun RDUITaskInstance.toMap(): Map<String,Any?> = mapOf(
    "class-name" to "RDUITaskInstance",
    "entity" to this.entity.toMap(),
    "displayingTitle" to this.displayingTitle,
)


/* ############## Embedding #################################################################################################### */
/* WhiteboardElement */
/* Bookmark */
fun RDUIEmbedding.WhiteboardElement.Bookmark.toMap(): Map<String,Any?> = mapOf(
    "class-name" to "RDUIEmbeddingWhiteboardElementBookmark",
    "entity" to this.entity.toMap(),
    "displayingTitle" to this.displayingTitle,
    "order" to this.order,
    "parent" to this.parent.toMap(),
    "x" to this.x,
    "y" to this.y,
    "width" to this.width,
    "height" to this.height,
    "rotation" to this.rotation,
    "zIndex" to this.zIndex,
    "groupId" to this.groupId,
    "locked" to this.locked,
    "label" to this.label,
)
/* Mindmap */
fun RDUIEmbedding.WhiteboardElement.Mindmap.toMap(): Map<String,Any?> = mapOf(
    "class-name" to "RDUIEmbeddingWhiteboardElementMindmap",
    "entity" to this.entity.toMap(),
    "displayingTitle" to this.displayingTitle,
    "order" to this.order,
    "parent" to this.parent.toMap(),
    "x" to this.x,
    "y" to this.y,
    "width" to this.width,
    "height" to this.height,
    "rotation" to this.rotation,
    "zIndex" to this.zIndex,
    "groupId" to this.groupId,
    "locked" to this.locked,
    "swatch" to this.swatch?.toMap(),
    "layoutMode" to this.layoutMode,
)
/* Link */
fun RDUIEmbedding.WhiteboardElement.Link.toMap(): Map<String,Any?> = mapOf(
    "class-name" to "RDUIEmbeddingWhiteboardElementLink",
    "entity" to this.entity.toMap(),
    "displayingTitle" to this.displayingTitle,
    "order" to this.order,
    "parent" to this.parent.toMap(),
    "x" to this.x,
    "y" to this.y,
    "width" to this.width,
    "height" to this.height,
    "rotation" to this.rotation,
    "zIndex" to this.zIndex,
    "groupId" to this.groupId,
    "locked" to this.locked,
    "label" to this.label,
    "targetId" to this.targetId,
    "targetType" to this.targetType,
    "targetX" to this.targetX,
    "targetY" to this.targetY,
    "targetZoom" to this.targetZoom,
    "fillColor" to this.fillColor?.toMap(),
    "linkSize" to this.linkSize,
)
/* TimerSession */
fun RDUIEmbedding.TimerSession.toMap(): Map<String,Any?> = mapOf(
    "class-name" to "RDUIEmbeddingTimerSession",
    "entity" to this.entity.toMap(),
    "displayingTitle" to this.displayingTitle,
    "order" to this.order,
    "parent" to this.parent.toMap(),
    "startedTime" to this.startedTime.toMap(),
    "totalTime" to this.totalTime.toMap(),
    "deviceId" to this.deviceId,
)
/* MindmapNode */
fun RDUIEmbedding.MindmapNode.toMap(): Map<String,Any?> = mapOf(
    "class-name" to "RDUIEmbeddingMindmapNode",
    "entity" to this.entity.toMap(),
    "displayingTitle" to this.displayingTitle,
    "order" to this.order,
    "parent" to this.parent.toMap(),
    "swatch" to this.swatch?.toMap(),
    "parentNode" to this.parentNode,
    "body" to this.body.toMap(),
    "children" to this.children?.map { it.toMap() },
)
/* ############## TimelineRecord #################################################################################################### */
/* Entry */
fun RDUITimelineRecord.Entry.toMap(): Map<String,Any?> = mapOf(
    "class-name" to "RDUITimelineRecordEntry",
    "entity" to this.entity.toMap(),
    "displayingTitle" to this.displayingTitle,
    "swatch" to this.swatch?.toMap(),
    "onTimelineInfo" to this.onTimelineInfo?.toMap(),
    "visibility" to this.visibility.toMap(),
    "dateCreated" to this.dateCreated.toMap(),
    "displayText" to this.displayText,
    "topMedias" to this.topMedias.map { it.toMap() },
    "allMedias" to this.allMedias.map { it.toMap() },
    "isFullEntry" to this.isFullEntry,
    "body" to this.body?.map { it.toMap() },
    "attachments" to this.attachments.map { it.toMap() },
)
/* TimelineItem */
fun RDUITimelineRecord.TimelineItem.Invalid.toMap(): Map<String,Any?> = mapOf(
    "class-name" to "RDUITimelineRecordTimelineItemInvalid",
    "entity" to this.entity.toMap(),
    "displayingTitle" to this.displayingTitle,
    "swatch" to this.swatch?.toMap(),
    "onTimelineInfo" to this.onTimelineInfo?.toMap(),
    "visibility" to this.visibility.toMap(),
    "item" to this.item.toMap(),
)
/**
 * Valid and Invalid emit the same first six keys, but Valid puts its payload under "timelineItem"
 * while Invalid uses "item", so a reader must branch on "class-name" before looking up the payload
 * key. Renaming either key or either "class-name" string changes the map that consumers receive. A
 * null swatch or onTimelineInfo still produces its key, with a null value, so every Valid map has
 * the same seven keys. mapOf keeps insertion order, so iterating the map yields the keys in the
 * order written here. The payload is converted by its own toMap, so its nested structure is
 * whatever that conversion produces.
 */
fun RDUITimelineRecord.TimelineItem.Valid.toMap(): Map<String,Any?> = mapOf(
    "class-name" to "RDUITimelineRecordTimelineItemValid",
    "entity" to this.entity.toMap(),
    "displayingTitle" to this.displayingTitle,
    "swatch" to this.swatch?.toMap(),
    "onTimelineInfo" to this.onTimelineInfo?.toMap(),
    "visibility" to this.visibility.toMap(),
    "timelineItem" to this.timelineItem.toMap(),
)
