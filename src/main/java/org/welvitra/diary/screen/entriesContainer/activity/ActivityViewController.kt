/*
 * Drives the screen for one activity container, on top of the shared entries-container controller.
 * getDaggerComponent builds the Dagger graph from the extras set by the companion's intent
 * builders, and it hands swatchRelay to the entries list as its swatch observable. render applies
 * the state's swatch to the background, title, counter and buttons, shows or hides the cover views
 * and loads the cover image. Menu clicks and the photo picker do not touch the state directly:
 * they fire SetCoverEvent, RemoveCoverEvent or SetCustomColorEvent through fireEvent.
 */
package org.welvitra.diary.screen.entriesContainer.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.gojuno.koptional.Optional
import com.gojuno.koptional.toOptional
import com.jakewharton.rxrelay2.BehaviorRelay

import javax.inject.Inject

import org.welvitra.diary.R
import org.welvitra.diary.base.architecture.ViewsProvider
import org.welvitra.diary.dagger2.activity.EntriesListModule
import org.welvitra.diary.dagger2.activity.TodosOfTheDayModule
import org.welvitra.diary.dagger2.user.UserComponent
import org.welvitra.diary.data.Item
import org.welvitra.diary.data.ItemParcelable
import org.welvitra.diary.data.repository.EntriesInfo
import org.welvitra.diary.entity.Swatch
import org.welvitra.diary.feature.photoPicker.PhotoPickerHelper
import org.welvitra.diary.feature.todosOfTheDay.TodosOfTheDayViewController
import org.welvitra.diary.feature.todosOfTheDay.TodosOfTheDayViewsProvider
import org.welvitra.diary.models.Activity
import org.welvitra.diary.screen.Navigator
import org.welvitra.diary.screen.base.ImageLoader
import org.welvitra.diary.screen.base.PhotosContainer
import org.welvitra.diary.screen.base.TodosContainer
import org.welvitra.diary.screen.base.entriesContainer.BaseEntriesContainerViewController
import org.welvitra.diary.screen.base.entriesContainer.RemoveCoverEvent
import org.welvitra.diary.screen.base.entriesContainer.SetCoverEvent
import org.welvitra.diary.screen.base.entriesContainer.SetCustomColorEvent
import org.welvitra.diary.screen.colorPicker.ColorPickerViewController
import org.welvitra.diary.ui.component.swatch.SwatchUIHelper
import org.welvitra.diary.ui.widget.FabAction
import org.welvitra.diary.ui.widget.MyLinearLayout
import org.welvitra.diary.utils.extensionFunction.find
import org.welvitra.diary.utils.extensionFunction.setStatusbarColorGradually
import org.welvitra.diary.utils.extensionFunction.toItem
import org.welvitra.diary.utils.extensionFunction.visible
import org.joda.time.DateTime

class ActivityViewController: BaseEntriesContainerViewController<Activity, ActivityViewState, ActivityCoordinator, ActivityComponent, ActivityComponentHolder>() {

    private lateinit var photoPickerHelper: PhotoPickerHelper
    lateinit var coverSpace: View
    lateinit var sectionsRecyclerView: RecyclerView
    @Inject lateinit var todosOfTheDayView: TodosOfTheDayViewController
    lateinit var todosTitle: TextView

    override val componentHolderClass: Class<ActivityComponentHolder> = ActivityComponentHolder::class.java
    /**
     * As a BehaviorRelay it replays the last accepted swatch to each new subscriber; render only
     * feeds it while the state has a cover.
     */
    private val swatchRelay = BehaviorRelay.create<Optional<Swatch>>()

    override fun getMenuRes(): Int {
        // With a cover, the menu variant that offers color customization is inflated; otherwise
        // the plain menu is used.
        return if (viewState.hasCover) R.menu.activity_view_customize_color else R.menu.activity_view
    }

    override fun getFabActions(): MutableList<FabAction> {
        val fabActions = super.getFabActions()
        fabActions.add(0, FabAction.ToWrite(this, viewState.entriesContainer.toItem()))
        fabActions.add(1, FabAction.Todo {
            Navigator.newTodo(this, Item.fromLocalItem(viewState.entriesContainer as TodosContainer), null)
        })
        return fabActions
    }

    override fun bindView(viewsProvider: ViewsProvider) {
        super.bindView(viewsProvider)
        sectionsRecyclerView.layoutManager = LinearLayoutManager(this)
        var parentView = viewsProvider.parentView
        var activity = viewsProvider.activity
        // sectionsRecyclerView is lateinit, so extractViewFromInfoLayout must have assigned it
        // before this line runs, or the access throws.
        todosOfTheDayView.bindView(TodosOfTheDayViewsProvider(parentView, activity, sectionsRecyclerView))
    }

    override fun extractViewFromInfoLayout(infoLayout: View) {
        super.extractViewFromInfoLayout(infoLayout)
        todosTitle = infoLayout.find(R.id.todosTitle)
        coverSpace = infoLayout.find(R.id.coverSpace)
        sectionsRecyclerView = infoLayout.find(R.id.sectionsRecyclerView)
    }

    override fun setupViews() {
        super.setupViews()
        // photoPickerHelper is created in inject, so inject must run before setupViews.
        addToAutoDispose(photoPickerHelper.onAddPhotoRequest().subscribe {
            // Only the first photo of an add request becomes the cover; first() throws
            // NoSuchElementException if the request carries no photos.
            fireEvent(SetCoverEvent(it.second.first()))
        }, photoPickerHelper.onRemovePhotoRequest().subscribe{
            fireEvent(RemoveCoverEvent(it.second))
        })
    }

    override fun render(state: ActivityViewState) {
        super.render(state)
        if (state.prepareForDisplayingTodos) {
            todosTitle.visible()

        }
        // Colors and cover visibility are refreshed only when content or the container itself is
        // being rendered, not on every state change.
        if (state.renderContent || state.renderEntriesContainer) {
            val swatch = state.swatch
            (requireViewById<MyLinearLayout>(R.id.background)).setBackgroundColor(swatch.color)

            SwatchUIHelper.setTextColorToPrimary(swatch, title, entriesSize)
            SwatchUIHelper.setButtonsColor(swatch, favorite as ImageView, menu as ImageView, back as ImageView)
            val hasCover = state.hasCover
            coverSpace.visible(hasCover)
            requireViewById<ImageView>(R.id.cover).apply {
                visible(hasCover)
            }
            // Without a cover the status bar is left alone and the relay keeps its previous
            // swatch.
            if (state.hasCover) {
                setStatusbarColorGradually(this,state.swatch.color, false, title)
                swatchRelay.accept(state.swatch.toOptional())
            }
        }
        // coverFile is force-unwrapped, so a state with loadCover true must also carry a cover
        // file.
        if (state.loadCover) ImageLoader.loadFadingBottom(state.coverFile!!, requireViewById<ImageView>(R.id.cover))
    }

    override fun handleMenuClick(menu: MenuItem) {
        super.handleMenuClick(menu)
        when(menu.itemId) {
            R.id.setCover -> photoPickerHelper.start(viewState.entriesContainer as PhotosContainer)
            // newInstant may return null; the safe calls then skip picking, and no color event is
            // fired.
            R.id.customizeColor -> ColorPickerViewController.newInstant(this, viewState.coverFile, viewState.swatch.color)?.pickColor(this)?.subscribe{
                fireEvent(SetCustomColorEvent(it))
            }
        }
    }

    override fun inject(component: ActivityComponent) {
        component.inject(this)
        // Built after component.inject so it exists before setupViews subscribes to its requests.
        photoPickerHelper = PhotoPickerHelper(this)
    }

    override fun getDaggerComponent(userComponent: UserComponent, bundle: Bundle): ActivityComponent {
        val itemId = bundle.getString("ItemId")
        val container = DaggerActivityComponent.builder()
                .userComponent(userComponent)
                .activityModule(ActivityModule(itemId, bundle.getString("newItemTitle"), bundle.getBoolean("finishAfterDone")))
                .entriesListModule(EntriesListModule(
                        entriesInfo = EntriesInfo(containers = if (itemId != null) arrayListOf(ItemParcelable("activities", itemId)) else arrayListOf()),
                        mHasContainers = itemId != null,
                        renderSections = true,
                        swatchObservable = swatchRelay
                ))
                .todosOfTheDayModule(TodosOfTheDayModule(DateTime(), if (itemId != null) Item(Activity::class.java, itemId) else null, itemId != null))
                .build()
        return container
    }

    companion object {

        /**
         * Extra keys must match those read in getDaggerComponent; "ItemId" selects the existing
         * activity to show.
         */
        fun getIntent(context: Context, activityId: String?, useTransition: Boolean): Intent {
            return Intent(context, ActivityViewController::class.java).also {
                it.putExtra("ItemId", activityId)
                it.putExtra("use_transition", useTransition)
            }
        }

        /**
         * No ItemId is put here, so getDaggerComponent takes the new-activity path with this title
         * and finishAfterDone flag.
         */
        fun getIntentToCreateNewActivity(context: Context, title: String?, useTransaction: Boolean, finishAfterDone: Boolean): Intent {
            return Intent(context, ActivityViewController::class.java).also {
                it.putExtra("use_transition", useTransaction)
                it.putExtra("newItemTitle", title)
                it.putExtra("finishAfterDone", finishAfterDone)
            }
        }
    }
}
