/*
 * Base dialog fragment that ties an injected presenter to the dialog's lifecycle. onCreate runs
 * the subclass's inject() to fill the presenter field. onViewCreated attaches this fragment to
 * that presenter after the layout from getLayoutRes() has been inflated, and onDestroy detaches
 * it. The dialog is created without a title area. Most ViewController callbacks do nothing here,
 * and handleBackPress returns false, so subclasses override only what they need.
 */
package org.welvitra.diary.screen.base;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.CallSuper;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import io.reactivex.Observable;

import java.util.ArrayList;

import javax.inject.Inject;

import org.welvitra.diary.android.BaseViewsProvider;
import org.welvitra.diary.android.crashReporter.CrashReporter;
import org.welvitra.diary.appcore.architecture.Event;
import org.welvitra.diary.screen.base.mvp.ViewController;
import org.welvitra.diary.core.component.architecture.ViewState;
import org.welvitra.diary.screen.base.mvp.BasePresenter;
import org.jetbrains.annotations.NotNull;

public abstract class OldBaseDialogFragment<P extends BasePresenter> extends DialogFragment implements ViewController<ViewState, Event, BaseViewsProvider> {

    private static final String TAG = OldBaseFragment.class.getSimpleName();

    /**
     * Set by the subclass's inject(); OldBaseDialogFragment_MembersInjector assigns it from its
     * Provider. It can still be null, so both attach and detach check it first.
     */
    @Inject
    protected P presenter;

    @CallSuper
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate and before onViewCreated, because onViewCreated hands this
        // fragment to the presenter that is set here.
        inject();
    }

    @CallSuper
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(getLayoutRes(), container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Unlike OldBaseFragment, attaching happens when the view is created.
        // BasePresenter.onViewAttached throws IllegalStateException if another view is already
        // attached, so each attach needs the matching detach in onDestroy first.
        if (presenter != null) {
            presenter.onViewAttached(this);
        } else {
            // A missing presenter is logged through CrashReporter rather than thrown, so the
            // dialog still shows, only without presenter attachment.
            CrashReporter.INSTANCE.logException(new IllegalArgumentException("OldBaseDialogFragment presenter null: " + presenter));
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Android requires window features to be requested before the dialog's content is set, so
        // this happens right after the dialog is created.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @CallSuper
    @Override
    public void onDestroy() {
        // Pairs with the attach in onViewCreated. BasePresenter.onViewDetached clears the model
        // and the Rx subscriptions, and it throws if no view is attached.
        if (presenter != null) presenter.onViewDetached();
        super.onDestroy();
    }

    /**
     * @return resource for layout
     */
    protected abstract int getLayoutRes();

    /**
     * Subclasses assign presenter here; it is called from onCreate, before any attach.
     */
    protected abstract void inject();

    @Override
    public void setupViews() {

    }

    @Override
    public boolean handleBackPress() {
        // false tells the caller that this fragment did not consume the back press.
        return false;
    }

    @Override
    public void handleError(Throwable throwable) {

    }

    @Override
    public void showProgress(String message) {

    }

    @Override
    public void hideProgress() {

    }

    @CallSuper
    public void clear() {

    }
    @Override
    public void bindView(BaseViewsProvider viewsProvider) {

    }

    @Override
    public void unbindView() {

    }

    @Override
    public void viewVisible() {

    }

    @Override
    public void viewInvisible() {

    }

    @NotNull
    @Override
    public ArrayList<Observable<? extends Event>> mapViewEventsToObservables() {
        return null;
    }
}
