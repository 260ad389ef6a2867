/*
 * Shows one diary note, either text or list, lets the user view or edit it, and feeds every user
 * action back as a NoteEvent. The companion builds launch intents whose bundle extras getInjector
 * reads to choose the note id, note type and starting mode, and to configure the Dagger modules.
 * bindView hands views to the injected comments-list and note-items controllers. setupViews wires
 * click listeners and Rx subscriptions that call fireEvent. render applies each flagged part of
 * the incoming NoteViewState to the views. Leaving edit mode, or the screen going invisible while
 * editing, fires SaveEvent and also asks the note-items controller to save its own items.
 */
package org.welvitra.diary.screen.note

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v4.widget.NestedScrollView
import android.support.v7.widget.AppCompatImageButton
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.jakewharton.rxbinding2.widget.textChanges

import io.reactivex.Observable

import java.io.FileNotFoundException

import javax.inject.Inject

import org.welvitra.diary.R
import org.welvitra.diary.android.BaseViewsProvider
import org.welvitra.diary.android.adapter.ItemAction
import org.welvitra.diary.android.newAdapter.MyAdapter
import org.welvitra.diary.android.viewController.BaseActivity
import org.welvitra.diary.appcore.business.operation.DownloadPhotoFailedException
import org.welvitra.diary.appcore.component.DiffUtil
import org.welvitra.diary.appcore.component.NewItemInfo
import org.welvitra.diary.appcore.component.PhotoFileNotFoundException
import org.welvitra.diary.core.entity.DetailItem
import org.welvitra.diary.appcore.entity.Comment
import org.welvitra.diary.appcore.entity.Note
import org.welvitra.diary.appcore.entity.support.ActivityModel
import org.welvitra.diary.appcore.entity.support.CategoryModel
import org.welvitra.diary.appcore.entity.support.CommentModel
import org.welvitra.diary.appcore.entity.support.EntityModel
import org.welvitra.diary.appcore.entity.support.Item
import org.welvitra.diary.appcore.entity.support.NoteModel
import org.welvitra.diary.appcore.entity.support.NoteType
import org.welvitra.diary.appcore.entity.support.PersonModel
import org.welvitra.diary.appcore.entity.support.PlaceModel
import org.welvitra.diary.appcore.entity.support.ProgressModel
import org.welvitra.diary.appcore.entity.support.Swatch
import org.welvitra.diary.utils.extensionFunction.primaryTextColor
import org.welvitra.diary.utils.extensionFunction.secondaryTextColor
import org.welvitra.diary.appcore.entity.support.TagModel
import org.welvitra.diary.appcore.entity.support.photo.UIPhoto
import org.welvitra.diary.appcore.extensionFunction.loge
import org.welvitra.diary.appcore.extensionFunction.toItem
import org.welvitra.diary.appcore.presentation.screen.note.AddCommentEvent
import org.welvitra.diary.appcore.presentation.screen.note.AddPhotosEvent
import org.welvitra.diary.appcore.presentation.screen.note.DeleteEvent
import org.welvitra.diary.appcore.presentation.screen.note.NoteCoordinator
import org.welvitra.diary.appcore.presentation.screen.note.NoteEvent
import org.welvitra.diary.appcore.presentation.screen.note.NoteViewState
import org.welvitra.diary.appcore.presentation.screen.note.RemovePhotoEvent
import org.welvitra.diary.appcore.presentation.screen.note.SaveEvent
import org.welvitra.diary.appcore.presentation.screen.note.SetColorEvent
import org.welvitra.diary.appcore.presentation.screen.note.SetDetailItemsEvent
import org.welvitra.diary.appcore.presentation.screen.note.SetPlaceEvent
import org.welvitra.diary.appcore.presentation.screen.note.SetReminderEvent
import org.welvitra.diary.appcore.presentation.screen.note.SetWithCheckboxesEvent
import org.welvitra.diary.appcore.presentation.screen.note.SwitchToEditModeEvent
import org.welvitra.diary.appcore.presentation.screen.note.SwitchToViewModeEvent
import org.welvitra.diary.appcore.presentation.screen.note.TextFieldUpdatedEvent
import org.welvitra.diary.appcore.presentation.screen.note.TitleFieldUpdatedEvent
import org.welvitra.diary.appcore.presentation.screen.note.UncheckAllEvent
import org.welvitra.diary.business.toParcelable
import org.welvitra.diary.dagger2.activity.CommentsListModule
import org.welvitra.diary.dagger2.activity.NoteItemsModule
import org.welvitra.diary.dagger2.user.UserScopeInjector
import org.welvitra.diary.feature.commentsList.CommentsListViewController
import org.welvitra.diary.feature.commentsList.CommentsListViewsProvider
import org.welvitra.diary.feature.entitiesList.EntitiesListModule
import org.welvitra.diary.feature.photoPicker.PhotoPickerViewController
import org.welvitra.diary.feature.photoPicker.PhotosPickerAction
import org.welvitra.diary.feature.placePicker.PlacePickerHelper
import org.welvitra.diary.screen.Navigator
import org.welvitra.diary.screen.colorPicker.ColorPickerViewController
import org.welvitra.diary.screen.entriesCollection.entry.DetailItemsViewHelper
import org.welvitra.diary.screen.itemPicker.ItemsPickerViewController
import org.welvitra.diary.screen.note.noteItems.NoteItemsViewController
import org.welvitra.diary.screen.note.noteItems.NoteItemsViewsProvider
import org.welvitra.diary.ui.GridSpacingItemDecoration
import org.welvitra.diary.ui.MyElasticDragDismissFrameLayout
import org.welvitra.diary.ui.component.Bubble
import org.welvitra.diary.ui.component.Dialog
import org.welvitra.diary.ui.component.markdowns.MarkdownEditTextHelper
import org.welvitra.diary.ui.component.markdowns.MarkdownRenderer
import org.welvitra.diary.ui.component.swatch.SwatchUIHelper
import org.welvitra.diary.ui.widget.LinearLayoutManagerNoScrollWrapper
import org.welvitra.diary.ui.widget.LinearLayoutManagerWrapper
import org.welvitra.diary.utils.Utils
import org.welvitra.diary.utils.extensionFunction.BundleDelegate
import org.welvitra.diary.utils.extensionFunction.animateVector
import org.welvitra.diary.utils.extensionFunction.contentView
import org.welvitra.diary.utils.extensionFunction.disableEditting
import org.welvitra.diary.utils.extensionFunction.enableEditting
import org.welvitra.diary.utils.extensionFunction.getPlace
import org.welvitra.diary.utils.extensionFunction.gone
import org.welvitra.diary.utils.extensionFunction.hideKeyboard
import org.welvitra.diary.utils.extensionFunction.invisible
import org.welvitra.diary.utils.extensionFunction.newItemInfo
import org.welvitra.diary.utils.extensionFunction.onClick
import org.welvitra.diary.utils.extensionFunction.setImageDrawableCompat
import org.welvitra.diary.utils.extensionFunction.setStatusBarColor
import org.welvitra.diary.utils.extensionFunction.setViewsGone
import org.welvitra.diary.utils.extensionFunction.setViewsVisible
import org.welvitra.diary.utils.extensionFunction.setupForDragDismiss
import org.welvitra.diary.utils.extensionFunction.showKeyboard
import org.welvitra.diary.utils.extensionFunction.showPopupMenu
import org.welvitra.diary.utils.extensionFunction.startActivityWithTransaction
import org.welvitra.diary.utils.extensionFunction.toAdapterItems
import org.welvitra.diary.utils.extensionFunction.toast
import org.welvitra.diary.utils.extensionFunction.visible

/**
 * The lateinit helpers are assigned in setupViews and inject, not in a constructor. Any method
 * that touches them, such as applySwatch or the placePickerHelper subscription, depends on those
 * calls having run first.
 */
class NoteViewController: BaseActivity<NoteViewState, NoteCoordinator, NoteEvent, NoteInjector, NoteInjectorHolder>() {


    companion object {
        /**
         * These private Bundle extension properties read and write typed values under fixed keys
         * through BundleDelegate. The same keys are written by the intent builders and
         * onSaveInstanceState and read back by getInjector.
         */
        private var Bundle.noteId: String?  by BundleDelegate.String("noteId")
        private var Bundle.startWithEditMode: Boolean? by BundleDelegate.Boolean("startWithEditMode")
        private var Bundle.newNoteType: Int? by BundleDelegate.Int("type")

        /**
         * Builds the list-note intent and starts it with the transition helper, so callers that
         * only need an Intent should use newListNoteIntent instead.
         */
        fun newListNote(context: Context, newItemInfo: NewItemInfo) {
            context.startActivityWithTransaction(newListNoteIntent(context, newItemInfo))
        }

        /**
         * The type value is decoded by NoteType.fromIntValue in getInjector. No noteId is set, so
         * the note is treated as new and opens in edit mode.
         */
        fun newListNoteIntent(context: Context, newItemInfo: NewItemInfo = NewItemInfo.empty()): Intent {
            val b = Bundle()
            b.newNoteType = 2
            b.newItemInfo = newItemInfo.toParcelable()
            val intent = Intent(context, NoteViewController::class.java)
            intent.putExtras(b)
            return intent
        }

        fun newTextNote(context: Context, newItemInfo: NewItemInfo) {
            context.startActivityWithTransaction(newTextNoteIntent(context, newItemInfo))
        }

        /**
         * Same as newListNoteIntent except for the type value passed on to NoteType.fromIntValue.
         * No noteId is set, so the note is new and starts in edit mode.
         */
        fun newTextNoteIntent(context: Context, newItemInfo: NewItemInfo = NewItemInfo.empty()): Intent {
            val b = Bundle()
            b.newNoteType = 1
            b.newItemInfo = newItemInfo.toParcelable()
            val intent = Intent(context, NoteViewController::class.java)
            intent.putExtras(b)
            return intent
        }

        fun viewNote(context: Context, id: String) {
            context.startActivityWithTransaction(viewNoteIntent(context, id))
        }

        /**
         * Only noteId is set, so startWithEditMode reads back as null and getInjector starts the
         * screen in view mode.
         */
        fun viewNoteIntent(context: Context, id: String): Intent {
            val intent = Intent(context, NoteViewController::class.java)
            val b = Bundle()
            b.noteId = id
            intent.putExtras(b)
            return intent
        }

        /**
         * Sets startWithEditMode to true on top of the id, so an existing note opens straight into
         * edit mode.
         */
        fun editNoteIntent(context: Context, id: String): Intent {
            val intent = Intent(context, NoteViewController::class.java)
            val b = Bundle()
            b.noteId = id
            b.startWithEditMode = true
            intent.putExtras(b)
            return intent
        }
    }

    /**
     * A getter rather than an initializer. layoutResId is declared further down and so is
     * initialized later; reading it at call time avoids seeing 0 during construction.
     */
    override val layoutRes: Int
        get() = layoutResId



    /**
     * The comments list receives the comments RecyclerView. The note-items controller receives
     * three RecyclerViews: the editable list, the view-mode list and the finished-items list. Both
     * children are bound before super.bindView runs.
     */
    override fun bindView(viewsProvider: BaseViewsProvider) {
        commentsListViewController.bindView(CommentsListViewsProvider(
                requireViewById(R.id.comments),
                viewsProvider.parentView,
                viewsProvider.activity
        ))
        noteItemsViewController.bindView(
                NoteItemsViewsProvider(contentView, this,
                        editModeRecyclerView = requireViewById(R.id.recyclerView),
                        viewModeRecyclerView = requireViewById(R.id.viewModeRecyclerView),
                        doneItemsRecyclerView = requireViewById(R.id.doneItemsRecyclerView)
                ))
        super.bindView(viewsProvider)
    }

    override fun setupViews() {
        // applySwatch calls editorButtonsHelper.applySwatch, so this helper must exist before any
        // state with a swatch reaches render.
        editorButtonsHelper = EditorButtonsHelper(requireViewById(R.id.addItemParent))
        detailItemsViewHelper = DetailItemsViewHelper(requireViewById(R.id.detailParent))

        val dragDismiss = requireViewById<MyElasticDragDismissFrameLayout>(R.id.dragDismissFrame)
        dragDismiss.setupForDragDismiss(this)


        // The three in-note lists and the comments list all use
        // LinearLayoutManagerNoScrollWrapper. Only the photo strip uses a horizontal
        // LinearLayoutManagerWrapper.
        requireViewById<RecyclerView>(R.id.recyclerView).apply {
            layoutManager = LinearLayoutManagerNoScrollWrapper(this@NoteViewController)
        }
        requireViewById<RecyclerView>(R.id.comments).run {
            layoutManager = LinearLayoutManagerNoScrollWrapper(this@NoteViewController)
        }
        requireViewById<RecyclerView>(R.id.viewModeRecyclerView).apply {
            layoutManager = LinearLayoutManagerNoScrollWrapper(this@NoteViewController)
            // The 8 dp gap is converted to pixels for the current screen density before being
            // given to the decoration.
            addItemDecoration(GridSpacingItemDecoration(Utils.dpToPixel(this@NoteViewController, 8)))
        }
        requireViewById<RecyclerView>(R.id.doneItemsRecyclerView).apply {
            layoutManager = LinearLayoutManagerNoScrollWrapper(this@NoteViewController)
        }
        // Toggles the finished-items list. The indicator is chosen from the visibility after the
        // toggle: visible shows ic_down, hidden shows ic_up.
        requireViewById<FrameLayout>(R.id.finishedItemsButton).onClick {
            val doneItemsView = requireViewById<RecyclerView>(R.id.doneItemsRecyclerView)
            doneItemsView.visible(doneItemsView.visibility != View.VISIBLE)
            val indicator = requireViewById<ImageView>(R.id.finishedItemsIndicator)
            indicator.setImageResource(if (requireViewById<RecyclerView>(R.id.doneItemsRecyclerView).visibility == View.VISIBLE) R.drawable.ic_down else R.drawable.ic_up)
        }
        requireViewById<RecyclerView>(R.id.photosParents).run {
            layoutManager = LinearLayoutManagerWrapper(this@NoteViewController, LinearLayoutManager.HORIZONTAL)
            adapter = photosAdapter
        }
        // In edit mode the back button saves and returns to view mode instead of closing. Only in
        // view mode does it finish with the shared transition.
        requireViewById<AppCompatImageButton>(R.id.back).onClick {
            if (viewState.onEditing) {
                exitEditing()
            } else {
                finishAfterTransition()
            }
        }
        requireViewById<LinearLayout>(R.id.placeParent).onClick {
            // The place is force-unwrapped, so this handler throws a NullPointerException if the
            // note has no place when the row is tapped.
            Navigator.openDetailItem(this@NoteViewController, PlaceModel, viewState.note.place!!)
        }

        requireViewById<ImageButton>(R.id.edit).onClick {
            fireEvent(SwitchToEditModeEvent)
        }
        // The menu resource comes from menuResId, so only the ids present in that menu can reach
        // this when. For example, uncheckAll can appear only where the chosen menu contains it.
        requireViewById<ImageButton>(R.id.menu).onClick {
            requireViewById<ImageButton>(R.id.menu).showPopupMenu(menuResId()) { menuId ->
                when (menuId) {
                    R.id.addComment -> {
                        // The comment dialog opens with an empty initial text. Whatever text it
                        // returns becomes an AddCommentEvent.
                        Dialog.comment(this, "", null, { text ->
                            fireEvent(AddCommentEvent(text))
                        })
                    }
                    R.id.delete -> {
                        Dialog.confirmDelete(this) {
                            fireEvent(DeleteEvent)
                        }
                    }
                    R.id.setReminder -> {
                        Dialog.setReminder(this, {
                            fireEvent(SetReminderEvent(it))
                        })
                    }
                    R.id.submenu_set_color ->  {
                        showColorPicker()
                    }
                    R.id.withCheckboxes -> {
                        fireEvent(SetWithCheckboxesEvent(true))
                    }
                    R.id.withoutCheckboxes -> {
                        fireEvent(SetWithCheckboxesEvent(false))
                    }
                    R.id.uncheckAll -> {
                        Dialog.confirm(this) {
                            fireEvent(UncheckAllEvent)
                        }
                    }
                }
            }
        }
        requireViewById<ImageButton>(R.id.setColor).onClick {
            showColorPicker()
        }
        // Connects the five formatting buttons to the markdown helper. The start call binds the
        // helper to the body EditText and returns a disposable that is registered below.
        markdownEditTextHelper = MarkdownEditTextHelper(
                this,
                null,
                requireViewById(R.id.markdownBold),
                requireViewById(R.id.markdownItalic),
                requireViewById(R.id.markdownBullet),
                requireViewById(R.id.markdownStrikethrough),
                requireViewById(R.id.markdownQuote)
        )
        // Every subscription in this list is handed to addToAutoDispose, so their lifetime follows
        // that mechanism rather than being disposed by hand here.
        addToAutoDispose(
                markdownEditTextHelper.start(requireViewById(R.id.bodyTextEditText)),
                photosAdapter.onItemAction().subscribe { action ->
                    when (action) {
                        is ItemAction.Click -> {
                            // A tap opens the photo viewer on the whole note, positioned at the
                            // tapped adapter index.
                            Navigator.viewPhotos(this, viewState.note, action.adapterPosition)
                        }
                        is ItemAction.LongClick -> {
                            // A long press asks for confirmation first; only a confirmed delete
                            // fires RemovePhotoEvent for that photo.
                            Dialog.confirmDelete(this) {
                                fireEvent(RemovePhotoEvent(action.item.photo))
                            }
                        }
                    }
                },
                editorButtonsHelper.onAddPhotoRequest().subscribe {
                    // The picker is started with the note converted to an Item. Each action it
                    // emits becomes either AddPhotosEvent or RemovePhotoEvent.
                    PhotoPickerViewController.start(this, viewState.note.toItem(), null).subscribe { action ->
                        when (action) {
                            is PhotosPickerAction.AddPhotos -> {
                                fireEvent(AddPhotosEvent(action.photos))
                            }
                            is PhotosPickerAction.RemovePhoto -> {
                                fireEvent(RemovePhotoEvent(action.photo))
                            }
                        }
                    }
                },
                editorButtonsHelper.onAddItemRequest().map { modelType ->
                    when (modelType) {
                        ProgressModel -> {
                            viewState.note.progresses to modelType
                        }
                        TagModel -> {
                            viewState.note.tags to modelType
                        }
                        CategoryModel -> {
                            viewState.note.categories to modelType
                        }
                        PersonModel -> {
                            viewState.note.people to modelType
                        }
                        ActivityModel -> {
                            viewState.note.activities to modelType
                        }
                        else -> throw IllegalArgumentException("editorButtonHelper")
                    }
                }.subscribe { (selected, modelType) ->
                    ItemsPickerViewController.start(this, selected, modelType as EntityModel<out DetailItem>).subscribe {
                        fireEvent(SetDetailItemsEvent(modelType, it))
                    }
                },
                editorButtonsHelper.onAddPlaceRequest().flatMap(LocationPermissionMapper).subscribe {
                    placePickerHelper.start(viewState.note.place, null)
                },
                placePickerHelper.onAddPlace().subscribe {
                    fireEvent(SetPlaceEvent(it))
                }
        )
    }

    /**
     * skipInitialValue drops the current text that textChanges emits on subscription. Only real
     * edits become TitleFieldUpdatedEvent or TextFieldUpdatedEvent.
     */
    override fun mapViewEventsToObservables(): ArrayList<Observable<out NoteEvent>> {
        return arrayListOf(
                requireViewById<EditText>(R.id.noteTitle).textChanges().skipInitialValue().map { TitleFieldUpdatedEvent(it) },
                requireViewById<EditText>(R.id.bodyTextEditText).textChanges().skipInitialValue().map { TextFieldUpdatedEvent(it) }
        )
    }

    /**
     * A list note gets one of two menus depending on withCheckboxes; any non-list note gets the
     * text-note menu.
     */
    private fun menuResId(): Int {
        return if (viewState.note.isList) {
            if (viewState.note.withCheckboxes) R.menu.list_note_with_checkboxes else R.menu.list_note_without_checkboxes
        } else R.menu.text_note
    }
    /**
     * Each flag is checked on its own, so one state can trigger several blocks in this order. For
     * example, an initialized state with renderContent and onEditing renders the note, photos and
     * body text, then shows the editing views.
     */
    override fun render(state: NoteViewState) {
        if (state.renderContent && state.initialized) {
            renderNote(state.note)
            renderPhotos(state.photos, state.photosDiff)
            // Unlike renderNote, this full render always sets the body EditText, even while
            // editing. setText also makes textChanges emit, which produces a
            // TextFieldUpdatedEvent.
            requireViewById<EditText>(R.id.bodyTextEditText).setText(state.note.text)

            if (state.onEditing) showEditingViews() else showViewingViews()
        }

        if (state.renderPhotos) {
            renderPhotos(state.photos, state.photosDiff)
        }

        if (state.startComposing) {
            showKeyboard(this, requireViewById(R.id.noteTitle))
        }
        // renderNote skips the body EditText while editing. A noteChanged state therefore does not
        // replace the text being typed or fire a new TextFieldUpdatedEvent.
        if (state.noteChanged) renderNote(state.note)

        if (state.noteReady) {
            noteItemsViewController.noteReady(state.note)
        }

        if (state.modeChanged) {
            when (state.mode) {
                NoteViewState.Mode.View -> enterViewMode()
                NoteViewState.Mode.Edit -> enterEditMode()
            }
        }
        if (state.notifyNoteEmpty) {
            toast(R.string.can_not_save_empty_note)
        }
        if (state.finished) finishAfterTransition()
        // A null swatch skips the whole block, so the previously applied colors stay in place.
        if (state.updateSwatch) state.note.swatches?.let { swatch ->
            applySwatch(swatch)
            noteItemsViewController.updateSwatch(swatch)
        }
        if (state.withCheckboxesUpdated) {
            noteItemsViewController.withCheckboxesUpdated(state.note.withCheckboxes)
        }
        // The stored place id is resolved with getPlace. If the lookup returns null, no bubble is
        // shown.
        if (state.setPlaceSuccess) state.note.place?.let { placeId -> placeId.getPlace()?.let{
            Bubble.show(it.title, requireViewById(R.id.addPlace))
        } }
        // A null count leaves the comments section as it was. A count of 0 hides both the comments
        // title and the list, and 1 or more shows both.
        state.loadCommentsListResultCount?.let { count ->
            requireViewById<TextView>(R.id.commentsTitle).visible(count > 0)
            requireViewById<RecyclerView>(R.id.comments).visible(count > 0)
        }
        // A state can ask for a save; render answers it by feeding a SaveEvent back through
        // fireEvent.
        if (state.triggerSave) {
            fireEvent(SaveEvent)
        }

        // Finished-item controls show only in view mode when there are finished items. For
        // example, viewing a list with 3 done items shows the divider and button, and the count
        // text is formatted with 3. While editing, both stay hidden whatever the count.
        if (state.itemsCountChanged) {
            requireViewById<View>(R.id.divider).visible(!state.onEditing && state.hasFinishedItems)
            requireViewById<FrameLayout>(R.id.finishedItemsButton).visible(!state.onEditing && state.hasFinishedItems)
            requireViewById<TextView>(R.id.finishedItemsCount).text = getString(R.string.finished_note_items_count, state.finishedItemsCount)
        }
    }

    private fun renderPhotos(photos: List<UIPhoto>, diff: DiffUtil.DiffResult?) {
        // The photo strip is hidden when the list is empty. A null diff is passed through to the
        // adapter as is.
        requireViewById<RecyclerView>(R.id.photosParents).visible(photos.isNotEmpty())
        photosAdapter.updateData(photos.toAdapterItems(), diff)
    }

    /**
     * Sets the title on every call. The body is handled per type: a Text note renders markdown
     * into the read-only TextView and shows the text container, while a Collection note shows the
     * list container. Any other type changes neither container.
     */
    private fun renderNote(note: Note) {
        requireViewById<EditText>(R.id.noteTitle).setText(note.title)
        when (note.type) {
            NoteType.Text -> {
                MarkdownRenderer.renderText(requireViewById(R.id.bodyTextTextView), note.text)
                requireViewById<FrameLayout>(R.id.listParent).gone()
                requireViewById<FrameLayout>(R.id.textParent).visible()
                if (!viewState.onEditing) requireViewById<EditText>(R.id.bodyTextEditText).setText(note.text)
                // long notes are animated as one group in the shared transition
                requireViewById<NestedScrollView>(R.id.scroll_view).setTransitionGroup(note.text.length > 800 || note.title.length > 400)
            }
            NoteType.Collection -> {
                requireViewById<FrameLayout>(R.id.listParent).visible()
                requireViewById<FrameLayout>(R.id.textParent).gone()
            }
            else -> {}
        }
        // The detail row is rendered even when swatches is null. Swatch colors are applied only
        // when a swatch exists, and they are also pushed to the note-items controller.
        detailItemsViewHelper.render(note, note.swatches)
        note.swatches?.let {
            applySwatch(it)
            noteItemsViewController.updateSwatch(it)
        }
    }

    /**
     * The background and status bar use the swatch color. The title, text fields, count and
     * toolbar icons are recolored through SwatchUIHelper, and the divider takes the secondary text
     * color.
     */
    private fun applySwatch(swatch: Swatch) {
        requireViewById<View>(R.id.background).setBackgroundColor(swatch.color.toAndroidInt())
        requireViewById<EditText>(R.id.noteTitle).setTextColor(swatch.primaryTextColor)
        SwatchUIHelper.applyToUIElements(swatch,
                arrayOf<TextView>(requireViewById(R.id.noteTitle), requireViewById(R.id.commentsTitle)),
                arrayOf<TextView>(requireViewById(R.id.bodyTextTextView), requireViewById(R.id.bodyTextEditText), requireViewById(R.id.finishedItemsCount)),
                arrayOf<ImageView>(requireViewById(R.id.back), requireViewById(R.id.edit), requireViewById(R.id.menu), requireViewById(R.id.setColor), requireViewById(R.id.finishedItemsIndicator))
        )
        setStatusBarColor(swatch.color.toAndroidInt(), requireViewById(R.id.noteTitle))
        requireViewById<View>(R.id.divider).setBackgroundColor(swatch.secondaryTextColor)
        editorButtonsHelper.applySwatch(swatch)
    }


    private fun showColorPicker() {
        // The picker opens with the note's current color, or null when there is no swatch. The
        // chosen color is fired as SetColorEvent.
        ColorPickerViewController.newInstantNoPremiumRequired(null, viewState.note.swatches?.color?.toAndroidInt())
            .start(this)
            .subscribe { color ->
                fireEvent(SetColorEvent(color))
            }
    }

    /**
     * Returns true only in edit mode, after saving and switching to view mode. In view mode it
     * returns false and leaves the back press unconsumed.
     */
    override fun handleBackPress(): Boolean {
        var consumed = false
        if (viewState.onEditing) {
            exitEditing()
            consumed = true
        }
        return consumed
    }

    /**
     * A when takes the first matching branch, so the two photo-specific exceptions are checked
     * before the general FileNotFoundException. Any error not listed here is rethrown.
     */
    override fun handleError(error: Throwable) {
        when (error) {
            is PhotoFileNotFoundException -> {
                toast(R.string.photo_file_not_found)
            }
            is DownloadPhotoFailedException -> {
                toast(R.string.fail_to_download_photo)
            }
            is FileNotFoundException -> {
                toast("Can't open file")
            }
            is SecurityException -> {
                toast("Need Storage permission")
            }
            else -> throw error
        }
    }

    /**
     * Saves when the screen stops being visible during editing but stays in edit mode, so unsaved
     * edits are not lost if the user leaves.
     */
    override fun viewInvisible() {
        if (viewState.onEditing) {
            saveNote()
        }
    }

    /**
     * Saving first makes SaveEvent reach the coordinator before SwitchToViewModeEvent.
     */
    private fun exitEditing() {
        saveNote()
        fireEvent(SwitchToViewModeEvent)
    }

    /**
     * Note items are saved by the child controller itself; SaveEvent goes to this screen's
     * coordinator.
     */
    private fun saveNote() {
        fireEvent(SaveEvent)
        noteItemsViewController.save()
    }

    /**
     * The editable list replaces the view and finished lists. The read-only body is made invisible
     * rather than gone, so it keeps its layout space. Drag-dismiss is not changed here;
     * enterEditMode turns it off.
     */
    private fun showEditingViews() {
        requireViewById<RecyclerView>(R.id.recyclerView).visible()
        requireViewById<RecyclerView>(R.id.viewModeRecyclerView).gone()
        requireViewById<RecyclerView>(R.id.doneItemsRecyclerView).gone()
        requireViewById<EditText>(R.id.noteTitle).enableEditting()
        requireViewById<EditText>(R.id.bodyTextEditText).enableEditting()
        requireViewById<TextView>(R.id.bodyTextTextView).invisible()
        setViewsVisible(findViewById(R.id.bodyTextEditText), findViewById(R.id.addItemParent), findViewById(R.id.setColor))
        setViewsGone(findViewById(R.id.edit), findViewById(R.id.menu), findViewById(R.id.finishedItemsButton), findViewById(R.id.divider), findViewById(R.id.detailParent))
        requireViewById<AppCompatImageButton>(R.id.back).setImageDrawableCompat(R.drawable.back_to_done_done_final)
    }

    /**
     * The finished-items list is left as the toggle button set it. The divider and button follow
     * hasFinishedItems, and drag-dismiss is enabled again.
     */
    private fun showViewingViews() {
        requireViewById<RecyclerView>(R.id.viewModeRecyclerView).visible()
        requireViewById<EditText>(R.id.noteTitle).disableEditting()
        requireViewById<EditText>(R.id.bodyTextEditText).disableEditting()
        requireViewById<EditText>(R.id.bodyTextEditText).invisible()

        requireViewById<View>(R.id.divider).visible(viewState.hasFinishedItems)
        requireViewById<FrameLayout>(R.id.finishedItemsButton).visible(viewState.hasFinishedItems)

        setViewsVisible(findViewById(R.id.bodyTextTextView), findViewById(R.id.edit), findViewById(R.id.menu), findViewById(R.id.detailParent))
        setViewsGone(findViewById(R.id.recyclerView), findViewById(R.id.addItemParent), findViewById(R.id.setColor))
        requireViewById<AppCompatImageButton>(R.id.back).setImageDrawableCompat(R.drawable.back_to_done_back_final)

        requireViewById<MyElasticDragDismissFrameLayout>(R.id.dragDismissFrame).setDragDismissEnable(true)
    }

    /**
     * Drag-dismiss is turned off while editing so a drag gesture cannot close the note mid-edit.
     * The back icon animates from back to done.
     */
    private fun enterEditMode() {
        noteItemsViewController.toEditMode()
        showEditingViews()
        requireViewById<MyElasticDragDismissFrameLayout>(R.id.dragDismissFrame).setDragDismissEnable(false)

        requireViewById<AppCompatImageButton>(R.id.back).animateVector(R.drawable.avd_back_to_done_vector_anim)
    }

    /**
     * The keyboard is hidden before the views switch. showViewingViews re-enables drag-dismiss,
     * and the back icon animates from done to back.
     */
    private fun enterViewMode() {
        noteItemsViewController.toViewMode()
        hideKeyboard()
        showViewingViews()
        requireViewById<AppCompatImageButton>(R.id.back).animateVector(R.drawable.avd_done_to_back_vector_anim)
    }

    /**
     * Only logs the call and then delegates to the default handling.
     */
    override fun onNewIntent(intent: Intent?) {
        loge { "onNewIntent" }
        super.onNewIntent(intent)
    }

    override fun getInjector(userScopeInjector: UserScopeInjector, bundle: Bundle): NoteInjector {
        loge { "getInjector bundle: $bundle" }
        val noteId = bundle.noteId
        // a new note, or an explicit edit request, starts in edit mode
        val onEditing = if (bundle.startWithEditMode == true || noteId == null) true else false
        // For example, viewNoteIntent gives a noteId with startWithEditMode null, so onEditing is
        // false; newTextNoteIntent gives no noteId, so onEditing is true. The comments module gets
        // an Item only for an existing note, and newItemInfo is read from the activity's intent
        // rather than from this bundle.
        return DaggerNoteInjector.builder()
                .userScopeInjector(userScopeInjector)
                .noteModule(NoteModule(noteId, NoteType.fromIntValue(bundle.newNoteType!!), intent.newItemInfo, userScopeInjector, onEditing))
                .noteItemsModule(NoteItemsModule(userScopeInjector, noteId, onEditing))
                .commentsListModule(CommentsListModule(
                        if (noteId != null) Item(NoteModel, noteId) else null,
                        EntitiesListModule<Comment>(
                                CommentModel,
                                null,
                                userScopeInjector,
                                provideViewHolderFromType = CommentViewHolderFactory
                        ),
                        userScopeInjector
                ))
                .build()
    }

    override fun inject(injector: NoteInjector) {
        injector.inject(this)
        // setupViews subscribes to placePickerHelper, so it has to be created here before
        // setupViews runs.
        placePickerHelper = PlacePickerHelper(this)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Writes the same keys that getInjector reads, so a bundle saved here carries the current
        // note id and whether the user was editing.
        outState.noteId = viewState.note.id
        outState.startWithEditMode = viewState.onEditing
        super.onSaveInstanceState(outState)
    }

    /**
     * Unbinding can run when the injected lateinit controllers were never set. That access error
     * is logged instead of crashing, and super.unbindView still runs afterwards.
     */
    override fun unbindView() {
        try {
            noteItemsViewController.unbindView()
            commentsListViewController.unbindView()
        } catch (e: UninitializedPropertyAccessException) {
            loge { "unbindView: $e" }
        }
        super.unbindView()
    }

    private val layoutResId = R.layout.view_controller_note
    override val injectorHolderClass = NoteInjectorHolder::class.java
    private lateinit var markdownEditTextHelper: MarkdownEditTextHelper
    /**
     * Created when the activity is constructed, with stable ids and the photo view-holder factory.
     * setupViews attaches it to the photo strip and subscribes to its item actions.
     */
    private val photosAdapter: MyAdapter<UIPhoto> = MyAdapter(viewHolderFactory = PhotoViewHolderFactory, hasStableIds = true)
    /**
     * Both child controllers are filled in by injector.inject in inject() and must be set before
     * bindView uses them.
     */
    @Inject lateinit var commentsListViewController: CommentsListViewController
    @Inject lateinit var noteItemsViewController: NoteItemsViewController
    private lateinit var editorButtonsHelper: EditorButtonsHelper
    private lateinit var detailItemsViewHelper: DetailItemsViewHelper
    private lateinit var placePickerHelper: PlacePickerHelper
}
