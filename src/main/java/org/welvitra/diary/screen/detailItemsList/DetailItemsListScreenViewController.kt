/*
 * Shows a list of detail items of one model type, sorted by title ascending, in a recycler view
 * driven by an injected DetailItemsListViewController. Actions that controller leaves unhandled
 * come back to this activity: a click opens the item, and a long click opens an action dialog. The
 * action dialog, the add button and the search field all turn user input into screen events
 * through fireEvent. getInjector reads the "modelType" string to build the Dagger component, which
 * then supplies the nested controller. The nested controller is bound before the base class binds
 * and unbound before the base class unbinds.
 */
package org.welvitra.diary.screen.detailItemsList

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.jakewharton.rxbinding2.widget.textChanges
import io.reactivex.Observable
import javax.inject.Inject
import kotlinx.android.synthetic.main.tag_contents_view.*
import org.welvitra.diary.R
import org.welvitra.diary.android.BaseViewsProvider
import org.welvitra.diary.android.PreferenceImpl
import org.welvitra.diary.android.adapter.ItemAction
import org.welvitra.diary.android.adapter.PersonViewHolder
import org.welvitra.diary.android.adapter.SimpleEntryDetailItemViewHolder
import org.welvitra.diary.android.viewController.BaseActivity
import org.welvitra.diary.appcore.component.NewItemInfo
import org.welvitra.diary.appcore.component.PhotoFileNotFoundException
import org.welvitra.diary.appcore.data.repository.base.QuerySpec
import org.welvitra.diary.appcore.data.support.SortOption
import org.welvitra.diary.core.entity.Archivable
import org.welvitra.diary.core.entity.DetailItem
import org.welvitra.diary.core.entity.HasPhoto
import org.welvitra.diary.appcore.entity.Person
import org.welvitra.diary.appcore.entity.support.EntityModel
import org.welvitra.diary.appcore.entity.support.Item
import org.welvitra.diary.appcore.entity.support.fromModelType
import org.welvitra.diary.appcore.extensionFunction.toItem
import org.welvitra.diary.appcore.presentation.screen.entriesContainersList.DeleteItemEvent
import org.welvitra.diary.appcore.presentation.screen.entriesContainersList.DetailItemsListScreenCoordinator
import org.welvitra.diary.appcore.presentation.screen.entriesContainersList.DetailItemsListScreenEvent
import org.welvitra.diary.appcore.presentation.screen.entriesContainersList.DetailItemsListScreenViewState
import org.welvitra.diary.appcore.presentation.screen.entriesContainersList.NewItemWithTitleEvent
import org.welvitra.diary.appcore.presentation.screen.entriesContainersList.RenameEvent
import org.welvitra.diary.appcore.presentation.screen.entriesContainersList.SearchEvent
import org.welvitra.diary.appcore.presentation.screen.entriesContainersList.SetAvatarEvent
import org.welvitra.diary.appcore.presentation.screen.entriesContainersList.ToggleArchiveEvent
import org.welvitra.diary.dagger2.user.UserScopeInjector
import org.welvitra.diary.feature.detailItemsList.DetailItemsListModule
import org.welvitra.diary.feature.detailItemsList.DetailItemsListViewController
import org.welvitra.diary.feature.detailItemsList.DetailItemsListViewsProvider
import org.welvitra.diary.feature.photoPicker.PhotoPickerViewController
import org.welvitra.diary.feature.photoPicker.PhotosPickerAction
import org.welvitra.diary.screen.Navigator
import org.welvitra.diary.ui.component.Dialog
import org.welvitra.diary.ui.component.DialogAction
import org.welvitra.diary.ui.widget.DividerItemDecoration
import org.welvitra.diary.ui.widget.LinearLayoutManagerWrapper
import org.welvitra.diary.utils.ViewUtils
import org.welvitra.diary.utils.extensionFunction.inflateView
import org.welvitra.diary.utils.extensionFunction.onClick
import org.welvitra.diary.utils.extensionFunction.toast

class DetailItemsListScreenViewController : BaseActivity<DetailItemsListScreenViewState, DetailItemsListScreenCoordinator,
        DetailItemsListScreenEvent, DetailItemsListScreenInjector, DetailItemsListScreenInjectorHolder>() {

    /**
     * Declared with out DetailItem because the concrete item type is only known at runtime from
     * the model type string; it must be injected before bindView runs.
     */
    @Inject lateinit var detailItemsListViewController: DetailItemsListViewController<out DetailItem>

    override val layoutRes: Int = R.layout.tag_contents_view
    override val injectorHolderClass = DetailItemsListScreenInjectorHolder::class.java

    /**
     * Binding runs in a fixed order: first the nested controller gets the parent view, the
     * activity and this layout's recycler_view, then the base class binding runs.
     */
    override fun bindView(viewsProvider: BaseViewsProvider) {
        detailItemsListViewController.apply {
            bindView(DetailItemsListViewsProvider(viewsProvider.parentView, viewsProvider.activity, recycler_view))
        }
        super.bindView(viewsProvider)
    }

    override fun setupViews() {
        // The light status bar is applied only when dark mode is off.
        if (!PreferenceImpl.darkMode) ViewUtils.setLightStatusBar(recycler_view)

        // Set from the "title" extra that the companion intent builder writes; it is null if the
        // extra is absent.
        title = intent.getStringExtra("title")
        recycler_view.addItemDecoration(DividerItemDecoration(this, R.drawable.divider))
        recycler_view.layoutManager = LinearLayoutManagerWrapper(this)

        back.onClick { finish() }
        // The add button opens a title dialog with an empty initial text; blank or whitespace-only
        // input sends no event.
        fab.onClick {
            Dialog.setTitle(this, "", {
                if (it.isNotBlank()) fireEvent(NewItemWithTitleEvent(it))
            }, {})
        }
        // Both subscriptions are handed to auto disposal so they end with the screen.
        addToAutoDispose(
                detailItemsListViewController.onUnhandledAction().subscribe { action ->
                    val detailItem = action.item.detailItem
                    // Only Click and LongClick are handled; both read the detail item wrapped in
                    // the action.
                    when (action) {
                        is ItemAction.Click -> {
                            Navigator.openItem(this, detailItem.toItem())
                        }
                        is ItemAction.LongClick -> {
                            // listOfNotNull drops the entries that do not apply. For example, a
                            // Person that is not Archivable gets four actions: new entry, rename,
                            // set avatar and delete. A non-Person that is Archivable gets new
                            // entry, rename, archive or unarchive, and delete.
                            Dialog.actionOnItemDialog(this, detailItem.title, listOfNotNull(
                                    DialogAction(getString(R.string.new_entry)) { Navigator.newEntry(this, NewItemInfo.withDetailItem(detailItem.toItem())) },
                                    DialogAction.rename { Dialog.setTitle(this, detailItem.title, { fireEvent(RenameEvent(it, detailItem)) }) },
                                    if (detailItem is Person) DialogAction(R.string.set_avatar) {
                                        // The picker is started in single-photo mode. Only an
                                        // AddPhotos result is used, and only its first photo; an
                                        // empty photo list sends no event.
                                        PhotoPickerViewController.startForSinglePhoto(this, detailItem.toItem() as Item<out HasPhoto>).subscribe {
                                            if (it is PhotosPickerAction.AddPhotos) it.photos.firstOrNull()?.let {
                                                fireEvent(SetAvatarEvent(it, detailItem as Person))
                                            }
                                        }
                                    } else null,
                                    (detailItem as? Archivable)?.let {
                                        // The label follows the current archived flag, but both
                                        // choices fire the same ToggleArchiveEvent.
                                        if (it.archived) DialogAction.unarchive { fireEvent(ToggleArchiveEvent(it)) }
                                        else DialogAction.archive { fireEvent(ToggleArchiveEvent(it)) }
                                    },
                                    DialogAction(getString(R.string.delete)) {
                                        // Deletion needs a second confirmation, and the event
                                        // carries only the item id, not the item.
                                        Dialog.confirmDelete(this) {
                                            fireEvent(DeleteItemEvent(detailItem.id))
                                        }
                                    }
                            ))
                        }
                    }
                },
                searchField
                        .textChanges()
                        .skipInitialValue()
                        .subscribe {
                            // Because of skipInitialValue, the text already present at
                            // subscription does not trigger a search. Each later change sends the
                            // whole current text, including an empty string after clearing.
                            fireEvent(SearchEvent(it.toString()))
                        }
        )
    }

    /**
     * Returns an empty list, so no events arrive through this path; every event of this screen is
     * sent by the fireEvent calls in setupViews.
     */
    override fun mapViewEventsToObservables(): ArrayList<Observable<out DetailItemsListScreenEvent>> {
        return ArrayList()
    }

    override fun render(state: DetailItemsListScreenViewState) {
        state.renderContent
    }

    /**
     * Mirrors bindView: the nested controller is unbound before the base class.
     */
    override fun unbindView() {
        detailItemsListViewController.unbindView()
        super.unbindView()
    }

    /**
     * Only PhotoFileNotFoundException is turned into a toast; any other error is rethrown from
     * here.
     */
    override fun handleError(error: Throwable) {
        when (error) {
            is PhotoFileNotFoundException -> toast(R.string.photo_file_not_found)
            else -> throw error
        }
    }

    /**
     * The bundle must hold "modelType"; if it is missing, the !! throws a NullPointerException
     * before any component is built.
     */
    override fun getInjector(userScopeInjector: UserScopeInjector, bundle: Bundle): DetailItemsListScreenInjector {
        val modelType = bundle.getString("modelType")!!
        val model = EntityModel.fromModelType<DetailItem>(modelType)
        // The same model and the same title-ascending QuerySpec go to both the screen module and
        // the list module. The first lambda gives each row a view type, and the second builds the
        // matching holder: 0 inflates item_person into a PersonViewHolder, and any other value
        // inflates item_entries_containers_simple into a SimpleEntryDetailItemViewHolder.
        return DaggerDetailItemsListScreenInjector.builder()
                .userScopeInjector(userScopeInjector)
                .detailItemsListScreenModule(DetailItemsListScreenModule(
                        userScopeInjector,
                        QuerySpec(sort = SortOption.titleAscending()),
                        model,
                        DetailItemsListModule(userScopeInjector, model, QuerySpec(sort = SortOption.titleAscending()),
                                // view type 0 for persons, 1 for every other item
                                { it.itemData.detailItem.let { if (it is Person) 0 else 1 }},
                                { parent, viewType ->
                                    if (viewType == 0) PersonViewHolder(parent.inflateView(R.layout.item_person)) as org.welvitra.diary.android.newAdapter.ViewHolder.Normal<org.welvitra.diary.appcore.entity.support.UIDetailItem<DetailItem>>
                                    else SimpleEntryDetailItemViewHolder<DetailItem>(parent.inflateView(R.layout.item_entries_containers_simple))
                                }
                        )
                ))
                .build()
    }

    override fun inject(injector: DetailItemsListScreenInjector) {
        injector.inject(this)
    }

    override val darkTheme: Int get() {
        return R.style.DarkTheme_NoActionBar
    }

    companion object {
        /**
         * Builds the launch intent. Its "modelType" and "title" keys are the ones read back by
         * getInjector and setupViews.
         */
        fun intent(context: Context, modelType: String, title: String): Intent {
            return Intent(context, DetailItemsListScreenViewController::class.java).apply {
                putExtra("modelType", modelType); putExtra("title", title)
            }
        }
    }

}
