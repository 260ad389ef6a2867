/*
 * Runs a quick-entry panel. It finds its child views on first use and, in setupViews, wires clicks
 * either to navigation or to events sent through fireEvent. In render, it redraws only the parts
 * whose update flags are set on the view state. Recent photos appear through a MyAdapter of
 * PhotoInfo. Clicking a photo fires SelectPhoto or DeselectPhoto, and render then applies the
 * state's selectPhoto or deselectPhoto to the adapter. Each time photos, feelings, mood or
 * selection change, render passes the selected photos and mood to
 * QuickEntryPhotosAndMoodHolderHelper, and that helper's onDone stream ends selecting.
 */
package org.welvitra.diary.feature.quickEntry

import android.graphics.PorterDuff
import android.support.v4.app.FragmentActivity
import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.core.view.children

import org.welvitra.diary.R
import org.welvitra.diary.android.Android
import org.welvitra.diary.android.adapter.ItemAction
import org.welvitra.diary.android.newAdapter.MyAdapter
import org.welvitra.diary.android.viewController.BaseViewController
import org.welvitra.diary.appcore.component.NewItemInfo
import org.welvitra.diary.appcore.data.photo.PhotoInfo
import org.welvitra.diary.core.entity.MoodAndFeels
import org.welvitra.diary.appcore.entity.support.mood.Mood
import org.welvitra.diary.appcore.extensionFunction.joinElements
import org.welvitra.diary.appcore.extensionFunction.lazyFast
import org.welvitra.diary.appcore.presentation.feature.quickEntry.DeselectPhoto
import org.welvitra.diary.appcore.presentation.feature.quickEntry.LoadRecentPhotos
import org.welvitra.diary.appcore.presentation.feature.quickEntry.QuickEntryCoordinator
import org.welvitra.diary.appcore.presentation.feature.quickEntry.QuickEntryEvent
import org.welvitra.diary.appcore.presentation.feature.quickEntry.QuickEntryViewState
import org.welvitra.diary.appcore.presentation.feature.quickEntry.SelectPhoto
import org.welvitra.diary.appcore.presentation.feature.quickEntry.SetFeelingsEvent
import org.welvitra.diary.appcore.presentation.feature.quickEntry.SetMoodEvent
import org.welvitra.diary.appcore.presentation.feature.quickEntry.StopSelectingEvent
import org.welvitra.diary.appcore.presentation.feature.recentPhotosPicker.QuickEntryPhotosAndMoodHolderHelper
import org.welvitra.diary.feature.adapter.devicePhoto.PhotoInfoViewHolder
import org.welvitra.diary.feature.setMood.SetMoodViewController
import org.welvitra.diary.screen.Navigator
import org.welvitra.diary.screen.pickTemplate.PickTemplateViewController
import org.welvitra.diary.ui.component.Dialog
import org.welvitra.diary.ui.component.DialogAction
import org.welvitra.diary.utils.extensionFunction.find
import org.welvitra.diary.utils.extensionFunction.gone
import org.welvitra.diary.utils.extensionFunction.inflateView
import org.welvitra.diary.utils.extensionFunction.injector
import org.welvitra.diary.utils.extensionFunction.onClick
import org.welvitra.diary.utils.extensionFunction.setupHorizontal
import org.welvitra.diary.utils.extensionFunction.toAdapterItems
import org.welvitra.diary.utils.extensionFunction.visible

class QuickEntryViewController(coordinator: QuickEntryCoordinator, viewState: QuickEntryViewState)
    : BaseViewController<QuickEntryViewState, QuickEntryCoordinator, QuickEntryEvent, QuickEntryViewsProvider>(coordinator, viewState) {


    /**
     * The provider is stored before super.bindView runs, so the lazy lookups below, which read
     * views.parentView, have a provider if the base class reaches setupViews or render from there.
     */
    override fun bindView(viewsProvider: QuickEntryViewsProvider) {
        views = viewsProvider
        super.bindView(viewsProvider)
    }

    /**
     * Each view lookup below goes through the lazyFast delegate, so it runs on first access rather
     * than at construction, after bindView has set views.
     */
    private val recentPhotos by lazyFast {
        views.parentView.find<RecyclerView>(R.id.recentPhotos)
    }
    private val loadPhotos by lazyFast {
        views.parentView.find<View>(R.id.loadPhotos)
    }
    private val feels by lazyFast {
        views.parentView.find<TextView>(R.id.feels)
    }
    private val moods by lazyFast {
        // The cast to ImageView is unchecked, so a child of another type fails only when it is
        // used. Child order sets the mood: the child at index i stands for Mood.fromIntValue(i +
        // 1), so the third child is mood value 3.
        views.parentView.find<ViewGroup>(R.id.moods).children as Sequence<ImageView>
    }
    private val actions by lazyFast {
        views.parentView.find<View>(R.id.actions)
    }
    private val newEntry by lazyFast {
        views.parentView.find<View>(R.id.newEntry)
    }
    private val addToTimeline by lazyFast {
        views.parentView.find<View>(R.id.addToTimeline)
    }
    private val withTemplate by lazyFast {
        views.parentView.find<View>(R.id.withTemplate)
    }
    private val close by lazyFast {
        views.parentView.find<View>(R.id.close)
    }
    private val moodSwitch by lazyFast {
        views.parentView.find<View>(R.id.moodSwitch)
    }
    private val recentPhotosSwitch by lazyFast {
        views.parentView.find<View>(R.id.recentPhotosSwitch)
    }
    private val setMoodParent by lazyFast {
        views.parentView.find<View>(R.id.setMoodParent)
    }

    override fun setupViews() {
        recentPhotos.setupHorizontal(adapter)
        // The two switches act as tabs. Recent photos is the tab selected at start, and each click
        // handler below selects one switch and clears the other.
        recentPhotosSwitch.isSelected = true
        moodSwitch.onClick {
            setMoodParent.visible()
            recentPhotos.gone()
            loadPhotos.gone()
            moodSwitch.isSelected = true
            recentPhotosSwitch.isSelected = false
        }
        recentPhotosSwitch.onClick {
            setMoodParent.gone()
            recentPhotos.visible()
            // The load button shows on this tab only while the adapter has no items.
            loadPhotos.visible(adapter.itemCount == 0)
            moodSwitch.isSelected = false
            recentPhotosSwitch.isSelected = true
        }

        loadPhotos.onClick {
            // Only a successful storage permission result fires LoadRecentPhotos; denied results
            // are filtered out.
            injector.permissionHelper().requestStorage().filter { it.success }.subscribe {
                fireEvent(LoadRecentPhotos)
            }

        }

        moods.forEachIndexed { index, view ->
            view.onClick {
                // If no Mood matches index + 1, the click does nothing. Otherwise the mood dialog
                // opens with that mood and the ids of the current feelings. Its result fires the
                // mood first, then the feelings. A null moodAndFeels sends a null mood and an
                // empty feelings list.
                Mood.fromIntValue(index + 1)?.let {
                    SetMoodViewController.start(MoodAndFeels(it, viewState.feels.map { it.id }), views.activity as FragmentActivity, true).subscribe {
                        fireEvent(SetMoodEvent(it.moodAndFeels?.mood))
                        fireEvent(SetFeelingsEvent(it.moodAndFeels?.feels ?: listOf()))

                    }
                }
            }
        }

        newEntry.onClick {
            Navigator.newEntry(views.activity, NewItemInfo.empty())
            // Selecting stops after the new-entry screen is opened.
            fireEvent(StopSelectingEvent)
        }

        addToTimeline.onClick {
            Navigator.addToTimeline(views.activity as FragmentActivity, NewItemInfo.empty())
        }

        withTemplate.onClick {
            PickTemplateViewController.newInstance().run {
                // Only a picked template leads on, opening a new entry whose NewItemInfo carries
                // that template's id.
                onPickingResult().subscribe { template ->
                    Navigator.newEntry(views.activity, NewItemInfo(template = template.id))
                }
                show(views.activity.supportFragmentManager, "pick template from main")
            }
        }

        // Both subscriptions are handed to addToAutoDispose.
        addToAutoDispose(
                adapter.onItemAction().subscribe {
                    when (it) {
                        is ItemAction.Click -> {
                            // A click toggles the photo, based on whether the view state already
                            // counts it as selected.
                            fireEvent(if (viewState.isSelected(it.item)) DeselectPhoto(it.item) else SelectPhoto(it.item))
                        }
                        is ItemAction.LongClick -> {
                            // A long click offers a single refresh action, which reloads the
                            // recent photos.
                            Dialog.actionOnItemDialog(views.activity, null,
                                    listOf(DialogAction(R.string.refresh) {
                                        fireEvent(LoadRecentPhotos)
                                    }))
                        }
                    }
                },
                QuickEntryPhotosAndMoodHolderHelper.onDone().subscribe {
                    fireEvent(StopSelectingEvent)
                }
        )
    }

    override fun render(state: QuickEntryViewState) {
        with (state) {
            renderContent
            if (selectingModeUpdated) {
                // Selecting mode shows the actions and hides close; otherwise close shows and the
                // actions hide.
                selectingMode.also {
                    actions.visible(it)
                    close.visible(it.not())
                }
            }
            // Any change to photos, feelings, mood or selection resends the whole selectedPhotos
            // list and the current mood to the shared helper.
            if (photosUpdated || feelsUpdated || selectedMoodUpdated || selectPhoto != null || deselectPhoto != null) {
                QuickEntryPhotosAndMoodHolderHelper.setPhotos(selectedPhotos)
                selectedMood.let {
                    // With no selected mood the helper gets null, and the feelings are not sent
                    // either.
                    QuickEntryPhotosAndMoodHolderHelper.setMoodAndFeels(if (it != null) MoodAndFeels(it, feels.map { it.id }) else null)
                }
            }
            if (photosUpdated) {
                // The adapter is rebuilt from all photos, with the selected photos marked through
                // toAdapterItems.
                adapter.updateData(photos.toAdapterItems(selectedPhotos))
                loadPhotos.visible(photos.isEmpty())
            }
            if (feelsUpdated) {
                // The qualifier reaches the TextView field rather than the state's feels list.
                // Titles are joined with ", ", so two feelings titled Calm and Happy show "Calm,
                // Happy".
                this@QuickEntryViewController.feels.text = state.feels.map { it.title }.joinElements(", ")
            }
            if (selectedMoodUpdated) {
                // Only the child whose index + 1 equals the selected mood's intValue is tinted
                // colorPrimary, and the rest are cleared. For example, intValue 2 tints the second
                // child, while a null mood clears all of them.
                moods.forEachIndexed { index, view ->
                    if (index + 1 == selectedMood?.intValue) {
                        view.setColorFilter(Android.getColor(R.color.colorPrimary), PorterDuff.Mode.SRC_IN)
                    } else {
                        view.clearColorFilter()
                    }
                }
            }
            selectPhoto?.let {
                adapter.selectItem(it)
            }
            deselectPhoto?.let {
                adapter.deselectItem(it)
            }
            // This check comes after the photosUpdated block, so a known permission value decides
            // the load button's visibility last.
            hasStoragePermission?.let {
                loadPhotos.visible(it.not())
            }
        }
    }

    /**
     * The view holder factory ignores the view type, so every item is inflated from
     * item_recent_photo. Items are drawn with a checked overlay.
     */
    private val adapter = MyAdapter<PhotoInfo>(viewHolderFactory = { viewGroup: ViewGroup, _: Int ->
        PhotoInfoViewHolder(viewGroup.inflateView(R.layout.item_recent_photo))
    }, showCheckedOverlay = true)

    /**
     * Errors passed here are rethrown rather than shown to the user.
     */
    override fun handleError(error: Throwable) {
        throw error
    }
}
