/*
 * Presenter for a fingerprint lock screen that adds no behavior beyond BasePresenter; its view
 * contract combines the fingerprint helper's listener callbacks with a stream reporting whether
 * fingerprint hardware is available.
 */
package org.welvitra.diary.screen.lock;

import com.pro100svitlo.fingerprintAuthHelper.FahListener;

import io.reactivex.subjects.PublishSubject;

import org.welvitra.diary.screen.base.mvp.BaseModel;
import org.welvitra.diary.screen.base.mvp.BasePresenter;

public class FingerprintLockPresenter extends BasePresenter<FingerprintLockPresenter.ViewController, BaseModel> {
    public FingerprintLockPresenter(BaseModel model) {
        super(model);
    }

    public interface ViewController extends FahListener, org.welvitra.diary.screen.base.mvp.ViewController {
        PublishSubject<Boolean> onHardwareAvailability();
    }
}
