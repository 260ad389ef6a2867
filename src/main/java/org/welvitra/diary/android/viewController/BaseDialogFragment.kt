/*
 * Runs a screen inside a DialogFragment with the same event and state loop as BaseActivity. When
 * the view is created, it injects the coordinator through an InjectorHolder scoped to this
 * fragment and then binds. Once bound, view events and fireEvent calls go to the coordinator, and
 * each emitted state is rendered. onDestroyView undoes the binding, and every dismissal calls
 * onDialogDismissed and emits on the onDismiss observable. onStart sets the dialog's size from
 * fullScreen and heightRatio.
 */
package org.welvitra.diary.android.viewController

import android.app.Dialog
import android.arch.lifecycle.ViewModelProvider
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.support.v4.app.DialogFragment
import android.support.v4.app.FragmentActivity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import javax.inject.Inject
import org.welvitra.diary.MyApplication
import org.welvitra.diary.R
import org.welvitra.diary.android.ActivityResult
import org.welvitra.diary.android.BaseViewsProvider
import org.welvitra.diary.android.PreferenceImpl
import org.welvitra.diary.appcore.architecture.BaseCoordinator
import org.welvitra.diary.appcore.architecture.Event
import org.welvitra.diary.appcore.architecture.Injector
import org.welvitra.diary.appcore.architecture.ViewState
import org.welvitra.diary.dagger2.user.UserScopeInjector

/**
 * A screen as a dialog over a BaseActivity: injected through its InjectorHolder when its view
 * exists, bound to the coordinator until the view is destroyed. Back goes to handleBackPress
 * first; finishView dismisses it.
 */
abstract class BaseDialogFragment<P : BaseCoordinator<S, E, *>, S : ViewState, E : Event, I : Injector<*, P>, IH : InjectorHolder<P, I>> : DialogFragment() {

    @Inject
    lateinit var coordinator: P

    @Inject
    lateinit var viewState: S

    abstract val layoutRes: Int

    abstract val injectorHolderClass: Class<IH>

    /** Fills the screen when true; otherwise the dialog keeps its own size. */
    open val fullScreen: Boolean = false

    /** When set, the dialog is this many times as high as it is wide. */
    open val heightRatio: Float? = null

    /**
     * Read once when the fragment is constructed, so a later change of the dark mode preference
     * affects only dialogs made afterwards.
     */
    open val dialogTheme: Int = if (PreferenceImpl.darkMode) R.style.DarkTheme else R.style.LightTheme

    open val cancelOnTouchOutside: Boolean = true

    abstract fun getInjector(userScopeInjector: UserScopeInjector, bundle: Bundle): I

    abstract fun inject(injector: I)

    /** The activity this dialog is shown over. */
    val activityHost: FragmentActivity get() = requireActivity()

    private val eventRelay = PublishRelay.create<E>()
    private val compositeDisposable = CompositeDisposable()
    /**
     * True between bindView and unbindView; onDestroyView unbinds only while it is true.
     */
    private var viewBound = false
    private val pendingEvents = mutableListOf<E>()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = Dialog(requireContext(), dialogTheme)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCanceledOnTouchOutside(cancelOnTouchOutside)
        // When handleBackPress returns true on key release, the back key is consumed and the
        // dialog does not cancel itself. Every other key, and a false result, fall through to the
        // default handling.
        dialog.setOnKeyListener { _, keyCode, event ->
            keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP && handleBackPress()
        }
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
            inflater.inflate(layoutRes, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Injection must come before bindView, because bindView uses the injected coordinator. The
        // host must be a BaseActivity, or the cast throws ClassCastException.
        injectToActivity(activityHost, arguments)
        bindView(BaseViewsProvider(view as ViewGroup, activityHost as BaseActivity<*, *, *, *, *>))
    }

    override fun onStart() {
        super.onStart()
        // When there is no dialog or window, the size is left alone.
        val window = dialog?.window ?: return
        if (fullScreen) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        } else {
            val width = resources.displayMetrics.widthPixels
            // Example: a display 1080 pixels wide with heightRatio 1.5 gives a 1080 by 1620
            // window; with no ratio, the height wraps the content.
            val height = heightRatio?.let { (width * it).toInt() } ?: ViewGroup.LayoutParams.WRAP_CONTENT
            window.setLayout(width, height)
        }
    }

    /**
     * Throws UnsupportedOperationException when no user is signed in (no user scope).
     */
    open fun injectToActivity(activity: FragmentActivity, androidBundle: Bundle?) {
        val userScopeInjector = MyApplication.getContext().userScopeInjector
                ?: throw UnsupportedOperationException("no user scope to inject ${javaClass.simpleName}")
        // The holder is a ViewModel of this fragment, so it outlives configuration changes, and a
        // recreated view reuses the same injector.
        val holder = ViewModelProvider(this, ViewModelProvider.NewInstanceFactory()).get(injectorHolderClass)
        val injector = holder.injector ?: getInjector(userScopeInjector, androidBundle ?: Bundle()).also {
            holder.injector = it
        }
        inject(injector)
    }

    open fun bindView(viewsProvider: BaseViewsProvider) {
        setupViews()
        // View events emitted during this subscription arrive before viewBound is set, so they go
        // to pendingEvents.
        compositeDisposable.add(Observable.merge(mapViewEventsToObservables()).subscribe { fireEvent(it) })
        coordinator.bindViewController(eventRelay) { states ->
            compositeDisposable.add(states.subscribe { renderState(it) })
        }
        viewBound = true
        // Queued events reach the relay only after bindViewController has been given it, in the
        // order they were fired.
        pendingEvents.forEach { eventRelay.accept(it) }
        pendingEvents.clear()
    }

    @Suppress("UNCHECKED_CAST")
    private fun renderState(state: ViewState) {
        render(state as S)
        // Errors go to handleError only when the state asks for it through handleError.
        if (state.handleError) state.error?.let { handleError(it) }
    }

    open fun unbindView() {
        coordinator.unbindViewController()
        // Clearing also disposes everything added through addToAutoDispose, and the composite
        // stays usable for a later bind.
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

    /** Called once the dialog is gone, however it was closed. */
    open fun onDialogDismissed() {
    }

    private val dismissRelay = PublishRelay.create<Any>()

    /** Emits each time the dialog is dismissed, however it was closed. */
    fun onDismiss(): Observable<Any> = dismissRelay

    fun finishView() {
        // dismiss leads to onDismiss below, so closing through finishView also fires
        // onDialogDismissed and the dismiss relay.
        dismiss()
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
        // Request codes the app did not start parse to null and are ignored.
        ActivityResult.parse(requestCode, resultCode, data)?.let { handleActivityResult(it) }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // The hook runs before the relay emits, so subclass cleanup is finished before outside
        // subscribers react.
        onDialogDismissed()
        dismissRelay.accept(Unit)
    }

    override fun onDestroyView() {
        // Unbinding only while bound means coordinator.unbindViewController never runs without a
        // matching bind.
        if (viewBound) unbindView()
        super.onDestroyView()
    }
}
