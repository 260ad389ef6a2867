/*
 * Fragment base for one part of a screen, which inflates layoutRes and, once the view exists,
 * injects coordinator and viewState and then binds to the coordinator. The injector comes from an
 * InjectorHolder kept in the fragment's ViewModel store. View events pass through fireEvent into
 * eventRelay, which the coordinator subscribes to, and its view states come back through
 * renderState. The viewBound flag decides whether an event goes to the relay or waits in
 * pendingEvents. onDestroyView undoes the binding, so a recreated view binds again with the same
 * injector.
 */
package org.welvitra.diary.android.viewController

import android.arch.lifecycle.ViewModelProvider
import android.content.Intent
import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentActivity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import javax.inject.Inject
import org.welvitra.diary.MyApplication
import org.welvitra.diary.android.ActivityResult
import org.welvitra.diary.android.BaseViewsProvider
import org.welvitra.diary.appcore.architecture.BaseCoordinator
import org.welvitra.diary.appcore.architecture.Event
import org.welvitra.diary.appcore.architecture.Injector
import org.welvitra.diary.appcore.architecture.ViewState
import org.welvitra.diary.dagger2.user.UserScopeInjector

/**
 * A screen part as a fragment of a BaseActivity: injected through its InjectorHolder when its
 * view exists, then bound to the coordinator until the view is destroyed.
 */
abstract class BaseFragment<P : BaseCoordinator<S, E, *>, S : ViewState, E : Event, I : Injector<*, P>, IH : InjectorHolder<P, I>> : Fragment() {

    /**
     * Only inject, called from onViewCreated, sets this field; reading it earlier throws because
     * it is lateinit.
     */
    @Inject
    lateinit var coordinator: P

    @Inject
    lateinit var viewState: S

    abstract val layoutRes: Int

    abstract val injectorHolderClass: Class<IH>

    abstract fun getInjector(userScopeInjector: UserScopeInjector, bundle: Bundle): I

    /**
     * This must assign coordinator and viewState, because bindView reads coordinator right after
     * it returns.
     */
    abstract fun inject(injector: I)

    /** The activity this fragment is attached to. */
    val activityHost: FragmentActivity get() = requireActivity()

    private val eventRelay = PublishRelay.create<E>()
    private val compositeDisposable = CompositeDisposable()
    private var viewBound = false
    /**
     * Holds events fired while unbound, in firing order, until bindView flushes them.
     */
    private val pendingEvents = mutableListOf<E>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
            inflater.inflate(layoutRes, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Injection has to come first, since bindView reads the lateinit coordinator.
        injectToActivity(activityHost, arguments)
        // The cast needs the root view to be a ViewGroup and the host to be a BaseActivity, or it
        // throws ClassCastException.
        bindView(BaseViewsProvider(view as ViewGroup, activityHost as BaseActivity<*, *, *, *, *>))
    }

    /**
     * Throws UnsupportedOperationException when no user is signed in (no user scope).
     */
    open fun injectToActivity(activity: FragmentActivity, androidBundle: Bundle?) {
        val userScopeInjector = MyApplication.getContext().userScopeInjector
                ?: throw UnsupportedOperationException("no user scope to inject ${javaClass.simpleName}")
        // The holder lives in this fragment's ViewModelStore, so after a view or configuration
        // rebuild the same holder, and its injector, comes back.
        val holder = ViewModelProvider(this, ViewModelProvider.NewInstanceFactory()).get(injectorHolderClass)
        // Only the first injection calls getInjector, with the arguments or an empty Bundle; later
        // injections reuse the stored injector.
        val injector = holder.injector ?: getInjector(userScopeInjector, androidBundle ?: Bundle()).also {
            holder.injector = it
        }
        inject(injector)
    }

    open fun bindView(viewsProvider: BaseViewsProvider) {
        setupViews()
        // Events a subclass stream emits during this subscribe find viewBound false, so they are
        // queued rather than lost.
        compositeDisposable.add(Observable.merge(mapViewEventsToObservables()).subscribe { fireEvent(it) })
        coordinator.bindViewController(eventRelay) { states ->
            compositeDisposable.add(states.subscribe { renderState(it) })
        }
        // The flag flips before the flush, so an event fired during the flush goes straight to the
        // relay instead of into the list being iterated.
        viewBound = true
        pendingEvents.forEach { eventRelay.accept(it) }
        pendingEvents.clear()
    }

    @Suppress("UNCHECKED_CAST")
    private fun renderState(state: ViewState) {
        render(state as S)
        // The error is passed on only when the state's handleError flag is set and error is not
        // null.
        if (state.handleError) state.error?.let { handleError(it) }
    }

    open fun unbindView() {
        coordinator.unbindViewController()
        // Using clear rather than dispose keeps the CompositeDisposable usable for the next
        // bindView.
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

    override fun onResume() {
        super.onResume()
        viewVisible()
    }

    override fun onPause() {
        viewInvisible()
        super.onPause()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results for which ActivityResult.parse returns null never reach handleActivityResult.
        ActivityResult.parse(requestCode, resultCode, data)?.let { handleActivityResult(it) }
    }

    /** Drops what the screen still holds. */
    open fun clear() {
    }

    override fun onDestroyView() {
        // This is skipped when bindView never ran, for example when injection threw.
        if (viewBound) unbindView()
        super.onDestroyView()
    }
}
