/*
 * A themed PIN-lock dialog fragment that collects a PIN and hands it to SetPasswordPresenter.
 * newInstance stores a mode in the arguments, and onCreate reads it back before picking a dark or
 * light theme. onViewCreated registers the fragment as the PIN view's listener, and each completed
 * PIN is pushed into passwordEnteredSJ, exposed through onPasswordEntered. The presenter-facing
 * methods then swap the texts, reset the PIN field or close the dialog. finishSuccessful emits to
 * an optional caller-supplied subject before dismissing.
 */
package org.welvitra.diary.screen.settings.setPassword

import android.content.SharedPreferences
import android.os.Bundle
import android.support.v4.app.DialogFragment
import android.view.View
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject
import kotlinx.android.synthetic.main.set_password_view.*
import org.welvitra.diary.MyApplication
import org.welvitra.diary.R
import org.welvitra.diary.appcore.architecture.ViewState
import org.welvitra.diary.appcore.component.DI
import org.welvitra.diary.dagger2.DaggerSetPasswordComponent
import org.welvitra.diary.dagger2.SetPasswordModule
import org.welvitra.diary.screen.base.OldBaseDialogFragment

class SetPasswordViewController(): OldBaseDialogFragment<SetPasswordPresenter>(), SetPasswordPresenter.ViewController {
    @Inject
    lateinit var shared: SharedPreferences
    /**
     * Optional subject; when setSuccessfulSJ is never called, finishSuccessful only dismisses.
     */
    internal var successfulSJ: PublishSubject<Any>? = null
    /**
     * Created eagerly, so onPasswordEntered always returns the same subject. As a PublishSubject,
     * it drops PINs emitted before anyone subscribes.
     */
    internal var passwordEnteredSJ = PublishSubject.create<String>()
    /**
     * Filled from the "mode" argument in onCreate and stays 0 until then.
     */
    internal var mode = 0
    override fun inject() {
        // activity!! throws when the fragment is detached. If userScopeInjector is null, nothing
        // is injected and reading shared would throw.
        MyApplication.get(activity!!).userScopeInjector?.let {
            DaggerSetPasswordComponent.builder()
                    .userScopeInjector(it)
                    .setPasswordModule(SetPasswordModule(this))
                    .build()
                    .inject(this)
        }

    }

    override fun getLayoutRes(): Int {
        return R.layout.set_password_view
    }

    override fun render(state: ViewState) {
    }

    override fun onStart() {
        super.onStart()
        // Lays the content out as if fullscreen, behind the system bars; it does nothing if the
        // view is null.
        view?.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Links the dot indicator to the PIN view and registers this fragment for its callbacks,
        // of which only onComplete acts.
        pinlockView.attachIndicatorDots(indicatorDots)
        pinlockView.setPinLockListener(this)
    }

    override fun clear() {
        super.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun getMode(): Int {
        return mode
    }

    fun setSuccessfulSJ(successfulSJ: PublishSubject<Any>) {
        this.successfulSJ = successfulSJ
    }

    override fun onPasswordEntered(): PublishSubject<String> {
        return passwordEnteredSJ
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Read before super.onCreate, so mode is already set when the base class runs. arguments!!
        // throws unless arguments were given, as newInstance does.
        mode = arguments!!.getInt("mode")
        super.onCreate(savedInstanceState)
        // setStyle has to run here, before the dialog is created, to take effect.
        if (DI.preference.darkMode)
            setStyle(DialogFragment.STYLE_NORMAL, R.style.LockDark)
        else
            setStyle(DialogFragment.STYLE_NORMAL, R.style.LockLight)

    }

    override fun switchToSetPasswordScreen() {
        pinlockView.resetPinLockView()
        topText.setText(R.string.set_password)
        middleText.visibility = View.INVISIBLE
    }

    /**
     * Unlike the set and check screens, this leaves middleText visible with the re-enter prompt.
     */
    override fun switchToConfirmPasswordScreen() {
        pinlockView.resetPinLockView()
        topText.setText(R.string.set_password)
        notifyEnterPasswordAgain()
    }

    override fun switchToCheckPasswordScreen() {
        topText.setText(R.string.enter_password)
        pinlockView.resetPinLockView()
        middleText.visibility = View.INVISIBLE
    }

    override fun notifyEnterPasswordAgain() {
        middleText.visibility = View.VISIBLE
        middleText.setText(R.string.enter_password_again)
    }

    override fun notifyDoesNotMatch() {
        middleText.visibility = View.VISIBLE
        middleText.setText(R.string.does_not_match_try_again)
    }

    override fun finishView() {
        dismiss()
    }

    /**
     * Leaves topText and middleText unchanged, so a shown mismatch message stays visible.
     */
    override fun resetPasswordField() {
        pinlockView.resetPinLockView()
    }

    override fun finishSuccessful() {
        // Emits true to the optional subject first, then dismisses.
        if (successfulSJ != null) successfulSJ!!.onNext(true)
        dismiss()
    }

    override fun onPinChange(pinLength: Int, intermediatePin: String) {}
    override fun onComplete(pin: String) {
        // Runs once the PIN view reports a complete PIN and forwards the whole PIN to
        // passwordEnteredSJ's subscribers.
        passwordEnteredSJ.onNext(pin)
    }

    override fun onEmpty() {}

    companion object {
        private val tag = SetPasswordViewController::class.java.simpleName
        /**
         * Puts mode in the arguments bundle, so it survives fragment recreation and onCreate can
         * read it back.
         */
        fun newInstance(mode: Int): SetPasswordViewController {
            val args = Bundle()
            args.putInt("mode", mode)
            val fragment = SetPasswordViewController()
            fragment.arguments = args
            return fragment
        }
    }
}
