/*
 * Wires the account settings screen once a view attaches. Log-out events are passed straight back
 * to the view. Each wifi-only toggle flips a stored boolean and asks the view to redraw. Both
 * subscriptions go through addToAutoDisposes, so the base presenter can dispose of them.
 */
package org.welvitra.diary.screen.settings.account;

import android.content.SharedPreferences;
import android.support.annotation.NonNull;

import io.reactivex.functions.Consumer;
import io.reactivex.subjects.PublishSubject;

import org.welvitra.diary.screen.base.mvp.BaseModel;
import org.welvitra.diary.screen.base.mvp.BasePresenter;

public class AccountSettingsPresenter extends BasePresenter<AccountSettingsPresenter.ViewController, BaseModel>{

    private static final String TAG = "AccountSettingsPresenter";

    SharedPreferences preferences;

    public AccountSettingsPresenter(BaseModel model, SharedPreferences preferences) {
        super(model);
        this.preferences = preferences;
    }


    @Override
    public void onViewAttached(@NonNull final ViewController viewController) {
        super.onViewAttached(viewController);

        addToAutoDisposes(viewController.onLogOut().subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                viewController.logOut();
            }
        }));

        addToAutoDisposes(viewController.onToggleWifiBackupOnly().subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // A missing "wifi_only" key reads as true, so the first toggle stores false.
                // commit() writes synchronously, so the new value is saved before updateViews()
                // runs.
                boolean currentData = preferences.getBoolean("wifi_only", true);
                preferences.edit().putBoolean("wifi_only", !currentData).commit();
                viewController.updateViews();
            }
        }));

        // Draws the starting state once, after both subscriptions are in place.
        viewController.updateViews();
    }

    public interface ViewController extends org.welvitra.diary.screen.base.mvp.ViewController {

        PublishSubject<Object> onLogOut();

        void logOut();

        PublishSubject<Object> onToggleWifiBackupOnly();

        void updateViews();
    }
}
