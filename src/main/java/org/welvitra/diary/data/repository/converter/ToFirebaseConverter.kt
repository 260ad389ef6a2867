/*
 * Turns local models into copies shaped for Firebase. convert clones the primitive fields, then
 * checks each container interface in turn. For every one the item implements, it replaces that
 * relation with a map from related id to true. A single related place becomes just its id. An item
 * implementing several interfaces gets each relation filled. userInfo clones in the same way but
 * keeps whole Device objects keyed by their id.
 */
package org.welvitra.diary.data.repository.converter

import io.realm.OrderedRealmCollection
import org.welvitra.diary.models.Device
import org.welvitra.diary.models.UserInfo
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

object ToFirebaseConverter : ToFirebaseConverterInterface {
    override fun <T : BaseModel> convert(item: T): T {
        // The unchecked cast assumes cloneWithPrimitiveFields returns the item's own type. The
        // clone starts without relations, so only the interfaces checked below get filled in.
        val model = item.cloneWithPrimitiveFields() as T
        if (item is EntriesContainer) {
            (model as EntriesContainer).entries = toIdMap(item.getEntriesLocal())
        }
        if (item is ProgressesContainer) {
            (model as ProgressesContainer).progresses = toIdMap(item.getProgressesLocal())
        }
        if (item is ActivitiesContainer) {
            (model as ActivitiesContainer).activities = toIdMap(item.getActivitiesLocal())
        }
        if (item is TagsContainer) {
            (model as TagsContainer).tags = toIdMap(item.getTagsLocal())
        }
        if (item is CategoriesContainer) {
            (model as CategoriesContainer).categories = toIdMap(item.getCategoriesLocal())
        }
        if (item is PeopleContainer) {
            (model as PeopleContainer).people = toIdMap(item.getPeopleLocal())
        }
        if (item is PhotosContainer) {
            (model as PhotosContainer).photos = toIdMap(item.getPhotosLocal())
        }
        if (item is PlacesContainer) {
            (model as PlacesContainer).places = toIdMap(item.getPlacesLocal())
        }
        if (item is TodosContainer) {
            (model as TodosContainer).todos = toIdMap(item.getTodosLocal())
        }
        if (item is TodoSectionsContainer) {
            (model as TodoSectionsContainer).todoSections = toIdMap(item.getTodoSectionsLocal())
        }
        if (item is TemplatesContainer) {
            (model as TemplatesContainer).templates = toIdMap(item.getTemplatesLocal())
        }

        // The place is stored as a plain id value rather than an id map, because the item holds
        // one place, not a collection.
        if (item is RealmPlaceContainer) {
            (model as RealmPlaceContainer).place = item.placeLocal.id
        }

        return model
    }

    /**
     * A null collection gives an empty map, so the copy never gets a null relation. Repeated ids
     * collapse into one key: models a, b, a become {a=true, b=true}.
     */
    private fun toIdMap(collection: OrderedRealmCollection<out BaseModel>?): HashMap<String, Any>  {
        val map = HashMap<String, Any>()
        if (collection != null) {
            for (model in collection) {
                map.put(model.getId(), true)
            }
        }
        return map
    }

    override fun userInfo(userInfo: UserInfo): UserInfo {
        val info = userInfo.cloneWithPrimitiveFields()
        val map = HashMap<String, Device>()
        // Devices with the same id overwrite each other, so the one that comes last in
        // devicesLocal is kept.
        for (device in userInfo.devicesLocal) {
            map.put(device.getId(), device)
        }
        info.devices = map
        return info
    }
}
