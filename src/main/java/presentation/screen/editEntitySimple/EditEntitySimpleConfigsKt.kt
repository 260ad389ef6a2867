package presentation.screen.editEntitySimple

import component.architecture.EditEntityConfigs
import entity.Entity
import entity.entityData.ActivityData
import entity.entityData.AreaData
import entity.entityData.DayBlockInfoData
import entity.entityData.DayThemeInfoData
import entity.entityData.GoalData
import entity.entityData.HabitData
import entity.entityData.LabelData
import entity.entityData.PersonData
import entity.entityData.ProjectData
import entity.entityData.TaskData
import entity.entityData.TemplateData
import entity.entityData.TrackerData
import entity.support.EntityData
import org.welvitra.diary.appcore.entity.support.ActivityModel
import org.welvitra.diary.appcore.entity.support.AreaModel
import org.welvitra.diary.appcore.entity.support.DayBlockInfoModel
import org.welvitra.diary.appcore.entity.support.DayThemeInfoModel
import org.welvitra.diary.appcore.entity.support.EntityModel
import org.welvitra.diary.appcore.entity.support.GoalModel
import org.welvitra.diary.appcore.entity.support.HabitModel
import org.welvitra.diary.appcore.entity.support.LabelModel
import org.welvitra.diary.appcore.entity.support.PersonModel
import org.welvitra.diary.appcore.entity.support.ProjectModel
import org.welvitra.diary.appcore.entity.support.TaskModel
import org.welvitra.diary.appcore.entity.support.TemplateModel
import org.welvitra.diary.appcore.entity.support.TrackerModel
import org.welvitra.diary.appcore.entity.support.parseEntityData
import org.welvitra.diary.appcore.entity.support.toJsonString
import org.welvitra.diary.core.data.NewItemInfo
import org.welvitra.diary.core.data.Repositories

/**
 * The model of the edited entity: the existing item's model, or the one a new entity is made of.
 */
fun EditEntitySimpleConfigs.getModel(): EntityModel<Entity> = when (this) {
    is EditEntitySimpleConfigs.Existing -> item.model
    is EditEntitySimpleConfigs.New -> model
}

/**
 * The generic editor's configs: an existing entity by id, or a new one from data or from item
 * info (WithData carries no id there).
 */
fun EditEntitySimpleConfigs.toEditEntityConfigs(): EditEntityConfigs = when (this) {
    is EditEntitySimpleConfigs.Existing -> EditEntityConfigs.Existing(id = item.id)
    is EditEntitySimpleConfigs.New.WithData -> EditEntityConfigs.New.WithData(entityData)
    is EditEntitySimpleConfigs.New.WithItemInfo -> EditEntityConfigs.New.WithItemInfo(newItemInfo, id)
}

/**
 * New data of the configured model, made from the item info. Models without a new-data maker
 * throw UnsupportedOperationException.
 */
@Suppress("UNCHECKED_CAST")
suspend fun newEntityData(configs: EditEntitySimpleConfigs, newItemInfo: NewItemInfo, repositories: Repositories): EntityData<Entity> {
    val model = configs.getModel()
    return when (model) {
        ActivityModel -> ActivityData.fromNewItemInfo(newItemInfo)
        AreaModel -> AreaData.fromNewItemInfo(newItemInfo)
        DayBlockInfoModel -> DayBlockInfoData.fromNewItemInfo(newItemInfo)
        DayThemeInfoModel -> DayThemeInfoData.fromNewItemInfo(newItemInfo)
        GoalModel -> GoalData.fromNewItemInfo(newItemInfo)
        HabitModel -> HabitData.fromNewItemInfo(newItemInfo)
        LabelModel -> LabelData.fromNewItemInfo(newItemInfo)
        PersonModel -> PersonData.fromNewItemInfo(newItemInfo)
        ProjectModel -> ProjectData.fromNewItemInfo(newItemInfo)
        TaskModel -> TaskData.fromNewItemInfo(newItemInfo)
        TemplateModel -> TemplateData.fromNewItemInfo(newItemInfo)
        TrackerModel -> TrackerData.fromNewItemInfo(newItemInfo)
        else -> throw UnsupportedOperationException("newEntityData: no new data for $model")
    } as EntityData<Entity>
}

/**
 * Reads the entity data JSON with the configured model's serializer.
 */
fun parseEntityData(configs: EditEntitySimpleConfigs, jsonString: String): EntityData<Entity> =
    configs.getModel().parseEntityData(jsonString)

/**
 * The JSON form parseEntityData reads back; null for a data type with no serializable form.
 */
fun EditEntitySimpleConfigs.stringifyData(data: EntityData<*>): String? = data.toJsonString()
