package operation.habit

import entity.Embedding
import org.welvitra.diary.appcore.entity.support.HabitModel
import org.welvitra.diary.core.data.Repositories
import operation.subtask.getParentPath

// Nearest habit in the subtask's parent path, falling back to the subtask's direct parent entity.
suspend  fun Repositories.getOwningHabitId(subtask: Embedding.SubtaskNode.Subtask): String{
    return getParentPath(subtask).firstOrNull { it.item.model is HabitModel }?.item?.id?:subtask.parent.entity.id
}

suspend fun Repositories.getOwningHabitIds(subtasks: List<Embedding.SubtaskNode.Subtask>): Map<String, String>{
    // Keyed by subtask id, so a repeated id keeps its last mapping; each subtask's parent path is
    // fetched separately.
    return subtasks.map {
        it.id to getOwningHabitId(it)
    }.toMap()
}
