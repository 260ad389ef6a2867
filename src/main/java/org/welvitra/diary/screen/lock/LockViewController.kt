/*
 * Shows a full-screen lock dialog that stays up until the user passes a PIN or fingerprint check.
 * Lifecycle events, button taps, the completed PIN and fingerprint results are pushed into
 * PublishSubjects, which the presenter reads through the on…() getters. The presenter answers
 * through methods such as switchToPassword, notifyWrongPassword and finishAuth. finishAuth marks
 * authPassed and then dismisses, which is what lets onDismiss tell the PassLockListener that the
 * lock was passed.
 */
package org.welvitra.diary.screen.lock

import android.content.DialogInterface
import android.content.SharedPreferences
import android.net.Uri
import android.os.Bundle
import android.support.v4.app.DialogFragment
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.ViewSwitcher
import com.afollestad.materialdialogs.MaterialDialog
import com.andrognito.pinlockview.PinLockView
import com.bumptech.glide.Glide
import com.pro100svitlo.fingerprintAuthHelper.FingerprintAuthHelper
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject
import jp.wasabeef.glide.transformations.CropCircleTransformation
import org.welvitra.diary.MyApplication
import org.welvitra.diary.R
import org.welvitra.diary.appcore.architecture.ViewState
import org.welvitra.diary.appcore.component.DI
import org.welvitra.diary.appcore.extensionFunction.logException
import org.welvitra.diary.dagger2.DaggerLockComponent
import org.welvitra.diary.dagger2.LockModule
import org.welvitra.diary.screen.base.OldBaseDialogFragment
import org.welvitra.diary.utils.extensionFunction.find
import org.welvitra.diary.utils.extensionFunction.onClick

class LockViewController: OldBaseDialogFragment<LockPresenter>(), LockPresenter.ViewController {
    override fun getLayoutRes() = R.layout.lock_view

    /**
     * Lateinit and filled by inject(), so any use before injection has run throws
     * UninitializedPropertyAccessException.
     */
    @Inject lateinit var fingerAuthHelper: FingerprintAuthHelper
    /**
     * Read only for the stored avatar URL.
     */
    @Inject lateinit var shared: SharedPreferences

    /**
     * PublishSubjects replay nothing, so an event emitted before the presenter subscribes is lost.
     * This one carries 1 for success or an error code mapped in onFingerprintStatus.
     */
    internal var fingerprintAuthCallbackSJ = PublishSubject.create<Int>()
    internal var resumeSJ = PublishSubject.create<Any>()
    internal var pauseSJ = PublishSubject.create<Any>()
    internal var usePasswordSJ = PublishSubject.create<Any>()
    internal var useFingerprintSJ = PublishSubject.create<Any>()
    internal var passwordEnteredSJ = PublishSubject.create<String>()

    internal var passLockListener: LockPresenter.PassLockListener? = null
    /**
     * Stays false for any dismissal other than finishAuth, such as back or cancel, so those close
     * without notifying the listener.
     */
    private var authPassed = false
    fun setListener(ltn: LockPresenter.PassLockListener){
        passLockListener = ltn
    }

    override fun render(state: ViewState) {}

    companion object {
        private val TAG2: String = LockViewController::class.java.simpleName
        /**
         * Arguments are an empty Bundle; the fragment reads nothing from them.
         */
        fun newInstance(): LockViewController {
            val args: Bundle = Bundle()
            val fragment: LockViewController = LockViewController()
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle only takes effect before the dialog is built, which is why the theme is chosen
        // here in onCreate.
        if (DI.preference.darkMode){
            setStyle(DialogFragment.STYLE_NORMAL, R.style.LockDark)
        } else {
            setStyle(DialogFragment.STYLE_NORMAL, R.style.LockLight)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val pinLockView = view.requireViewById<PinLockView>(R.id.pinlockView)
        pinLockView.attachIndicatorDots(view.requireViewById(R.id.indicatorDots))
        // This fragment is the PinLockListener, so PIN input arrives in onComplete, onEmpty and
        // onPinChange.
        pinLockView.setPinLockListener(this)

        // The emitted true carries no meaning, because the subjects are typed Any and only the
        // event itself matters.
        view.requireViewById<TextView>(R.id.userPassword).onClick { usePasswordSJ.onNext(true) }
        view.requireViewById<TextView>(R.id.useFingerPrint).onClick { useFingerprintSJ.onNext(true) }
        loadUserAvatar()
    }

    override fun onEmpty() {

    }

    override fun onStart() {
        super.onStart()
        // Lays the content out as if the status bar were hidden, so the lock view can extend
        // beneath it.
        view?.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
    }

    override fun onPause() {
        super.onPause()
        pauseSJ.onNext(true)
    }

    override fun onResume() {
        super.onResume()
        resumeSJ.onNext(true)
    }

    override fun onFingerprintCallback(): PublishSubject<Int> {
        return fingerprintAuthCallbackSJ
    }

    override fun onViewResume(): PublishSubject<Any> {
        return resumeSJ
    }

    override fun onViewPause(): PublishSubject<Any> {
        return pauseSJ
    }

    override fun onUsePassword(): PublishSubject<Any> {
        return usePasswordSJ
    }

    override fun onUseFingerprint(): PublishSubject<Any> {
        return useFingerprintSJ
    }

    override fun onPasswordEntered(): PublishSubject<String> {
        return passwordEnteredSJ
    }

    override fun switchToFingerprint() {
        // ViewSwitcher child 0 is the fingerprint page and child 1 the PIN page. view!! throws if
        // this is called after the view has been destroyed.
        view!!.requireViewById<ViewSwitcher>(R.id.switcher).displayedChild = 0
    }

    override fun switchToPassword() {
        view!!.requireViewById<ViewSwitcher>(R.id.switcher).displayedChild = 1
    }

    override fun notifyWrongPassword() {
        view!!.requireViewById<TextView>(R.id.guideText).visibility = View.VISIBLE
    }

    override fun setViewForPasswordOnly() {
        // INVISIBLE rather than GONE, so the hidden option still takes up its layout space.
        view!!.requireViewById<TextView>(R.id.useFingerPrint).visibility = View.INVISIBLE
    }

    override fun isFingerprintAvailable(): Boolean {
        return fingerAuthHelper.isHardwareEnable
    }

    override fun listenToFingerPrint(listen: Boolean) {
        // Only stopping is guarded: a failure there is logged instead of thrown, while a failure
        // in startListening propagates.
        if (listen) fingerAuthHelper.startListening() else {
            try {
                fingerAuthHelper.stopListening()
            } catch (e: Exception) {
                logException(e)
            }
        }
    }

    override fun showSecuritySetting() {
        fingerAuthHelper.showSecuritySettingsDialog()
    }

    /**
     * Maps results to codes: success gives 1, -102 gives 2, -101 gives 5, 207 gives 4 and 208
     * gives 3. Any other error type emits nothing.
     */
    override fun onFingerprintStatus(authSuccessful: Boolean, errorType: Int, errorMess: CharSequence?) {
        if (authSuccessful) {
            fingerprintAuthCallbackSJ.onNext(1)
        } else {
            when (errorType) {
                -102 -> try {
                    // The presenter opens the security settings dialog when it receives code 2.
                    fingerprintAuthCallbackSJ.onNext(2)
                } catch (e: UninitializedPropertyAccessException) {
                }
                -101 -> try {
                    fingerprintAuthCallbackSJ.onNext(5)
                } catch (e: UninitializedPropertyAccessException) {
                }
                207 -> try {
                    fingerprintAuthCallbackSJ.onNext(4)
                } catch (e: UninitializedPropertyAccessException) {
                }
                208 -> try {
                    fingerprintAuthCallbackSJ.onNext(3)
                } catch (e: UninitializedPropertyAccessException) {
                }

            }
        }
    }

    /**
     * Listening progress is ignored.
     */
    override fun onFingerprintListening(listening: Boolean, milliseconds: Long) {}

    override fun showTryTooManyTimeDialog() {
        // Both tapping OK and any other dismissal finish the host activity, so the user cannot get
        // past this dialog. activity!! throws if the fragment is detached.
        MaterialDialog.Builder(activity!!).title(R.string.too_many_try)
            .content(R.string.please_try_again_later).positiveText(R.string.ok)
            .onPositive {
                materialDialog, dialogAction -> activity!!.finish()
            }.dismissListener { activity!!.finish() }
            .show()
    }

    override fun finishAuth() {
        try {
            // Set before dismiss() so that onDismiss sees it. Any exception from dismiss is logged
            // and not rethrown.
            authPassed = true
            dismiss()
        } catch (exception: Exception) {
            logException(exception)
        }

    }

    private fun loadUserAvatar() {
        // Null when no URL is stored; the avatars then keep whatever the layout gives them.
        val url = shared.getString("current_user_photo_url", null)
        if (url != null) {
            // The same circle-cropped image is loaded twice, once into each switcher page, so the
            // avatar shows on both the fingerprint and the PIN page.
            Glide.with(this@LockViewController)
                .fromUri()
                .load(Uri.parse(url))
                .bitmapTransform(CropCircleTransformation(Glide.get(activity!!).bitmapPool))
                .into(view!!.requireViewById<ViewSwitcher>(R.id.switcher).find<ImageView>(R.id.avatar))

            Glide.with(this@LockViewController)
                .fromUri()
                .load(Uri.parse(url))
                .bitmapTransform(CropCircleTransformation(Glide.get(activity!!).bitmapPool))
                .into(view!!.requireViewById<ViewSwitcher>(R.id.switcher).find<ImageView>(R.id.avatarPassword))
        }
    }

    /**
     * Only the completed PIN is forwarded; checking it is left to whoever subscribes to
     * passwordEnteredSJ.
     */
    override fun onComplete(pin: String) {
        passwordEnteredSJ.onNext(pin)
    }

    /**
     * Partial PIN input is ignored.
     */
    override fun onPinChange(pinLength: Int, intermediatePin: String) {}

    override fun onDismiss(dialog: DialogInterface?) {
        // The listener is called only on the dismissal from finishAuth, and before
        // the base class tears the dialog down.
        if (authPassed && passLockListener != null) passLockListener!!.onPassLock()
        // Called after the listener so that the notification happens before the base class tears
        // the dialog down.
        super.onDismiss(dialog)
    }

    /**
     * If userScopeInjector is null, let skips injection entirely and the lateinit fields remain
     * unset.
     */
    override fun inject() {
        (MyApplication.get(activity!!).userScopeInjector?.let { userScopeInjector -> DaggerLockComponent.builder()
            .userScopeInjector(userScopeInjector)
            .lockModule(LockModule(this))
            .build()
            .inject(this) }
                )
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
