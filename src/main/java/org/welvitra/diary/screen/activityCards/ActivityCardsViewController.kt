/*
 * Shows activities as a two-column card grid in a fragment. getInjector builds the Dagger
 * component around a generic detail-items list set up for activities, and injection supplies a
 * shared event relay and that list's view controller. bindView gives the recycler view to the list
 * controller before the base class binds, and unbindView releases the list first. setupViews
 * handles scrolls, new-user welcome events and list clicks. The only coordinator event comes from
 * the suggestions dialog.
 */
package org.welvitra.diary.screen.activityCards

import android.os.Bundle
import android.support.transition.AutoTransition
import android.support.transition.TransitionManager
import android.support.v7.widget.GridLayoutManager
import android.view.ViewGroup
import com.afollestad.materialdialogs.MaterialDialog
import com.jakewharton.rxbinding2.support.v7.widget.scrollEvents
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_cards_view.*
import org.welvitra.diary.R
import org.welvitra.diary.android.AppEvent
import org.welvitra.diary.android.BaseViewsProvider
import org.welvitra.diary.android.HideFab
import org.welvitra.diary.android.ShowFab
import org.welvitra.diary.android.WelcomeNewUser
import org.welvitra.diary.android.adapter.ItemAction
import org.welvitra.diary.android.viewController.BaseFragment
import org.welvitra.diary.appcore.data.QueryBuilder
import org.welvitra.diary.appcore.entity.Activity
import org.welvitra.diary.appcore.entity.support.ActivityModel
import org.welvitra.diary.appcore.presentation.screen.activitiesCard.ActivityCardsCoordinator
import org.welvitra.diary.appcore.presentation.screen.activitiesCard.ActivityCardsEvent
import org.welvitra.diary.appcore.presentation.screen.activitiesCard.ActivityCardsViewState
import org.welvitra.diary.appcore.presentation.screen.activitiesCard.NewActivitiesFromTitlesEvent
import org.welvitra.diary.dagger2.user.UserScopeInjector
import org.welvitra.diary.feature.adapter.activity.ActivityUIDetailItemViewHolder
import org.welvitra.diary.feature.detailItemsList.DetailItemsListModule
import org.welvitra.diary.feature.detailItemsList.DetailItemsListViewController
import org.welvitra.diary.feature.detailItemsList.DetailItemsListViewsProvider
import org.welvitra.diary.screen.Navigator
import org.welvitra.diary.utils.extensionFunction.goneWithTransition
import org.welvitra.diary.utils.extensionFunction.inflateView
import org.welvitra.diary.utils.extensionFunction.onClick
import org.welvitra.diary.utils.extensionFunction.runDelay
import org.welvitra.diary.utils.extensionFunction.setup
import org.welvitra.diary.utils.extensionFunction.visibleWithTransition

class ActivityCardsViewController: BaseFragment<ActivityCardsCoordinator, ActivityCardsViewState, ActivityCardsEvent, ActivityCardsInjector, ActivityCardsInjectorHolder>() {
    override val layoutRes: Int = R.layout.activity_cards_view
    override val injectorHolderClass: Class<ActivityCardsInjectorHolder> = ActivityCardsInjectorHolder::class.java

    @Inject
    lateinit var appEventRL: PublishRelay<AppEvent>
    @Inject
    lateinit var detailItemsListViewController: DetailItemsListViewController<Activity>

    /**
     * The list controller needs the recycler view before headers can be added. Two small spacer
     * headers then go above the cards, and only after that does the base class bind.
     */
    override fun bindView(viewsProvider: BaseViewsProvider) {
        detailItemsListViewController.bindView(DetailItemsListViewsProvider(viewsProvider.parentView, viewsProvider.activity, recyclerView))
        detailItemsListViewController.addHeader(viewsProvider.parentView.inflateView(R.layout.item_space_small))
        detailItemsListViewController.addHeader(viewsProvider.parentView.inflateView(R.layout.item_space_small))
        super.bindView(viewsProvider)
    }

    override fun setupViews() {
        // The grid has two columns, with item prefetch turned off.
        swipeToSearch.setup()

        recyclerView.apply {
            layoutManager = GridLayoutManager(activity, 2).apply {
                isItemPrefetchEnabled = false
            }
        }
        // All three subscriptions are handed to addToAutoDispose rather than stored.
        addToAutoDispose(
                /*
                handle scroll to show/hide FAB
                 */
                recyclerView.scrollEvents()
                        .subscribe{
                            // A dy of zero or less shows the FAB. For example, dy = 12 while
                            // scrolling down emits HideFab, and dy = -5 emits ShowFab.
                            appEventRL.accept(if (it.dy() <= 0) ShowFab else HideFab)
                        },
                appEventRL.ofType(WelcomeNewUser::class.java)
                        .subscribe{
                            // This shows the suggestions card and sets up its buttons each time a
                            // WelcomeNewUser event arrives. "Got it" only hides the card.
                            suggestionsCard.visibleWithTransition()
                            showSuggestion.onClick {
                                showSuggestionsDialog()
                            }
                            gotIt.onClick { suggestionsCard.goneWithTransition() }
                        },
                detailItemsListViewController.onUnhandledAction()
                        .subscribe {
                            // Handles only the item actions the list controller does not handle
                            // itself. A click opens that activity by its id, a reorder request
                            // opens the reorder screen for activities, and any other action type
                            // is ignored.
                            val activity = it.item.detailItem
                            when (it) {
                                is ItemAction.Click -> {
                                    Navigator.openActivity(activityHost, activity.id)
                                }
                                is ItemAction.ReorderRequest -> {
                                    Navigator.reorder(activityHost, ActivityModel)
                                }
                            }
                        }
        )

    }

    override fun mapViewEventsToObservables(): ArrayList<Observable<out ActivityCardsEvent>> {
        // No view events are mapped here. The suggestions dialog fires its event directly through
        // fireEvent.
        return arrayListOf()
    }

    override fun render(state: ActivityCardsViewState) {
        state.renderContent
        // Once the new-user guide is marked done, the suggestions card is hidden even if a welcome
        // event showed it.
        if (state.doneGuideFirstUser) {
            suggestionsCard.goneWithTransition()
        }
    }

    override fun handleError(error: Throwable) {
        // Errors are not handled here. They are thrown again from this method.
        throw error
    }

    override fun unbindView() {
        // The list controller is unbound before the base class, which is the reverse of the order
        // used in bindView.
        detailItemsListViewController.unbindView()
        super.unbindView()
    }

    private fun showSuggestionsDialog() {
        // A multi-choice dialog of suggested activity titles opens with nothing preselected. The
        // chosen titles are turned into strings and sent as one NewActivitiesFromTitlesEvent.
        MaterialDialog.Builder(activityHost)
                .title(R.string.suggestions_for_activity)
                .positiveText(R.string.create).negativeText(R.string.cancel)
                .items(R.array.suggestions_activity)
                .itemsCallbackMultiChoice(null){ dialog, which, text ->
                    fireEvent(NewActivitiesFromTitlesEvent(text.map { it.toString() }.toMutableList()))
                    true
                }
                .dismissListener{
                    // After runDelay(300), a delayed auto transition begins on the card's parent
                    // so the next layout changes animate. swipeToSearch is left out of that
                    // transition.
                    runDelay(300) {
                        val parent = suggestionsCard.parent as ViewGroup
                        TransitionManager.beginDelayedTransition(parent, AutoTransition().excludeTarget(R.id.swipeToSearch, true))
                    }
                }
                .show()
    }

    override fun getInjector(userScopeInjector: UserScopeInjector, bundle: Bundle): ActivityCardsInjector {
        // The list is built for ActivityModel with the unarchived-activities query. Its
        // view-holder factory ignores the view type, so every row uses the same card layout.
        return DaggerActivityCardsInjector.builder()
                .userScopeInjector(userScopeInjector)
                .activityCardsModule(ActivityCardsModule(
                        userScopeInjector,
                        DetailItemsListModule(
                                userScopeInjector,
                                ActivityModel,
                                QueryBuilder.unarchivedActivities(),
                                provideViewHolderFromType = { parent: ViewGroup, type: Int ->
                                    ActivityUIDetailItemViewHolder(parent.inflateView(R.layout.item_card_activities_list))
                                }
                        )
                ))
                .build()
    }

    override fun inject(injector: ActivityCardsInjector) {
        injector.inject(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        fun newInstance(): ActivityCardsViewController {
            // The fragment is always created with an empty argument bundle.
            val bundle = Bundle()
            return ActivityCardsViewController().apply {
                this.arguments = bundle
            }
        }
    }


}
