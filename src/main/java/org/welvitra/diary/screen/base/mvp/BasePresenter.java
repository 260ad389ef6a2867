/*
 * Base presenter that holds at most one attached view plus a model, and ties Rx subscriptions to
 * that attachment. onViewAttached accepts a view only when none is attached. onViewDetached clears
 * the model, drops the view and clears every subscription added through addToAutoDisposes. Attach
 * and detach must alternate, because calling either one twice in a row throws
 * IllegalStateException.
 */
package org.welvitra.diary.screen.base.mvp;

import android.support.annotation.CallSuper;
import android.support.annotation.NonNull;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import org.welvitra.diary.screen.base.mvp.ViewController;

import timber.log.Timber;

public abstract class BasePresenter<V extends ViewController, M extends BaseModel> {

    /**
     * Reference to the {@link ViewController} associated with this presenter
     */
    protected V view;

    /**
     * {@link CompositeDisposable} for auto dispose Rx subscriptions
     */
    protected final CompositeDisposable compositeDisposable = new CompositeDisposable();

    protected M model;

    public BasePresenter(M model) {
        this.model = model;
    }

    @CallSuper
    public void onViewAttached(@NonNull V view) {
        // A second attach throws instead of replacing the view, so the earlier view has to be
        // detached first.
        if (this.view == null) {
            this.view = view;
        } else {
            throw new IllegalStateException("View " + this.view + " is already attached. Cannot attach " + view);
        }
    }

    @CallSuper
    public void onViewDetached() {
        Timber.e("onViewDetached");
        if (view != null) {
            // A null model is allowed; clear() is skipped in that case.
            if (model != null) model.clear();
            view = null;
        } else {
            throw new IllegalStateException("View is already detached");
        }

        // CompositeDisposable.clear disposes the current subscriptions but keeps the container
        // usable, so the presenter can be attached again and add new subscriptions.
        compositeDisposable.clear();
    }

    @CallSuper
    protected final void addToAutoDisposes(@NonNull Disposable disposable) {
        compositeDisposable.add(disposable);
    }
}
