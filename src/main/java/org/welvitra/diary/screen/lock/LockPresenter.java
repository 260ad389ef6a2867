/*
 * Drives the unlock screen. When a view attaches, the presenter subscribes to the view's event
 * streams and answers with view commands, so all unlock logic lives in onViewAttached. Password
 * entries are checked against LockModel and either finish authentication or report a wrong
 * password. When the fingerprint preference is on, fingerprint listening follows the view's resume
 * and pause events, and numeric fingerprint results are mapped to view actions. Every subscription
 * is handed to addToAutoDisposes.
 */
package org.welvitra.diary.screen.lock;

import android.support.annotation.NonNull;
import android.util.Log;

import com.andrognito.pinlockview.PinLockListener;
import com.pro100svitlo.fingerprintAuthHelper.FahListener;

import io.reactivex.functions.Consumer;
import io.reactivex.subjects.PublishSubject;

import org.welvitra.diary.android.BaseViewsProvider;
import org.welvitra.diary.appcore.architecture.Event;
import org.welvitra.diary.core.component.architecture.ViewState;
import org.welvitra.diary.screen.base.mvp.BasePresenter;

public class LockPresenter extends BasePresenter<LockPresenter.ViewController, LockModel> {

    private static final String TAG = "LockPresenter";

    public static final int METHOD_FINGERPRINT = 1;
    public static final int METHOD_PASSWORD = 2;

    /**
     * Codes expected on onFingerprintCallback. handleFingerprintResult acts on these four and
     * ignores any other value, LOCK_SCREEN_DISABLED included.
     */
    public static final int FINGER_AUTH_SUCCESSFUL = 1;
    public static final int FINGER_AUTH_NO_FINGERPRINT = 2;
    public static final int FINGER_AUTH_NOT_RECOGNIZE = 3;
    public static final int FINGER_AUTH_TOO_MANY_TRY = 4;

    public static final int LOCK_SCREEN_DISABLED = 5;


    public LockPresenter(LockModel model) {
        super(model);
    }

    @Override
    public void onViewAttached(@NonNull ViewController viewController) {
        super.onViewAttached(viewController);
        // The mode-toggle subscriptions are registered whatever the preference says, so the view
        // can switch modes even with fingerprint off.
        addToAutoDisposes(viewController.onUsePassword().subscribe(o -> viewController.switchToPassword()));
        addToAutoDisposes(viewController.onUseFingerprint().subscribe(o -> viewController.switchToFingerprint()));

        // Fingerprint wiring happens only when the preference is on. With it off, this presenter
        // never starts the sensor listener and never observes fingerprint results.
        if (model.useFingerprint()) {
            // Listening is turned on at each resume event and off at each pause event, so it is
            // active only between the two.
            addToAutoDisposes(viewController.onViewResume().subscribe(o -> viewController.listenToFingerPrint(true)));
            addToAutoDisposes(viewController.onViewPause().subscribe(o -> viewController.listenToFingerPrint(false)));

            Log.e(TAG, "attachView: use fingerprint");

            // The Consumer is raw, so items arrive as Object; the source stream is typed Integer,
            // so the cast in accept matches.
            addToAutoDisposes(viewController.onFingerprintCallback().subscribe(new Consumer() {
                @Override
                public void accept(Object o) throws Exception {
                    handleFingerprintResult((Integer) o);
                }

                public void handleFingerprintResult(Integer result) throws Exception {
                    switch (result) {
                        case FINGER_AUTH_SUCCESSFUL: {
                            viewController.finishAuth();
                            break;
                        }
                        case FINGER_AUTH_NO_FINGERPRINT: {
                            viewController.showSecuritySetting();
                            break;
                        }
                        // An unrecognised finger only logs. No view command is issued, so the
                        // screen stays as it is.
                        case FINGER_AUTH_NOT_RECOGNIZE: {
                            Log.e(TAG, "call: not recognize");
                            break;
                        }
                        case FINGER_AUTH_TOO_MANY_TRY: {
                            viewController.showTryTooManyTimeDialog();
                            break;
                        }
                    }
                }
            }));
        }
        addToAutoDisposes(viewController.onPasswordEntered().subscribe(new Consumer<String>() {
            @Override
            public void accept(String s) throws Exception {
                handlePasswordEntered(s);
            }

            public void handlePasswordEntered(String password) throws Exception {
                // A match calls finishAuth. Any mismatch, including the case where no password is
                // stored, calls notifyWrongPassword.
                if (model.checkPassword(password)) viewController.finishAuth();
                else viewController.notifyWrongPassword();
            }
        }));
        // Runs after every subscription exists. It forces password-only mode when the view reports
        // no fingerprint support or the preference is off; for example, hardware present with the
        // preference false still lands here.
        if (!viewController.isFingerprintAvailable() || !model.useFingerprint()) {
            viewController.switchToPassword();
            viewController.setViewForPasswordOnly();
        }
    }

    public void switchToFingerPrint() {

    }

    public void switchToPassword() {

    }

    /**
     * Contract the lock view implements. The PublishSubject streams carry user and lifecycle
     * events to the presenter, and the void methods are commands the presenter issues back.
     */
    public interface ViewController extends PinLockListener, FahListener, org.welvitra.diary.screen.base.mvp.ViewController<ViewState, Event, BaseViewsProvider> {
        PublishSubject<Object> onViewResume();

        PublishSubject<Object> onViewPause();

        void showTryTooManyTimeDialog();

        PublishSubject<Object> onUsePassword();

        PublishSubject<Object> onUseFingerprint();

        PublishSubject<String> onPasswordEntered();

        void listenToFingerPrint(boolean listen);

        boolean isFingerprintAvailable();

        void showSecuritySetting();

        void switchToFingerprint();

        void switchToPassword();

        void notifyWrongPassword();

        void setViewForPasswordOnly();

        void finishAuth();

        /**
         * Emits the FINGER_AUTH_* codes consumed by handleFingerprintResult.
         */
        PublishSubject<Integer>onFingerprintCallback();
    }

    public interface PassLockListener {
        void onPassLock();
    }
}
