/*
 * Turns diary models into flat maps from slash-joined paths to values, so that an item, single
 * fields or a container link can be written or removed in one batch. Each public method builds a
 * new HashMap and fills it with the item's own paths. It also adds mirrored link markers for the
 * items that the model holds, then appends bookkeeping under syncData/dateLastChanged and
 * syncData/updates, keyed by the model id. Where data is removed, the code writes null at the
 * path. Every path string comes from the getMapPath overloads, which put a slash before each
 * segment.
 */
package org.welvitra.diary.data.repository.firebaseUpdateMapper

import org.welvitra.diary.android.MyLogger
import org.welvitra.diary.base.architecture.Environment
import org.welvitra.diary.data.NotAFirebaseItemException
import org.welvitra.diary.data.sync.TemplateDataModel
import org.welvitra.diary.data.sync.TodoDataModel
import org.welvitra.diary.data.sync.TodoSectionDataModel
import org.welvitra.diary.models.Activity
import org.welvitra.diary.models.Category
import org.welvitra.diary.models.Entry
import org.welvitra.diary.models.Person
import org.welvitra.diary.models.Photo
import org.welvitra.diary.models.Place
import org.welvitra.diary.models.Progress
import org.welvitra.diary.models.Tag
import org.welvitra.diary.screen.base.ActivitiesContainer
import org.welvitra.diary.screen.base.BaseModel
import org.welvitra.diary.screen.base.CategoriesContainer
import org.welvitra.diary.screen.base.EntriesContainer
import org.welvitra.diary.screen.base.PeopleContainer
import org.welvitra.diary.screen.base.PhotosContainer
import org.welvitra.diary.screen.base.PlacesContainer
import org.welvitra.diary.screen.base.ProgressesContainer
import org.welvitra.diary.screen.base.RealmPlaceContainer
import org.welvitra.diary.screen.base.TagsContainer
import org.welvitra.diary.screen.base.TemplatesContainer
import org.welvitra.diary.screen.base.TodoSectionsContainer
import org.welvitra.diary.screen.base.TodosContainer
import org.welvitra.diary.appcore.extensionFunction.currentTime
import org.welvitra.diary.utils.extensionFunction.isRealm

object FirebaseUpdateMapper : FirebaseUpdateMapperInterface {
    /**
     * Puts every field from the model's toMap under its own path and sets a true marker on each
     * held item pointing back at this model.
     */
    override fun <T : BaseModel> getMapToUpdateItem(firebaseItem: T): HashMap<String, Any?> {
        return buildItemMap(firebaseItem, remove = false)
    }

    /**
     * Nulls the whole item node and every back-reference marker, and flags the item as deleted in
     * the sync updates.
     */
    override fun <T : BaseModel> getMapToDeleteItem(firebaseItem: T): HashMap<String, Any?> {
        return buildItemMap(firebaseItem, remove = true)
    }

    override fun <T : BaseModel> getMapToUpdateSingleValue(
        item: T,
        field: String,
        value: Any?
    ): HashMap<String, Any?> {
        // A single field is handled as a one-entry map, so it gets the same dateLastChanged and
        // sync entries as a multi-field update.
        val map = mapOf(field to value)
        return getMapToUpdateValues(item, map)
    }

    override fun <T : BaseModel> getMapToUpdateValues(
        item: T,
        map: Map<String, Any?>
    ): HashMap<String, Any?> {
        val result = HashMap<String, Any?>()
        // Every iteration writes the same dateLastChanged key, so the result is the same as one
        // write; an empty map adds no field paths, but the sync fields below are still written.
        map.forEach {
            // For example, location "entries", id "e1" and key "title" give the path
            // "/entries/e1/title".
            result[getMapPath(item.firebaseLocation, item.id, it.key)] = it.value
            //put dateLastChanged to item
            putDateLastChanged(result, item)
        }
        // The remove flag is false here, so the devices map for this item is cleared and the item
        // is not flagged as deleted.
        putSyncFields(result, item, remove = false)
        return result
    }

    override fun <C : BaseModel, I : BaseModel> getMapToAddItemToContainer(
        container: C,
        item: I
    ): HashMap<String, Any?> {
        return buildContainerItemMap(container, item, remove = false)
    }

    override fun <C : BaseModel, I : BaseModel> getMapToRemoveItemFromContainer(
        container: C,
        item: I
    ): HashMap<String, Any?> {
        return buildContainerItemMap(container, item, remove = true)
    }

    private fun <T : BaseModel> buildItemMap(model: T, remove: Boolean): HashMap<String, Any?> {
        ensureNotRealm(model)
        // On removal no field map is built, so the else branch below writes a single null at
        // "/location/id" and drops the whole node.
        val mapFromModel = if (remove) null else model.toMap()
        // Link markers share the flag: true when writing, null when deleting, so a deleted model
        // also drops its marker on each held item.
        val boolValueForContainer = if (remove) null else true
        //turn map parameters from model to map path parameters
        val result = HashMap<String, Any?>()
        if (mapFromModel != null) {
            mapFromModel.keys.forEach {
                MyLogger.e { "FirebaseUpdateMapperImpl put $it - ${mapFromModel[it].toString()} to path: ${getMapPath(model.firebaseLocation, model.id, it)}" }
                result[getMapPath(model.firebaseLocation, model.id, it)] = mapFromModel[it]
            }
        } else {
            //remove this item
            result[getMapPath(model.firebaseLocation, model.id)] = mapFromModel
        }

        // Writes the reverse link on each held entry: an entry id "x" held by a model at
        // "tags"/"t1" gives "/<entry location>/x/tags/t1". A throwaway Entry() is built only to
        // read its location.
        if (model is EntriesContainer && model.entries.isNonEmpty()) {
            model.entries.keys.forEach {
                result[getMapPath(
                    Entry().firebaseLocation,
                    it,
                    model.firebaseLocation,
                    model.id
                )] = boolValueForContainer
            }
        }
        if (model is ProgressesContainer && model.progresses.isNonEmpty()) {
            model.progresses.keys.forEach {
                result[getMapPath(
                    Progress().firebaseLocation,
                    it,
                    model.firebaseLocation,
                    model.id
                )] = boolValueForContainer
            }
        }
        if (model is ActivitiesContainer && model.activities.isNonEmpty()) {
            model.activities.keys.forEach {
                result[getMapPath(
                    Activity().firebaseLocation,
                    it,
                    model.firebaseLocation,
                    model.id
                )] = boolValueForContainer
            }
        }
        if (model is TagsContainer  && model.tags.isNonEmpty()) {
            model.tags.keys.forEach {
                result[getMapPath(Tag().firebaseLocation, it, model.firebaseLocation, model.id)] = boolValueForContainer
            }
        }
        if (model is CategoriesContainer && model.categories.isNonEmpty()) {
            model.categories.keys.forEach {
                result[getMapPath(Category().firebaseLocation, it, model.firebaseLocation, model.id)] = boolValueForContainer
            }
        }
        if (model is PhotosContainer && model.photos.isNonEmpty()) {
            model.photos.keys.forEach {
                result[getMapPath(Photo().firebaseLocation, it, model.firebaseLocation, model.id)] = boolValueForContainer
            }
        }
        if (model is PeopleContainer && model.people.isNonEmpty()) {
            model.people.keys.forEach {
                result[getMapPath(Person().firebaseLocation, it, model.firebaseLocation, model.id)] = boolValueForContainer
            }
        }
        if (model is PlacesContainer && model.places.isNonEmpty()) {
            model.places.keys.forEach {
                result[getMapPath(Place().firebaseLocation, it, model.firebaseLocation, model.id)] = boolValueForContainer
            }
        }
        if (model is TodosContainer && model.todos.isNonEmpty()) {
            model.todos.keys.forEach {
                result[getMapPath(
                    TodoDataModel.firebaseLocation,
                    it,
                    model.firebaseLocation,
                    model.id
                )] = boolValueForContainer
            }
        }
        if (model is TodoSectionsContainer && model.todoSections.isNonEmpty()) {
            model.todoSections.keys.forEach {
                result[getMapPath(
                    TodoSectionDataModel.firebaseLocation,
                    it,
                    model.firebaseLocation,
                    model.id
                )] = boolValueForContainer
            }
        }
        if (model is TemplatesContainer && model.templates.isNonEmpty()) {
            model.templates.keys.forEach {
                result[getMapPath(
                    TemplateDataModel.firebaseLocation,
                    it,
                    model.firebaseLocation,
                    model.id
                )] = boolValueForContainer
            }
        }
        // This container holds one place id as a string rather than a map, so a null or empty id
        // adds no marker.
        if (model is RealmPlaceContainer && model.place != null && model.place!!.isNotEmpty()) {
            result[getMapPath(Place().firebaseLocation, model.place!!, model.firebaseLocation, model.id)] = boolValueForContainer
        }
        // Runs after all markers are written; with remove set, the sync record marks the model as
        // deleted.
        putSyncFields(result, model, remove)
        return result
    }

    private fun <O: BaseModel, I: BaseModel> buildContainerItemMap(container: O, item: I, remove: Boolean):
            HashMap<String, Any?> {
        val result = HashMap<String, Any?>()
        // Forward link "/containerLoc/containerId/itemLoc/itemId", set to true, or to null on
        // removal.
        result[getMapPath(
            container.firebaseLocation,
            container.id,
            item.firebaseLocation,
            item.id
        )] = if (remove) null else true
        //put dateLastChanged to container
        putDateLastChanged(result, container)

        //put updates record for this change
        putSyncFields(result, container, false)

        // Mirror link from the item back to the container, so both sides list each other and
        // removal clears both.
        result[getMapPath(
            item.firebaseLocation,
            item.id,
            container.firebaseLocation,
            container.id
        )] = if (remove) null else true
        //put dateLastChanged to item
        putDateLastChanged(result, item)
        putSyncFields(result, item, false)

        return result

    }

    /**
     * Only buildItemMap calls this, so the whole-item update and delete paths reject Realm-backed
     * models with an exception carrying their class and id.
     */
    private fun <T: BaseModel> ensureNotRealm(model: T) {
        if (model.isRealm()) {
            throw NotAFirebaseItemException(model::class.java, model.id)
        }
    }

    /**
     * On update, it records the model's location and its own dateLastChanged. On removal, it nulls
     * the dateLastChanged entry but keeps an updates entry stamped with the current time and
     * deleted=true. In that case, it also marks this device's id under devices, while an update
     * sets the devices map to null.
     */
    private fun <T: BaseModel> putSyncFields(result: HashMap<String, Any?>, model: T, remove: Boolean) {
        result[getMapPath("syncData", "dateLastChanged", model.id, "model")] = if (remove) null else model.firebaseLocation
        result[getMapPath("syncData", "dateLastChanged", model.id, "dateLastChanged")] = if (remove) null else model.dateLastChanged
        //record the update for this item in sync data
        result[getMapPath("syncData", "updates", model.id, "model")] = model.firebaseLocation
        result[getMapPath("syncData", "updates", model.id, "dateLastChanged")] = if (remove) currentTime() else model.dateLastChanged
        if (remove) {
            result[getMapPath("syncData", "updates", model.id, "deleted")] = true
        }
        if (remove) {
            //device id
            result[getMapPath("syncData", "updates", model.id, "devices", Environment.deviceId)] = true
        } else {
            //clear devices map
            result[getMapPath("syncData", "updates", model.id, "devices")] = null
        }
    }

    /**
     * Copies the model's existing dateLastChanged value; nothing here sets it to a new time.
     */
    private fun <T: BaseModel> putDateLastChanged(result: HashMap<String, Any?>, model: T) {
        result[getMapPath(model.firebaseLocation, model.id, "dateLastChanged")] =
            model.dateLastChanged
    }

    /**
     * Joins the segments with a leading slash each: ["a","b"] gives "/a/b", while null or an empty
     * array gives "".
     */
    fun getMapPath(paths: Array<String>?) = if (paths != null && paths.isNotEmpty()) {
        var result = ""
        for (i in paths.indices) {
            result += "/${paths[i]}"
        }
        result
    } else {
        ""
    }

    /**
     * The fixed-arity overloads build on each other, so "entries","e1","title" gives
     * "/entries/e1/title".
     */
    fun getMapPath(path1: String, path2: String) = "/$path1/$path2"

    fun getMapPath(path1: String, path2: String, path3: String) = "${getMapPath(path1, path2)}/$path3"

    fun getMapPath(path1: String, path2: String, path3: String, path4: String) = "${getMapPath(path1, path2, path3)}/$path4"

    fun getMapPath(path1: String, path2: String, path3: String, path4: String, path5: String) = "${getMapPath(path1, path2, path3, path4)}/$path5"

    /**
     * Treats a null map as empty, so the container checks above can use the held maps without a
     * separate null test.
     */
    private fun HashMap<*, *>?.isNonEmpty() = this != null && this.isNotEmpty()

}
