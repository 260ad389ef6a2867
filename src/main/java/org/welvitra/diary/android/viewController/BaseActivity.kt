package org.welvitra.diary.android.viewController

import android.arch.lifecycle.ViewModelProvider
import android.content.Intent
import android.os.Bundle
import android.support.v4.app.FragmentActivity
import android.support.v7.app.AppCompatActivity
import android.view.ViewGroup
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import javax.inject.Inject
import org.welvitra.diary.MyApplication
import org.welvitra.diary.R
import org.welvitra.diary.android.ActivityResult
import org.welvitra.diary.android.AppEvent
import org.welvitra.diary.android.BaseViewsProvider
import org.welvitra.diary.android.PreferenceImpl
import org.welvitra.diary.appcore.architecture.BaseCoordinator
import org.welvitra.diary.appcore.architecture.Event
import org.welvitra.diary.appcore.architecture.Injector
import org.welvitra.diary.appcore.architecture.ViewState
import org.welvitra.diary.appcore.component.PreferenceEditor
import org.welvitra.diary.dagger2.app.AppScopeInjector
import org.welvitra.diary.dagger2.user.UserScopeInjector
import org.welvitra.diary.feature.lock.LockHelper
import org.welvitra.diary.screen.login.LogInViewController
import org.welvitra.diary.ui.component.Dialog

/**
 * A screen as an activity: injects itself through the injector kept in its InjectorHolder
 * (which outlives configuration changes), then binds its views to the coordinator: view events
 * go to the coordinator, every view state is rendered. Results of started activities come back
 * through handleActivityResult.
 */
abstract class BaseActivity<S : ViewState, P : BaseCoordinator<S, E, *>, E : Event, I : Injector<*, P>, IH : InjectorHolder<P, I>> : AppCompatActivity() {

    @Inject
    lateinit var coordinator: P

    @Inject
    lateinit var viewState: S

    @Inject
    lateinit var appEvent: PublishRelay<AppEvent>

    @Inject
    lateinit var preference: PreferenceEditor

    abstract val layoutRes: Int

    /** Theme used in dark mode. */
    open val darkTheme: Int = R.style.DarkTheme

    open val isDialog: Boolean = false

    abstract val injectorHolderClass: Class<IH>

    abstract fun getInjector(userScopeInjector: UserScopeInjector, bundle: Bundle): I

    abstract fun inject(injector: I)

    /**
     * The injector while no user is signed in (app scope only); only screens shown before sign-in
     * override it, the others throw UnsupportedOperationException.
     */
    open fun getInjectorBeforeLoggedIn(appScopeInjector: AppScopeInjector, bundle: Bundle): I =
            throw UnsupportedOperationException("no user scope to inject ${javaClass.simpleName}")

    /** Auth-state hook of the screens that listen to FirebaseAuth (this base registers no listener). */
    open fun onAuthStateChanged(firebaseAuth: com.google.firebase.auth.FirebaseAuth) {}

    private val eventRelay = PublishRelay.create<E>()
    private val compositeDisposable = CompositeDisposable()
    private var viewBound = false
    private val pendingEvents = mutableListOf<E>()

    override fun onCreate(savedInstanceState: Bundle?) {
        if (PreferenceImpl.darkMode) setTheme(darkTheme)
        super.onCreate(savedInstanceState)
        setContentView(layoutRes)
        injectToActivity(this, intent.extras)
        bindView(BaseViewsProvider(requireViewById<ViewGroup>(android.R.id.content), this))
    }

    /**
     * With no user signed in (no user scope) the injector comes from getInjectorBeforeLoggedIn.
     */
    open fun injectToActivity(activity: FragmentActivity, androidBundle: Bundle?) {
        val userScopeInjector = MyApplication.getContext().userScopeInjector
        val holder = ViewModelProvider(activity, ViewModelProvider.NewInstanceFactory()).get(injectorHolderClass)
        val injector = holder.injector ?: (if (userScopeInjector != null) getInjector(userScopeInjector, androidBundle ?: Bundle())
                else getInjectorBeforeLoggedIn(MyApplication.getContext().appScopeInjector, androidBundle ?: Bundle())).also {
            holder.injector = it
        }
        inject(injector)
    }

    open fun bindView(viewsProvider: BaseViewsProvider) {
        setupViews()
        compositeDisposable.add(Observable.merge(mapViewEventsToObservables()).subscribe { fireEvent(it) })
        coordinator.bindViewController(eventRelay) { states ->
            compositeDisposable.add(states.subscribe { renderState(it) })
        }
        viewBound = true
        pendingEvents.forEach { eventRelay.accept(it) }
        pendingEvents.clear()
    }

    @Suppress("UNCHECKED_CAST")
    private fun renderState(state: ViewState) {
        render(state as S)
        if (state.handleError) state.error?.let { handleError(it) }
    }

    open fun unbindView() {
        coordinator.unbindViewController()
        compositeDisposable.clear()
        viewBound = false
    }

    open fun setupViews() {
    }

    abstract fun render(state: S)

    abstract fun handleError(error: Throwable)

    open fun mapViewEventsToObservables(): ArrayList<Observable<out E>> = arrayListOf()

    open fun handleBackPress(): Boolean = false

    open fun handleActivityResult(result: ActivityResult) {
    }

    open fun viewVisible() {
    }

    open fun viewInvisible() {
    }

    /**
     * Events fired before the coordinator is bound wait for the binding.
     */
    fun fireEvent(event: E) {
        if (viewBound) eventRelay.accept(event) else pendingEvents.add(event)
    }

    fun addToAutoDispose(vararg disposables: Disposable) {
        compositeDisposable.addAll(*disposables)
    }

    private val autoThrownViewControllers = mutableListOf<BaseViewController<*, *, *, *>>()

    /** The view controller lives as long as this screen: it is unbound when the screen is destroyed. */
    fun addToAutoThrowWhenDestroyed(viewController: BaseViewController<*, *, *, *>) {
        autoThrownViewControllers += viewController
    }

    fun showLoadingDialog() {
        Dialog.progress(this, null, getString(R.string.loading))
    }

    fun hideLoadingDialog() {
        Dialog.stopProgress()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        ActivityResult.parse(requestCode, resultCode, data)?.let { handleActivityResult(it) }
    }

    /** The app lock (when the user enabled it) shown over this screen on start; made after injection. */
    private val lockHelper by lazy { LockHelper(this, preference) }

    /** True while the lock dialog is shown and not yet passed. */
    val isLocking: Boolean get() = lockHelper.isLocking()

    override fun onStart() {
        super.onStart()
        lockHelper.onActivityStart()
    }

    override fun onStop() {
        lockHelper.onActivityStop()
        super.onStop()
    }

    override fun onResume() {
        super.onResume()
        viewVisible()
    }

    override fun onPause() {
        viewInvisible()
        super.onPause()
    }

    override fun onBackPressed() {
        if (!handleBackPress()) super.onBackPressed()
    }

    override fun onDestroy() {
        autoThrownViewControllers.forEach { it.unbindView() }
        autoThrownViewControllers.clear()
        if (viewBound) unbindView()
        super.onDestroy()
    }

    /**
     * Opens the login screen to sign in (true) or to sign out (false) and closes this screen.
     */
    fun navigateToLoginView(isSignIn: Boolean) {
        startActivity(if (isSignIn) LogInViewController.signIn(this) else LogInViewController.signOut(this))
        finish()
    }

    /** Signs the user out through the login screen and closes this screen. */
    fun logoutAndNavigateToLogin() {
        navigateToLoginView(false)
    }

    /**
     * Opens the login screen to link the anonymous account and closes this screen.
     */
    fun navigateToLoginAndLinkAnonymousAccount() {
        startActivity(LogInViewController.linkAnonymous(this))
        finish()
    }
}
