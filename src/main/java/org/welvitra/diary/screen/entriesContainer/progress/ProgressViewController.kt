package org.welvitra.diary.screen.entriesContainer.progress

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v4.app.ActivityCompat
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.transition.TransitionInflater
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import com.getbase.floatingactionbutton.FloatingActionsMenu
import com.gojuno.koptional.Optional
import com.gojuno.koptional.toOptional
import com.jakewharton.rxbinding2.view.clicks
import com.jakewharton.rxrelay2.BehaviorRelay

import io.reactivex.Observable

import javax.inject.Inject

import org.welvitra.diary.R
import org.welvitra.diary.android.MyLogger
import org.welvitra.diary.android.adapter.SimpleAdapter
import org.welvitra.diary.android.adapter.SimpleAdapterItemsProvider
import org.welvitra.diary.android.adapter.SingleViewHolderProvider
import org.welvitra.diary.android.viewController.BaseActivity
import org.welvitra.diary.base.architecture.ViewsProvider
import org.welvitra.diary.business.NewEntryInfo
import org.welvitra.diary.dagger2.activity.EntriesListModule
import org.welvitra.diary.dagger2.activity.TodosOfTheDayModule
import org.welvitra.diary.dagger2.user.UserComponent
import org.welvitra.diary.data.Item
import org.welvitra.diary.data.ItemParcelable
import org.welvitra.diary.data.repository.EntriesInfo
import org.welvitra.diary.entity.Swatch
import org.welvitra.diary.feature.editEntriesContainer.progress.EditProgressViewController
import org.welvitra.diary.feature.entriesList.EntriesListViewController
import org.welvitra.diary.feature.entriesList.EntriesListViewsProvider
import org.welvitra.diary.feature.photoPicker.PhotoPickerHelper
import org.welvitra.diary.feature.todosOfTheDay.TodosOfTheDayViewController
import org.welvitra.diary.feature.todosOfTheDay.TodosOfTheDayViewsProvider
import org.welvitra.diary.models.Progress
import org.welvitra.diary.screen.Navigator
import org.welvitra.diary.screen.base.BaseModel
import org.welvitra.diary.screen.base.EntriesContainer
import org.welvitra.diary.screen.base.ImageLoader
import org.welvitra.diary.screen.base.PhotosContainer
import org.welvitra.diary.screen.base.entriesContainer.BaseEntriesContainerEvent
import org.welvitra.diary.screen.base.entriesContainer.DeleteEvent
import org.welvitra.diary.screen.base.entriesContainer.FavoriteToggleEvent
import org.welvitra.diary.screen.base.entriesContainer.FinishEditingEvent
import org.welvitra.diary.screen.base.entriesContainer.RemoveCoverEvent
import org.welvitra.diary.screen.base.entriesContainer.SetCoverEvent
import org.welvitra.diary.screen.base.entriesContainer.SetCustomColorEvent
import org.welvitra.diary.screen.colorPicker.ColorPickerViewController
import org.welvitra.diary.screen.itemPicker.DetailItemViewHolder
import org.welvitra.diary.ui.ElasticDragDismissFrameLayout
import org.welvitra.diary.ui.GridSpacingItemDecoration
import org.welvitra.diary.ui.MyElasticDragDismissFrameLayout
import org.welvitra.diary.ui.component.Dialog
import org.welvitra.diary.ui.component.swatch.SwatchUIHelper
import org.welvitra.diary.ui.widget.FabAction
import org.welvitra.diary.ui.widget.FabHelper
import org.welvitra.diary.ui.widget.MyLinearLayout
import org.welvitra.diary.utils.Utils
import org.welvitra.diary.utils.extensionFunction.finishWithTransition
import org.welvitra.diary.utils.extensionFunction.find
import org.welvitra.diary.utils.extensionFunction.gone
import org.welvitra.diary.utils.extensionFunction.inflateView
import org.welvitra.diary.utils.extensionFunction.invisible
import org.welvitra.diary.utils.extensionFunction.onClick
import org.welvitra.diary.utils.extensionFunction.runDelay
import org.welvitra.diary.utils.extensionFunction.setStatusbarColorGradually
import org.welvitra.diary.utils.extensionFunction.showPopupMenu
import org.welvitra.diary.utils.extensionFunction.toItem
import org.welvitra.diary.utils.extensionFunction.visible

import org.joda.time.DateTime

import timber.log.Timber

/**
 * The screen's state, coordinator, event, component and holder types are fixed by the BaseActivity
 * type arguments below. The base class calls the overridden hooks in this class.
 */
class ProgressViewController: BaseActivity<ProgressViewState,
        ProgressCoordinator,
        BaseEntriesContainerEvent,
        ProgressContentComponent,
        ProgressContentComponentHolder>() {

    lateinit var toolbar: View
    lateinit var title: TextView
    lateinit var time: TextView
    lateinit var timeIcon: ImageView
    lateinit var description: TextView
    lateinit var todosTitle: TextView
    lateinit var detailRecyclerView: RecyclerView
    lateinit var sectionsRecyclerView: RecyclerView

    lateinit var entriesSize: TextView
    private lateinit var photoPickerHelper: PhotoPickerHelper
    lateinit var back: ImageButton
    lateinit var menu: ImageButton
    lateinit var favorite: ImageButton
    lateinit var coverSpace: View
    lateinit var infoLayout: View
    /**
     * Created in setupViews and removed in unbindView. The same instance must be kept so that
     * removeListener gets back exactly the listener that was added.
     */
    lateinit var chromeFader: ElasticDragDismissFrameLayout.SystemChromeFader

    /**
     * Filled by component.inject in inject(), so it can only be used after that call. bindView
     * gives it the contextual toolbar and the main recycler view.
     */
    @Inject
    lateinit var entriesListView: EntriesListViewController

    @Inject
    lateinit var todosOfTheDayView: TodosOfTheDayViewController


    private val layoutRes = R.layout.progress_layout_new
    private val componentHolderClass = ProgressContentComponentHolder::class.java
    /**
     * Holds the chips shown in detailRecyclerView. render replaces its whole contents each time
     * the progress is redrawn.
     */
    private val itemsProvider = SimpleAdapterItemsProvider<EntriesContainer>()
    private val detailAdapter = SimpleAdapter(itemsProvider, SingleViewHolderProvider(
            {parent ->
                val v = inflateView(parent, R.layout.item_chip_with_icon)
                DetailItemViewHolder(v)
            }
    ))
    /**
     * Given to EntriesListModule when the component is built, before any swatch exists. Being a
     * BehaviorRelay, it replays the latest swatch to late subscribers, and render pushes a new one
     * only when the state has a cover.
     */
    private val swatchRelay = BehaviorRelay.create<Optional<Swatch>>()




    override fun getLayoutRes(): Int = layoutRes

    override fun getComponentHolderClass(): Class<ProgressContentComponentHolder> = componentHolderClass

    override fun bindView(viewsProvider: ViewsProvider) {
        // The header views are looked up inside this inflated info layout, not the activity.
        // render later adds this layout as the entries list header.
        val infoView = inflateView(this, R.layout.progress_info, viewsProvider.parentView)
        title = find(infoView, R.id.progressTitle)
        description = find(infoView, R.id.description)
        time = find(infoView, R.id.time)
        timeIcon = find(infoView, R.id.timeIcon)
        todosTitle = find(infoView, R.id.todosTitle)
        detailRecyclerView = find(infoView, R.id.detailRecyclerView)
        sectionsRecyclerView = find(infoView, R.id.sectionsRecyclerView)
        entriesSize = find(infoView, R.id.entriesSize)
        back = find(infoView, R.id.back)
        menu = find(infoView, R.id.menu)
        favorite = find(infoView, R.id.favorite)
        toolbar = find(infoView,R.id.toolbar)
        coverSpace = find(infoView, R.id.coverSpace)
        infoLayout = infoView

        super.bindView(viewsProvider)

        entriesListView.bindView(EntriesListViewsProvider(
                viewsProvider.parentView,
                viewsProvider.activity,
                requireViewById(R.id.contextualToolbar),
                requireViewById(R.id.recyclerView),
                supportFragmentManager
        ))

        //header recycler view
        todosOfTheDayView.bindView(TodosOfTheDayViewsProvider(viewsProvider.parentView, viewsProvider.activity,
                sectionsRecyclerView))

    }


    /**
     * Runs with the views from bindView already assigned, since it configures their layout
     * managers, adapters and click handlers.
     */
    override fun setupViews() {
        // When the frame is dragged away, the sign of its translation picks the exit animation. A
        // translationY of -120 means an upward drag, so the slide-upward return transition is set
        // first. A value of +120 keeps the window's existing return transition.
        chromeFader = object : ElasticDragDismissFrameLayout.SystemChromeFader(this) {
            override fun onDragDismissed() {
                val translationY = requireViewById<MyElasticDragDismissFrameLayout>(R.id.dragDismissFrame).translationY
                if (translationY < 0) {
                    window.returnTransition = TransitionInflater.from(this@ProgressViewController)
                            .inflateTransition(R.transition.progress_view_slide_upward)
                }
                ActivityCompat.finishAfterTransition(this@ProgressViewController)
            }
        }

        requireViewById<MyElasticDragDismissFrameLayout>(R.id.dragDismissFrame).addListener(chromeFader)

        (requireViewById<ProgressBar>(R.id.progressBar)).gone()

        // Chips scroll horizontally, with an 8 dp gap turned into pixels for the current display
        // density.
        detailRecyclerView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        detailRecyclerView.addItemDecoration(GridSpacingItemDecoration(Utils.dpToPixel(this, 8)))
        detailRecyclerView.adapter = detailAdapter

        sectionsRecyclerView.layoutManager = LinearLayoutManager(this)
        requireViewById<RecyclerView>(R.id.recyclerView).layoutManager = LinearLayoutManager(this)

        menu.onClick {
            // A different menu resource is inflated when the state has a cover, because color
            // customization works from the cover file.
            showPopupMenu(menu, if (viewState.hasCover) R.menu.progress_view_customize_color else R.menu.progress_view) {
                when (it) {
                    R.id.edit -> {
                        openEditDialog()
                    }
                    R.id.delete -> {
                        // Deletion is only requested after the user confirms the dialog.
                        Dialog.confirmDelete(this) { fireEvent(DeleteEvent()) }
                    }
                    R.id.setCover -> photoPickerHelper.start(viewState.getProgress() as PhotosContainer)
                    R.id.customizeColor -> {
                        // newInstant and pickColor may each return null, and in that case nothing
                        // happens. Otherwise the picked color is sent as SetCustomColorEvent.
                        ColorPickerViewController.newInstant(this, viewState.coverFile, viewState.swatch.color)
                                ?.let {
                                    it.pickColor(this)
                                            ?.subscribe { color -> fireEvent(SetCustomColorEvent(color)) }

                                }
                    }
                }
            }
        }

        back.onClick { finishAfterTransition() }

        // Chip taps are ignored while entries are being picked. Otherwise the tapped tag, category
        // or person is opened.
        addToAutoDispose(detailAdapter.onItemAction()
                .filter { viewState.isOnPickingMode().not() }
                .subscribe { action ->
                    Navigator.openItem(this, action.item!! as BaseModel)
                })

        setupFloatingActions()
    }


    /**
     * Favorite clicks and photo picker requests are mapped to events here. If two photos come back
     * from the picker, the first becomes the cover. An empty list produces no SetCoverEvent.
     */
    override fun mapViewEventsToObservables(): ArrayList<Observable<out BaseEntriesContainerEvent>> {
        return arrayListOf(
                favorite.clicks().map { FavoriteToggleEvent() },
                photoPickerHelper.onAddPhotoRequest()
                        .filter { it.second.isNotEmpty() }
                        .map { SetCoverEvent(it.second.first()) },
                photoPickerHelper.onRemovePhotoRequest().map { RemoveCoverEvent(it.second) }
        )
    }

    /**
     * Each flag triggers its own step, so one state can change several parts of the screen at
     * once. The renderContent flag alone attaches the header, while either content flag refreshes
     * the progress fields.
     */
    override fun render(state: ProgressViewState) {
        if (state.renderContent) {
            entriesListView.addHeader(infoLayout)
        }
        if (state.renderContent || state.renderEntriesContainer) {
            MyLogger.e{"ProgressViewController render, swatch = ${state.swatch}"}
            // The container is cast to Progress, so this branch expects the state to hold a
            // Progress.
            val progress = state.entriesContainer as Progress
            title.text = progress.title
            state.swatch.let {swatch ->
                requireViewById<MyLinearLayout>(R.id.background).setBackgroundColor(swatch.color)
                SwatchUIHelper.setTextColorToPrimary(swatch, title, time, entriesSize)
                SwatchUIHelper.setTextColorToSecondary(swatch, description)
                SwatchUIHelper.setButtonsColor(swatch, favorite, menu, back, timeIcon)
            }
            coverSpace.visible(state.hasCover)
            (requireViewById<ImageView>(R.id.cover)).visible(state.hasCover)
            // The status bar color and the swatch relay are updated only when the state has a
            // cover, so without a cover subscribers keep the last swatch they were given.
            if (state.hasCover) {
                setStatusbarColorGradually(this, state.swatch.color, false, title)
                swatchRelay.accept(state.swatch.toOptional())
            }
            description.text = progress.description
            showDates(progress.dateStarted, progress.dateEnded)
            // The result intent is rewritten on every content render, so the caller always gets
            // the shown id.
            saveReturnId(progress.id)
            if (progress.isFavorite) showFavoriteStar() else showUnfavoriteStar()

            //Entries count
            entriesSize.text = getString(R.string.entries_count, progress.entriesCount)

            //containers
            itemsProvider.setData((progress.tagsLocal as List<EntriesContainer>) + progress.categoriesLocal + progress.peopleLocal)
            if (itemsProvider.size == 0) detailRecyclerView.gone()
            else detailRecyclerView.visible()
        }
        // While entries are being picked, the toolbar and the floating menu are hidden.
        // stopPickingEntriesMode shows them again.
        if (state.startPickingEntriesMode) {
            toolbar.invisible()
            (requireViewById<FloatingActionsMenu>(R.id.fabMenu)).gone()
        }
        if (state.stopPickingEntriesMode) {
            toolbar.visible()
            requireViewById<FloatingActionsMenu>(R.id.fabMenu).visible()
        }
        if (state.startEditing) openEditDialog()
        if (state.finished) finishWithTransition(this)
        // The star changes only when the state marks a toggle, and then it follows state.favorite.
        if (state.toggleFavorite)
            if (state.favorite) showFavoriteStar() else showUnfavoriteStar()
        if (state.prepareForDisplayingTodos) todosTitle.visible()
        // A state with loadCover set must also carry a non-null coverFile.
        if (state.loadCover) ImageLoader.loadFadingBottom(state.coverFile!!, requireViewById(R.id.cover))
        if (state.progressDialogVisibilityChanged)
            if (state.progressDialogShown) showLoadingDialog() else hideLoadingDialog()

    }

    /**
     * Back presses go to the entries list first, and its answer says whether the press was
     * consumed.
     */
    override fun handleBackPress(): Boolean {
        return entriesListView.handleBackPress()
    }

    /**
     * The caller gets RESULT_OK with the progress id under "item_id". Each call replaces the
     * previous result.
     */
    private fun saveReturnId(s: String) {
        Timber.e("setReturnId id $s")
        val returnIntent = Intent()
        returnIntent.putExtra("item_id", s)
        setResult(Activity.RESULT_OK, returnIntent)
    }

    /**
     * A value of 0 counts as an unset date and is shown as "???". A set start with an end of 0
     * gives "<start date> - ???".
     */
    private fun showDates(dateStarted: Long, dateEnded: Long) {
        val startDate: String
        val endDate: String
        if (dateStarted == 0L) {
            startDate = "???"
        } else {
            startDate = Utils.getDateDayOfMonthMonthYearDate(dateStarted)
        }
        if (dateEnded == 0L) {
            endDate = "???"
        } else {
            endDate = Utils.getDateDayOfMonthMonthYearDate(dateEnded)
        }
        time.text = String.format("%s - %s", startDate, endDate)
    }

    /**
     * first(Any()) takes only the first dismissal. If the stream completes without one, it emits
     * the default instead. Either way, FinishEditingEvent is sent once per dialog.
     */
    private fun openEditDialog() {
        val dialog = EditProgressViewController.newInstance(viewState.id, viewState.isNew)
        dialog.show(supportFragmentManager, "editProgress")
        addToAutoDispose(dialog.onDismiss().first(Any()).subscribe { fireEvent(FinishEditingEvent())})
    }

    private fun showFavoriteStar() {
        favorite.setImageResource(R.drawable.ic_star_full_white)
    }
    private fun showUnfavoriteStar() {
        favorite.setImageResource(R.drawable.ic_star_empty_white)
    }


    /**
     * Errors reported to this screen are rethrown rather than shown.
     */
    override fun handleError(error: Throwable) {
        throw error
    }

    /**
     * The sub-controller and the drag listener are released before the base class unbinds.
     */
    override fun unbindView() {
        entriesListView.unbindView()
        requireViewById<MyElasticDragDismissFrameLayout>(R.id.dragDismissFrame).removeListener(chromeFader)
        super.unbindView()
    }

    override fun getDaggerComponent(userComponent: UserComponent, bundle: Bundle): ProgressContentComponent {
        val argsId = bundle.getString("ItemId")

        return DaggerProgressContentComponent.builder()
                .userComponent(userComponent)
                .entriesListModule(EntriesListModule(
                        EntriesInfo(containers = argsId?.let { arrayListOf(ItemParcelable("progresses", it)) } ?: arrayListOf()),
                        argsId != null,
                        true,
                        swatchUpdated = swatchRelay
                ))
                .progressContentsModule(ProgressContentsModule(
                        bundle.getString("ItemId"),
                        bundle.getString("newItemTitle"),
                        bundle.getBoolean("finishAfterDone")
                ))
                .todosOfTheDayModule(TodosOfTheDayModule(DateTime(),
                        argsId?.let { Item<Progress>(Progress::class.java, it) }, argsId != null)
                )
                .build()
    }

    /**
     * The photo picker helper is created right after injection, before mapViewEventsToObservables
     * and the menu use it.
     */
    override fun inject(component: ProgressContentComponent) {
        component.inject(this)
        photoPickerHelper = PhotoPickerHelper(this)
    }

    companion object {
        /**
         * Opens an existing progress. The "ItemId" key must match the one read in
         * getDaggerComponent.
         */
        fun getIntent(context: Context, progressId: String, useTransition: Boolean): Intent {
            val intent = Intent(context, ProgressViewController::class.java)
            intent.putExtra("ItemId", progressId)
            intent.putExtra("transition", useTransition)
            return intent
        }
        /**
         * Opens the screen for a new progress. No "ItemId" is put, which is what leaves argsId
         * null when the component is built.
         */
        fun getIntentToCreateNewProgress(context: Context, title: String, useTransaction: Boolean, finishAfterDone: Boolean): Intent {
            val intent = Intent(context, ProgressViewController::class.java)
            intent.putExtra("transition", useTransaction)
            intent.putExtra("newItemTitle", title)
            intent.putExtra("finishAfterDone", finishAfterDone)
            return intent
        }
    }
    private fun setupFloatingActions() {
        runDelay(300) {
            FabHelper(
                    this,
                    requireViewById(R.id.fabMenu),
                    requireViewById(R.id.fabOverlay),
                    arrayOf(
                            FabAction.ToWrite(this, toItem(viewState.getProgress())),
                            FabAction.Todo { Navigator.newTodo(this, Item.fromLocalItem(viewState.getProgress())) },
                            FabAction.Entry { Navigator.newEntry(this, NewEntryInfo.withItem(Progress::class.java, viewState.id)) }
                    )
            )
        }
    }

}
