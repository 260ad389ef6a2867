/*
 * Describes one screen instance: its type, an id, an optional parent id and a replaceable map of
 * untyped parameters. The secondary constructors build the id either from the type, the joined
 * parameter values and currentTime, or from IdGenerator. Structured values sit in the map as JSON
 * strings, which the typed getters decode through parse with kotlinx serializers. The companion
 * turns an entity, item, or model plus id into the ViewControllerInfo of the matching screen's
 * view controller.
 */
package org.welvitra.diary.core.presentation.communication

import business.data.search.OrganizerFilter

import component.architecture.EntityListConfigs

import entity.Entity
import entity.Organizer
import entity.TimelineRecord
import entity.support.Item
import entity.toItem

import kotlinx.serialization.KSerializer

import org.welvitra.diary.appcore.entity.support.ActivityModel
import org.welvitra.diary.appcore.entity.support.AreaModel
import org.welvitra.diary.appcore.entity.support.EntityModel
import org.welvitra.diary.appcore.entity.support.HabitModel
import org.welvitra.diary.appcore.entity.support.NoteModel
import org.welvitra.diary.appcore.entity.support.PersonModel
import org.welvitra.diary.appcore.entity.support.PlaceModel
import org.welvitra.diary.appcore.entity.support.ProjectModel
import org.welvitra.diary.appcore.entity.support.TagModel
import org.welvitra.diary.appcore.entity.support.TaskModel
import org.welvitra.diary.appcore.entity.support.TimelineRecordModel
import org.welvitra.diary.appcore.entity.support.TodoModel
import org.welvitra.diary.appcore.entity.support.modelType
import org.welvitra.diary.core.currentTime
import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.parse
import org.welvitra.diary.core.data.repository.IdGenerator
import org.welvitra.diary.core.presentation.screen.editHabit.EditHabitViewController
import org.welvitra.diary.core.presentation.screen.editTask.EditTaskViewController
import org.welvitra.diary.core.presentation.screen.entry.EntryViewController
import org.welvitra.diary.core.presentation.screen.main.MainViewController
import org.welvitra.diary.core.presentation.screen.note.NoteViewController
import org.welvitra.diary.core.presentation.screen.organizer.OrganizerViewController
import org.welvitra.diary.core.presentation.screen.search.SearchViewController

import serializable.DateTimeDateSerializable
import serializable.EntityListConfigsSerializable
import serializable.ItemSerializable
import serializable.OrganizerFilterSerializable

data class ViewInfo constructor(
        val type: String,
        val viewId: String,
        val parentViewId: String? = null,
        var otherParams: Map<String, Any> = mapOf()) {

    // View id is built from the type, the argument values and the current time.
    constructor(type: String, parentViewId: String?, argumentsByMapOfSimples: Map<String, Any>) : this(
            type,
            type + argumentsByMapOfSimples.values.joinToString() + currentTime(),
            parentViewId, argumentsByMapOfSimples)

    /**
     * A top-level view, with no parent; joinToString uses ", ", so type "Note" with values "a1"
     * and "x" gives "Notea1, x" followed by currentTime, and an empty map gives the type followed
     * by currentTime.
     */
    constructor(type: String, params: Map<String, Any> = mapOf()) : this(
            type,
            type + params.values.joinToString() + currentTime(),
            null,
            params
    )

    /**
     * The id is the type, then " randomId", then a fresh IdGenerator id, so it does not depend on
     * the configs text or on time; the configs string is stored under the "configs" key that
     * configs and getConfigs read.
     */
    constructor(type: String, configs: String): this (
            type, "$type randomId${IdGenerator.newId()}", null, mapOf("configs" to configs)
    )

    /**
     * This is read on every access, so reassigning the var otherParams changes what params
     * returns.
     */
    val params: Map<String, Any>
        get() = otherParams

    /**
     * Exactly one of isChildView and isParentView is true, decided only by whether parentViewId is
     * null.
     */
    val isChildView: Boolean
        get() = parentViewId != null

    val isParentView: Boolean
        get() = parentViewId == null

    /**
     * Plain concatenation with no separator: viewId "Main12" and type "Search" give
     * "Main12Search".
     */
    fun generateChildViewIdOfType(childViewType: String) = "$viewId$childViewType"

    /**
     * The !! throws NullPointerException when the "configs" lookup yields null.
     */
    val configs get() = otherParams.getStringNullableFromMap("configs")!!

    /**
     * Decodes the "configs" string with the given serializer, using the two-argument parse; it
     * fails the same way as configs when the key is absent.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T, S: KSerializer<T>>getConfigs(serializer: S): T {
        return parse(serializer, otherParams.getStringNullableFromMap("configs")!!)
    }

    /**
     * Returns null when the lookup for key yields null, and otherwise whatever parse returns for
     * that string.
     */
    fun <T, S: KSerializer<T>>getSerializable(key: String, serializer: S): T? {
        return otherParams.getStringNullableFromMap(key)?.let {
            parse(serializer, it)
        }
    }

    /**
     * Fails in two ways: getConfigs throws when "configs" is absent, and the Elvis throws
     * IllegalArgumentException naming the type when toEntityListConfigs yields null.
     */
    val entityListConfigs: EntityListConfigs get() = getConfigs(EntityListConfigsSerializable.serializer()).toEntityListConfigs()
        ?: throw java.lang.IllegalArgumentException("getEntityListConfigs but null for $type")

    /**
     * Unlike getConfigs, this passes the JSON instance to parse explicitly.
     */
    fun getDateTimeDateSerializable(name: String): DateTimeDateSerializable? {
        val jsonString = params.getStringNullableFromMap(name)
        return jsonString?.let { parse(JSON, DateTimeDateSerializable.serializer(), it) }
    }

    /**
     * This is null when there is no "filter" entry, or when parsing yields null before the
     * conversion.
     */
    val filter: OrganizerFilter? get() = params.getStringNullableFromMap("filter")?.let {
        parse(OrganizerFilterSerializable.serializer(), it)?.toOrganizerFilter()
    }

    fun getItemSerializable(name: String): ItemSerializable? {
        val jsonString = params.getStringNullableFromMap(name)
        return jsonString?.let { parse(JSON, ItemSerializable.serializer(), it) }
    }

    fun getStringParams(name: String): String = params.getStringFromMap(name)

    fun getStringNullable(name: String): String? = params.getStringNullableFromMap(name)

    /**
     * Both a missing value and the literal text "null" (how a serialized null reference reads)
     * come back as null.
     */
    fun getJsonStringNullable(name: String): String? {
        val stringNullable = params.getStringNullableFromMap(name)
        return if (stringNullable == "null" || stringNullable == null) null
        else stringNullable
    }

    fun getBoolean(name: String): Boolean = params.getBooleanFromMap(name)

    companion object {

        // Key names shared by callers that fill or read the params map.
        const val DATE = "date"
        const val ID = "id"
        const val WEEKLY = "weekly"
        const val DETAIL_ITEM = "detailItem"

        // The viewId is fixed and the params are empty, so every call gives an equal data-class
        // value.
        fun user() = ViewInfo( "User", "userViewId", null)

        // The id here is the type followed by currentTime, with no random part, unlike the (type,
        // configs) constructor.
        fun configs(type: String, configsJsonString: String): ViewInfo = ViewInfo(type, type + currentTime(), null, mapOf("configs" to configsJsonString))

        fun search(): ViewControllerInfo = SearchViewController.info(null)

        // Entries open by id and organizers open through their Item; every other entity becomes an
        // Item and goes to the model overload, which throws IllegalStateException for unsupported
        // models.
        fun viewEntity(entity: Entity): ViewControllerInfo = when (entity) {
            is TimelineRecord.Entry -> EntryViewController.viewEntry(entity.id)
            is Organizer -> {
                OrganizerViewController.info(entity.toItem())
            }
            else -> viewEntity(entity.toItem())
        }

        fun viewEntity(item: Item<out Entity>): ViewControllerInfo = viewEntity(item.model, item.id)
        // Catches any Throwable, including the IllegalStateException for unsupported models, and
        // returns null.
        fun viewEntityOrNull(item: Item<out Entity>): ViewControllerInfo? = try {
            viewEntity(item.model, item.id)
        }catch (throwable: Throwable){
            null
        }

        fun viewEntity(model: EntityModel<out Entity>, id: String): ViewControllerInfo = when(model) {
            TimelineRecordModel -> EntryViewController.viewEntry(id)
            ActivityModel, PlaceModel, TagModel, AreaModel, PersonModel, ProjectModel -> {
                OrganizerViewController.info(Item<Organizer>(model.modelType, id))
            }
            HabitModel -> {
                EditHabitViewController.editScreenInfo(id)
            }
            NoteModel -> {
                NoteViewController.openNote(id, false)
            }
            TodoModel -> {
                MainViewController.myDay()
            }
            TaskModel -> {
                EditTaskViewController.view(id)
            }
            else -> {
                throw IllegalStateException("Not support viewEntity for $model")
            }

        }
    }
}
