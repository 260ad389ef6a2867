/*
 * Wraps Realm reads and writes in RxJava types so that callers can fetch a single item or a
 * filtered, sorted collection, and then follow its later changes. A collection query starts in
 * query, which uses either a container item's child list or the whole table for the class, and
 * then passes through applyFilters to add search, comparison, substring and container conditions
 * before sorting. queryDataAndChanges and getItemAndNotifyChanges first emit the current result,
 * then register a Realm change listener and turn each notification into an update event. The
 * listener is removed when the subscriber disposes. Saves, deletes and sync marking are
 * Completables whose actions run only when they are subscribed.
 */
package org.welvitra.diary.data.repository.helper

import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import io.reactivex.ObservableSource
import io.reactivex.Single
import io.reactivex.functions.Action
import io.realm.Case
import io.realm.OrderedCollectionChangeSet
import io.realm.OrderedRealmCollection
import io.realm.OrderedRealmCollectionChangeListener
import io.realm.OrderedRealmCollectionSnapshot
import io.realm.Realm
import io.realm.RealmChangeListener
import io.realm.RealmList
import io.realm.RealmQuery
import io.realm.RealmResults
import java.util.concurrent.Callable
import org.welvitra.diary.android.MyLogger
import org.welvitra.diary.data.Item
import org.welvitra.diary.data.ItemNotFoundException
import org.welvitra.diary.data.repository.DataUpdate
import org.welvitra.diary.data.repository.ItemsInfo
import org.welvitra.diary.data.repository.SingleItemResult
import org.welvitra.diary.data.sync.DataModel
import org.welvitra.diary.models.Category
import org.welvitra.diary.models.Entry
import org.welvitra.diary.models.Photo
import org.welvitra.diary.models.Tag
import org.welvitra.diary.models.Template
import org.welvitra.diary.models.TodoSection
import org.welvitra.diary.screen.action.ItemsUpdated
import org.welvitra.diary.screen.base.BaseModel
import org.welvitra.diary.screen.base.EntriesContainer
import org.welvitra.diary.screen.base.PhotosContainer
import org.welvitra.diary.screen.base.RealmActivitiesContainer
import org.welvitra.diary.screen.base.RealmCategoriesContainer
import org.welvitra.diary.screen.base.RealmPeopleContainer
import org.welvitra.diary.screen.base.RealmProgressesContainer
import org.welvitra.diary.screen.base.RealmTagsContainer
import org.welvitra.diary.screen.base.TodoSectionsContainer
import org.welvitra.diary.utils.extensionFunction.*

class RealmRepositoryHelper {

    // The item is looked up by its class and id. The Maybe completes empty when nothing matches,
    // and getItemAndNotifyChanges turns that case into an error.
    fun <T: BaseModel> getItem(realm: Realm, item: Item<T>): Maybe<T> {
        return realm.getItemMaybe(item.clazz, item.id)
    }

    // The deletion is deferred and runs only when the returned Completable is subscribed.
    fun <T: BaseModel> delete(item: T): Completable {
        return Completable.fromAction(DeleteItemAction(item))
    }


    // Emits GotIt with the current item, then Updated or Deleted on each change. If the lookup is
    // empty, the stream fails with an ItemNotFoundException that ItemNotFoundFactory builds only
    // at that point.
    fun <T : BaseModel> getItemAndNotifyChanges(item: Item<T>, realm: Realm): Observable<SingleItemResult<T>> {
        return getItem(realm, item)
                .flatMapObservable(ItemResultMapper<T>())
                .switchIfEmpty(Observable.error(ItemNotFoundFactory(item)))
    }

    /**
     * @return A Single complete with a realm collection query
     */
    fun <T : BaseModel> query(itemClass: Class<T>, itemsInfo: ItemsInfo, realm: Realm): Single<out OrderedRealmCollection<T>> {
        // When itemsOf is set, the query runs over that container item's child list instead of the
        // whole table.
        val itemsOf = itemsInfo.itemsOf
        return if (itemsOf != null) {
            val containerClass = DataModel.Companion.fromFirebaseLocation(itemsOf.firebaseLocation).clazz
            realm.getItemSingle(containerClass, itemsOf.id)
                    .map(ContainerItemsMapper(itemClass))
                    .map { collection ->
                        val query = collection.where() as RealmQuery<T>
                        // The child list is turned into a query, so the same filters and sorting
                        // apply as for a table query.
                        applyFilters(itemsInfo, query, itemClass, realm)
                    }

        } else {
            // fromCallable defers building the query until subscription, so it runs on the
            // subscribing thread, which matters because Realm objects are bound to the thread of
            // their realm.
            Single.fromCallable {
                val query = realm.where(itemClass)
                applyFilters(itemsInfo, query, itemClass, realm)
            }

        }

    }

    // Maps the live result into a snapshot, whose contents stay fixed while the realm changes
    // underneath.
    fun <T : BaseModel> querySnapshot(itemClass: Class<T>, itemsInfo: ItemsInfo, realm: Realm): Single<out OrderedRealmCollection<T>> {
        return query(itemClass, itemsInfo, realm).map(SnapshotMapper<T>())

    }

    // Conditions are added in a fixed order, and Realm joins consecutive conditions with AND.
    // Every block therefore narrows the result, except where or() is used inside a group.
    private fun <T : BaseModel> applyFilters(info: ItemsInfo, query: RealmQuery<T>, itemClass: Class<T>, realm: Realm): OrderedRealmCollection<T> {
        //search
        val searchKeyword = info.searchKeyword
        if (searchKeyword != null) {
            // The group keeps the OR'd search fields together, so a match in any of them satisfies
            // the search while later filters still apply with AND. For example, the keyword "run"
            // on an Entry matches a title "Morning run", a linked tag titled "Running", or the
            // text.
            query.beginGroup()
            query.contains("title", searchKeyword, Case.INSENSITIVE)
            if (RealmTagsContainer::class.java.isAssignableFrom(itemClass)) {
                query.or().contains("tagsLocal.title", searchKeyword, Case.INSENSITIVE)
            }
            if (RealmProgressesContainer::class.java.isAssignableFrom(itemClass)) {
                query.or().contains("progressesLocal.title", searchKeyword, Case.INSENSITIVE)
            }
            if (RealmCategoriesContainer::class.java.isAssignableFrom(itemClass)) {
                query.or().contains("categoriesLocal.title", searchKeyword, Case.INSENSITIVE)
            }
            if (RealmPeopleContainer::class.java.isAssignableFrom(itemClass)) {
                query.or().contains("peopleLocal.title", searchKeyword, Case.INSENSITIVE)
            }
            if (RealmActivitiesContainer::class.java.isAssignableFrom(itemClass)) {
                query.or().contains("activitiesLocal.title", searchKeyword, Case.INSENSITIVE)
            }
            if (itemClass == Entry::class.java) {
                query.or().contains("text", searchKeyword, Case.INSENSITIVE)
            }
            query.endGroup()
        }

        //equal
        for ((key, value) in info.equals) {
            // Only Boolean, String, Int, Double and Long values are handled. A value of any other
            // type, such as Float, adds no condition.
            when (value) {
                is Boolean -> query.equalTo(key, value as Boolean?)
                is String -> query.equalTo(key, value as String?)
                is Int -> query.equalTo(key, value as Int?)
                is Double -> query.equalTo(key, value as Double?)
                is Long -> query.equalTo(key, value as Long?)
            }
        }
        //notEqual
        for ((key, value) in info.notEquals) {
            // The same typed dispatch as for equals, plus a list case for excluding several values
            // under one key.
            when (value) {
                is Boolean -> query.notEqualTo(key, value as Boolean?)
                is String -> query.notEqualTo(key, value as String?)
                is Int -> query.notEqualTo(key, value as Int?)
                is Double -> query.notEqualTo(key, value as Double?)
                is Long -> query.notEqualTo(key, value as Long?)
                // A list of ints adds one condition per element, so every listed value is left out.
                is ArrayList<*> -> value.forEach { query.notEqualTo(key, it as Int?) }
            }
        }
        //greater than
        for ((key, value) in info.greaterThan) {
            // Int, Float, Long and Double are accepted, and the bound is exclusive. For example,
            // "date" to 100L keeps only rows whose date is 101 or more, and other types add
            // nothing.
            when (value) {
                is Int -> query.greaterThan(key, value)
                is Float -> query.greaterThan(key, value)
                is Long -> query.greaterThan(key, value)
                is Double -> query.greaterThan(key, value)
            }
        }
        //less than
        for ((key, value) in info.lessThan) {
            // These are exclusive upper bounds, with the same accepted types as greaterThan.
            when (value) {
                is Int -> query.lessThan(key, value)
                is Float -> query.lessThan(key, value)
                is Long -> query.lessThan(key, value)
                is Double -> query.lessThan(key, value)
            }
        }
        // An empty map becomes null, so no empty group is opened.
        val contain = info.contain
                .takeIf { it.isNotEmpty() }
        if (contain != null) {
            query.beginGroup()
            // The counter puts or() before every condition except the first. With entries a→x and
            // b→y, the group reads (a contains x OR b contains y), case-insensitive.
            var i = 0
            for ((key, value) in contain) {
                if (i > 0) {
                    query.or().contains(key, value, Case.INSENSITIVE)
                } else {
                    query.contains(key, value, Case.INSENSITIVE)
                }
                i++
            }
            query.endGroup()
        }

        //containers
        for (container in info.containers) {
            // The container's class names the list field on each item that links it to containers
            // of that kind. Filtering on that field's ".id" keeps only items linked to this
            // container.
            val clazz = DataModel.Companion.fromFirebaseLocation(container.firebaseLocation).clazz
            // An Entry can also reach a tag or category through one of its progressesLocal items.
            // For those two classes, a match through progressesLocal.<field>.id is accepted as
            // well.
            if (itemClass == Entry::class.java && (clazz == Tag::class.java || clazz == Category::class.java)) {
                // newInstance creates a throwaway object only to read localItemsFieldName, so each
                // container class needs a no-argument constructor.
                query.beginGroup().equalTo(clazz.newInstance().localItemsFieldName + ".id", container.id)
                        .or().equalTo("progressesLocal." + clazz.newInstance().localItemsFieldName + ".id", container.id).endGroup()
            } else {
                query.equalTo(clazz.newInstance().localItemsFieldName + ".id", container.id)

            }
        }


        // When byIds is not empty, every filter and sort above is ignored. Items are fetched one
        // by one, each with a blocking lookup, into a new unmanaged RealmList in the listed order.
        return if (info.byIds.isNotEmpty()) {
            val collection = RealmList<T>()
            for (id in info.byIds) {
                collection.add(
                        getItem<T>(realm, Item(itemClass, id)).blockingGet()
                )
            }
            collection
        } else {
            // Sorting uses the sort option's field names together with the directions from
            // toRealmSort.
            query.findAllSorted(info.sortOption.fields, info.sortOption.toRealmSort())
        }
    }

    // Emits GotIt with the first result, then one Updated per changed range. Only RealmResults or
    // a managed RealmList get a listener, so a byIds list yields just the initial GotIt and then
    // stays open without further events.
    fun <T : BaseModel> queryDataAndChanges(itemClass: Class<T>, itemsInfo: ItemsInfo, realm: Realm): Observable<DataUpdate> {
        return query(itemClass, itemsInfo, realm)
                .flatMapObservable { result ->
                    Observable.create<DataUpdate> { emitter ->

                        if (result is RealmResults<*>) {
                            // The listener forwards every change set. setCancellable removes it on
                            // dispose, so the collection stops notifying once the subscriber is
                            // gone.
                            val listener = OrderedRealmCollectionChangeListener<RealmResults<T>> { _, changeSet ->
                                emitChangeUpdates(result, changeSet, emitter)
                            }
                            result.addChangeListener(listener)
                            emitter.setCancellable({ result.removeChangeListener(listener) })
                        } else if (result is RealmList<*> && result.isManaged) {
                            val listener = OrderedRealmCollectionChangeListener<RealmList<T>> { _, changeSet ->
                                emitChangeUpdates(result, changeSet, emitter)
                            }
                            result.addChangeListener(listener)
                            emitter.setCancellable { result.removeChangeListener(listener) }
                        }

                    }.startWith(DataUpdate.GotIt(result))
                }
    }

    // Deletion ranges are sent from last to first, so a consumer that applies them in order never
    // shifts the start of a range still to come. For example, ranges starting at 2 and 5 go out as
    // 5 then 2. Insertions and changes follow in the change set's order.
    private fun <T : BaseModel> emitChangeUpdates(list: List<T>, changeSet: OrderedCollectionChangeSet, emitter: ObservableEmitter<DataUpdate>) {
        for (range in changeSet.deletionRanges.reversed()) {
            emitter.onNext(DataUpdate.Updated(list, ItemsUpdated.Removed(range.startIndex, range.length)))
        }
        for (range in changeSet.insertionRanges) {
            emitter.onNext(DataUpdate.Updated(list, ItemsUpdated.Insert(range.startIndex, range.length)))
        }
        for (range in changeSet.changeRanges) {
            emitter.onNext(DataUpdate.Updated(list, ItemsUpdated.Changed(range.startIndex, range.length)))
        }
    }


    // copyToRealmOrUpdate inserts the item, or overwrites the stored row with the same primary
    // key, when the Completable is subscribed.
    fun <T : BaseModel> save(item: T, markAsChanged: Boolean, realm: Realm): Completable {
        return Completable.fromAction(SaveAction(realm, item, markAsChanged))
    }

    // markAsSynced is called on the item only when the Completable is subscribed.
    fun <T : BaseModel> markNeedCheckSyncFalse(item: T, realm: Realm): Completable {
        return Completable.fromAction(MarkSyncedAction(item))
    }

    private class DeleteItemAction internal constructor(private val item: BaseModel) : Action {

        @Throws(Exception::class)
        override fun run() {
            item.deleteFromRealm()
        }
    }

    private class ItemResultMapper<T : BaseModel> : io.reactivex.functions.Function<T, ObservableSource<SingleItemResult<T>>> {

        @Throws(Exception::class)
        override fun apply(realmItem: T): ObservableSource<SingleItemResult<T>> {
            return Observable.create(ItemChangeSubscriber<T>(realmItem))
                    .startWith(SingleItemResult.GotIt(realmItem))
        }
    }

    // Each subscriber gets its own listener, which is added on subscribe and removed on dispose.
    private class ItemChangeSubscriber<T : BaseModel> internal constructor(private val model: T) : ObservableOnSubscribe<SingleItemResult<T>> {

        override fun subscribe(emitter: ObservableEmitter<SingleItemResult<T>>) {
            val listener = ItemChangeListener<T>(emitter)
            model.addChangeListener(listener)
            emitter.setCancellable { model.removeChangeListener(listener) }
        }
    }

    private class ItemChangeListener<T : BaseModel> internal constructor(private val emitter: ObservableEmitter<SingleItemResult<T>>) : RealmChangeListener<T> {

        /**
         * Realm also notifies object listeners when the object is deleted. isRealmValid is then
         * false, so Deleted is emitted instead of passing on an invalid object.
         */
        override fun onChange(model: T) {
            if (model.isRealmValid()) {
                emitter.onNext(SingleItemResult.Updated(model))
            } else {
                emitter.onNext(SingleItemResult.Deleted())

            }
        }
    }

    // Passed to Observable.error as a Callable, so the exception is created only when the lookup
    // was empty and the error source is subscribed.
    private class ItemNotFoundFactory<T : BaseModel>(private val item: Item<T>) : Callable<ItemNotFoundException> {

        @Throws(Exception::class)
        override fun call(): ItemNotFoundException {
            return createNotFoundException()
        }

        private fun createNotFoundException(): ItemNotFoundException {
            // The exception carries a new Item with the same class and id as the one requested.
            return ItemNotFoundException(Item(item.clazz, item.id))
        }
    }

    private class MarkSyncedAction(private val item: BaseModel) : Action {

        @Throws(Exception::class)
        override fun run() {
            item.markAsSynced()
        }
    }

    // Receives the loaded container and returns its child list for the requested item class. Any
    // other class throws, which fails the Single from query.
    private class ContainerItemsMapper<T : BaseModel> internal constructor(private val itemClass: Class<T>) : io.reactivex.functions.Function<BaseModel, OrderedRealmCollection<out BaseModel>> {

        @Throws(Exception::class)
        override fun apply(o: BaseModel): OrderedRealmCollection<out BaseModel> {
            return getContainerItems(o)
        }

        private fun getContainerItems(it: BaseModel): OrderedRealmCollection<out BaseModel> {
            return when (itemClass) {
                Photo::class.java -> (it as PhotosContainer).photosLocal
                TodoSection::class.java -> (it as TodoSectionsContainer).todoSectionsLocal
                Entry::class.java -> (it as EntriesContainer).entriesLocal
                else -> throw IllegalArgumentException("Do not support query for itemOf with this class: " + itemClass.simpleName)
            }
        }
    }

    private class SnapshotMapper<T : BaseModel> : io.reactivex.functions.Function<OrderedRealmCollection<T>, OrderedRealmCollectionSnapshot<T>> {

        @Throws(Exception::class)
        override fun apply(o: OrderedRealmCollection<T>): OrderedRealmCollectionSnapshot<T> {
            return createSnapshot(o)
        }

        private fun createSnapshot(it: OrderedRealmCollection<T>): OrderedRealmCollectionSnapshot<T> {
            return it.createSnapshot()
        }
    }

    // The flag is set on the managed copy that copyToRealmOrUpdate returns, not on the caller's
    // instance, so it applies to the object stored in the realm.
    private class SaveAction<T : BaseModel> internal constructor(private val realm: Realm, private val item: T, private val markAsChanged: Boolean) : Action {

        @Throws(Exception::class)
        override fun run() {
            val model = realm.copyToRealmOrUpdate(item)
            if (markAsChanged) {
                model.markAsChanged()
            }
            // Logs the saved id and how many Template rows have that id.
            MyLogger.e { "RealmRepositoryHelper save: ok, id = ${item.id}, find in realm: ${realm.where(Template::class.java).equalTo("id", item.id).findAll().size}" }
        }


    }

}
