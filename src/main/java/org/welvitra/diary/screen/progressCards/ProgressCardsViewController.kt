/*
 * Runs the progress cards screen as a fragment. getInjector builds the Dagger component around a
 * reusable detail-items list of unarchived progresses, and injection supplies the AppEvent relay
 * and that list's view controller. bindView gives the list controller its RecyclerView before the
 * base binding, and setupViews wires the scroll, welcome-card and item-action streams. List
 * actions become navigation calls or coordinator events. A main-thread handler delays hiding the
 * welcome card after the guide, and its pending work is cleared when the view is destroyed.
 */
package org.welvitra.diary.screen.progressCards

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.support.v7.widget.CardView
import android.support.v7.widget.RecyclerView
import android.widget.Button
import com.dinuscxj.refresh.RecyclerRefreshLayout
import com.jakewharton.rxbinding2.support.v7.widget.scrollEvents
import com.jakewharton.rxrelay2.PublishRelay
import javax.inject.Inject
import org.welvitra.diary.R
import org.welvitra.diary.android.AppEvent
import org.welvitra.diary.android.BaseViewsProvider
import org.welvitra.diary.android.HideFab
import org.welvitra.diary.android.ShowFab
import org.welvitra.diary.android.WelcomeNewUser
import org.welvitra.diary.android.adapter.ItemAction
import org.welvitra.diary.android.viewController.BaseFragment
import org.welvitra.diary.appcore.data.QueryBuilder
import org.welvitra.diary.appcore.entity.Progress
import org.welvitra.diary.appcore.entity.support.ProgressModel
import org.welvitra.diary.appcore.entity.support.UIDetailItem
import org.welvitra.diary.appcore.presentation.screen.progressCards.ProgressCardsCoordinator
import org.welvitra.diary.appcore.presentation.screen.progressCards.ProgressCardsEvent
import org.welvitra.diary.appcore.presentation.screen.progressCards.ProgressCardsViewState
import org.welvitra.diary.appcore.presentation.screen.progressCards.ToggleFinishEvent
import org.welvitra.diary.dagger2.user.UserScopeInjector
import org.welvitra.diary.feature.adapter.progress.ProgressCardUIDetailItemViewHolder
import org.welvitra.diary.feature.detailItemsList.DetailItemsListModule
import org.welvitra.diary.feature.detailItemsList.DetailItemsListViewController
import org.welvitra.diary.feature.detailItemsList.DetailItemsListViewsProvider
import org.welvitra.diary.screen.Navigator
import org.welvitra.diary.ui.component.Guide
import org.welvitra.diary.ui.component.TargetInfo
import org.welvitra.diary.ui.widget.LinearLayoutManagerWrapper
import org.welvitra.diary.utils.extensionFunction.goneWithTransition
import org.welvitra.diary.utils.extensionFunction.inflateView
import org.welvitra.diary.utils.extensionFunction.onClick
import org.welvitra.diary.utils.extensionFunction.setup
import org.welvitra.diary.utils.extensionFunction.visibleWithTransition

class ProgressCardsViewController: BaseFragment<ProgressCardsCoordinator, ProgressCardsViewState, ProgressCardsEvent, ProgressCardsInjector, ProgressCardsInjectorHolder>() {


    companion object {
        /**
         * Creates the fragment with an empty arguments Bundle.
         */
        fun newInstance(): ProgressCardsViewController {
            val args = Bundle()
            val controller = ProgressCardsViewController()
            controller.arguments = args
            return controller
        }
    }

    /**
     * This screen publishes ShowFab and HideFab to this relay of AppEvent values and listens on it
     * for WelcomeNewUser.
     */
    @Inject lateinit var appEventRL: PublishRelay<AppEvent>
    /**
     * The same instance that ProgressCardsModule exposes from its DetailItemsListModule; it
     * reports the actions it leaves unhandled through onUnhandledAction.
     */
    @Inject lateinit var detailItemsListViewController: DetailItemsListViewController<Progress>

    /**
     * Bound to the main looper, so the delayed card hide runs on the UI thread.
     */
    private val cardGuideHandler = Handler(Looper.getMainLooper())

    override val layoutRes: Int = R.layout.progresses_cards_view

    override val injectorHolderClass: Class<ProgressCardsInjectorHolder> = ProgressCardsInjectorHolder::class.java

    /**
     * The list controller is bound to the fragment's RecyclerView before the base class binding
     * runs, and view!! requires the fragment view to exist by then.
     */
    override fun bindView(viewsProvider: BaseViewsProvider) {
        val recyclerViewProgressCard = view!!.requireViewById<RecyclerView>(R.id.recyclerView)
        detailItemsListViewController.bindView(DetailItemsListViewsProvider(viewsProvider.parentView, viewsProvider.activity, recyclerViewProgressCard))
        super.bindView(viewsProvider)
    }

    override fun setupViews() {
        val view = view!!

        view.requireViewById<RecyclerRefreshLayout>(R.id.swipeToSearch).setup()
        view.requireViewById<RecyclerView>(R.id.recyclerView).apply {
            layoutManager = LinearLayoutManagerWrapper(activityHost as Context)
        }

        // Registers the three subscriptions below with the base class through addToAutoDispose.
        addToAutoDispose(
                view.requireViewById<RecyclerView>(R.id.recyclerView).scrollEvents().subscribe {
                    // A scroll with dy of 0 or less, which is upward or no movement, asks to show
                    // the floating action button, and a downward scroll such as dy 12 hides it.
                    appEventRL.accept(if (it.dy() <= 0) ShowFab else HideFab)
                },

                appEventRL.ofType(WelcomeNewUser::class.java).subscribe {

                    // Each WelcomeNewUser event shows the welcome card and sets both button
                    // handlers again: Learn more starts the guide and Got it hides the card.
                    view.requireViewById<CardView>(R.id.card).visibleWithTransition()
                    view.requireViewById<Button>(R.id.learnMore).onClick {
                        showCardGuide()
                    }
                    view.requireViewById<Button>(R.id.gotIt).onClick {
                        view.requireViewById<CardView>(R.id.card).goneWithTransition()
                    }
                },

                detailItemsListViewController.onUnhandledAction().subscribe { action: ItemAction<UIDetailItem<Progress>> ->
                    val item = action.item.detailItem
                    // Handles actions the list controller leaves to the screen. A click opens the
                    // progress by its id, a finish toggle goes to the coordinator as
                    // ToggleFinishEvent, and a reorder request opens the reorder screen for
                    // ProgressModel.
                    when (action) {
                        is ItemAction.Click -> Navigator.openProgress(activityHost as Context, item.id)
                        is ItemAction.ToggleFinished -> fireEvent(ToggleFinishEvent(item))
                        is ItemAction.ReorderRequest -> Navigator.reorder(activityHost as Context, ProgressModel)
                    }
                }
        )
    }

    override fun render(state: ProgressCardsViewState) {
        state.renderContent
    }

    /**
     * Rethrows any error passed in, so it propagates from the caller instead of being shown on
     * screen.
     */
    override fun handleError(error: Throwable) {
        throw error
    }

    /**
     * Unbinds the list controller before the base class, which is the reverse of the order used in
     * bindView.
     */
    override fun unbindView() {
        detailItemsListViewController.unbindView()
        super.unbindView()
    }

    override fun onDestroyView() {
        // Drops any pending delayed card hide so that it cannot run after the view is gone.
        cardGuideHandler.removeCallbacksAndMessages(null)
        super.onDestroyView()
    }


    /**
     * Builds the component for each fragment. The list module is set up with ProgressModel, the
     * unarchived-progresses query and a row factory that ignores its second argument and inflates
     * every row as a card without an image.
     */
    override fun getInjector(userScopeInjector: UserScopeInjector, bundle: Bundle): ProgressCardsInjector {
        return DaggerProgressCardsInjector.builder()
                .userScopeInjector(userScopeInjector)
                .progressCardsModule(ProgressCardsModule(
                        userScopeInjector,
                        DetailItemsListModule(
                                userScopeInjector,
                                ProgressModel,
                                QueryBuilder.unarchivedProgresses()
                        ) { viewGroup, _ ->
                            ProgressCardUIDetailItemViewHolder(viewGroup.inflateView(R.layout.item_card_progresses_list_no_image))
                        }
                ))
                .build()
    }

    override fun inject(injector: ProgressCardsInjector) {
        injector.inject(this)
    }

    /**
     * Starts the guide only when the row at adapter position 0 currently has a
     * ProgressCardUIDetailItemViewHolder. If the list is empty, or that row is not laid out or is
     * another holder type, nothing happens.
     */
    private fun showCardGuide() {
        val viewHolder = view!!.requireViewById<RecyclerView>(R.id.recyclerView).findViewHolderForAdapterPosition(0)
        if (viewHolder is ProgressCardUIDetailItemViewHolder) {

            // The guide points in order at the card's add-entry, photo, favorite and done
            // controls, and only the favorite step carries an extra description string.
            Guide.guideFor(
                    activityHost as Activity,
                    listOf(
                            TargetInfo(viewHolder.addItem, R.string.guide_add_new_entry_to_journey),
                            TargetInfo(viewHolder.newEntryWithPhoto, R.string.guide_take_photo_to_journey),
                            TargetInfo(viewHolder.favorite, R.string.guide_toggle_favorite, R.string.guide_toggle_favorite_description),
                            TargetInfo(viewHolder.done, R.string.guide_done_button_journey_card)
                    )
            ) {
                // The trailing lambda given to Guide.guideFor posts a hide of the welcome card 300
                // ms later. The safe call on view skips the hide if the fragment has no view by
                // then.
                cardGuideHandler.postDelayed({
                    view?.requireViewById<CardView>(R.id.card)?.goneWithTransition()
                }, 300)
            }
        }

    }
}
