/*
 * Opens item picker dialogs on the given activity and turns their add and remove events into relay
 * streams that callers subscribe to. startForItemType stores the current ids, shows a picker and
 * keeps it in controller. The caller can then confirm each handled request with addItemSuccess or
 * removeItemSuccess. startForSingleItemWithType opens its own picker, which is not stored in
 * controller, and yields only the first added item. Both paths share currentItems.
 */
package org.welvitra.diary.ui.component

import android.support.v4.app.FragmentActivity
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import org.welvitra.diary.data.sync.DataModel
import org.welvitra.diary.screen.base.BaseModel
import org.welvitra.diary.screen.base.EntriesContainer
import org.welvitra.diary.screen.itemPicker.ItemPickerViewController
import org.welvitra.diary.utils.extensionFunction.modelClass
import timber.log.Timber

class ItemPickerHelper(val activity: FragmentActivity) {
    private val disposables = CompositeDisposable()
    /**
     * PublishRelay does not replay, so a caller must subscribe to onAddRequest before the user
     * picks, or the event is lost.
     */
    private val addRequestRelay = PublishRelay.create<EntriesContainer>()
    private val removeRequestRelay = PublishRelay.create<EntriesContainer>()
    /**
     * Stays null until startForItemType runs, so the success calls do nothing before then; they
     * always reach the last picker opened that way, never a single-item picker.
     */
    private var controller: ItemPickerViewController? = null
    private var currentItems: ArrayList<String> = arrayListOf()

    fun onAddRequest(): Observable<EntriesContainer> {
        return addRequestRelay
    }

    fun onRemoveRequest(): Observable<EntriesContainer> {
        return removeRequestRelay
    }

    fun addItemSuccess(itemId: String) {
        controller?.addItemSuccess(itemId)
    }

    fun removeItemSuccess(itemId: String) {
        controller?.removeItemSuccess(itemId)
    }

    fun startForItemType(clazz: Class<out BaseModel>, currentItems: ArrayList<String>) {

        this.currentItems = currentItems
        val model = DataModel.fromClass(clazz)
        showPicker(model)
    }

    /**
     * The picker is built when this method is called but shown only when the Maybe is subscribed.
     * It completes with the first added item, completes empty if the add stream ends with nothing,
     * and fails if that item is not a T.
     */
    fun <T: EntriesContainer> startForSingleItemWithType(clazz: Class<T>): Maybe<T> {
        return Maybe.just(ItemPickerViewController.newInstance(currentItems, DataModel.fromClass(clazz).firebaseLocation, true))
                .flatMap {
                    val controller = it
                    controller.show(activity.supportFragmentManager, clazz.simpleName)

                    controller
                            .onAddItem()
                            .cast(clazz)
                            .firstElement()
                            .doOnSuccess { Timber.e("startForSingleItemWithType class = ${modelClass(it as BaseModel)}") }
                }
    }

    private fun showPicker(model: DataModel) {
        controller = ItemPickerViewController.newInstance(currentItems, model.firebaseLocation, false)
        bindControllerEvents(controller!!, model.firebaseLocation, model.clazz)
    }

    private fun bindControllerEvents(controller: ItemPickerViewController, firebaseLocation: String, modelClass: Class<out BaseModel>) {
        controller.show(activity.supportFragmentManager, firebaseLocation)
        // Clearing first disposes the previous picker's subscriptions, so after a second
        // startForItemType only the newest picker feeds the relays.
        disposables.clear()
        disposables.addAll(
                controller
                        .onAddItem()
                        .subscribe {
                            addRequestRelay.accept(it)
                        },
                controller
                        .onRemoveItem()
                        .subscribe {
                            removeRequestRelay.accept(it)
                        }
        )
    }
}
