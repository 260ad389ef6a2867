/*
 * Runs the app's main screen as an activity: a four-page ViewPager kept in step with a bottom
 * navigation bar, a side drawer, a toolbar with sync, calendar and search items, and a floating
 * action menu whose actions change with the page. The coordinator pushes MainViewState objects
 * into render, which turns their flags into dialogs, sync icon badges and navigation, while user
 * actions go back to it as events through fireEvent. setupViews relies on the injected adapter,
 * drawer controller, preferences and stored injector, so inject must have run before it. Rx
 * subscriptions are registered through addToAutoDispose, and unbindView tears down the
 * subscription list, the drawer controller and the remove-ads challenge controller before the base
 * class unbinds.
 */
package org.welvitra.diary.screen.main

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.PorterDuff
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.support.annotation.DrawableRes
import android.support.v4.app.FragmentActivity
import android.support.v4.content.ContextCompat
import android.support.v4.view.GravityCompat
import android.support.v4.view.ViewPager
import android.support.v4.widget.DrawerLayout
import android.support.v7.app.ActionBarDrawerToggle
import android.support.v7.widget.Toolbar
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import com.afollestad.materialdialogs.MaterialDialog
import com.ashokvarma.bottomnavigation.BottomNavigationBar
import com.ashokvarma.bottomnavigation.BottomNavigationItem
import com.ashokvarma.bottomnavigation.TextBadgeItem
import com.bumptech.glide.Glide
import com.google.api.client.googleapis.extensions.android.gms.auth.UserRecoverableAuthIOException
import com.jakewharton.rxbinding2.support.v4.view.pageSelections
import com.jakewharton.rxbinding2.view.clicks
import com.jakewharton.rxrelay2.PublishRelay

import io.reactivex.disposables.CompositeDisposable

import java.util.concurrent.ExecutionException

import javax.inject.Inject

import jp.wasabeef.glide.transformations.CropCircleTransformation

import kotlinx.android.synthetic.main.view_controller_main.*

import kotterknife.bindView

import org.welvitra.diary.R
import org.welvitra.diary.android.Android
import org.welvitra.diary.android.AppEventBus
import org.welvitra.diary.android.BaseViewsProvider
import org.welvitra.diary.android.EncryptionUIHelper
import org.welvitra.diary.android.HideFab
import org.welvitra.diary.android.LoggerImpl
import org.welvitra.diary.android.PreferenceImpl
import org.welvitra.diary.android.ReviewRequestDone
import org.welvitra.diary.android.ShowFab
import org.welvitra.diary.android.TodoSectionDismissed
import org.welvitra.diary.android.TodoSectionDone
import org.welvitra.diary.android.WelcomeNewUser
import org.welvitra.diary.android.crashReporter.CrashReporter
import org.welvitra.diary.android.viewController.BaseActivity
import org.welvitra.diary.android.viewController.BaseFragment
import org.welvitra.diary.appcore.architecture.ViewController
import org.welvitra.diary.appcore.business.encryption.CryptLib
import org.welvitra.diary.appcore.business.operation.NeedEncryptionKeyException
import org.welvitra.diary.appcore.business.operation.SyncDetail
import org.welvitra.diary.appcore.component.BillingException
import org.welvitra.diary.appcore.component.FirebaseGetUserInfoException
import org.welvitra.diary.appcore.component.NewItemInfo
import org.welvitra.diary.appcore.component.SyncAlreadyStartedException
import org.welvitra.diary.appcore.component.isRuntimeException
import org.welvitra.diary.appcore.component.sync.NeedUpdateAppToLatest
import org.welvitra.diary.appcore.data.QueryBuilder
import org.welvitra.diary.appcore.entity.support.CategoryModel
import org.welvitra.diary.appcore.entity.support.Item
import org.welvitra.diary.appcore.extensionFunction.getStringStackTrace
import org.welvitra.diary.appcore.extensionFunction.lazyFast
import org.welvitra.diary.appcore.extensionFunction.loge
import org.welvitra.diary.appcore.presentation.screen.main.CheckSyncInfoEvent
import org.welvitra.diary.appcore.presentation.screen.main.MainCoordinator
import org.welvitra.diary.appcore.presentation.screen.main.MainEvent
import org.welvitra.diary.appcore.presentation.screen.main.MainViewState
import org.welvitra.diary.appcore.presentation.screen.main.ReportBugEvent
import org.welvitra.diary.appcore.presentation.screen.main.SyncDataRequestEvent
import org.welvitra.diary.appcore.presentation.screen.main.UndoConsumeTodoSectionEvent
import org.welvitra.diary.dagger2.user.UserScopeInjector
import org.welvitra.diary.feature.purchase.PurchaseViewController
import org.welvitra.diary.feature.removeAdsChallenge.AskForChallengeViewContainer
import org.welvitra.diary.feature.removeAdsChallenge.RemoveAdsChallengeUpdated
import org.welvitra.diary.feature.removeAdsChallenge.RemoveAdsChallengeViewController
import org.welvitra.diary.feature.removeAdsChallenge.RemoveAdsChallengeViewsProvider
import org.welvitra.diary.screen.Navigator
import org.welvitra.diary.screen.about.AboutViewController
import org.welvitra.diary.screen.drawer.DrawerViewController
import org.welvitra.diary.screen.drawer.DrawerViewsProvider
import org.welvitra.diary.screen.settings.SettingsViewController
import org.welvitra.diary.ui.component.Dialog
import org.welvitra.diary.ui.component.DialogAction
import org.welvitra.diary.ui.component.Guide
import org.welvitra.diary.ui.component.TargetInfo
import org.welvitra.diary.ui.widget.FabAction
import org.welvitra.diary.ui.widget.FabHelper
import org.welvitra.diary.ui.widget.SnackbarHelper
import org.welvitra.diary.utils.Utils
import org.welvitra.diary.utils.ViewUtils
import org.welvitra.diary.utils.extensionFunction.BundleDelegate
import org.welvitra.diary.utils.extensionFunction.appContext
import org.welvitra.diary.utils.extensionFunction.contentView
import org.welvitra.diary.utils.extensionFunction.getColorCompat
import org.welvitra.diary.utils.extensionFunction.onClick
import org.welvitra.diary.utils.extensionFunction.onOpenedAndClosed
import org.welvitra.diary.utils.extensionFunction.repositories
import org.welvitra.diary.utils.extensionFunction.runDelay
import org.welvitra.diary.utils.extensionFunction.setImageDrawableCompat
import org.welvitra.diary.utils.extensionFunction.toRelativeTime
import org.welvitra.diary.utils.extensionFunction.toast
import org.welvitra.diary.utils.extensionFunction.tryRecover
import org.welvitra.diary.utils.extensionFunction.injector

import timber.log.Timber

/**
 * Implements Toolbar.OnMenuItemClickListener so setupToolbar can register the activity itself as
 * the toolbar menu listener.
 */
class MainViewController : BaseActivity<MainViewState, MainCoordinator, MainEvent, MainInjector, MainInjectorHolder>(), Toolbar.OnMenuItemClickListener {
    override val layoutRes: Int = R.layout.view_controller_main
    override val injectorHolderClass: Class<MainInjectorHolder> = MainInjectorHolder::class.java

    private val drawer: DrawerLayout by bindView(R.id.drawer_layout)
    private val toolbar: Toolbar by bindView(R.id.toolbar)

    private val viewPager: ViewPager by bindView(R.id.view_pager)

    /**
     * Created lazily and hidden without animation (hide(false)) before setupBottomNavigation
     * attaches it to the home tab.
     */
    private val homeBadges by lazyFast { TextBadgeItem() }
    private val homeNavigationItem by lazyFast { BottomNavigationItem(R.drawable.ic_home, R.string.home) }

    private val userName: TextView by bindView(R.id.user_name)
    private val userInfo: TextView by bindView(R.id.user_info)
    private val signInButton: View by bindView(R.id.sign_in)
    private val upgrade: View by bindView(R.id.upgrade)

    /**
     * Assigned in setupViews. The event-bus and page-selection subscriptions and the lazy
     * snackbarHelper all read it, so they must not run before that assignment.
     */
    lateinit var fabHelper: FabHelper

    @Inject lateinit var shared: SharedPreferences
    @Inject lateinit var sectionsPagerAdapter: SectionsPagerAdapter
    @Inject lateinit var drawerViewController: DrawerViewController

    /**
     * Holds the parent view captured in bindView, later passed to RemoveAdsChallengeViewsProvider.
     */
    lateinit var views: ViewGroup

    internal var subscriptionList = CompositeDisposable()

    /**
     * Emits once for every drawer opening, from setupDrawer. It is handed to the drawer controller
     * through DrawerViewsProvider so that controller can react to each opening.
     */
    private val onDrawerOpen: PublishRelay<Any> = PublishRelay.create()

    /**
     * Built on first use from coordinatorLayout and the FAB of fabHelper, so the first snackbar
     * must come after setupViews has created fabHelper.
     */
    private val snackbarHelper by lazyFast {
        SnackbarHelper(this, coordinatorLayout, fabHelper.fab)
    }

    private val sendFeedbackButton: View by bindView(R.id.feedback)
    private val aboutButton: View by bindView(R.id.about)
    private val whatNewButton: View by bindView(R.id.what_new)
    private val settingsButton: View by bindView(R.id.settings)

    /**
     * The dark style this activity uses is the launcher variant of the dark theme.
     */
    override val darkTheme: Int
        get() = R.style.DarkTheme_Launcher

    companion object {

        /**
         * Stores the requested page under the "position" key as a 1-based number.
         * setupBottomNavigation subtracts one, so 1 opens page 0 and 4 opens page 3.
         */
        private var Bundle.position by BundleDelegate.Int("position")

        /**
         * Position 2 becomes page index 1, which setupViews titles as planning.
         */
        fun viewPlanningIntent(context: Context): Intent {
            return Intent(context, MainViewController::class.java).apply {
                val bundle = Bundle()
                bundle.position = 2
                this.putExtras(bundle)
            }
        }

        /**
         * Position 1 becomes page index 0, the home page.
         */
        fun viewTimelineIntent(context: Context): Intent {
            return Intent(context, MainViewController::class.java).apply {
                val bundle = Bundle()
                bundle.position = 1
                this.putExtras(bundle)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Paints the window background in the dark or light background color according to
        // PreferenceImpl.darkMode.
        window.setBackgroundDrawable(ColorDrawable(getColorCompat(if (PreferenceImpl.darkMode) R.color.backgroundColorDark else R.color.backgroundColorLight)))
    }

    override fun bindView(viewsProvider: BaseViewsProvider) {
        // Keeps the parent view before the base class binds, for later use by
        // setupRemoveAdsChallenge.
        views = viewsProvider.parentView
        super.bindView(viewsProvider)
        // Gives the drawer controller the synthetic views for the progresses, activities, tags,
        // categories and people sections, each with its content and arrow view, plus userInfo and
        // the onDrawerOpen relay.
        drawerViewController.bindView(DrawerViewsProvider(viewsProvider.parentView, this, progresses, progressesContent, progressesArrow,
                activities, activitiesContent, activitiesArrow,tags, tagsContent, tagsArrow,
                categories, categoriesContent, categoriesArrow, people, peopleContent, peopleArrow,userInfo, onDrawerOpen))
    }

    override fun getInjector(userScopeInjector: UserScopeInjector, bundle: Bundle): MainInjector {
        // Builds the screen's Dagger component on top of the user scope. MainModule receives this
        // activity and the passphrase function from EncryptionUIHelper.
        val injector = DaggerMainInjector.builder()
                .userScopeInjector(userScopeInjector)
                .mainModule(MainModule(userScopeInjector,
                        this,
                        getPassphrase = EncryptionUIHelper.getPassphraseFunc(this))
                ).build()
        return injector
    }

    /** The injector this screen was injected with (its view controllers come from it). */
    private lateinit var injector: MainInjector

    override fun inject(injector: MainInjector) {
        // The injector is stored before injecting because setupViews, setupRemoveAdsChallenge and
        // handleBackPress later pull view controllers from it.
        this.injector = injector
        injector.inject(this)
    }

    /**
     * An UnsupportedOperationException raised by the base injection is logged, and the user is
     * sent to the login screen instead of letting the activity crash.
     */
    override fun injectToActivity(activity: FragmentActivity, androidBundle: Bundle?) {
        try {
            super.injectToActivity(activity, androidBundle)
        } catch (e: UnsupportedOperationException) {
            loge { e.getStringStackTrace() }
            navigateToLoginView(true)
        }
    }

    /**
     * Toolbar, bottom navigation and drawer are set up first, and fabHelper is created before the
     * subscriptions at the end that call it.
     */
    override fun setupViews() {

        setupToolbar()
        setupBottomNavigation()
        setupDrawer()

        sendFeedbackButton.clicks().subscribe {
            // Opens the review request controller in feedback mode over the activity's content
            // view.
            injector.reviewRequestViewController().forFeedback(BaseViewsProvider(contentView, this))
        }

        aboutButton.clicks().subscribe {
            startActivity(Intent(this, AboutViewController::class.java))
        }

        whatNewButton.clicks().subscribe {
            showWhatNewDialog()
        }

        settingsButton.onClick {
            startActivity(Intent(this, SettingsViewController::class.java))
        }

        upgrade.onClick {
            PurchaseViewController.start(this)
        }

        signInButton.onClick {
            linkAnonymousAccount()
        }

        val getDesktopAppLayout = requireViewById<FrameLayout>(R.id.getDesktopApp)
        getDesktopAppLayout.onClick {
            Dialog.getDesktopApp(this)
        }

        val avatar = requireViewById<ImageView>(R.id.avatar)
        avatar.onClick {
            // isAnonymous was read from shared preferences in setupDrawer. Anonymous users are
            // asked to sign in, and others go to account settings.
            if (isAnonymous) {
                Dialog.recommendUserToSignIn(this)
            } else {
                Navigator.openAccountSettings(this)
            }
        }

        requireViewById<FrameLayout>(R.id.reminders).onClick {
            Navigator.reminders(this)
        }
        requireViewById<FrameLayout>(R.id.notes).onClick {
            Navigator.openAllNotes(this)
        }

        requireViewById<FrameLayout>(R.id.todos).onClick {
            Navigator.openTodoSectionsTimeline(this)
        }

        requireViewById<FrameLayout>(R.id.templates).onClick {
            Navigator.allTemplates(this)
        }

        requireViewById<FrameLayout>(R.id.photos).onClick {
            Navigator.allPhotos(this)
        }

        requireViewById<FrameLayout>(R.id.moodOverview).onClick {
            Navigator.moodOverview(this)
        }

        requireViewById<FrameLayout>(R.id.habits).onClick {
            Navigator.openAllHabits(this)
        }

        // Must stay before the subscriptions below, since both ShowFab/HideFab and every page
        // selection call fabHelper.
        fabHelper = FabHelper(this, requireViewById(R.id.fabMenu), requireViewById(R.id.fabOverlay))

        requireViewById<ImageView>(R.id.darkModeSwitch).onClick {
            // Dark mode is a premium feature. Non-premium users get an upgrade dialog with only a
            // cancel action.
            if (preference.premium) {
                toggleDarkMode()
            } else {
                Dialog.upgradeToPremium(this, getString(R.string.upgrade_to_premium_to_enable_dark_theme), DialogAction.cancel())
            }
        }

        // ShowFab and HideFab toggle the floating menu. ReviewRequestDone finishes the activity,
        // which completes the rating request that handleBackPress shows instead of leaving.
        addToAutoDispose(AppEventBus.onEvent().subscribe {
            when (it) {
                ShowFab -> {
                    fabHelper.show()
                }
                HideFab -> {
                    fabHelper.hide()
                }
                ReviewRequestDone -> finish()
            }
        },
                viewPager.pageSelections().subscribe { position ->
                    fabHelper.show()
                    // Keeps the bottom bar in step when the page changes by swiping. false means
                    // the tab listener is not called, so it doesn't call setCurrentItem again.
                    requireViewById<BottomNavigationBar>(R.id.navigation).selectTab(position, false)
                    // Page 0 is home, 1 planning, 2 journeys and 3 activities. Any other index
                    // falls back to the home title.
                    toolbar.title = getString(when (position) {
                        0 -> R.string.home
                        1 -> R.string.planning
                        2 -> R.string.journeys
                        3 -> R.string.activities
                        else -> R.string.home
                    })
                    // The FAB offers five actions on home, three on planning, and one each on
                    // journeys and activities. For any other index the previous actions stay in
                    // place.
                    when (position) {
                        0 -> fabHelper.setActions(arrayOf(
                                FabAction.Habit { Navigator.newHabit(this) },
                                FabAction.ToWrite(this),
                                FabAction.Photo { Navigator.newEntry(this, NewItemInfo(startByTakingPhoto = true)) },
                                FabAction.AddToTimeline { Navigator.addToTimeline(this, NewItemInfo.empty()) },
                                FabAction.Entry { Navigator.newEntry(this, NewItemInfo.empty()) }
                        ))
                        1 -> fabHelper.setActions(arrayOf(
                                FabAction.Todo { Navigator.newTodo(this) },
                                FabAction.TextNote { Navigator.newTextNote(this) },
                                FabAction.ListNote { Navigator.newListNote(this) }
                        ))
                        2 -> fabHelper.setActions(arrayOf(
                                FabAction.Progress { Navigator.newProgress(this) }
                        ))
                        3 -> fabHelper.setActions(arrayOf(
                                FabAction.Activity { Navigator.newActivity(this) }
                        ))

                    }
                })
    }

    /**
     * subscriptionList is disposed first. drawerViewController is a lateinit that can be unset
     * when unbinding happens without injection, so that access is caught and logged instead of
     * crashing.
     */
    override fun unbindView() {
        subscriptionList.dispose()
        try {
            drawerViewController.unbindView()
        } catch (e: UninitializedPropertyAccessException) {
            Timber.e(e)
        }

        // The remove-ads controller exists only after a state asked for the challenge, hence the
        // null-safe calls. Its coordinator is destroyed along with its views.
        removeAdsChallengeViewController?.unbindView()
        removeAdsChallengeViewController?.coordinator?.destroy()
        super.unbindView()
    }

    /**
     * Defaults to false until setupDrawer reads "is_anonymous", whose own default there is true.
     */
    var isAnonymous = false

    /**
     * Each flag is handled independently, so one state can trigger several actions in the order
     * below. The !! reads require the coordinator to fill syncState, syncDetail and newItemInfo
     * whenever the matching flag is set.
     */
    override fun render(state: MainViewState) {

        // The version check runs only on states that render content.
        if (state.renderContent) checkAppVersionUpgrade()

        if (state.welcomeNewUser) {
            AppEventBus.fire(WelcomeNewUser)
        }
        if (state.updateSyncState) {
            updateSyncState(state.syncState!!)
        }
        if (state.showWhatNew) {
            showWhatNewDialog()
        }
        if (state.showSyncDetail) {
            showSyncDetail(state.syncDetail!!)
        }
        if (state.startNewEntry) {
            startNewEntry(state.newItemInfo!!)
        }
        if (state.sendFeedbackDone) {

        }
        // Every state with this flag creates and binds a fresh challenge controller through
        // setupRemoveAdsChallenge.
        if (state.displayRemoveAdsChallenge) setupRemoveAdsChallenge()

        if (state.scheduleTodosError != null) {
            CrashReporter.logException(state.scheduleTodosError!!)
            toast("Error scheduling todos")
        }

        // Opens a blocking progress dialog that stays until a later state sets
        // notifyDataMigratingDone.
        if (state.notifyDataMigrating) {
            Dialog.loadingProgress(getString(R.string.migrating_data), this)
        }

        if (state.notifyDataMigratingDone) {
            Dialog.hideLoadingProgress()
        }

        if (state.promtFacebookGroup) {
            Dialog.facebookGroup(context = this, preference = preference)
        }

        if (state.promptDesktopApp) {
            Dialog.getDesktopApp(this)
        }

        // Present only when the coordinator needs the user's passphrase. It carries the uid, the
        // uid encrypted with the passphrase, and the encrypted key.
        state.getPassphraseAndSetupEncryption?.let {
            promptEncryptionPassphrase(it.uid, it.passphraseEncryptedUid, it.encryptedKey)
        }

    }

    /**
     * Checks the typed passphrase by decrypting passphraseEncryptedUid with it and comparing the
     * result to uid. On a match, the same passphrase decrypts encryptedKey, which is stored before
     * a sync is requested. On a mismatch, a try-again dialog calls this method again with the same
     * three values, so the prompt repeats until a correct passphrase is given.
     */
    private fun promptEncryptionPassphrase(uid: String, passphraseEncryptedUid: String, encryptedKey: String) {
        Dialog.inputSimpleCustomView(this,
                getString(R.string.encryption_passphrase),
                getString(R.string.encryption_passphrase), null, doOnComplete = {
            val decrypted = try {
                // A decryption failure is logged and mapped to null, and null never equals uid, so
                // it takes the try-again path.
                CryptLib().decryptCipherTextWithRandomIV(passphraseEncryptedUid, it)
            } catch (e: Exception) {
                loge { e.getStringStackTrace() }
                null
            }

            // the passphrase is correct when it decrypts the uid back
            if (decrypted == uid) {
                // The passphrase that decrypted the uid is also used to decrypt the stored key.
                setEncryptionKeyAndSync(CryptLib().decryptCipherTextWithRandomIV(encryptedKey, it))
            } else {
                Dialog.notify(this,
                        title = null,
                        content = getString(R.string.please_try_again),
                        positiveAction = DialogAction.ok {
                            promptEncryptionPassphrase(uid, passphraseEncryptedUid, encryptedKey)
                        })
            }
        })
    }

    /**
     * The key is written to preferences before the sync request is fired.
     */
    private fun setEncryptionKeyAndSync(encryptionKey: String) {
        preference.encryptionKey = encryptionKey
        requestSync()
    }

    private fun requestSync() {
        // The retry action, the last-sync dialog, the sync-detail dialog and the passphrase flow
        // all end here.
        fireEvent(SyncDataRequestEvent)
    }

    /**
     * Three known failures become toasts, and the user-info failure is also reported. Any other
     * error is rethrown, so it propagates out of this handler.
     */
    override fun handleError(error: Throwable) {
        when (error) {
            is SyncAlreadyStartedException -> {
                toast(R.string.sync_already_started)
            }
            is BillingException -> {
                toast("Error: unable to check billing info")
            }
            is FirebaseGetUserInfoException -> {
                toast("Sync error")
                CrashReporter.logException(error)
            }
            else -> throw error
        }
    }

    /**
     * Registers this activity as the menu listener and shows the app name until the first page
     * selection replaces the title.
     */
    private fun setupToolbar() {
        toolbar.inflateMenu(R.menu.menu_main_view)
        toolbar.setTitle(R.string.app_name)
        toolbar.setOnMenuItemClickListener(this)
        // Delayed so it runs after setupDrawer. That method's ActionBarDrawerToggle sets its own
        // navigation icon in syncState, and this later call replaces it with ic_hamburger. Any
        // failure is silently ignored.
        runDelay(20) {
            try {
                toolbar.setNavigationIcon(R.drawable.ic_hamburger)
            } catch (e: Exception) {
            }
        }
        // The light status bar style applies only when dark mode is off.
        if (!PreferenceImpl.darkMode) ViewUtils.setLightStatusBar(toolbar)
    }

    private fun setupBottomNavigation() {
        // Choosing a tab jumps the ViewPager to the same index without animation. Reselecting or
        // leaving a tab does nothing.
        val callback = object : BottomNavigationBar.OnTabSelectedListener {
            override fun onTabSelected(position: Int) {
                viewPager.setCurrentItem(position, false)
            }
            override fun onTabReselected(position: Int) { }
            override fun onTabUnselected(position: Int) { }
        }

        requireViewById<BottomNavigationBar>(R.id.navigation).apply {
            // The home tab carries the hidden badge. initialise() runs after all four items are
            // added and before the listener is attached.
            addItem(homeNavigationItem.setBadgeItem(homeBadges.hide(false) as TextBadgeItem?))
                    .addItem(BottomNavigationItem(R.drawable.ic_planning, R.string.planning))
                    .addItem(BottomNavigationItem(R.drawable.ic_journey_black, R.string.journeys))
                    .addItem(BottomNavigationItem(R.drawable.ic_activity_black, R.string.activities))
                    .initialise()
            setTabSelectedListener(callback)
        }

        addToAutoDispose(AppEventBus.onEventOf(TodoSectionDone::class.java).subscribe {
            snackbarHelper.showWithAction(R.string.todo_done) {
                fireEvent(UndoConsumeTodoSectionEvent(it.todoSection))
            }
        },
        AppEventBus.onEventOf(TodoSectionDismissed::class.java).subscribe {
            snackbarHelper.showWithAction(R.string.todo_dismissed) {
                fireEvent(UndoConsumeTodoSectionEvent(it.todoSection))
            }
        })

        // The adapter must be set before currentItem below, or there would be no page to move to.
        viewPager.adapter = sectionsPagerAdapter
        viewPager.pageMargin = Utils.dpToPixel(this, 16)

        //move to specific screen if intent got extra position

        val position = intent?.extras?.position ?: -1
        // The extra is 1-based: position 2 selects page 1. Missing extras give -1 and fall through
        // to the default, where planningAsDefaultTab picks page 1 and otherwise the pager stays on
        // page 0.
        if (1 <= position && 4 >= position) {
            viewPager.currentItem = position - 1
        } else {
            if (preference.planningAsDefaultTab) {
                viewPager.currentItem = 1
            }
        }

        // The page gap drawn between pages uses the margin set above, colored black in dark mode.
        viewPager.setPageMarginDrawable(if (PreferenceImpl.darkMode) R.color.black else R.color.background_light_medium)

        try {
            // Keeps three pages beside the current one, which covers all four pages. A failure is
            // reported to the crash reporter without stopping setup.
            viewPager.offscreenPageLimit = 3
        } catch (e: Exception) {
            CrashReporter.logException(e)
        }
        // Premium users never see the upgrade entry.
        if (preference.premium) {
            upgrade.visibility = View.GONE
        }

        // The switch icon reflects the mode the activity was started in. toggleDarkMode restarts
        // the activity rather than updating this icon.
        requireViewById<ImageView>(R.id.darkModeSwitch).setImageDrawableCompat(if (PreferenceImpl.darkMode) R.drawable.ic_dark_mode_enabled else R.drawable.ic_dark_mode_disabled)

    }

    private fun setupDrawer() {
        // The toggle ties the hamburger to the drawer. Each opening emits on onDrawerOpen and
        // tells the challenge controller, if any, that its view is visible, while closing does
        // nothing.
        val toggle = ActionBarDrawerToggle(this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close)
        drawer.addDrawerListener(toggle)
        drawer.onOpenedAndClosed({
            onDrawerOpen.accept(Any())
            removeAdsChallengeViewController?.viewVisible()
        }, {})
        toggle.syncState()

        // A missing "is_anonymous" value counts as anonymous. The sign-in button is shown only in
        // that case.
        isAnonymous = shared.getBoolean("is_anonymous", true)
        signInButton.visibility = if (isAnonymous) View.VISIBLE else View.GONE

        // The stored name is used when present, otherwise the email. Anonymous users see the
        // anonymous label regardless.
        val name = shared.getString("current_user_name", null)
                ?: shared.getString("current_user_email", null)
        userName.text = if (isAnonymous) getString(R.string.anonymous) else name

        // The avatar is loaded as a circle crop only when a photo URL is stored, so without one
        // the layout's default image stays.
        val photoUrl = shared.getString("current_user_photo_url", null)
        if (photoUrl != null) {
            Glide.with(this)
                    .fromUri()
                    .load(Uri.parse(photoUrl))
                    .bitmapTransform(CropCircleTransformation(Glide.get(this).bitmapPool))
                    .into(requireViewById<ImageView>(R.id.avatar))
        }
    }

    /**
     * Stays null until a state sets displayRemoveAdsChallenge.
     */
    private var removeAdsChallengeViewController: RemoveAdsChallengeViewController? = null

    /**
     * Takes a new controller from the injector each time. It binds views only when the active
     * fragment at page 0 is an AskForChallengeViewContainer; otherwise binding is skipped, but the
     * update subscription is still added.
     */
    private fun setupRemoveAdsChallenge() {
        removeAdsChallengeViewController = injector.removeAdsChallengeViewController()
        var removeAdsChallengeFragment = sectionsPagerAdapter.getActiveFragment(viewPager, 0) as? AskForChallengeViewContainer
        removeAdsChallengeFragment?.let { fragment ->
            removeAdsChallengeViewController?.let {
                it.bindView(RemoveAdsChallengeViewsProvider(
                        challengeProgressParent,
                        challengeProgress,
                        challengeCompletedToday,
                        challengeRemain,
                        fragment, challengeStatus, challengeButton, views, this))
            }
        }
        // Progress updates switch the navigation icon to the badged hamburger, and no-update
        // switches it back. Starting the challenge shows a guide pointing at the toolbar's first
        // child view.
        addToAutoDispose(removeAdsChallengeViewController!!.onUpdate().subscribe {
            when (it) {
                is RemoveAdsChallengeUpdated.HasProgressUpdate -> {
                    toolbar.setNavigationIcon(R.drawable.ic_hamburger_badge)
                }
                is RemoveAdsChallengeUpdated.NoUpdate -> {
                    toolbar.setNavigationIcon(R.drawable.ic_hamburger)
                }
                is RemoveAdsChallengeUpdated.StartChallenge -> {
                    Guide.guideFor(this,
                            TargetInfo(
                            view = toolbar.getChildAt(0),
                            titleRes = R.string.monitor_progress_from_here))
                }
            }
        })
    }

    /**
     * Sign-in from the drawer links the anonymous account through the base class rather than
     * starting a fresh login.
     */
    private fun linkAnonymousAccount() {
        navigateToLoginAndLinkAnonymousAccount()
    }

    private fun startNewEntry(newEntry: NewItemInfo) {
        Navigator.newEntry(this, newEntry)
    }

    /**
     * OnSync puts a tinted spinner in the first toolbar menu item. Every other state ends in
     * setSyncIcon, which clears that spinner. Red badges mark a failed connection, unfinished sync
     * or big problem; yellow marks no internet or a minor problem.
     */
    private fun updateSyncState(state: MainViewState.SyncState) {
        when (state) {
            MainViewState.SyncState.OnSync -> {
                val progressBar = ProgressBar(this)
                val padding = Android.dpToPixel(18)
                progressBar.indeterminateDrawable
                        .setColorFilter(getColorCompat(if (PreferenceImpl.darkMode) R.color.light_icon else R.color.dark_icon), PorterDuff.Mode.SRC_IN)
                // With the 18 dp padding, the left side gets twice that (36 dp) and the right side
                // none.
                progressBar.setPadding(padding * 2, padding, 0, padding)
                toolbar.menu.getItem(0).actionView = progressBar
            }
            MainViewState.SyncState.SyncOk -> { setSyncNormalBadge() }
            MainViewState.SyncState.FailedToConnect -> {
                showSyncFailedDialog()
            }
            MainViewState.SyncState.SyncAlreadyStarted -> {
                toast(R.string.sync_already_started)
                setSyncNormalBadge()
            }
            MainViewState.SyncState.NoInternet -> { setSyncYellowBadge() }
            is MainViewState.SyncState.SyncUnfinished -> {
                setSyncRedBadge()
                showSyncError(state.error)
            }
            is MainViewState.SyncState.MinorSyncProblem -> { setSyncYellowBadge() }
            is MainViewState.SyncState.BigSyncProblem -> { setSyncRedBadge() }
        }
    }

    /**
     * An update requirement, a recoverable auth error and a missing encryption key each get their
     * own handling. Anything else shows the raw error with an option to report it.
     */
    private fun showSyncError(error: Throwable) {

        when (error) {
            is NeedUpdateAppToLatest -> {
                val title = getString(R.string.require_app_update)
                val content = getString(R.string.require_app_update_detail)
                // Opens the store page and then removes the whole task, so the user cannot keep
                // using this version.
                Dialog.notify(this, title, content, positiveAction = DialogAction(R.string.update) {
                    Utils.openPlayStorePage(this)
                    finishAndRemoveTask()
                })
            }
            is UserRecoverableAuthIOException -> {
                error.tryRecover(this)
            }
            is NeedEncryptionKeyException -> {
                Dialog.notifySimple(this, getString(R.string.need_encryption_passphrase), getString(R.string.data_is_encrypted_cant_sync_without_a_correct_passphrase))
            }
            else -> {
                // The Report action asks for more detail and fires ReportBugEvent with that text
                // plus the error and its stack trace. Only non-runtime exceptions go to
                // LoggerImpl.
                Dialog.notify(this, getString(R.string.sync_error), error.toString(), negativeAction = DialogAction("Report", action = {
                    Dialog.input(this, hint = "Please provide more info if possible", doOnComplete = { message ->
                        fireEvent(ReportBugEvent(message, "Error when sync: $error \n${error.getStringStackTrace()}"))
                        Dialog.notifySimple(this, null, "Thanks!")
                    })
                }))
                if (!error.isRuntimeException) LoggerImpl.logException(error)
            }
        }
    }

    /**
     * Marks the icon red and offers retry (a new sync request), cancel, or logging out and going
     * to the login screen.
     */
    private fun showSyncFailedDialog() {
        setSyncRedBadge()
        Dialog.notify(this, R.string.failed_to_sync, R.string.cant_connect_to_server, positiveAction = DialogAction(R.string.retry) {
            requestSync()
        }, negativeAction = DialogAction.cancel(), neutralAction = DialogAction(R.string.log_in) {
            logoutAndNavigateToLogin()
        })
    }

    private fun setSyncYellowBadge() {
        setSyncIcon(R.drawable.ic_sync_dark_yellow_badge)
    }

    private fun setSyncRedBadge() {
        setSyncIcon(R.drawable.ic_sync_dark_red_badge)
    }

    private fun setSyncNormalBadge() {
        setSyncIcon(R.drawable.ic_sync_dark)
    }

    /**
     * The action view is cleared first so the OnSync spinner disappears and the icon can show.
     */
    private fun setSyncIcon(@DrawableRes drawableRes: Int) {
        toolbar.menu.getItem(0).actionView = null
        toolbar.menu.getItem(0).setIcon(ContextCompat.getDrawable(this, drawableRes))
    }

    /**
     * Sync in the NoInternet state first checks connectivity and only fires CheckSyncInfoEvent
     * when a connection exists. In FailedToConnect it reopens the failure dialog, and otherwise it
     * asks for sync info. Every branch then resets the icon to the plain sync drawable. Every
     * click returns true.
     */
    override fun onMenuItemClick(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.sync -> {
                repositories.progresses.query(QueryBuilder.itemsOf(Item(CategoryModel, "-LNtVHDIlu9pbp_A4NpB"))).subscribe { }
                if (viewState.syncState == MainViewState.SyncState.NoInternet) {
                    if (!Android.hasInternet) {
                        Dialog.notifySimple(this, getString(R.string.sync), getString(R.string.no_internet_connection))
                    } else {
                        fireEvent(CheckSyncInfoEvent())
                    }
                } else {
                    if (viewState.syncState == MainViewState.SyncState.FailedToConnect) {
                        showSyncFailedDialog()
                    } else {
                        fireEvent(CheckSyncInfoEvent())
                    }
                }
                setSyncNormalBadge()
            }

            R.id.calendar -> {
                Navigator.calendar(this)
            }

            R.id.search -> {
                Navigator.search(this)
            }

        }
        return true
    }

    /**
     * Back is swallowed while locked. An open drawer is closed first; otherwise the active page
     * fragment gets the press, and failures there are reported with the current page index.
     */
    override fun handleBackPress(): Boolean {
        if (isLocking) return true

        return if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START)
            true
        } else {
            var result = false
            try {
                (sectionsPagerAdapter.getActiveFragment(viewPager, viewPager.currentItem) as BaseFragment<*, *, *, *, *>?)?.let {
                    result = it.handleBackPress()
                }
            } catch (e: Exception) {
                CrashReporter.logException(ExecutionException("HandleBackPress, currentItem = " + viewPager.currentItem , e))
            }
            // When no fragment handled back, the state asks for it, and no review was requested
            // yet, a rating request is shown instead of leaving. The resulting ReviewRequestDone
            // event finishes the activity.
            if (!result && viewState.showReviewRequestWhenExit && !preference.reviewRequested) {
                injector.reviewRequestViewController().forRatingRequest(BaseViewsProvider(contentView, this))
                result = true
            }
            result
        }
    }

    /**
     * Compares the stored "app_version" (0 when absent) with currentVersionCode. An equal or
     * higher stored value changes nothing.
     */
    private fun checkAppVersionUpgrade() {
        val lastVersionCode = shared.getInt("app_version", 0)
        val currentVersionCode = 101

        when {
            lastVersionCode == currentVersionCode -> {
            }
            lastVersionCode < currentVersionCode -> {
                // A stored 0 means a fresh install, so the new value is written without the
                // dialog. A stored value such as 100 shows what's new before writing.
                if (lastVersionCode > 0) showWhatNewDialog()
                shared.edit().putInt("app_version", currentVersionCode).apply()
            }
            else -> {
            }
        }
    }

    /**
     * Lists the what_new array with an OK button and a store-review button. The optional callback
     * runs whenever the dialog is dismissed, and the default does nothing.
     */
    private fun showWhatNewDialog(function: () -> Unit = {}) {
        MaterialDialog.Builder(this)
                .positiveText(R.string.ok)
                .neutralText(R.string.store_review)
                .title(R.string.what_new)
                .items(R.array.what_new)
                .onPositive { _, _ -> }
                .onNeutral { _, _ ->
                    Utils.openPlayStorePage(this)
                }
                .dismissListener {
                    function.invoke()
                }
                .autoDismiss(true)
                .show()
    }

    /**
     * Anonymous users are pointed to sign in, since there is no sync to describe. A healthy sync
     * shows only the last sync time, and otherwise photo and entry counts are shown.
     */
    private fun showSyncDetail(syncDetail: SyncDetail) {
        if (isAnonymous) {
            Dialog.recommendUserToSignIn(this)
        } else if (syncDetail.syncOk) {
            showLastSyncDialog(syncDetail.lastSync.unixMillisLong)
        } else {
            showPhotosSyncDetail(syncDetail)
        }
    }

    /**
     * The negative button is labelled as sync and requests a new sync.
     */
    private fun showLastSyncDialog(lastSync: Long) {
        val text1 = getString(R.string.last_sync_is)
        val time = lastSync.toRelativeTime(this)
        MaterialDialog.Builder(this)
                .title(R.string.sync_status)
                .content("$text1 $time")
                .positiveText(R.string.ok)
                .negativeText(R.string.sync)
                .onNegative { _, _ ->
                    requestSync()
                }
                .build()
                .show()
    }

    /**
     * The photo line, formatted with the waiting-for-wifi, waiting-for-drive and failed counts, is
     * left empty when photos are fine. It is followed by the unsynced entry count and the relative
     * last sync time, separated by blank lines.
     */
    private fun showPhotosSyncDetail(syncDetail: SyncDetail) {
        val text1 = getString(R.string.photos_sync_detail)
        val text2 = text1.format(syncDetail.waitingForWifiPhotosCount, syncDetail.waitingForDrivePhotosCount, syncDetail.failedToSyncPhotosCount)
        val contentText = StringBuilder(text2?.let {
            if (syncDetail.photosOk) "" else text2
        } ?: "").append("\n\n")
                .append(getString(R.string.unsynced_entries_count, syncDetail.unSyncEntries))
                .append("\n\n")
                .append(getString(R.string.last_sync)).append(" ")
                .append(syncDetail.lastSync.unixMillisLong.toRelativeTime(this))
                .toString()
        Dialog.notify(this, getString(R.string.sync_status), contentText, positiveAction = DialogAction(R.string.sync) {
            requestSync()
        }, negativeAction = if (syncDetail.photosOk) DialogAction.cancel() else DialogAction(R.string.detail) {
            Navigator.allPhotos(this)
        })
    }

    /**
     * Flips the stored dark mode flag, taking the current value from PreferenceImpl.darkMode. The
     * activity finishes at once, and after 500 ms a new instance starts from the app context with
     * FLAG_ACTIVITY_NEW_TASK, so the new instance picks its colors from the flipped flag.
     */
    private fun toggleDarkMode() {
        preference.darkMode = !PreferenceImpl.darkMode
        runDelay(500L) {
            val intent = Intent(appContext, MainViewController::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            startActivity(intent)
        }
        finish()
    }
}
