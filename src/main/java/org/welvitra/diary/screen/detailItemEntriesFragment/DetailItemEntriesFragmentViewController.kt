/*
 * Fragment that hosts the feature-level detail item entries view and builds its dependency graph
 * from the item passed in its arguments. getInjector reads the item, builds the timeline, to-do
 * and entries modules around it, and hands them to the generated component, which then fills the
 * injected view controller. Binding passes the layout's toolbar and list to that view controller
 * before the base binding runs, and unbinding undoes this in the same order. A relay for swatch
 * changes links the timeline module with the views.
 */
package org.welvitra.diary.screen.detailItemEntriesFragment

import android.os.Bundle

import com.gojuno.koptional.Optional
import com.jakewharton.rxrelay2.BehaviorRelay

import javax.inject.Inject

import kotlinx.android.synthetic.main.layout_entry_detail_item_entries.*

import org.welvitra.diary.R
import org.welvitra.diary.android.BaseViewsProvider
import org.welvitra.diary.android.viewController.BaseFragment
import org.welvitra.diary.appcore.data.repository.base.QuerySpec
import org.welvitra.diary.core.entity.DetailItem
import org.welvitra.diary.appcore.entity.support.ActivityModel
import org.welvitra.diary.appcore.entity.support.Item
import org.welvitra.diary.appcore.entity.support.PersonModel
import org.welvitra.diary.appcore.entity.support.PlaceModel
import org.welvitra.diary.appcore.entity.support.ProgressModel
import org.welvitra.diary.appcore.entity.support.Swatch
import org.welvitra.diary.appcore.entity.support.ToWrite
import org.welvitra.diary.appcore.entity.support.modelType
import org.welvitra.diary.dagger2.activity.TimelineModule
import org.welvitra.diary.dagger2.activity.TodosOfTheDayModule
import org.welvitra.diary.dagger2.user.UserScopeInjector
import org.welvitra.diary.feature.detailItemEntries.DetailItemEntriesModule
import org.welvitra.diary.feature.detailItemEntries.DetailItemEntriesViewController
import org.welvitra.diary.feature.detailItemEntries.DetailItemEntriesViewsProvider
import org.welvitra.diary.models.dataModel.ItemParcelable
import org.welvitra.diary.ui.widget.LinearLayoutManagerWrapper
import org.joda.time.DateTime

class DetailItemEntriesFragmentViewController: BaseFragment<DetailItemEntriesFragmentCoordinator,
        DetailItemEntriesFragmentViewState,
        DetailItemEntriesFragmentEvent,
        DetailItemEntriesFragmentInjector,
        DetailItemEntriesFragmentInjectorHolder>() {

    /**
     * Set by inject(); reading it before injection makes lateinit throw.
     */
    @Inject lateinit var detailItemEntriesViewController: DetailItemEntriesViewController<out DetailItem>
    override val layoutRes = R.layout.layout_entry_detail_item_entries
    override val injectorHolderClass = DetailItemEntriesFragmentInjectorHolder::class.java
    /**
     * The same relay goes to the timeline module and to the views provider, which links them; as a
     * BehaviorRelay it replays its latest swatch to each new subscriber.
     */
    private val swatchUpdateRelay = BehaviorRelay.create<Optional<Swatch>>()

    companion object {
        // Use this to create the fragment: getInjector reads the "item" argument with !! and
        // throws if it is missing.
        fun newInstance(item: ItemParcelable): DetailItemEntriesFragmentViewController {
            val extra = Bundle()
            extra.putParcelable("item", item)
            val fragment = DetailItemEntriesFragmentViewController()
            fragment.arguments = extra
            return fragment
        }
    }

    override fun bindView(viewsProvider: BaseViewsProvider) {
        // Hands the layout's toolbar and list, plus the swatch relay, to the feature view
        // controller before the base binding runs.
        detailItemEntriesViewController.bindView(DetailItemEntriesViewsProvider(
                viewsProvider.parentView,
                viewsProvider.activity,
                contextualToolbar,
                recyclerView,
                swatchUpdateRelay
        ))
        super.bindView(viewsProvider)
    }

    override fun setupViews() {
        // Uses the wrapper layout manager, with the host activity as its context.
        recyclerView.layoutManager = LinearLayoutManagerWrapper(activityHost)
    }

    override fun render(state: DetailItemEntriesFragmentViewState) {
        state.renderContent
    }

    override fun handleError(error: Throwable) {
        // Rethrows any error passed to the fragment instead of showing it.
        throw error
    }

    override fun unbindView() {
        // Unbinds the feature view controller before the base class, in the same order used for
        // binding.
        detailItemEntriesViewController.unbindView()
        super.unbindView()
    }

    override fun getInjector(userScopeInjector: UserScopeInjector, bundle: Bundle): DetailItemEntriesFragmentInjector {
        // The type argument is not checked against the stored model type.
        val item = bundle.getParcelable<ItemParcelable>("item")!!.toItem<DetailItem>()
        // The timeline is queried for this item and shares the swatch relay with the views.
        val timelineModule = TimelineModule(injector = userScopeInjector,
                querySpec = QuerySpec(item),
                swatchUpdated = swatchUpdateRelay)

        // To-dos for the moment the injector is built, limited to the ToWrite type within this
        // item.
        val todosOfTheDayModule = TodosOfTheDayModule(date = DateTime(),
                container = item,
                types = listOf(ToWrite))

        // Bundles the item, both modules, a top view layout and a menu chooser into the feature
        // module; persons get person_info as the top view and every other model gets the generic
        // top view.
        val detailItemEntriesModule = DetailItemEntriesModule(injector = userScopeInjector,
                item = item,
                timelineModule = timelineModule,
                todosOfTheDayModule = todosOfTheDayModule,
                topViewRes = if (item.model == PersonModel) R.layout.person_info else R.layout.detail_item_top_view,
                menuProvider = { hasCover: Boolean ->
                    when (item.modelType) {
                        // Progress and activity items choose their menu by cover, so a progress
                        // item with a cover gets the had_cover menu and one without a cover gets
                        // the empty_cover menu.
                        ProgressModel.modelType, ActivityModel.modelType ->
                            if (hasCover) R.menu.detail_item_has_swatch_had_cover
                            else R.menu.detail_item_has_swatch_empty_cover
                        // The place menu ignores hasCover.
                        PlaceModel.modelType -> R.menu.detail_item_place
                        // The person menu also ignores hasCover; any other model type gets the
                        // no-swatch menu.
                        PersonModel.modelType -> R.menu.detail_item_person
                        else -> R.menu.detail_item_no_swatch
                    }
                })

        // Generated component built on the user-scope injector and a module that wraps the feature
        // module.
        return DaggerDetailItemEntriesFragmentInjector.builder()
                .userScopeInjector(userScopeInjector)
                .detailItemEntriesFragmentModule(DetailItemEntriesFragmentModule(injector = userScopeInjector,
                        detailItemEntriesModule = detailItemEntriesModule
                )).build()
    }

    override fun inject(injector: DetailItemEntriesFragmentInjector) {
        // Fills the lateinit field through the component's inject.
        injector.inject(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
