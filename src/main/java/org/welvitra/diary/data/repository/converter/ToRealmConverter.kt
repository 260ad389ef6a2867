/*
 * Turns an item read from Firebase, whose related objects are held only as maps keyed by id, into
 * one that holds Realm-managed objects for those ids, and copies user devices into Realm. toRealm
 * tests the item against each container interface in turn. For every key of a matching map, it
 * reuses the Realm object with that id or stores a new placeholder made by create(false, key),
 * then hands it to the item's addRealm method. An item can match several interfaces, so one call
 * may run several blocks. The Realm passed in must be inside a write transaction, as
 * copyToRealmOrUpdate requires one.
 */
package org.welvitra.diary.data.repository.converter

import io.realm.Realm
import org.welvitra.diary.models.Activity
import org.welvitra.diary.models.Category
import org.welvitra.diary.models.Entry
import org.welvitra.diary.models.Person
import org.welvitra.diary.models.Photo
import org.welvitra.diary.models.Place
import org.welvitra.diary.models.Progress
import org.welvitra.diary.models.Tag
import org.welvitra.diary.models.Todo
import org.welvitra.diary.models.TodoSection
import org.welvitra.diary.models.UserInfo
import org.welvitra.diary.screen.base.BaseModel
import org.welvitra.diary.screen.base.RealmActivitiesContainer
import org.welvitra.diary.screen.base.RealmCategoriesContainer
import org.welvitra.diary.screen.base.RealmEntriesContainer
import org.welvitra.diary.screen.base.RealmPeopleContainer
import org.welvitra.diary.screen.base.RealmPhotosContainer
import org.welvitra.diary.screen.base.RealmPlacesContainer
import org.welvitra.diary.screen.base.RealmProgressesContainer
import org.welvitra.diary.screen.base.RealmTagsContainer
import org.welvitra.diary.screen.base.RealmTodoSectionsContainer
import org.welvitra.diary.screen.base.RealmTodosContainer
import org.welvitra.diary.utils.extensionFunction.getItemNullable
import timber.log.Timber

/**
 * Keeps no state of its own; everything it changes lives in the item and the Realm passed to each
 * call.
 */
object ToRealmConverter: ToRealmConverterInterface {

    /**
     * Returns the same instance it was given, changed in place, and reads only the map keys, never
     * the map values. Example: tags {"a", "b"} with a Tag "a" already stored gives the stored "a"
     * plus a new Tag "b" written to Realm, and both go to addRealmTag.
     */
    override fun <T: BaseModel> toRealm(firebaseItem: T, realm: Realm): T {
        Timber.e("convertToRealm ${firebaseItem.firebaseLocation} id = ${firebaseItem.id} needCheckSync = ${firebaseItem.isNeedCheckSync}")
        //need to check if realm object already exist, if exist query it, if not create it

        if (firebaseItem is RealmProgressesContainer) {
            // Each block first requires its local field to still be null, so an item whose local
            // field is already set makes the call throw before any lookup for that kind; objects
            // stored by earlier blocks in the same call are already written to the open
            // transaction.
            checkLocalNotSet(firebaseItem.progressesLocal)
            // A null map is skipped by the safe calls, and an empty map adds nothing.
            firebaseItem.progresses?.keys?.forEach { key ->
                val progress = when (val progressFromDB = realm.where(Progress::class.java).equalTo("id", key).findFirst()) {
                    // A missing id gets a new Progress from create(false, key), stored with
                    // copyToRealmOrUpdate so that the item receives the managed copy it returns,
                    // not the unmanaged one.
                    null -> realm.copyToRealmOrUpdate(Progress().create(false, key) as Progress) // it's new
                    else -> progressFromDB
                }?: throw IllegalArgumentException("error when converting progresses hashMap to reamList")
                firebaseItem.addRealmProgress(progress)
            }
        }

        // Same reuse-or-create rule as the progress block, applied to activity ids.
        if (firebaseItem is RealmActivitiesContainer) {
            checkLocalNotSet(firebaseItem.activitiesLocal)
            firebaseItem.activities?.keys?.forEach { key ->
                val activity = when (val activityFromDB = realm.where(Activity::class.java).equalTo("id", key).findFirst()) {
                    null -> realm.copyToRealmOrUpdate(Activity().create(false, key) as Activity) // it's new
                    else -> activityFromDB
                }?: throw IllegalArgumentException("error when converting activities hashMap to reamList")
                firebaseItem.addRealmActivity(activity)
            }
        }

        if (firebaseItem is RealmCategoriesContainer) {
            checkLocalNotSet(firebaseItem.categoriesLocal)
            firebaseItem.categories?.keys?.forEach { key ->
                val category = when (val categoryFromDB = realm.where(Category::class.java).equalTo("id", key).findFirst()) {
                    null -> realm.copyToRealmOrUpdate(Category().create(false, key) as Category) // it's new
                    else -> categoryFromDB
                }?: throw IllegalArgumentException("error when converting categories hashMap to reamList")
                firebaseItem.addRealmCategory(category)
            }
        }

        // Tags follow the same rule; the braces around the new-tag branch do not change the
        // result.
        if (firebaseItem is RealmTagsContainer) {
            checkLocalNotSet(firebaseItem.tagsLocal)
            firebaseItem.tags?.keys?.forEach { key ->
                val tag = when (val tagFromDB = realm.where(Tag::class.java).equalTo("id", key).findFirst()) {
                    null -> {
                        realm.copyToRealmOrUpdate(Tag().create(false, key) as Tag) // it's new
                    }
                    else -> tagFromDB
                }?: throw IllegalArgumentException("error when converting tags hashMap to reamList")

                firebaseItem.addRealmTag(tag)
            }
        }

        if (firebaseItem is RealmPhotosContainer) {
            checkLocalNotSet(firebaseItem.photosLocal)
            firebaseItem.photos?.keys?.forEach { key ->
                val photo = when (val photoFromDB = realm.where(Photo::class.java).equalTo("id", key).findFirst()) {
                    null -> realm.copyToRealmOrUpdate(Photo().create(false, key) as Photo) // it's new
                    else -> photoFromDB
                }?: throw IllegalArgumentException("error when converting photos hashMap to reamList")
                firebaseItem.addRealmPhoto(photo)
            }
        }

        if (firebaseItem is RealmPeopleContainer) {
            checkLocalNotSet(firebaseItem.peopleLocal)
            firebaseItem.people?.keys?.forEach { key ->
                val person = when (val personFromDB = realm.where(Person::class.java).equalTo("id", key).findFirst()) {
                    null -> realm.copyToRealmOrUpdate(Person().create(false, key) as Person) // it's new
                    else -> personFromDB
                }?: throw IllegalArgumentException("error when converting people hashMap to reamList")
                firebaseItem.addRealmPerson(person)
            }
        }

        if (firebaseItem is RealmTodosContainer) {
            checkLocalNotSet(firebaseItem.todosLocal)
            firebaseItem.todos?.keys?.forEach { key ->

                val todo = realm.getItemNullable(Todo::class.java, key)
                        ?: realm.copyToRealmOrUpdate(Todo().create(false, key)) as Todo // it's new
                firebaseItem.addRealmTodo(todo)
            }
        }

        if (firebaseItem is RealmTodoSectionsContainer) {
            checkLocalNotSet(firebaseItem.todoSectionsLocal)
            firebaseItem.todoSections?.keys?.forEach { key ->

                val todoSection = realm.getItemNullable(TodoSection::class.java, key)
                        ?: realm.copyToRealmOrUpdate(TodoSection().create(false, key)) as TodoSection // it's new
                firebaseItem.addRealmTodoSection(todoSection)
            }
        }

        if (firebaseItem is RealmPlacesContainer) {
            checkLocalNotSet(firebaseItem.placesLocal)
            firebaseItem.places?.keys?.forEach {key ->
                val place = when (val placeFromDB = realm.where(Place::class.java).equalTo("id", key).findFirst()) {
                    null -> realm.copyToRealmOrUpdate(Place().create(false, key) as Place)
                    else -> placeFromDB
                }?: throw IllegalArgumentException("error when converting place hashMap to realmList")
                firebaseItem.addRealmPlace(place)
            }
        }

        // Entry keys are resolved like the other maps, each ending up in addRealmEntry.
        if (firebaseItem is RealmEntriesContainer) {
            checkLocalNotSet(firebaseItem.entriesLocal)
            firebaseItem.entries?.keys?.forEach { key ->
                val entry = when (val entryFromDB = realm.where(Entry::class.java).equalTo("id", key).findFirst()) {
                    null -> realm.copyToRealmOrUpdate(Entry().create(false, key) as Entry) // it's new
                    else ->  entryFromDB
                }?: throw IllegalArgumentException("error when converting entries hashMap to reamList")
                firebaseItem.addRealmEntry(entry)
            }
        }

        // Entry also holds a single place id rather than a map; this runs after all the container
        // blocks and only when that id is non-null.
        if (firebaseItem is Entry ) {
            if (firebaseItem.place != null) {
                checkLocalNotSet(firebaseItem.placeLocal)
                // The id is looked up the same way as the map keys above; a missing place is
                // created and stored, and the result becomes placeLocal.
                val place = when (val placeFromDB = realm.where(Place::class.java).equalTo("id", firebaseItem.place!!).findFirst()) {
                    null -> realm.copyToRealmOrUpdate(Place().create(false, firebaseItem.place!!) as Place)
                    else -> placeFromDB
                }
                firebaseItem.placeLocal = place ?: throw IllegalArgumentException("error when set place")
            }
        }

        return firebaseItem
    }

    /**
     * Copies each device value of the map into Realm and passes the managed copy to
     * addRealmDevice; keys are ignored, and a null map leaves userInfo unchanged. There is no
     * lookup first, so a stored device with the same primary key is updated from the incoming one.
     */
    override fun userInfo(userInfo: UserInfo, realm: Realm): UserInfo {
        userInfo.devices?.entries?.forEach {
            userInfo.addRealmDevice(realm.copyToRealmOrUpdate(it.value))
        }
        return userInfo
    }

    // the local realm field must still be empty before it is filled from the Firebase map
    private fun checkLocalNotSet(o: Any?) {
            // run executes its block only for a non-null value, so null returns quietly.
            o?.run { throw IllegalArgumentException("already has tagsLocal") }
    }

}
