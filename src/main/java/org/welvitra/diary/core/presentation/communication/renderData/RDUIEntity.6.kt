package org.welvitra.diary.core.presentation.communication.renderData

import entity.support.ui.UIEmbedding
import serializable.toSerializable

// Maps each kind of UI embedding to its render-data counterpart, one branch per embedding type.
fun UIEmbedding.toRDUIEmbedding(): RDUIEmbedding {
    // Because this when is used as an expression, it must cover every UIEmbedding subtype, so a
    // new subtype will not compile until it gets a branch here. Title handling differs by branch.
    // Outline nodes and collection items assert the title with !! and throw on null. Quick access
    // entities, highlights, inline notes and panels fall back to "Untitled". Subtask nodes pass
    // the title through unchanged. Panel configs are flattened to a string through
    // toSerializable().stringify().
    return when (this) {
        is UIEmbedding.OutlineNode -> {
            // Child nodes are converted by recursing into this function and then cast to the
            // expected render type. A child that maps to a different kind throws
            // ClassCastException instead of being skipped. A null children list stays null and is
            // not turned into an empty list, so the render side can tell the two cases apart.
            when (this) {
                is UIEmbedding.OutlineNode.Mirror -> {
                    // Child and Root copy the same fields. A change to one branch usually needs
                    // the same change in the other. Children must map to Mirror nodes, and every
                    // mirrorPath entry must map to a Mirror.Root id. Any other result throws
                    // ClassCastException when the list is mapped.
                    when (this) {
                        is UIEmbedding.OutlineNode.Mirror.Child -> RDUIEmbedding.OutlineNode.Mirror.Child(
                            entity = entity.toRDItem(),
                            displayingTitle = displayingTitle!!,
                            parent = parent.toRDEntity(),
                            uiId = uiId.toRD(),
                            order = order,
                            parentNode = parentNode,
                            parentUINode = parentUINode?.toRD(),
                            children = children?.map { it.toRDUIEmbedding() as RDUIEmbedding.OutlineNode.Mirror },
                            body = body.toRD(),
                            comment = comment.toRD(),
                            kpis = kpis.map { it.toRD() },
                            progress = progress?.toRD(),
                            isCompletable = isCompletable,
                            completableState = completableState.toRD(),
                            swatch = swatch?.toRD(),
                            archived = archived,
                            linkedItems = linkedItems.map { it.toRD() },
                            originalNode = originalNode,
                            mirrorPath = mirrorPath.map { it.toRD() as RDUIOutlineNodeId.Mirror.Root },
                        )
                        is UIEmbedding.OutlineNode.Mirror.Root -> RDUIEmbedding.OutlineNode.Mirror.Root(
                            entity = entity.toRDItem(),
                            displayingTitle = displayingTitle!!,
                            parent = parent.toRDEntity(),
                            uiId = uiId.toRD(),
                            order = order,
                            parentNode = parentNode,
                            parentUINode = parentUINode?.toRD(),
                            children = children?.map { it.toRDUIEmbedding() as RDUIEmbedding.OutlineNode.Mirror },
                            body = body.toRD(),
                            comment = comment.toRD(),
                            kpis = kpis.map { it.toRD() },
                            progress = progress?.toRD(),
                            isCompletable = isCompletable,
                            completableState = completableState.toRD(),
                            swatch = swatch?.toRD(),
                            archived = archived,
                            linkedItems = linkedItems.map { it.toRD() },
                            originalNode = originalNode,
                            mirrorPath = mirrorPath.map { it.toRD() as RDUIOutlineNodeId.Mirror.Root },
                        )
                    }
                }
                is UIEmbedding.OutlineNode.Node -> RDUIEmbedding.OutlineNode.Node(
                    entity = entity.toRDItem(),
                    displayingTitle = displayingTitle!!,
                    parent = parent.toRDEntity(),
                    order = order,
                    uiId = uiId.toRD(),
                    parentNode = parentNode,
                    parentUINode = parentUINode?.toRD(),
                    children = children?.map { it.toRDUIEmbedding() as RDUIEmbedding.OutlineNode },
                    body = body.toRD(),
                    comment = comment.toRD(),
                    kpis = kpis.map { it.toRD() },
                    progress = progress?.toRD(),
                    isCompletable = isCompletable,
                    completableState = completableState.toRD(),
                    swatch = swatch?.toRD(),
                    archived = archived,
                    linkedItems = linkedItems.map { it.toRD() },
                )
            }
        }
        is UIEmbedding.QuickAccess -> {
            // Every quick access embedding goes through a nested when. An entity with no title is
            // shown as "Untitled".
            when (this) {
                is UIEmbedding.QuickAccess.Entity -> RDUIEmbedding.QuickAccess.Entity(
                    entity = entity.toRDItem(),
                    parent = parent.toRDEntity(),
                    order = order,
                    displayingTitle = displayingTitle ?: "Untitled",
                    ui = ui?.toRD(),
                )
                is UIEmbedding.QuickAccess.PrivateNote -> {
                    // An outline private note falls back to "Untitled" like the other quick access
                    // kinds. Its root nodes are converted with toRD and do not recurse through
                    // this function.
                    when (this) {
                        is UIEmbedding.QuickAccess.PrivateNote.Outline -> RDUIEmbedding.QuickAccess.PrivateNote.Outline(
                            entity = entity.toRDItem(),
                            parent = parent.toRDEntity(),
                            order = order,
                            displayingTitle = displayingTitle ?: "Untitled",
                            swatch = swatch?.toRD(),
                            isCompletable = isCompletable,
                            rootNodes = rootNodes.map { it.toRD() },
                            viewSettings = viewSettings?.toRD(),
                            progress = progress?.toRD(),
                        )
                        is UIEmbedding.QuickAccess.PrivateNote.Text -> {
                            // Custom keeps the source title as-is, in customDisplayingTitle, with
                            // no fallback. Default always shows "Untitled" and ignores the source
                            // title.
                            when (this) {
                                is UIEmbedding.QuickAccess.PrivateNote.Text.Custom -> RDUIEmbedding.QuickAccess.PrivateNote.Text.Custom(
                                    entity = entity.toRDItem(),
                                    parent = parent.toRDEntity(),
                                    order = order,
                                    swatch = swatch?.toRD(),
                                    content = content.toRD(),
                                    customDisplayingTitle = displayingTitle,
                                )
                                is UIEmbedding.QuickAccess.PrivateNote.Text.Default -> RDUIEmbedding.QuickAccess.PrivateNote.Text.Default(
                                    entity = entity.toRDItem(),
                                    parent = parent.toRDEntity(),
                                    order = order,
                                    swatch = swatch?.toRD(),
                                    content = content.toRD(),
                                    displayingTitle = "Untitled",
                                )
                            }
                        }
                    }
                }
            }
        }
        is UIEmbedding.CollectionItem -> RDUIEmbedding.CollectionItem(
            entity = entity.toRDItem(),
            displayingTitle = displayingTitle!!,
            properties = properties.map { it.toRD() },
            order = order,
            collection = collection,
            archived = archived,
            state = state.toRD(),
            createdAt = createdAt.toRD(),
            archivedAt = archivedAt?.toRD(),
            parent = parent.toRDEntity(),
            collectionEntity = collectionEntity.toRDUIItem(),
        )
        is UIEmbedding.Highlight -> RDUIEmbedding.Highlight(
            entity = entity.toRDItem(),
            displayingTitle = displayingTitle ?: "Untitled",
            parent = parent.toRDEntity(),
            order = order,
            comments = comments.map { it.toRD() },
        )
        is UIEmbedding.InlineNote -> RDUIEmbedding.InlineNote(
            entity = entity.toRDItem(),
            displayingTitle = displayingTitle ?: "Untitled",
            parent = parent.toRDEntity(),
            content = content.toRD(),
            order = order,
        )
        is UIEmbedding.Panel -> RDUIEmbedding.Panel(
            entity = entity.toRDItem(),
            displayingTitle = displayingTitle ?: "Untitled",
            order = order,
            parent = parent.toRD(),
            configs = configs.toSerializable().stringify(),
            minimized = minimized,
        )
        is UIEmbedding.SubtaskNode -> {
            // Section children are converted by recursion and cast to SubtaskNode, so a
            // non-subtask child throws. Children is mapped without a null check here, unlike
            // outline nodes.
            when (this) {
                is UIEmbedding.SubtaskNode.Section -> RDUIEmbedding.SubtaskNode.Section(
                    entity = entity.toRDItem(),
                    displayingTitle = displayingTitle,
                    parent = parent.toRDEntity(),
                    order = order,
                    children = children.map { it.toRDUIEmbedding() as RDUIEmbedding.SubtaskNode },
                )
                is UIEmbedding.SubtaskNode.Subtask -> RDUIEmbedding.SubtaskNode.Subtask(
                    entity = entity.toRDItem(),
                    displayingTitle = displayingTitle,
                    parent = parent.toRDEntity(),
                    order = order,
                    state = state.toRD(),
                    dueDate = dueDate?.toRD(),
                    note = note.toRD(),
                    comment = comment.toRD(),
                    repeatable = repeatable,
                    repeatingGoal = repeatingGoal,
                    repeatingCompletionCount = repeatingCompletionCount,
                )
            }
        }
    }
}
