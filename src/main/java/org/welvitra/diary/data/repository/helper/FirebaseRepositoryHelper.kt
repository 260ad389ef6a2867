/*
 * Wraps a Firebase handle and a change-map builder into RxJava operations that create ids, read,
 * save, delete and edit diary models. Each write takes one path: a builder method forwards to the
 * injected mapper for a change map, and the map goes to firebase.updateChildren. Writes are
 * deferred: nothing runs until the returned Completable is subscribed, and every subscription
 * repeats the write.
 */
package org.welvitra.diary.data.repository.helper

import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single
import io.reactivex.functions.Action
import io.reactivex.internal.operators.completable.CompletableFromAction
import org.welvitra.diary.data.Item
import org.welvitra.diary.data.ItemId
import org.welvitra.diary.data.repository.Firebase
import org.welvitra.diary.data.repository.firebaseUpdateMapper.FirebaseUpdateMapperInterface
import org.welvitra.diary.data.sync.DataModel
import org.welvitra.diary.models.TodoSection
import org.welvitra.diary.screen.base.BaseModel
import org.welvitra.diary.screen.base.Favoritable
import org.welvitra.diary.screen.base.HasType
import org.welvitra.diary.screen.base.TodoSectionsContainer

class FirebaseRepositoryHelper constructor(val firebase: Firebase, private val mapper: FirebaseUpdateMapperInterface): FirebaseUpdateMapperInterface {

    /**
     * createId is called on each subscription, so resubscribing may yield a different id.
     */
    fun <T: BaseModel> newId(clazz: Class<T>): Single<ItemId> {
        return Single.fromCallable { ItemId(firebase.createId(clazz)) }
    }

    fun <T: BaseModel> getItem(item: Item<T>): Maybe<T> = firebase.getFirebaseItem(item.clazz, item.id)

    fun <T: BaseModel> delete(firebaseItem: T): Completable {
        // The map is built inside the action, so a mapper exception arrives as the Completable's
        // error rather than being thrown here.
        return Completable.fromAction { firebase.updateChildren(getMapToDeleteItem(firebaseItem)) }
    }

    fun <T : BaseModel> setTitle(item: T, title: String) = updateSingleField(item, "title", title)

    /**
     * The cast runs when this method is called, not on subscription, so a Favoritable that is not
     * a BaseModel throws immediately; unFavorite and setType behave the same.
     */
    fun <T : Favoritable> markAsFavorite(item: T) = updateSingleField(item as BaseModel, "favorite", true)

    fun <T: Favoritable> unFavorite(item: T) = updateSingleField(item as BaseModel, "favorite", false)

    fun <T : HasType> setType(item: T, type: Int) = updateSingleField(item as BaseModel, "type", type)

    fun <T: BaseModel> save(firebaseItem: T): Completable =
            Completable.fromAction {
                firebase.updateChildren(getMapToUpdateItem(firebaseItem))
            }


    /**
     * Completes without writing when the stored snapshot holds no value.
     */
    fun <T: BaseModel> copyToCorruptedSection(item: Item<T>): Completable {
        return firebase.getDataSnapshotForSingleItem(item.clazz, item.id)
                .flatMapCompletable {
                    if (it.value != null) {
                        // The unchecked cast fails with ClassCastException for a non-map value,
                        // such as a bare string, and flatMapCompletable delivers that as an error.
                        firebase.putToCorruptedSection(it.value as Map<String, Any?>, ItemId(item.id), DataModel.fromClass(item.clazz))
                    } else {
                        Completable.complete()
                    }
                }
    }

    fun addTodoSection(container: TodoSectionsContainer, todoSection: TodoSection) = Completable.fromAction { firebase.updateChildren(getMapToAddItemToContainer(container as BaseModel, todoSection as BaseModel)) }

    fun addItemToContainer(container: BaseModel, item: BaseModel): Completable = CompletableFromAction(Action { firebase.updateChildren(getMapToAddItemToContainer(container, item)) })

    fun removeItemFromContainer(container: BaseModel, item: BaseModel): Completable = CompletableFromAction(Action { firebase.updateChildren(getMapToRemoveItemFromContainer(container, item)) })

    fun removeTodoSection(container: TodoSectionsContainer, todoSection: TodoSection): Completable = CompletableFromAction(Action { firebase.updateChildren(getMapToRemoveItemFromContainer(container as BaseModel, todoSection as BaseModel)) })

    fun updateSingleField(item: BaseModel, field: String, value: Any?) = Completable.fromAction { firebase.updateChildren(getMapToUpdateSingleValue(item, field, value)) }

    /**
     * All map entries go out in a single updateChildren call, not one call per field.
     */
    fun updateMultipleField(item: BaseModel, map: Map<String, Any?>) = Completable.fromAction { firebase.updateChildren(getMapToUpdateValues(item, map)) }

    /**
     * These overrides only forward to the mapper, so the helper can stand in wherever a
     * FirebaseUpdateMapperInterface is expected.
     */
    override fun <T : BaseModel> getMapToDeleteItem(firebaseItem: T) = mapper.getMapToDeleteItem(firebaseItem)

    override fun <C : BaseModel, I : BaseModel> getMapToAddItemToContainer(container: C, item: I) = mapper.getMapToAddItemToContainer(container, item)

    override fun <C: BaseModel, I: BaseModel> getMapToRemoveItemFromContainer(container: C, item: I) = mapper.getMapToRemoveItemFromContainer(container, item)

    override fun <T: BaseModel> getMapToUpdateItem(firebaseItem: T) = mapper.getMapToUpdateItem(firebaseItem)

    override fun <T: BaseModel> getMapToUpdateSingleValue(item: T, field: String, value: Any?) = mapper.getMapToUpdateSingleValue(item, field, value)

    override fun <T: BaseModel> getMapToUpdateValues(item: T, map: Map<String, Any?>) = mapper.getMapToUpdateValues(item, map)

}
