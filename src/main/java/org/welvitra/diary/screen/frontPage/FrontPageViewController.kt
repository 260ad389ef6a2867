package org.welvitra.diary.screen.frontPage

import android.app.Activity
import android.content.SharedPreferences
import android.os.Bundle
import android.support.design.widget.AppBarLayout
import android.support.design.widget.AppBarLayout.LayoutParams.SCROLL_FLAG_ENTER_ALWAYS
import android.support.design.widget.AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL
import android.support.design.widget.AppBarLayout.LayoutParams.SCROLL_FLAG_SNAP
import android.support.design.widget.CollapsingToolbarLayout
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.SimpleItemAnimator
import android.support.v7.widget.Toolbar
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar

import com.jakewharton.rxbinding2.support.v7.widget.scrollEvents

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers

import java.util.concurrent.TimeUnit

import javax.inject.Inject

import kotlin.jvm.JvmField

import kotlinx.android.synthetic.main.entries_list_view.*

import org.welvitra.diary.R
import org.welvitra.diary.android.ActivityResult
import org.welvitra.diary.android.AppEventBus
import org.welvitra.diary.android.BaseViewsProvider
import org.welvitra.diary.android.HideFab
import org.welvitra.diary.android.PreferenceImpl
import org.welvitra.diary.android.ShowFab
import org.welvitra.diary.android.WelcomeNewUser
import org.welvitra.diary.android.adapter.BaseViewHolder
import org.welvitra.diary.android.viewController.BaseFragment
import org.welvitra.diary.appcore.component.PermissionHelper
import org.welvitra.diary.appcore.component.UnsupportedErrorException
import org.welvitra.diary.appcore.data.repository.base.QuerySpec
import org.welvitra.diary.appcore.entity.support.ToWrite
import org.welvitra.diary.appcore.extensionFunction.loge
import org.welvitra.diary.appcore.presentation.screen.frontPage.FrontPageCoordinator
import org.welvitra.diary.appcore.presentation.screen.frontPage.FrontPageEvent
import org.welvitra.diary.appcore.presentation.screen.frontPage.FrontPageViewState
import org.welvitra.diary.dagger2.activity.QuickEntryModule
import org.welvitra.diary.dagger2.activity.TimelineModule
import org.welvitra.diary.dagger2.activity.TodosOfTheDayModule
import org.welvitra.diary.dagger2.user.UserScopeInjector
import org.welvitra.diary.feature.quickEntry.QuickEntryViewController
import org.welvitra.diary.feature.quickEntry.QuickEntryViewsProvider
import org.welvitra.diary.feature.removeAdsChallenge.AskForChallengeViewContainer
import org.welvitra.diary.feature.timeline.TimelineViewController
import org.welvitra.diary.feature.timeline.TimelineViewsProvider
import org.welvitra.diary.feature.todosOfTheDay.TodosOfTheDayViewController
import org.welvitra.diary.feature.todosOfTheDay.TodosOfTheDayViewsProvider
import org.welvitra.diary.ui.GridSpacingItemDecoration
import org.welvitra.diary.ui.component.Guide
import org.welvitra.diary.ui.component.TargetInfo
import org.welvitra.diary.ui.widget.LinearLayoutManagerWrapper
import org.welvitra.diary.ui.widget.MyViewPager
import org.welvitra.diary.utils.Utils
import org.welvitra.diary.utils.extensionFunction.find
import org.welvitra.diary.utils.extensionFunction.getColorCompat
import org.welvitra.diary.utils.extensionFunction.gone
import org.welvitra.diary.utils.extensionFunction.inflateView
import org.welvitra.diary.utils.extensionFunction.onClick
import org.welvitra.diary.utils.extensionFunction.runDelay
import org.welvitra.diary.utils.extensionFunction.setStatusBarColor
import org.welvitra.diary.utils.extensionFunction.setup
import org.welvitra.diary.utils.extensionFunction.visible
import org.joda.time.DateTime

/**
 * Also serves as an AskForChallengeViewContainer by exposing a container view found inside the
 * inflated header.
 */
class FrontPageViewController : BaseFragment<FrontPageCoordinator, FrontPageViewState, FrontPageEvent, FrontPageInjector, FrontPageInjectorHolder>(), AskForChallengeViewContainer {
    override val layoutRes: Int = R.layout.entries_list_view
    /**
     * Both lateinit fields are set in bindView; reading them earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var recentPhotoRecyclerView: RecyclerView
    private lateinit var topView: ViewGroup

    /**
     * These lookups read topView, so they must not be touched before bindView assigns it.
     * setupViews reaches closeQuickEntry, so it has to run after bindView.
     */
    private val closeQuickEntry: View get() = topView.find(R.id.close)
    private val quickEntryContent: View get() = topView.find(R.id.recentPhotosParent)
    private val quickEntryTitle: View get() = topView.find(R.id.recentPhotoTitle)
    private lateinit var todoSections: RecyclerView

    override val injectorHolderClass: Class<FrontPageInjectorHolder> = FrontPageInjectorHolder::class.java

    @Inject lateinit var timelineViewController: TimelineViewController
    @Inject lateinit var todosOfTheDayViewController: TodosOfTheDayViewController
    @Inject lateinit var quickEntryViewController: QuickEntryViewController
    @Inject @JvmField var shared: SharedPreferences? = null
    @Inject lateinit var permissionHelper: PermissionHelper

    /**
     * Looked up in topView on every access, so it needs bindView to have run first.
     */
    override val container: ViewGroup get() = topView.find<ViewGroup>(R.id.askForChallengeContainer)
    private lateinit var todosProgressBar: ProgressBar
    private lateinit var recentPhotoTitleView: View
    private lateinit var todosTitle: View
    private lateinit var todosContent: View

    /**
     * The timeline controller gets the first chance to consume back; base handling runs only when
     * it returns false.
     */
    override fun handleBackPress(): Boolean {
        return if (!timelineViewController.handleBackPress()) {
            super.handleBackPress()
        } else true
    }

    //region viewController aspect

    override fun bindView(viewsProvider: BaseViewsProvider) {
        // The header is inflated against the parent view and cast to ViewGroup so the cached
        // lookups below and the getters above can search it.
        topView = viewsProvider.parentView.inflateView(R.layout.front_page_top_view) as ViewGroup
        recentPhotoRecyclerView = topView.find(R.id.recentPhotoRecyclerView)
        todoSections = topView.find(R.id.taskOccurrences)
        todosProgressBar = topView.find(R.id.todosProgressBar)
        recentPhotoTitleView = topView.find(R.id.recentPhotoTitle)
        todosTitle = topView.find(R.id.todosTitle)
        todosContent = topView.find(R.id.todosContent)

        super.bindView(viewsProvider)
        quickEntryViewController.bindView(QuickEntryViewsProvider(topView, viewsProvider.activity))
        // The timeline receives the host activity's contextual toolbar, the fragment's own
        // recyclerView and the activity's fragment manager.
        timelineViewController.bindView(TimelineViewsProvider(
                viewsProvider.parentView,
                viewsProvider.activity,
                activityHost.findViewById<View>(R.id.contextual_toolbar) as Toolbar,
                recyclerView,
                activityHost.supportFragmentManager
        ))

        todosOfTheDayViewController.bindView(TodosOfTheDayViewsProvider(viewsProvider.parentView, viewsProvider.activity, todoSections))

        // firstElement makes only the first WelcomeNewUser event per binding trigger the guide,
        // and addToAutoDispose ties the subscription to the fragment's disposal.
        addToAutoDispose(AppEventBus.onEventOf(WelcomeNewUser::class.java).firstElement().subscribe { showWelcomeGuide() })
    }

    override fun setupViews() {
        swipeToSearch.setup()

        todoSections.layoutManager = LinearLayoutManagerWrapper(activityHost, RecyclerView.VERTICAL)
        // The header is attached here, and picking mode detaches and reattaches it later.
        timelineViewController.addHeader(topView)
        recentPhotoRecyclerView.addItemDecoration(GridSpacingItemDecoration(Utils.dpToPixel(activityHost, 8)))
        recentPhotoRecyclerView.layoutManager = LinearLayoutManagerWrapper(activityHost, RecyclerView.HORIZONTAL)
        closeQuickEntry.onClick {
            hideRecentPhotos()
        }


        recyclerView.layoutManager = LinearLayoutManagerWrapper(activityHost)

        // Change animations are turned off for the timeline list
        (recyclerView.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false

        // Preferences are read once at setup, so the recent photos strip starts hidden when it is
        // turned off.
        if (!PreferenceImpl.showRecentPhotos) {
            hideRecentPhotos()
        }

        if (PreferenceImpl.hideTodosWhenEmpty) {
            todosTitle.gone()
            todosContent.gone()
        }

        // Show the fab when scrolling up, hide it when scrolling down
        addToAutoDispose(recyclerView.scrollEvents().subscribe {
            // dy of zero or less (upward or no movement) fires ShowFab and positive dy fires
            // HideFab, e.g. dy = -12 shows the fab, dy = 30 hides it.
            AppEventBus.fire(if (it.dy() <= 0) ShowFab else HideFab) })
    }

    override fun unbindView() {
        timelineViewController.unbindView()
        quickEntryViewController.unbindView()

        todosOfTheDayViewController.unbindView()
        super.unbindView()
    }

    override fun viewVisible() {
        timelineViewController.viewVisible()

        quickEntryViewController.viewVisible()
    }

    override fun viewInvisible() {
        timelineViewController.viewInvisible()

        quickEntryViewController.viewInvisible()
    }

    override fun render(state: FrontPageViewState) {
        // Picking mode changes only when the toggle flag is set; onPickingEntries then picks the
        // direction, so repeated states without the toggle leave the toolbar alone.
        if (state.onPickingEntriesToggled) {
            if (state.onPickingEntries) enterPickingMode() else exitPickingMode()
        }
        // Title and content appear at once, but the progress bar is swapped for the list only
        // after a 300 ms delay.
        if (state.queryTodosSuccess) {
            todosTitle.visible()
            todosContent.visible()
            runDelay(300) {
                todosProgressBar.gone()
                todoSections.visible()
            }
        }
        // This check runs after the success branch, so a state with both flags set ends with title
        // and content gone, even though the delayed swap still runs.
        if (state.todoEmpty) {
            todosTitle.gone()
            todosContent.gone()
        }

    }

    // Waits until the second timeline item is laid out, then shows the welcome guide on it
    private fun showWelcomeGuide() {
        // Polls every 500 ms for at most 10 ticks (about 5 s), keeping only ticks where adapter
        // position 1 has a view holder; if none appears in time nothing is shown.
        addToAutoDispose(Observable.interval(500, TimeUnit.MILLISECONDS).take(10).observeOn(AndroidSchedulers.mainThread()).filter {
            recyclerView.findViewHolderForAdapterPosition(1) != null
        }.map {
            recyclerView.findViewHolderForAdapterPosition(1)
        }.ofType(BaseViewHolder::class.java)
                .firstElement()
                .subscribe({ holder ->
                    Guide.guideFor(context as Activity, TargetInfo(holder.itemView, R.string.welcome, R.string.guide_welcome, 100, true))
                }, { }))
    }

    /**
     * Every error reaching this controller is rethrown wrapped in UnsupportedErrorException.
     */
    override fun handleError(error: Throwable) {
        throw UnsupportedErrorException(error)
    }

    //endregion

    //region picking mode
    private fun enterPickingMode() {
        // requireViewById throws if the toolbar is missing, while the findViewById casts below
        // fail with a cast exception on null.
        activityHost.requireViewById<View>(org.welvitra.diary.R.id.toolbar).visibility = View.GONE
        val viewPager = activityHost.findViewById<View>(R.id.view_pager) as MyViewPager
        viewPager.setPagingEnabled(false)
        val collapsingToolbar = activityHost.findViewById<View>(R.id.collapsingToolbar) as CollapsingToolbarLayout
        val params = collapsingToolbar.layoutParams as AppBarLayout.LayoutParams
        // Replacing the flags with SNAP alone drops SCROLL, so the collapsing toolbar stops
        // scrolling away with the list.
        params.scrollFlags = SCROLL_FLAG_SNAP
        // 56dp to pixels, truncated: density 2.0 gives 112 px, density 2.625 gives 147 px.
        val actionListHeight = (56 * activityHost.resources.displayMetrics.density).toInt()
        params.height = actionListHeight
        // Reassigning layoutParams is what makes the view pick up the changed flags and height.
        collapsingToolbar.layoutParams = params

        // The status bar is black in dark mode and status_bar_light otherwise during picking.
        activityHost.setStatusBarColor(activityHost.getColorCompat(if (PreferenceImpl.darkMode) R.color.black else R.color.status_bar_light), viewPager)

        // The header is detached so picking works on the timeline entries alone.
        timelineViewController.removeHeader(topView)
    }

    private fun exitPickingMode() {
        activityHost.requireViewById<View>(org.welvitra.diary.R.id.toolbar).visibility = View.VISIBLE
        val viewPager = activityHost.findViewById<View>(R.id.view_pager) as MyViewPager
        viewPager.setPagingEnabled(true)
        val collapsingToolbar = activityHost.findViewById<View>(R.id.collapsingToolbar) as CollapsingToolbarLayout
        val params = collapsingToolbar.layoutParams as AppBarLayout.LayoutParams
        // Restores scroll with enter-always and wrap-content height, undoing the fixed 56dp snap
        // bar.
        params.scrollFlags = SCROLL_FLAG_SCROLL or SCROLL_FLAG_ENTER_ALWAYS
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT
        collapsingToolbar.layoutParams = params

        // Returns to status_bar_main outside dark mode; exitPickingMode also reattaches the
        // header, mirroring enterPickingMode step for step.
        activityHost.setStatusBarColor(activityHost.getColorCompat(if (PreferenceImpl.darkMode) R.color.black else R.color.status_bar_main), viewPager)

        timelineViewController.addHeader(topView)
    }
    //endregion

    override fun clear() {
        // Base cleanup runs first, then the cached injector reference is dropped.
        super.clear()
        injector = null
    }

    private var injector: FrontPageInjector? = null
    override fun getInjector(userScopeInjector: UserScopeInjector, bundle: Bundle): FrontPageInjector {
        return DaggerFrontPageInjector.builder()
                .userScopeInjector(userScopeInjector)
                .timelineModule(TimelineModule(userScopeInjector, QuerySpec(), canDisplayAds = true))
                .frontPageModule(FrontPageModule())
                .todosOfTheDayModule(TodosOfTheDayModule(DateTime(), types = listOf(ToWrite)))
                .quickEntryModule(QuickEntryModule())
                .build()
    }

    override fun inject(injector: FrontPageInjector) {
        injector.inject(this)
    }

    /**
     * Hides title and content through the topView getters, so it is only callable after bindView;
     * both the close button and a disabled preference route here.
     */
    private fun hideRecentPhotos() {
        loge { "FrontPageViewController hideRecentPhotos: " }
        quickEntryTitle.gone()
        quickEntryContent.gone()
    }

    override fun handleActivityResult(result: ActivityResult) {

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        /**
         * Key under which newInstance stores the section number in the fragment arguments.
         */
        private val sectionNumberKey = "section_number"

        /**
         * Arguments are set before the fragment is returned, so the section number survives
         * fragment recreation via the arguments bundle.
         */
        fun newInstance(sectionNumber: Int): FrontPageViewController {
            val args = Bundle()
            args.putInt(sectionNumberKey, sectionNumber)
            val fragment = FrontPageViewController()
            fragment.arguments = args
            return fragment
        }
    }
}
