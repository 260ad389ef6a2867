package org.welvitra.diary.feature.detailItemEntries

import android.graphics.drawable.GradientDrawable
import android.support.v4.app.FragmentActivity
import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import com.gojuno.koptional.toOptional
import com.google.api.client.googleapis.json.GoogleJsonResponseException
import org.welvitra.diary.R
import org.welvitra.diary.android.Android
import org.welvitra.diary.android.newAdapter.MyAdapter
import org.welvitra.diary.android.viewController.BaseViewController
import org.welvitra.diary.appcore.component.PhotoFileNotFoundException
import org.welvitra.diary.appcore.data.QueryBuilder
import org.welvitra.diary.appcore.data.support.SortOption
import org.welvitra.diary.core.entity.DetailItem
import org.welvitra.diary.core.entity.Entity
import org.welvitra.diary.core.entity.HasDescription
import org.welvitra.diary.core.entity.HasPhoto
import org.welvitra.diary.appcore.entity.Person
import org.welvitra.diary.appcore.entity.Place
import org.welvitra.diary.appcore.entity.Progress
import org.welvitra.diary.appcore.entity.support.Item
import org.welvitra.diary.appcore.entity.support.PersonModel
import org.welvitra.diary.appcore.entity.support.ProgressModel
import org.welvitra.diary.appcore.entity.support.Swatch
import org.welvitra.diary.appcore.extensionFunction.formatSimpleDate
import org.welvitra.diary.appcore.extensionFunction.formatSimpleDateWithYear
import org.welvitra.diary.appcore.extensionFunction.lazyFast
import org.welvitra.diary.appcore.extensionFunction.loge
import org.welvitra.diary.appcore.extensionFunction.toDateTime
import org.welvitra.diary.appcore.extensionFunction.toItem
import org.welvitra.diary.feature.editEntriesContainer.progress.EditProgressViewController
import org.welvitra.diary.feature.exportPdf.ExportPDFViewController
import org.welvitra.diary.feature.photoPicker.PhotoPickerViewController
import org.welvitra.diary.feature.photoPicker.PhotosPickerAction
import org.welvitra.diary.feature.timeline.TimelineViewController
import org.welvitra.diary.feature.timeline.TimelineViewsProvider
import org.welvitra.diary.feature.todosOfTheDay.TodosOfTheDayViewController
import org.welvitra.diary.feature.todosOfTheDay.TodosOfTheDayViewsProvider
import org.welvitra.diary.screen.Navigator
import org.welvitra.diary.screen.base.ImageLoader
import org.welvitra.diary.screen.colorPicker.ColorPickerViewController
import org.welvitra.diary.screen.itemPicker.DetailItemViewHolder
import org.welvitra.diary.ui.ColorUtils
import org.welvitra.diary.ui.component.Dialog
import org.welvitra.diary.ui.component.DialogAction
import org.welvitra.diary.ui.component.ThemeHelper
import org.welvitra.diary.ui.component.swatch.SwatchUIHelper
import org.welvitra.diary.ui.widget.LinearLayoutManagerNoScrollWrapper
import org.welvitra.diary.utils.extensionFunction.countEntries
import org.welvitra.diary.utils.extensionFunction.find
import org.welvitra.diary.utils.extensionFunction.findOptional
import org.welvitra.diary.utils.extensionFunction.finishWithTransition
import org.welvitra.diary.utils.extensionFunction.inflateView
import org.welvitra.diary.utils.extensionFunction.injector
import org.welvitra.diary.utils.extensionFunction.onClick
import org.welvitra.diary.utils.extensionFunction.repositories
import org.welvitra.diary.utils.extensionFunction.setViewsGone
import org.welvitra.diary.utils.extensionFunction.setViewsVisible
import org.welvitra.diary.utils.extensionFunction.showPopupMenu
import org.welvitra.diary.utils.extensionFunction.toAdapterItems
import org.welvitra.diary.utils.extensionFunction.toast
import org.welvitra.diary.utils.extensionFunction.visible
import java.io.File
import kotlin.UninitializedPropertyAccessException

/**
 * Generic over the kind of DetailItem shown. menuProvider maps whether a cover exists to the menu
 * resource for the popup, and topViewRes is the layout inflated as the header above the timeline
 * entries.
 */
class DetailItemEntriesViewController<T: DetailItem>(

        val timelineView: TimelineViewController,
        val todosOfTheDayViewController: TodosOfTheDayViewController,
        val menuProvider: (hasCover: Boolean) -> Int,
        val topViewRes: Int,
        coordinator: DetailItemEntriesCoordinator<T>, viewState: DetailItemEntriesViewState<T>): BaseViewController<DetailItemEntriesViewState<T>, DetailItemEntriesCoordinator<T>, DetailItemEntriesEvent, DetailItemEntriesViewsProvider>(coordinator, viewState) {

    //---------------------------------------
    //------------- properties --------------
    //---------------------------------------
    lateinit var topView: View

    //data
    private val entriesAdapter: MyAdapter<DetailItem> = MyAdapter<DetailItem>(viewHolderFactory = DetailItemViewHolderCreator())
    /**
     * Created only in setupViews, and only for a PersonModel item whose header has a photo view;
     * otherwise it stays null and the avatar calls in render are skipped.
     */
    private var avatarHelper: AvatarHelper? = null

    //views
    private val titleView: TextView by lazyFast { topView.find<TextView>(R.id.detailItemTitle) }
    /**
     * Each view is found in topView on first access and cached, so reading any of them before
     * bindView fails on the unset lateinit topView.
     */
    private val entriesSizeView:TextView by lazyFast { topView.find<TextView>(R.id.entriesSize) }
    private val backButton: ImageButton by lazyFast { topView.find<ImageButton>(R.id.back) }
    private val menuButton: ImageButton by lazyFast { topView.find<ImageButton>(R.id.menu) }
    private val favoriteButton: ImageButton by lazyFast { topView.find<ImageButton>(R.id.favorite) }
    /**
     * Optional views go through findOptional and are nullable, so callers use ?. and a header
     * layout may leave them out.
     */
    private val timeView: TextView? by lazyFast { topView.findOptional<TextView>(R.id.time) }
    private val timeIconView: ImageView? by lazyFast { topView.findOptional<ImageView>(R.id.timeIcon) }
    private val timeParentsView: View? by lazyFast { topView.findOptional<View>(R.id.timeParents) }
    private val toWritesTitleView: TextView by lazyFast { topView.find<TextView>(R.id.toWritesTitle) }
    private val sectionRecyclerView: RecyclerView by lazyFast { topView.find<RecyclerView>(R.id.sectionsRecyclerView) }
    private val toolbarView: View by lazyFast { topView.find<View>(R.id.toolbar) }
    private val coverSpaceView: View? by lazyFast { topView.findOptional<View>(R.id.coverSpace) }
    private val topViewCoverView: ImageView? by lazyFast { topView.findOptional<ImageView>(R.id.topViewCover) }
    private val topViewCoverForegroundView: View? by lazyFast { topView.findOptional<View>(R.id.topViewCoverForeground) }
    private val descriptionView: TextView by lazyFast { topView.find<TextView>(R.id.description) }
    private val detailsRecyclerView: RecyclerView? by lazyFast { topView.findOptional<RecyclerView>(R.id.detailRecyclerView) }
    private val avatarView: ImageView? by lazyFast { topView.findOptional<ImageView>(R.id.photo) }

    //---------------------------------------
    //------------- lifeCycle ---------------
    //---------------------------------------
    override fun bindView(viewsProvider: DetailItemEntriesViewsProvider) {
        // topView has to exist before super.bindView and before any lazy view property is read,
        // since each of those dereferences it.
        topView = viewsProvider.parentView.inflateView(topViewRes)
        super.bindView(viewsProvider)

        // The timeline shares the parent view and activity but draws into this controller's
        // contextual toolbar and main recycler view.
        timelineView.bindView(TimelineViewsProvider(
                parentView = viewsProvider.parentView,
                activity = viewsProvider.activity,
                toolbar = views.contextualToolbar,
                recyclerView = views.recyclerView,
                fragmentManager = viewsProvider.activity.supportFragmentManager
        ))
        todosOfTheDayViewController.bindView(TodosOfTheDayViewsProvider(
                view = viewsProvider.parentView,
                activity = viewsProvider.activity,
                recyclerView = findSectionRecyclerView()
        ))
    }

    override fun setupViews() {
        //avatar
        val avatarView = findAvatar()
        // The item is cast to Item<Person> only after its model is checked to be a PersonModel.
        if (viewState.item.model is PersonModel && avatarView != null) {
            avatarHelper = AvatarHelper(views.activity, viewState.item as Item<Person>, avatarView)
            // Each avatar chosen through the helper becomes a SetAvatarEvent; the subscription is
            // registered with addToAutoDispose.
            addToAutoDispose(avatarHelper!!.onSetAvatar().subscribe { fireEvent(SetAvatarEvent(photo = it)) })
        }


        // The header is added to the timeline, so it scrolls together with the entries rather than
        // staying fixed.
        timelineView.addHeader(topView)

        //entry list

        findSectionRecyclerView().layoutManager =
                LinearLayoutManagerNoScrollWrapper(views.activity)
        // The details list gets a no-scroll layout manager too, because it sits inside the header
        // within the scrolling timeline.
        findDetailsRecyclerView()?.layoutManager = LinearLayoutManagerNoScrollWrapper(views.activity)
        findDetailsRecyclerView()?.adapter = entriesAdapter

        //details (only for progress)
        if (viewState.item.model is ProgressModel) {
            // The time row and the details list are shown only for progress items and hidden for
            // every other model.
            findTimeParents().setViewsVisible(findDetailsRecyclerView())
        } else {
            findTimeParents().setViewsGone(findDetailsRecyclerView())

        }

        //on click
        findBack().onClick { views.activity.finishAfterTransition() }

        findFavorite().onClick {
            fireEvent(ToggleFavoriteEvent)
        }

        findMenu().onClick {
            // The menu resource is chosen at click time from the current hasCover, so the options
            // follow cover changes without rebinding.
            showPopupMenu(findMenu(), menuProvider(viewState.hasCover)) { item ->
                when (item) {
                    R.id.setCover -> {
                        pickCover()
                    }
                    R.id.view -> {
                        // The map opens only when the location permission result is present and
                        // successful. The cast requires data to be a Place.
                        injector.permissionHelper().requestLocation().subscribe { result, _ ->
                            if (result != null && result.success) {
                                Navigator.openMapView(views.activity, (viewState.data as Place).latLgn )
                            }
                        }
                    }
                    R.id.search -> {
                        Navigator.search(views.activity, viewState.item)
                    }
                    R.id.delete -> {
                        Dialog.confirmDelete(views.activity) {
                            fireEvent(DeleteEvent)
                        }
                    }
                    // Both choices fire the same sort event, differing only in
                    // dateCreatedAscending.
                    R.id.viewOption -> {
                        Dialog.actionOnItemDialog(views.activity, null,
                                actions = listOf(
                                        DialogAction(R.string.time_ascending) {
                                            fireEvent(ChangeEntriesSortEvent(dateCreatedAscending = true))
                                        },
                                        DialogAction(R.string.time_descending) {
                                            fireEvent(ChangeEntriesSortEvent(dateCreatedAscending = false))
                                        }
                                )
                        )
                    }
                    R.id.customizeColor -> {
                        // newInstant is typed nullable; when it returns null the ?. chain skips
                        // the dialog and no color event is fired.
                        val dialog: ColorPickerViewController? = ColorPickerViewController.newInstant(views.activity,
                                viewState.photo, viewState.swatch?.color?.toAndroidInt())
                        dialog?.start(views.activity)?.subscribe { color ->
                            fireEvent(SetCustomColorEvent(color = color))
                        }
                    }
                    R.id.export -> {
                        // The export covers this item's normal entries, sorted by creation date
                        // ascending, and the started export is registered with the activity
                        // through addToAutoThrowWhenDestroyed.
                        val query = QueryBuilder.normalEntries(viewState.data.toItem(), SortOption.dateCreateAscending())
                        views.activity.addToAutoThrowWhenDestroyed(ExportPDFViewController.start(query, views.activity))
                    }
                    R.id.rename -> {
                        // Progress items are renamed in their own edit screen; every other item
                        // gets a simple title dialog whose result fires SetTitleEvent.
                        if (viewState.data is Progress) {
                            EditProgressViewController.start(views.activity as FragmentActivity, viewState.data.id, false)
                        } else {
                            Dialog.setTitle(views.activity, viewState.data.title, { fireEvent(SetTitleEvent(it)) })
                        }

                    }
                    R.id.setDescription -> {
                        // The user may clear the description (OK stays enabled). The cast requires
                        // data to implement HasDescription.
                        Dialog.inputSimpleCustomView(views.activity, null, "",
                                doOnComplete = { fireEvent(SetDescriptionEvent(it)) },
                                singleLine = false,
                                defaultText = (viewState.data as HasDescription).description)
                    }
                }
            }
        }




    }

    override fun render(state: DetailItemEntriesViewState<T>) {
        // Title, favorite star, counts and item views are redrawn only when the state asks for it.
        if (state.renderContent) {
            try {
                val data = state.data
                findTitle().text = data.title

                if (data.favorite) {
                    showFavoriteStar()
                } else {
                    hideFavoriteStar()
                }

                findEntriesSize().text = Android.getString(R.string.entries_count, data.countEntries())
                // updateItemViews sets the title, star and count again, then adds description,
                // colors, cover and progress details.
                updateItemViews(data, state.swatch, state.hasCover)
            } catch (e: UninitializedPropertyAccessException) {
                loge { "DetailItemEntriesViewController render: ${e.toString()}" }
                views.activity.finish()
            }
        }

        // Cover and avatar are reloaded only when flagged, since both load image files.
        if (state.coverOrAvatarUpdated) {
            loadCoverImage(state.photo)
            avatarHelper?.render(state.photo)
        }

        if (state.finished) {
            views.activity.finishWithTransition()
        }

        if (state.toWritesSizeUpdated) {
            // The section title shows only while there is at least one item to write; a size of 0
            // hides it.
            findToWritesTitle().visible(state.toWritesSize > 0)
        }

    }

    private fun  updateItemViews(item: DetailItem, swatch: Swatch?, hasCover: Boolean) {
        findTitle().text = item.title
        // The description is visible only for HasDescription items with non-blank text; its text
        // is set only for HasDescription items, so other kinds keep a hidden, untouched view.
        findDescription().visible(item is HasDescription && item.description.isNotBlank())
        when (item) {
            is HasDescription -> {
                findDescription().text = item.description
            }
        }

        if (item.favorite) {
            showFavoriteStar()
        } else {
            hideFavoriteStar()
        }

        findEntriesSize().text = Android.getString(R.string.entries_count, item.countEntries())

        if (swatch != null) {
            // Nullable header views are filtered out so layouts without a time row or time icon
            // still get colored.
            SwatchUIHelper.applyToUIElements(swatch,
                    primaryTexts = arrayOf(findTitle(), findTime(), findEntriesSize()).filterNotNull().toTypedArray(),
                    secondaryTexts = arrayOf(findDescription()),
                    buttons = arrayOf(findFavorite(), findMenu(), findBack(), findTimeIcon()).filterNotNull().toTypedArray()
                    )
            // The swatch is published through views.swatchUpdateRL so other parts of the screen
            // can follow the item's color.
            views.swatchUpdateRL.accept(swatch.toOptional())
            applyTopViewGradient(swatch.color.toAndroidInt())
        } else {
            // Without a swatch only the three toolbar buttons take the theme color; texts keep
            // their layout colors.
            ThemeHelper.setButtonsColor(findBack(), findFavorite(), findMenu())
        }


        // Both the spacer and the cover image's parent follow hasCover, so no empty cover area
        // remains when there is no cover.
        findCoverSpace()?.visible(hasCover)
        (findTopViewCover()?.parent as View?)?.visible(hasCover)

        //time
        when (item) {
            is Progress -> {
                // A progress without an end date passes null, which updateDates prints as a
                // placeholder.
                updateDates(item.dateStarted.millis, item.dateEnded?.millis)
                //details
                entriesAdapter.updateData(item.detailItems.mapNotNull {
                    repositories.getItemBlocking(it)
                }.toAdapterItems(), null)
                // The details list hides itself when no referenced item resolved, e.g. all three
                // ids missing gives 0 rows and a hidden list.
                findDetailsRecyclerView()?.visible(entriesAdapter.getItemCount() > 0)
            }
        }



    }


    /**
     * Google JSON errors close the loading dialog and show a generic toast, a missing photo file
     * shows its own toast, and any other error is rethrown.
     */
    override fun handleError(error: Throwable) {
        when (error) {
            is GoogleJsonResponseException -> {
                views.activity.hideLoadingDialog()
                views.activity.toast(R.string.error)
            }
            is PhotoFileNotFoundException -> {
                views.activity.toast(R.string.photo_file_not_found)
            }
            else -> throw(error)
        }
    }

    //---------------------------------------
    //-------------- action -----------------
    //---------------------------------------
    private fun pickCover() {
        // The data is cast to Entity so it can become an Item, then treated as an Item<HasPhoto>
        // for the photo picker.
        val item = (viewState.data as Entity).toItem() as Item<HasPhoto>
        val dialog = PhotoPickerViewController.startForSinglePhoto(views.activity as FragmentActivity, item)
        dialog.subscribe { action ->
            when (action) {
                is PhotosPickerAction.AddPhotos -> {
                    // Only the first picked photo becomes the cover; an empty list fires no event.
                    action.photos.firstOrNull()?.let {
                        fireEvent(SetCoverEvent(photo = it))
                    }

                }
                is PhotosPickerAction.RemovePhoto -> {
                    // Removing a photo in the picker fires the cover-removal event with that
                    // photo.
                    fireEvent(RemoveCoverEvent(photo = action.photo))
                }
            }
        }
    }

    private fun loadCoverImage(file: File?) {
        // A null file or a layout without a cover view loads nothing, and an image already shown
        // is not cleared.
        if (file != null) {
            val coverImageView = findTopViewCover()
            if (coverImageView != null) {
                ImageLoader.loadFromFile(file, coverImageView)
            }
        }
    }

    private fun applyTopViewGradient(color: Int) {

        // Five colors evenly spaced from top to bottom: full color at both edges, the two middle
        // stops with alpha 80 passed to modifyAlpha and the stop before the bottom with 180, so
        // the cover shows through most in the middle.
        val gradient = GradientDrawable(
                GradientDrawable.Orientation.TOP_BOTTOM,
                intArrayOf(
                        color,
                        ColorUtils.modifyAlpha(color, 80),
                        ColorUtils.modifyAlpha(color, 80),
                        ColorUtils.modifyAlpha(color, 180),
                        color
                )
        )
        gradient.shape = GradientDrawable.RECTANGLE
        // The gradient is set on the foreground layered over the cover; layouts without that view
        // get no gradient.
        findTopViewCoverForeground()?.background = gradient
    }

    //---------------------------------------
    //------------- internal ----------------
    //---------------------------------------

    private fun updateDates(start: Long, end: Long?) {
        // Each date keeps the "___" placeholder unless a value exists; a start of 0 counts as
        // missing.
        var startDateStr = "___"
        var endDateStr = "___"
        if (start != 0L) {
            // The start date is formatted without a year, while the end date below includes one.
            startDateStr = start.toDateTime().formatSimpleDate()
        }
        endDateStr = end?.formatSimpleDateWithYear() ?: "___"
        // For example, start 0 and end null give "___ - ___"; only the start set gives the start
        // date followed by " - ___".
        findTime()?.text = String.format("%s - %s", startDateStr, endDateStr)

    }

    /**
     * The star drawable is the only sign of favorite state; the click handler fires
     * ToggleFavoriteEvent and leaves this redraw to render.
     */
    private fun showFavoriteStar() {
        findFavorite().setImageResource(R.drawable.ic_star_full_white)
    }

    private fun hideFavoriteStar() {
        findFavorite().setImageResource(R.drawable.ic_star_empty_white)
    }

    /**
     * viewType is ignored, so every row of the details list is a chip with an icon.
     */
    private class DetailItemViewHolderCreator: (ViewGroup, Int) -> DetailItemViewHolder {
        override fun invoke(viewGroup: ViewGroup, viewType: Int): DetailItemViewHolder {
            val view = viewGroup.inflateView(R.layout.item_chip_with_icon)
            return DetailItemViewHolder(view)
        }

    }

    /**
     * Back handling is delegated to the timeline; its answer tells the caller whether the press
     * was used.
     */
    override fun handleBackPress(): Boolean {
        return timelineView.handleBackPress()
    }

    override fun unbindView() {
        // The timeline and the todos are unbound before this controller's own views.
        timelineView.unbindView()
        todosOfTheDayViewController.unbindView()
        super.unbindView()
    }

    /**
     * These accessors return the lazily found header views; the first call to each triggers its
     * lookup in topView.
     */
    private fun findTitle(): TextView {
        return titleView
    }

    private fun findEntriesSize(): TextView {
        return entriesSizeView
    }

    private fun findBack(): ImageButton {
        return backButton
    }

    private fun findMenu(): ImageButton {
        return menuButton
    }

    private fun findFavorite(): ImageButton {
        return favoriteButton
    }

    private fun findTime(): TextView? {
        return timeView
    }

    private fun findTimeIcon(): ImageView? {
        return timeIconView
    }

    private fun findTimeParents(): View? {
        return timeParentsView
    }

    private fun findToWritesTitle(): TextView {
        return toWritesTitleView
    }

    private fun findSectionRecyclerView(): RecyclerView {
        return sectionRecyclerView
    }

    private fun findCoverSpace(): View? {
        return coverSpaceView
    }

    private fun findTopViewCover(): ImageView? {
        return topViewCoverView
    }

    private fun findTopViewCoverForeground(): View? {
        return topViewCoverForegroundView
    }

    private fun findDescription(): TextView {
        return descriptionView
    }

    private fun findDetailsRecyclerView(): RecyclerView? {
        return detailsRecyclerView
    }

    private fun findAvatar(): ImageView? {
        return avatarView
    }
}
