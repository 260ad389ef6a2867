/*
 * Dagger module for the lock screen. Once per ActivityScope component, it builds a presenter over
 * a LockModel backed by SharedPreferences and a fingerprint helper tied to the view controller it
 * holds.
 */
package org.welvitra.diary.dagger2;

import android.content.SharedPreferences;

import com.pro100svitlo.fingerprintAuthHelper.FingerprintAuthHelper;

import dagger.Provides;

import org.welvitra.diary.dagger2.scope.ActivityScope;
import org.welvitra.diary.screen.lock.LockModel;
import org.welvitra.diary.screen.lock.LockPresenter;
import org.welvitra.diary.screen.lock.LockViewController;

@dagger.Module
public class LockModule {
    LockViewController viewController;

    public LockModule(LockViewController viewController) {
        this.viewController = viewController;
    }

    @Provides
    @ActivityScope
    LockPresenter providePresenter(SharedPreferences preferences) {
        return new LockPresenter(new LockModel(preferences));
    }

    @Provides
    @ActivityScope
    FingerprintAuthHelper provideHelper() {
        // The held view controller supplies the activity and is also passed to the builder as its
        // second argument.
        return new FingerprintAuthHelper.Builder(viewController.getActivity(), viewController)
                .build();
    }
}
