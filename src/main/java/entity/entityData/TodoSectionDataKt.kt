package entity.entityData

import entity.TodoSection

fun TodoSection.toData(): TodoSectionData = TodoSectionData(
        dateCreated = metaData.dateCreated,
        title = title,
        todo = todo ?: "empty",
        type = type,
        state = state
)
