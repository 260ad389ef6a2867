/*
 * Drives a navigation drawer with five collapsible sections (progresses, activities, tags,
 * categories, people), each built from a header view, a RecyclerView and an arrow icon. Tapping a
 * collapsed header fires a ViewContentEvent for its model, and tapping an expanded one collapses
 * it on the spot. render then reads the model and items from DrawerViewState and either expands
 * the matching section or, for an empty list, opens that model's full list screen. Row taps pass
 * through each adapter's action stream to open an item, start a new entry or open the full list.
 * Opening the drawer refreshes the entry count.
 */
package org.welvitra.diary.screen.drawer

import android.support.transition.AutoTransition
import android.support.transition.TransitionManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import org.welvitra.diary.R
import org.welvitra.diary.android.Android
import org.welvitra.diary.android.adapter.ItemAction
import org.welvitra.diary.android.newAdapter.AdapterItem
import org.welvitra.diary.android.newAdapter.MyAdapter
import org.welvitra.diary.android.newAdapter.ViewHolder
import org.welvitra.diary.android.viewController.BaseViewController
import org.welvitra.diary.appcore.component.NewItemInfo
import org.welvitra.diary.appcore.data.repository.base.QuerySpec
import org.welvitra.diary.core.entity.DetailItem
import org.welvitra.diary.appcore.entity.support.ActivityModel
import org.welvitra.diary.appcore.entity.support.CategoryModel
import org.welvitra.diary.appcore.entity.support.EntityModel
import org.welvitra.diary.appcore.entity.support.PersonModel
import org.welvitra.diary.appcore.entity.support.ProgressModel
import org.welvitra.diary.appcore.entity.support.TagModel
import org.welvitra.diary.appcore.extensionFunction.toItem
import org.welvitra.diary.feature.adapter.DrawerItemContentViewHolder
import org.welvitra.diary.screen.Navigator
import org.welvitra.diary.ui.widget.LinearLayoutManagerWrapper
import org.welvitra.diary.utils.extensionFunction.animateVector
import org.welvitra.diary.utils.extensionFunction.countEntries
import org.welvitra.diary.utils.extensionFunction.gone
import org.welvitra.diary.utils.extensionFunction.inflateView
import org.welvitra.diary.utils.extensionFunction.onClick
import org.welvitra.diary.utils.extensionFunction.visible

class DrawerViewController(coordinator: DrawerCoordinator, viewState: DrawerViewState):
        BaseViewController<DrawerViewState, DrawerCoordinator, DrawerEvent, DrawerViewsProvider>
                (coordinator, viewState) {

    /**
     * Each section gets its own adapter. All five share viewTypeOf and createViewHolder, so every
     * section uses the same two row layouts.
     */
    private val progressesAdapter = createAdapter()
    private val activitiesAdapter = createAdapter()
    private val tagsAdapter = createAdapter()
    private val categoriesAdapter = createAdapter()
    private val peopleAdapter = createAdapter()
    private fun createAdapter(): MyAdapter<ItemContent> {
        return MyAdapter(
                ::viewTypeOf,
                ::createViewHolder)
    }

    override fun bindView(viewsProvider: DrawerViewsProvider) {
        super.bindView(viewsProvider)
    }

    override fun setupViews() {
        // Layout managers are set here, before any click can lead to showContent attaching an
        // adapter.
        setupLayoutManagers()
        bindArrowToggle(views.progresses, ProgressModel, views.progressesContent, views.progressesArrow )
        bindArrowToggle(views.activities, ActivityModel, views.activitiesContent, views.activitiesArrow )
        bindArrowToggle(views.tags, TagModel, views.tagsContent, views.tagsArrow )
        bindArrowToggle(views.categories, CategoryModel, views.categoriesContent, views.categoriesArrow )
        bindArrowToggle(views.people, PersonModel, views.peopleContent, views.peopleArrow )
        // The lambda runs only for the trailing "show all" row of this adapter.
        subscribeItemActions(progressesAdapter){ Navigator.openAllProgresses(views.activity) }
        subscribeItemActions(activitiesAdapter){ Navigator.openAllActivities(views.activity) }
        subscribeItemActions(tagsAdapter){ Navigator.openAllTags(views.activity) }
        subscribeItemActions(categoriesAdapter){ Navigator.openAllCategories(views.activity) }
        subscribeItemActions(peopleAdapter){ Navigator.openAllPeople(views.activity) }
        addToAutoDispose(views.onOpenDrawer.subscribe {
            // The count from QuerySpec().countEntries() is put into the localized format string.
            // For example, a count of 12 replaces the string's placeholder with 12.
            views.entriesCount.text = Android.getString(R.string.entries_count).format(QuerySpec().countEntries())
        })
    }

    /**
     * A NewEntry action opens the new-entry screen prefilled with the row's detail item. Any other
     * action opens the tapped item, or calls openAll when the row is ShowAll.
     */
    private fun subscribeItemActions(adapter: MyAdapter<ItemContent>, openAll: () -> Unit) {
        adapter.onItemAction().subscribe {
            when (it) {
                is ItemAction.NewEntry -> Navigator.newEntry(views.activity, NewItemInfo.withDetailItem((it.item as ItemContent.Item).item.toItem()))
                else -> {
                    // This is a statement-form when with no else branch, so an item of any other
                    // kind is ignored.
                    when (it.item) {
                        is ItemContent.Item -> Navigator.openItem(views.activity, (it.item as ItemContent.Item).item.toItem())
                        ItemContent.ShowAll -> {
                            openAll()
                        }
                    }
                }
            }
        }
    }

    /**
     * The RecyclerView's visibility is the only open/closed flag. Collapsing is done locally,
     * while expanding goes through an event so the items are loaded before the section opens.
     */
    private fun bindArrowToggle(view: View, model: EntityModel<out DetailItem>, recycler: RecyclerView, arrow: ImageView) {
        view.onClick() {
            if (recycler.visibility == View.VISIBLE) {
                // The transition must begin before gone() so that it captures the starting layout
                // and animates the hide.
                animateContentChange()
                recycler.gone()
                arrow.animateVector(R.drawable.right_to_down_avd_end_to_start)
            } else {
                fireEvent(ViewContentEvent(model))
            }
        }
    }

    override fun render(state: DrawerViewState) {
        state.renderContent
        // A null model renders nothing. A model other than these five falls to the empty else
        // branch.
        state.showContentForModel?.let {
            when (it) {
                ProgressModel -> showContent(it, state.items, views.progressesContent, progressesAdapter, views.progressesArrow)
                ActivityModel -> showContent(it, state.items, views.activitiesContent, activitiesAdapter, views.activitiesArrow)
                TagModel -> showContent(it, state.items, views.tagsContent, tagsAdapter, views.tagsArrow)
                CategoryModel -> showContent(it, state.items, views.categoriesContent, categoriesAdapter, views.categoriesArrow)
                PersonModel -> showContent(it, state.items, views.peopleContent, peopleAdapter, views.peopleArrow)
                else -> {}
            }
        }
    }

    /**
     * With an empty list the section stays closed and the full list screen opens instead.
     * Otherwise the rows are one per item plus a final ShowAll row. For example, 3 tags give 4
     * rows, and the last one has view type 1.
     */
    private fun showContent(model: EntityModel<out DetailItem>, list: List<DetailItem>, view: RecyclerView, adapter: MyAdapter<ItemContent>, view1: ImageView) {
        if (list.isEmpty()) {
            when (model) {
                ProgressModel -> Navigator.openAllProgresses(views.activity)
                ActivityModel -> Navigator.openAllActivities(views.activity)
                TagModel -> Navigator.openAllTags(views.activity)
                CategoryModel -> Navigator.openAllCategories(views.activity)
                PersonModel -> Navigator.openAllPeople(views.activity)
                else -> {}
            }
        } else {
            // The adapter is attached on first expansion. updateData then replaces whatever rows
            // the section showed before.
            view.adapter = adapter
            adapter.updateData(list.map { d -> AdapterItem.Item.Normal<ItemContent>(ItemContent.Item(d)) }.toMutableList().also {
                it.add(AdapterItem.Item.Normal(ItemContent.ShowAll))
            })
            // The transition starts before visible(), so the section expands with animation. The
            // arrow plays start_to_end here and end_to_start when collapsing.
            animateContentChange()
            view.visible()
            view1.animateVector(R.drawable.right_to_down_avd_start_to_end)
        }
    }

    private fun animateContentChange() {
        // The 150 ms AutoTransition is begun on parentView, so layout changes in every section
        // under that parent are animated together.
        val transition = AutoTransition()
        transition.duration = 150
        TransitionManager.beginDelayedTransition(views.parentView, transition)
    }

    private fun setupLayoutManagers() {
        views.progressesContent.layoutManager = LinearLayoutManagerWrapper(views.activity)
        views.activitiesContent.layoutManager = LinearLayoutManagerWrapper(views.activity)
        views.tagsContent.layoutManager = LinearLayoutManagerWrapper(views.activity)
        views.categoriesContent.layoutManager = LinearLayoutManagerWrapper(views.activity)
        views.peopleContent.layoutManager = LinearLayoutManagerWrapper(views.activity)
    }

    override fun handleError(error: Throwable) {
        // Errors are rethrown rather than handled here.
        throw error
    }

    // The "show all" row gets its own view type and layout
    private fun viewTypeOf(item: AdapterItem.Item<ItemContent>) = when (item.itemData) {
        // Keep these values in step with createViewHolder, which maps 0 and every other type to
        // their layouts.
        ItemContent.ShowAll -> 1
        else -> 0
    }

    private fun createViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder.Normal<ItemContent> = when (viewType) {
        // Type 0 is an ordinary item row. Every other type gets the show-all layout, but both use
        // DrawerItemContentViewHolder.
        0 -> DrawerItemContentViewHolder(inflateView(viewGroup, R.layout.item_base_drawer_title_add_button))
        else -> DrawerItemContentViewHolder(inflateView(viewGroup, R.layout.item_show_all))
    }
}
