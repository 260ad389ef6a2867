/*
 * Runs the PIN screen as a small state machine driven by the screen field. On attach, the view's
 * mode picks the starting screen. Each entered PIN then moves between the check, set and confirm
 * screens. Set mode starts at entry. Change and remove modes first verify the stored password
 * through the model. A new password is saved only after two matching entries; removal happens
 * right after a correct check.
 */
package org.welvitra.diary.screen.settings.setPassword;

import android.support.annotation.NonNull;

import com.andrognito.pinlockview.PinLockListener;

import io.reactivex.functions.Consumer;
import io.reactivex.subjects.PublishSubject;

import org.welvitra.diary.android.BaseViewsProvider;
import org.welvitra.diary.appcore.architecture.Event;
import org.welvitra.diary.core.component.architecture.ViewState;
import org.welvitra.diary.screen.base.mvp.BasePresenter;

public class SetPasswordPresenter extends BasePresenter<SetPasswordPresenter.ViewController, SetPasswordModel> {

    private static final String TAG = "SetPasswordPresenter";

    public static final int MODE_SET_PASSWORD = 1;
    public static final int MODE_CHANGE_PASSWORD = 2;
    public static final int MODE_REMOVE_PASSWORD = 3;

    public static final int SCREEN_SET_PASSWORD = 1;
    public static final int SCREEN_CONFIRM = 2;
    public static final int SCREEN_CHECK_PASSWORD = 3;

    /**
     * Holds the first entry from the set screen until the confirm screen compares the second entry
     * with it.
     */
    String password;
    /**
     * Current step, one of the SCREEN_ constants. It is 0 until onViewAttached sets it from the
     * mode.
     */
    int screen;


    public SetPasswordPresenter(SetPasswordModel model) {
        super(model);
    }

    @Override
    public void onViewAttached(@NonNull final ViewController viewController) {
        super.onViewAttached(viewController);

        addToAutoDisposes(viewController.onPasswordEntered().subscribe(new Consumer<String>() {
            @Override
            public void accept(String s) throws Exception {
                // Every known screen goes to handlePassword. Any other value, such as 0 before a
                // mode has been applied, drops the entry.
                switch (screen) {
                    case SCREEN_CHECK_PASSWORD:
                        handlePassword(s);
                        break;
                    case SCREEN_SET_PASSWORD:
                        handlePassword(s);
                        break;
                    case SCREEN_CONFIRM:
                        handlePassword(s);
                        break;

                }
            }

            public void handlePassword(String s) throws Exception {
                switch (screen) {
                    case SCREEN_SET_PASSWORD:
                        password = s;
                        viewController.switchToConfirmPasswordScreen();
                        screen = SCREEN_CONFIRM;
                        break;
                    case SCREEN_CONFIRM:
                        // Example: entering 1234 and then 1243 returns to the set screen with a
                        // mismatch notice, and the next entry replaces the stored first entry.
                        // Entering 1234 twice saves it and finishes.
                        if (password.equals(s)) {
                            model.updatePassword(password);
                            viewController.finishSuccessful();
                        } else {
                            viewController.switchToSetPasswordScreen();
                            screen = SCREEN_SET_PASSWORD;
                            viewController.notifyDoesNotMatch();
                        }
                        break;
                    case SCREEN_CHECK_PASSWORD:
                        // The check screen is only reached in change or remove mode. In either
                        // mode a wrong PIN clears the field and stays on this screen.
                        switch (viewController.getMode()) {
                            case MODE_CHANGE_PASSWORD:
                                // A correct PIN in change mode goes on to the set screen, from
                                // where it follows the same set and confirm path as set mode.
                                if (model.checkPassword(s)) {
                                    viewController.switchToSetPasswordScreen();
                                    screen = SCREEN_SET_PASSWORD;
                                } else {
                                    viewController.resetPasswordField();
                                    viewController.notifyEnterPasswordAgain();
                                }
                                break;
                            case MODE_REMOVE_PASSWORD:
                                if (model.checkPassword(s)) {
                                    model.removePassword();
                                    viewController.finishSuccessful();
                                } else {
                                    viewController.resetPasswordField();
                                    viewController.notifyEnterPasswordAgain();
                                }
                                break;
                        }
                        break;
                }
            }
        }));

        // The mode is read once here to choose the first screen. An unknown mode leaves screen
        // unchanged and requests no screen switch.
        int mode = viewController.getMode();
        switch (mode) {
            case MODE_SET_PASSWORD:
                screen = SCREEN_SET_PASSWORD;
                viewController.switchToSetPasswordScreen();
                break;
            case MODE_CHANGE_PASSWORD:
                screen = SCREEN_CHECK_PASSWORD;
                viewController.switchToCheckPasswordScreen();
                break;
            case MODE_REMOVE_PASSWORD:
                screen = SCREEN_CHECK_PASSWORD;
                viewController.switchToCheckPasswordScreen();
                break;
        }

    }

    public interface ViewController extends PinLockListener, org.welvitra.diary.screen.base.mvp.ViewController<ViewState, Event, BaseViewsProvider> {

        void switchToCheckPasswordScreen();

        void switchToSetPasswordScreen();

        void switchToConfirmPasswordScreen();

        void finishView();

        void resetPasswordField();

        void notifyDoesNotMatch();

        void notifyEnterPasswordAgain();

        PublishSubject<String> onPasswordEntered();

        int getMode();

        void finishSuccessful();
    }

}
