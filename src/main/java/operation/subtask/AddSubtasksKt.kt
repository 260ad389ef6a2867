@file:JvmName("AddSubtasksKt")

package operation.subtask

import entity.Embedding
import entity.Entity
import entity.support.Item
import entity.support.UIItem
import org.welvitra.diary.appcore.entity.support.HabitModel
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.data.getItem

// Helper: проверка, является ли контекст списком сабтасков привычки
internal suspend fun isHabitSubtaskListContext(parent: Item<Entity>, repositories: Repositories): Boolean {
    val parentModel = parent.model
    // A direct habit parent returns early, without a repository read.
    if (parentModel is HabitModel) return true
    
    // Если родитель - это сабтаск, проверяем, в каком он родителе
    val parentEntity = repositories.getItem(parent)
    if (parentEntity !is Embedding.SubtaskNode) return false
    // Only the first entry of the parent path is checked; a missing or invalid entry gives false.
    val parentParent = repositories.getParentPath(parentEntity).firstOrNull()
    return parentParent is UIItem.Valid && parentParent.item.model is HabitModel
}
