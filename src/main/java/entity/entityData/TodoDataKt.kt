package entity.entityData

import entity.Todo

/**
 * dateCreated comes from metaData so the original creation time is kept rather than now.
 */
fun Todo.toData(): TodoData = TodoData(
        dateCreated = metaData.dateCreated,
        title = title,
        organizers = organizers,
        isEnd = isEnd
)
