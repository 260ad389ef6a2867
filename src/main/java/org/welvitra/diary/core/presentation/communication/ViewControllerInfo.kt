/*
 * Describes a screen to open: a ViewControllerId made from a type and an optional differentiator,
 * an optional parent id, and a map of simple parameter values. Structured values are stored in
 * that map as JSON strings under fixed keys such as "configs" and "filter", and typed getters
 * decode them with kotlinx serializers through parse. The companion object builds infos for
 * particular screens. Its viewEntity overloads send an entity, an Item or a model/id pair to the
 * screen controller that shows that kind of record.
 */
package org.welvitra.diary.core.presentation.communication

import business.data.search.OrganizerFilter

import component.architecture.EditEntityConfigs
import component.architecture.EntityListConfigs

import entity.Entity
import entity.Organizer
import entity.TimelineRecord
import entity.support.Item
import entity.support.ScheduledItemIdentifier
import entity.toItem

import kotlinx.serialization.KSerializer

import org.welvitra.diary.appcore.entity.support.ActivityModel
import org.welvitra.diary.appcore.entity.support.AreaModel
import org.welvitra.diary.appcore.entity.support.EntityModel
import org.welvitra.diary.appcore.entity.support.GoalModel
import org.welvitra.diary.appcore.entity.support.HabitModel
import org.welvitra.diary.appcore.entity.support.LabelModel
import org.welvitra.diary.appcore.entity.support.NoteModel
import org.welvitra.diary.appcore.entity.support.PersonModel
import org.welvitra.diary.appcore.entity.support.PlaceModel
import org.welvitra.diary.appcore.entity.support.ProjectModel
import org.welvitra.diary.appcore.entity.support.ScheduledItemModel
import org.welvitra.diary.appcore.entity.support.TaskModel
import org.welvitra.diary.appcore.entity.support.TimelineRecordModel
import org.welvitra.diary.appcore.entity.support.TodoModel
import org.welvitra.diary.appcore.entity.support.TrackerModel
import org.welvitra.diary.appcore.entity.support.TrackingRecordModel
import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.parse
import org.welvitra.diary.core.presentation.screen.editGoal.EditGoalViewController
import org.welvitra.diary.core.presentation.screen.editHabit.EditHabitViewController
import org.welvitra.diary.core.presentation.screen.editScheduledItem.EditScheduledItemViewController
import org.welvitra.diary.core.presentation.screen.editTask.EditTaskViewController
import org.welvitra.diary.core.presentation.screen.entry.EntryViewController
import org.welvitra.diary.core.presentation.screen.main.MainViewController
import org.welvitra.diary.core.presentation.screen.note.NoteViewController
import org.welvitra.diary.core.presentation.screen.organizer.OrganizerViewController
import org.welvitra.diary.core.presentation.screen.search.SearchViewController
import org.welvitra.diary.core.presentation.screen.tracker.TrackerViewController
import org.welvitra.diary.core.presentation.screen.viewTrackingRecord.ViewTrackingRecordViewController

import presentation.communication.ViewControllerId

import serializable.DateTimeDateSerializable
import serializable.EntityListConfigsSerializable
import serializable.ItemSerializable
import serializable.OrganizerFilterSerializable

/**
 * params is a var, so the whole map can be swapped after construction; a screen reads its
 * arguments from it only through the getters below.
 */
data class ViewControllerInfo (
        val id: ViewControllerId,
        val parent: ViewControllerId? = null,
        var params:Map<String, Any> = mapOf()
) {
        /**
         * Builds the id from type and differentiator and keeps the given parent, so the result is
         * a child view whenever parentViewControllerId is non-null.
         */
        constructor(type: String, parentViewControllerId: ViewControllerId?, argumentsByMapOfSimples: Map<String, Any>, differentiator: String?) : this(ViewControllerId(type, differentiator), parentViewControllerId, argumentsByMapOfSimples)

        /**
         * Always creates a top-level view, with no parent.
         */
        constructor(type: String, params:Map<String, Any> = mapOf(), differentiator: String?) : this(ViewControllerId(type, differentiator), null, params)

        /**
         * Wraps a JSON configs string as the single "configs" entry, which the getConfigs methods
         * later read and decode.
         */
        constructor(type: String, configs: String, differentiator: String?) : this(ViewControllerId(type, differentiator), null, mapOf("configs" to configs))

        /**
         * isChildView and isParentView are exact opposites, both decided only by whether parent is
         * set.
         */
        fun isChildView() = parent != null

        fun isParentView() = parent == null

        /**
         * Throws a NullPointerException through !! when there is no "configs" entry; it returns
         * the raw JSON without decoding it.
         */
        fun getConfigs(): String {
                return params.getStringNullableFromMap("configs")!!
        }

        /**
         * Needs the same "configs" entry and decodes it with the given serializer, so a missing
         * entry fails before any parsing starts.
         */
        fun <T, S: KSerializer<T>> getConfigs(serializer: S): T {
                val json = params.getStringNullableFromMap("configs")!!
                return parse(serializer, json)
        }

        /**
         * Optional form of getConfigs: it returns null when "configs" is absent instead of
         * throwing.
         */
        fun <T, S: KSerializer<T>> getConfigsOrNull(serializer: S): T? {
                val json = params.getStringNullableFromMap("configs")
                if (json != null) {
                        return parse(serializer, json)
                } else return null
        }

        /**
         * Same decode-or-null pattern as getConfigsOrNull, but for any key.
         */
        fun <T, S: KSerializer<T>> getSerializable(key: String, serializer: S): T? {
                val json = params.getStringNullableFromMap(key)
                if (json != null) {
                        return parse(serializer, json)
                } else return null
        }

        fun getEntityListConfigs(): EntityListConfigs {
                // Fails with a NullPointerException if "configs" is missing, and with an
                // IllegalArgumentException naming the id if the conversion to EntityListConfigs
                // gives null.
                return getConfigs(EntityListConfigsSerializable.serializer()).toEntityListConfigs() ?: throw IllegalArgumentException("getEntityListConfigs but null for $id")
        }

        fun getDateTimeDateSerializable(name: String): DateTimeDateSerializable? {
                val json = params.getStringNullableFromMap(name)
                if (json != null) {
                        // Uses the overload of parse that takes the JSON instance explicitly.
                        return parse(JSON,
                                DateTimeDateSerializable.serializer(), json)
                } else return null
        }

        fun getFilter(): OrganizerFilter? {
                val json = params.getStringNullableFromMap("filter")
                if (json != null) {
                        // A null from parse or from toOrganizerFilter passes through the safe call
                        // and returns null, the same result as a missing "filter" key.
                        return parse(OrganizerFilterSerializable.serializer(), json)?.toOrganizerFilter()
                }
                else return null
        }

        fun getItemSerializable(name: String): ItemSerializable? {
                val json = params.getStringNullableFromMap(name)
                if (json != null) {
                        return parse(JSON,
                                ItemSerializable.serializer(), json)
                } else return null
        }

        /**
         * Non-null variant; how a missing key is handled is left to getStringFromMap.
         */
        fun getStringParams(name: String): String {
                return params.getStringFromMap(name)
        }

        fun getStringNullable(name: String): String? {
                return params.getStringNullableFromMap(name)
        }

        fun getIntNullable(name: String): Int? {
                return params.getIntNullableFromMap(name)
        }

        fun getJsonStringNullable(name: String): String? {
                val str = params.getStringNullableFromMap(name)
                // Treats the literal text "null", which is a serialized null, as absent: "null"
                // gives null, while "{}" is returned unchanged.
                return if (str != null && str != "null") str else null
        }

        fun getBoolean(name: String): Boolean {
                return params.getBooleanFromMap(name)
        }

        companion object {
                /**
                 * Parameter key names that screens use when they put values into params and read
                 * them back.
                 */
                const val ID = "id"
                const val DATE = "date"
                const val DETAIL_ITEM = "detailItem"
                const val WEEKLY = "weekly"

                fun intro() = ViewControllerInfo("Intro", mapOf(), null)

                /**
                 * Builds the id directly with no differentiator, which gives the same result as
                 * the type-based constructor with a null differentiator.
                 */
                fun user() = ViewControllerInfo(ViewControllerId("User", null), null, mapOf())

                fun manageSubscription() = ViewControllerInfo(ViewControllerId("Purchase", null), null, mapOf())

                /**
                 * Delegates to the constructor that stores configsJsonString under "configs".
                 */
                fun configs(type: String, configsJsonString: String, differentiator: String?): ViewControllerInfo {
                        return ViewControllerInfo(type, configsJsonString, differentiator)
                }

                fun search() = SearchViewController.info(null)

                /**
                 * Entries and organizers go straight to their controllers. Any other entity
                 * becomes an Item and is routed by its model.
                 */
                fun viewEntity(entity: Entity): ViewControllerInfo {
                        return when (entity) {
                                is TimelineRecord.Entry -> EntryViewController.viewEntry(entity.id)
                                is Organizer -> OrganizerViewController.info(entity.toItem())
                                else -> viewEntity(entity.toItem())
                        }
                }

                fun viewEntity(item: Item<out Entity>): ViewControllerInfo {
                        return viewEntity(item.model, item.id)
                }

                /**
                 * Catches every Throwable, including the error() for unsupported models, and
                 * returns null instead.
                 */
                fun viewEntityOrNull(item: Item<out Entity>): ViewControllerInfo? {
                        return try {
                                viewEntity(item.model, item.id)
                        } catch (e: Throwable) {
                                null
                        }
                }

                fun viewEntity(model: EntityModel<out Entity>, id: String): ViewControllerInfo {
                        // Any model not listed here reaches error(), which throws an
                        // IllegalStateException.
                        return when(model) {
                                TimelineRecordModel -> EntryViewController.viewEntry(id)
                                // These six models are cast to organizer models so one organizer
                                // screen can show all of them.
                                ActivityModel, PlaceModel, LabelModel, AreaModel, PersonModel, ProjectModel -> OrganizerViewController.info(Item(model as EntityModel<out Organizer>, id))
                                HabitModel -> EditHabitViewController.editScreenInfo(id)
                                NoteModel -> NoteViewController.openNote(id, false)
                                TodoModel -> MainViewController.myDay()
                                TaskModel -> EditTaskViewController.view(id)
                                GoalModel -> EditGoalViewController.viewInfo(EditEntityConfigs.Existing(id))
                                TrackerModel -> TrackerViewController.viewInfo(id)
                                TrackingRecordModel -> ViewTrackingRecordViewController.viewInfo(id)
                                // The id is wrapped as a custom scheduled-item identifier before
                                // the scheduled-item screen opens.
                                ScheduledItemModel -> EditScheduledItemViewController.view(ScheduledItemIdentifier.Custom(id))
                                else -> error("Not support viewEntity for $model")
                        }
                }
        }
}
