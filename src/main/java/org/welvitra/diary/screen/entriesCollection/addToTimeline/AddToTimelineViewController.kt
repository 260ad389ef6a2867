/*
 * A dialog screen for adding a diary entry to the timeline, where the user edits its text, date,
 * mood, photos, place and linked items. The view never changes the entry itself: clicks, text
 * edits and picker results are sent out as EntryEvent objects through fireEvent. Each new
 * EntryViewState comes back through render, which redraws the content and acts on one-shot flags
 * such as finished, deleted or openPlacePicker. getInjector builds the injector from the fragment
 * arguments, preferring an entry id saved by onSaveInstanceState over the one given to start.
 * Errors reach handleError, which turns known exceptions into toasts and rethrows the rest.
 */
package org.welvitra.diary.screen.entriesCollection.addToTimeline

import android.os.Bundle
import android.support.v4.app.FragmentActivity
import androidx.core.os.bundleOf
import com.google.api.client.googleapis.extensions.android.gms.auth.UserRecoverableAuthIOException
import com.jakewharton.rxbinding2.widget.textChanges
import java.io.FileNotFoundException
import java.io.IOException
import kotlinx.android.synthetic.main.vc_add_to_timeline.*
import org.welvitra.diary.R
import org.welvitra.diary.android.Android
import org.welvitra.diary.android.AppEventBus
import org.welvitra.diary.android.BaseViewsProvider
import org.welvitra.diary.android.DateAndTimePicker
import org.welvitra.diary.android.NewEntryDone
import org.welvitra.diary.android.adapter.ItemAction
import org.welvitra.diary.android.newAdapter.MyAdapter
import org.welvitra.diary.android.viewController.BaseDialogFragment
import org.welvitra.diary.appcore.business.operation.DownloadPhotoFailedException
import org.welvitra.diary.appcore.component.CannotAccessFileException
import org.welvitra.diary.appcore.component.DriveItemNotFoundException
import org.welvitra.diary.appcore.component.DriveOperationInterruped
import org.welvitra.diary.appcore.component.ItemAlreadyAddedException
import org.welvitra.diary.appcore.component.ItemNotBelongToEntryException
import org.welvitra.diary.appcore.component.LoadPhotoException
import org.welvitra.diary.appcore.component.PhotoFileNotFoundException
import org.welvitra.diary.appcore.component.PlaceInfo
import org.welvitra.diary.appcore.component.PlaceToAddNotFoundException
import org.welvitra.diary.appcore.component.UnsupportedErrorException
import org.welvitra.diary.appcore.data.photo.PhotoInfo
import org.welvitra.diary.core.entity.DetailItem
import org.welvitra.diary.core.entity.HasPhoto
import org.welvitra.diary.appcore.entity.support.ActivityModel
import org.welvitra.diary.appcore.entity.support.CategoryModel
import org.welvitra.diary.appcore.entity.support.EntityModel
import org.welvitra.diary.appcore.entity.support.PersonModel
import org.welvitra.diary.appcore.entity.support.ProgressModel
import org.welvitra.diary.appcore.entity.support.TagModel
import org.welvitra.diary.appcore.entity.support.photo.UIPhoto
import org.welvitra.diary.appcore.extensionFunction.formatTimeStamp
import org.welvitra.diary.appcore.extensionFunction.lazyFast
import org.welvitra.diary.appcore.extensionFunction.loge
import org.welvitra.diary.appcore.extensionFunction.toItem
import org.welvitra.diary.appcore.presentation.screen.entry.AddPhotosEvent
import org.welvitra.diary.appcore.presentation.screen.entry.AddPhotosStopEvent
import org.welvitra.diary.appcore.presentation.screen.entry.AddPlaceEvent
import org.welvitra.diary.appcore.presentation.screen.entry.ContentTextFieldChangedEvent
import org.welvitra.diary.appcore.presentation.screen.entry.DeleteEntryEvent
import org.welvitra.diary.appcore.presentation.screen.entry.EntryCoordinator
import org.welvitra.diary.appcore.presentation.screen.entry.EntryEvent
import org.welvitra.diary.appcore.presentation.screen.entry.EntryViewState
import org.welvitra.diary.appcore.presentation.screen.entry.RemovePhotoEvent
import org.welvitra.diary.appcore.presentation.screen.entry.SaveAndFinishEditingEvent
import org.welvitra.diary.appcore.presentation.screen.entry.SaveEvent
import org.welvitra.diary.appcore.presentation.screen.entry.SetDateCreatedEvent
import org.welvitra.diary.appcore.presentation.screen.entry.SetDetailItemsEvent
import org.welvitra.diary.appcore.presentation.screen.entry.SetMoodEvent
import org.welvitra.diary.appcore.presentation.screen.entry.StartPickingPlaceEvent
import org.welvitra.diary.business.NewItemInfoParcelable
import org.welvitra.diary.dagger2.user.UserScopeInjector
import org.welvitra.diary.feature.photoPicker.PhotoPickerViewController
import org.welvitra.diary.feature.photoPicker.PhotosPickerAction
import org.welvitra.diary.feature.photos.UIPhotoViewHolder
import org.welvitra.diary.feature.placePicker.PlacePickerHelper
import org.welvitra.diary.feature.setMood.SetMoodViewController
import org.welvitra.diary.screen.Navigator
import org.welvitra.diary.screen.itemPicker.ItemsPickerViewController
import org.welvitra.diary.screen.note.EditorButtonsHelper
import org.welvitra.diary.ui.component.Bubble
import org.welvitra.diary.ui.component.Dialog
import org.welvitra.diary.ui.component.DialogAction
import org.welvitra.diary.utils.extensionFunction.addAsSpannableToCaption
import org.welvitra.diary.utils.extensionFunction.inflateView
import org.welvitra.diary.utils.extensionFunction.onClick
import org.welvitra.diary.utils.extensionFunction.setKeyboardAlwaysShow
import org.welvitra.diary.utils.extensionFunction.setupHorizontal
import org.welvitra.diary.utils.extensionFunction.toAdapterItems
import org.welvitra.diary.utils.extensionFunction.toast
import org.welvitra.diary.utils.extensionFunction.toUI
import org.welvitra.diary.utils.extensionFunction.tryRecover
import org.joda.time.DateTime

class AddToTimelineViewController : BaseDialogFragment<EntryCoordinator,
        EntryViewState,
        EntryEvent,
        AddToTimelineInjector,
        AddToTimelineInjectorHolder>() {

    /**
     * Created in inject, because setupViews subscribes to it and a lateinit read before that
     * throws.
     */
    private lateinit var placePickerHelper: PlacePickerHelper
    private lateinit var editorButtonHelper: EditorButtonsHelper

    /**
     * The "add photos" view is attached to it as a footer when there are no photos (MyAdapter takes
     * footers without being asked to).
     */
    private val photosAdapter = MyAdapter<UIPhoto>(viewHolderFactory = {
        viewGroup, _ -> UIPhotoViewHolder(inflateView(viewGroup, R.layout.item_photo_remain_ratio)) })
    /**
     * Inflated against the photos list on first use and kept, so renderEntryContent adds and
     * removes the same footer view each time.
     */
    private val addPhotos by lazyFast {
        inflateView(photos, R.layout.item_add_photo)
    }

    override val layoutRes: Int
        get() = R.layout.vc_add_to_timeline
    /**
     * The dialog is not full screen and ignores outside touches, so it closes only through ok,
     * cancel or a state flag handled in render.
     */
    override val fullScreen: Boolean
        get() = false
    override val cancelOnTouchOutside: Boolean
        get() = false
    override val injectorHolderClass: Class<AddToTimelineInjectorHolder>
        get() = AddToTimelineInjectorHolder::class.java

    override fun bindView(viewsProvider: BaseViewsProvider) {
        super.bindView(viewsProvider)
    }

    override fun setupViews() {
        setKeyboardAlwaysShow(description)

        editorButtonHelper = EditorButtonsHelper(addItemParent)

        photos.setupHorizontal(photosAdapter)

        // Saving and closing both go through the state: the dialog closes only when render sees
        // finished.
        ok.onClick { fireEvent(SaveAndFinishEditingEvent) }
        cancel.onClick {
            // A new entry is deleted after confirmation, and render then closes on deleted; an
            // existing entry is closed without saving after the discard prompt.
            if (viewState.isNewEntry) Dialog.confirmDelete(activityHost) { fireEvent(DeleteEntryEvent()) }
            else Dialog.confirmDiscard(activityHost, { finishView() }, { })
        }
        addPhotos.onClick { openPhotoPicker() }
        date.onClick {
            // The picker opens at the entry's current dateCreated, and the chosen DateTime is sent
            // as epoch millis.
            DateAndTimePicker.pickDateAndTime(activityHost, viewState.entry.dateCreated)
                    .subscribe { fireEvent(SetDateCreatedEvent(it.millis)) }
        }
        mood.onClick {
            SetMoodViewController.start(viewState.entry.moodAndFeels, activityHost)
                    .subscribe { fireEvent(SetMoodEvent(it.moodAndFeels)) }
        }

        // The streams below are handed to addToAutoDispose together; the date, mood and
        // item-picker subscriptions are made outside it.
        addToAutoDispose(
                placePickerHelper.onAddPlace()
                        .subscribe { fireEvent(AddPlaceEvent(it)) },

                description.textChanges()
                        .skipInitialValue()
                        .subscribe {
                            // skipInitialValue drops the value textChanges emits on subscribe, so
                            // only later edits fire this event, including the text set by
                            // renderEntryContent.
                            fireEvent(ContentTextFieldChangedEvent(1, it))
                        },

                editorButtonHelper.onAddItemRequest()
                        .map {
                            // Pairs the requested model with the entry's current items of that
                            // kind, so the picker starts with them selected; any other model makes
                            // map fail the stream with IllegalArgumentException.
                            when(it) {
                                ProgressModel -> viewState.entry.progresses to it
                                TagModel -> viewState.entry.tags to it
                                CategoryModel -> viewState.entry.categories to it
                                PersonModel -> viewState.entry.people to it
                                ActivityModel -> viewState.entry.activities to it
                                else -> throw IllegalArgumentException("editorButtonHelper")
                            }
                        }
                        .subscribe { (currentItems, model) ->
                            ItemsPickerViewController.start(activityHost, currentItems, model as EntityModel<out DetailItem>).subscribe { itemsPicked ->
                                fireEvent(SetDetailItemsEvent(model, itemsPicked))
                            }
                        },

                editorButtonHelper.onAddPlaceRequest()
                        .subscribe { fireEvent(StartPickingPlaceEvent) },

                photosAdapter.onItemAction()
                        .subscribe {
                            when(it) {
                                is ItemAction.Click -> {
                                    // The adapter position is the starting index in the photo
                                    // viewer; the add footer only exists when there are no photos,
                                    // so positions match the photo list.
                                    Navigator.viewPhotos(activityHost as FragmentActivity, viewState.entry as HasPhoto, it.adapterPosition)
                                }
                                is ItemAction.LongClick -> {
                                    // A long press offers adding more photos or deleting this one;
                                    // deleting asks for confirmation before RemovePhotoEvent is
                                    // sent with the item's photo.
                                    Dialog.actionOnItemDialog(activityHost, title = null, actions = listOf(
                                            DialogAction(textId = R.string.add_photos) { openPhotoPicker() },
                                            DialogAction.delete { Dialog.confirmRemovePhoto(activityHost) { fireEvent(RemovePhotoEvent((it.item as UIPhoto).photo)) } }
                                    ))
                                }
                            }
                        }
        )
    }

    /**
     * Order matters: FileNotFoundException and UserRecoverableAuthIOException are both IOException
     * subclasses, so they must be matched before the generic IOException branch.
     * PlaceToAddNotFoundException is ignored on purpose, with no toast.
     */
    override fun handleError(error: Throwable) {
        when (error) {
            is ItemAlreadyAddedException -> toast("Error: item already added")
            is ItemNotBelongToEntryException -> toast(getString(R.string.can_not_remove_this_item_belong_to_the_journey))
            is DriveOperationInterruped -> toast("Error downloading photo")
            is DriveItemNotFoundException -> toast(getString(R.string.google_drive_item_not_found))
            is LoadPhotoException -> toast("Error when loading photo")
            is PlaceToAddNotFoundException -> {}
            is PhotoFileNotFoundException -> toast("Photo file not found!")
            is FileNotFoundException -> toast("Can't open file")
            is CannotAccessFileException -> toast("Can't access to photo file!")
            is UserRecoverableAuthIOException -> {
                // The recoverable auth error is handed to tryRecover with the host activity
                // instead of being shown as a toast.
                error.tryRecover(activityHost)
            }
            is IOException -> toast("Error")
            is DownloadPhotoFailedException -> toast(R.string.fail_to_download_photo)
            else -> {
                // Any error not listed is logged and rethrown wrapped in
                // UnsupportedErrorException, so it is not silently swallowed.
                loge{"EntryViewController, unsupported error: ${error.toString()}"}
                throw UnsupportedErrorException(error)
            }
        }
    }

    override fun getInjector(userScopeInjector: UserScopeInjector, bundle: Bundle): AddToTimelineInjector {
        // The saved id wins over the initial one: a new entry started with a null id gets its id
        // written by onSaveInstanceState, so a recreated dialog reopens that entry instead of
        // creating another.
        val entryIdForInit = bundle.getString(SAVED_ENTRY_ID_KEY, null) ?: bundle.getString(INITIAL_ENTRY_ID_KEY)
        return DaggerAddToTimelineInjector.builder()
                .userScopeInjector(userScopeInjector)
                .addToTimelineModule(AddToTimelineModule(userScopeInjector, entryIdForInit, bundle.getParcelable(NEW_ENTRY_INFO_KEY)))
                .build()
    }

    override fun inject(injector: AddToTimelineInjector) {
        injector.inject(this)
        placePickerHelper = PlacePickerHelper(activityHost)
    }

    /**
     * The flags are checked separately, so one state can trigger several actions; if renderContent
     * with initialized and contentsUpdated are all true, the content is drawn twice.
     */
    override fun render(state: EntryViewState) {
        if (state.renderContent && state.initialized) {
            renderEntryContent(state)
        }
        if (state.contentsUpdated) {
            renderEntryContent(state)
        }
        if (state.deleted) {
            finishView()
        }
        if (state.addPhotoFailed != null) activityHost.toast(R.string.error)
        if (state.finished) finishView()
        if (state.entryEmpty) {
            activityHost.toast(R.string.can_not_save_empty_entry)
        }
        if (state.showPlaceBubble) {
            Bubble.show(viewState.placeTitle, addPlace)
        }
        if (state.openPlacePicker) {
            // The current place is passed as the picker's starting point, and its coordinates only
            // when latLgn is valid; otherwise null.
            placePickerHelper.start(viewState.entry.place, if (viewState.entry.latLgn.isValid()) viewState.entry.latLgn else null)
        }
        // Announces the new entry on the app-wide bus before closing the dialog and showing the
        // confirmation toast.
        if (state.newEntryDone) {
            AppEventBus.fire(NewEntryDone)
            finishView()
            toast(R.string.added_to_timeline)
        }
        state.templateMade?.also {templateInfoForNewEntry ->
            Navigator.openTemplate(activityHost, templateInfoForNewEntry, true)
        }
        if (state.suggestDateAndPlaceFromPhotos) {
            // When suggestDateAndPlaceFromPhotos is set, suggestions must be non-null or the !!
            // throws.
            showDateAndPlaceSuggestions(state.suggestions!!)
        }
        // Checked last, so a save requested by the state runs after all the other flags have been
        // handled.
        if (state.saveSignal) fireEvent(SaveEvent)
    }

    /**
     * Redraws the photos, date, mood and description from the state; setText here also emits
     * through the textChanges subscription.
     */
    private fun renderEntryContent(state: EntryViewState) {
        loge{"AddToTimelineViewController renderEntryContent: photos count: ${state.getTopPhotos().size}"}
        photosAdapter.updateData(state.getTopPhotos().toAdapterItems())
        // The "add photos" footer is only shown while the entry has no photos
        if (state.getTopPhotos().isEmpty()) {
            // The size checks keep exactly one footer: 0 photos with no footer adds it, 0 photos
            // with one footer does nothing, and 3 photos removes it.
            if (photosAdapter.footersSize == 0) photosAdapter.addFooter(addPhotos)
        } else {
            if (photosAdapter.footersSize > 0) photosAdapter.removeAllFooter()
        }
        date.text = state.entry.dateCreated.formatTimeStamp()
        // toUI can return null for an unset mood, and then the caption falls back to the set-mood
        // string; otherwise the mood is drawn as a spannable with three spaces as padding.
        state.entry.moodAndFeels.toUI()?.also {
            it.addAsSpannableToCaption(mood, "   ")
        } ?: run {
            mood.text = getString(R.string.set_mood)
        }
        description.setText(state.getTopTextContentText())
    }

    /**
     * Each suggestion is a photo, the date taken from it and an optional place; the labels read as
     * date, bar, then place title or the no-location text, and the first one is preselected.
     */
    private fun showDateAndPlaceSuggestions(suggestions: List<Triple<PhotoInfo, DateTime, PlaceInfo?>>) {
        Dialog.singleChoice(
                activityHost,
                suggestions.map {
                    "${it.second.formatTimeStamp()} | ${it.third?.place?.title ?: Android.getString(R.string.no_location_data)}"
                },
                0,
                R.string.set_date_and_place_from_photo,
                R.string.ok,
                {index ->
                    fireEvent(SetDateCreatedEvent(suggestions[index].second.millis))
                    // Picking suggestion 2 sets the date from suggestions[2] and adds its place
                    // only when that place is non-null, so a photo without location changes just
                    // the date.
                    suggestions[index].third?.also {
                        fireEvent(AddPlaceEvent(it))
                    }
                },
                DialogAction.cancel())
    }

    /**
     * A save is requested before the picker opens with the entry's item form.
     */
    private fun openPhotoPicker() {
        fireEvent(SaveEvent)
        PhotoPickerViewController.start(activityHost as FragmentActivity,
                viewState.entry.toItem(), null)
                .subscribe(
                        {
                            // Picker results are forwarded as they arrive, so photos can be added
                            // and removed several times in one session; errors are ignored.
                            when(it) {
                                is PhotosPickerAction.AddPhotos -> {
                                    fireEvent(AddPhotosEvent(it.photos, null))
                                }
                                is PhotosPickerAction.RemovePhoto -> {
                                    fireEvent(RemovePhotoEvent(it.photo))
                                }
                            }
                        },
                        {},
                        {
                            // Completion of the picker stream tells the state that adding photos
                            // has ended.
                            fireEvent(AddPhotosStopEvent)
                        }
                )
    }

    companion object {
        const val INITIAL_ENTRY_ID_KEY = "initialEntryId"
        const val SAVED_ENTRY_ID_KEY = "savedEntryId"
        const val NEW_ENTRY_INFO_KEY = "newEntryInfo"

        /**
         * entryId may be null, for example when a new entry is built from newItemInfo; the dialog
         * is shown under the tag "Entry".
         */
        fun start(activity: FragmentActivity, entryId: String?, newItemInfo: NewItemInfoParcelable?) {
            AddToTimelineViewController().apply {
                arguments = bundleOf(INITIAL_ENTRY_ID_KEY to entryId, NEW_ENTRY_INFO_KEY to newItemInfo)
            }.show(activity.supportFragmentManager, "Entry")
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // viewState may not be assigned yet if the state is saved before the first render; the
        // exception is logged and skipped so super is still called, and getInjector then falls
        // back to the initial id.
        try {
            outState.putString(SAVED_ENTRY_ID_KEY, viewState.entryId)
        } catch (e: UninitializedPropertyAccessException) {
            loge{"AddToTimelineViewController onSaveInstanceState: ${e.toString()}"}
        }
        super.onSaveInstanceState(outState)
    }
}
