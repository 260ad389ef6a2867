/*
 * Maps each new-entity configuration to its entity model, a freshly generated id and its initial
 * entity data. Every `when` here is an expression over the sealed class, so it must be exhaustive,
 * and adding a subclass breaks compilation until each branch is added.
 */
@file:JvmName("AddNewEntityConfigKt")

package presentation.screen.addNewEntity

import entity.Entity
import entity.entityData.HabitData
import entity.support.EntityData
import org.welvitra.diary.appcore.entity.support.EntityModel
import org.welvitra.diary.appcore.entity.support.HabitModel
import org.welvitra.diary.core.data.NewItemInfo
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.data.includeNestedOrganizersAndApplyTitleIfNeeded
import org.welvitra.diary.core.data.repository.IdGenerator

val AddNewEntityConfig.model: EntityModel<*>
    get() = when(this) {
        is AddNewEntityConfig.Habit -> HabitModel
    }

fun AddNewEntityConfig.generateId(): String = when(this) {
    is AddNewEntityConfig.Habit -> IdGenerator.newId()
}

/**
 * Suspends because the info is expanded through the repositories before the data is built.
 */
suspend fun <T: Entity> AddNewEntityConfig.toEntityData(repositories: Repositories): EntityData<out T> {
    // A null info falls back to an empty one, so data can still be built.
    val info = newItemInfo ?: NewItemInfo.empty()
    val includedInfo = info.includeNestedOrganizersAndApplyTitleIfNeeded(repositories)
    return when(this) {
        is AddNewEntityConfig.Habit -> HabitData.fromNewItemInfo(includedInfo) as EntityData<T>
    }
}
