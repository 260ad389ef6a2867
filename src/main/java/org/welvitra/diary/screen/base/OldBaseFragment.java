/*
 * Base fragment that binds an injected presenter to the fragment lifecycle. onCreate runs the
 * subclass's inject() and attaches this fragment to the presenter at once. onCreateView inflates
 * the layout from getLayoutRes(), and onDestroy detaches the presenter. Attachment therefore spans
 * the whole fragment instance rather than each view, and it survives view recreation between
 * onDestroyView and a new onCreateView. Most ViewController callbacks do nothing here, so
 * subclasses override what they use.
 */
package org.welvitra.diary.screen.base;

import android.os.Bundle;
import android.support.annotation.CallSuper;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import io.reactivex.Observable;

import java.util.ArrayList;

import javax.inject.Inject;

import org.welvitra.diary.android.BaseViewsProvider;
import org.welvitra.diary.appcore.architecture.Event;
import org.welvitra.diary.screen.base.mvp.ViewController;
import org.welvitra.diary.core.component.architecture.ViewState;
import org.welvitra.diary.screen.base.mvp.BasePresenter;
import org.jetbrains.annotations.NotNull;

public abstract class OldBaseFragment<P extends BasePresenter> extends Fragment implements ViewController<ViewState, Event, BaseViewsProvider> {

    /**
     * Assigned by inject(); OldBaseFragment_MembersInjector sets it from a Provider. It may remain
     * null, so the lifecycle methods check it.
     */
    @Inject
    protected P presenter;

    @CallSuper
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        inject();
        // Attaching in onCreate means the presenter holds this fragment before onCreateView has
        // run. A null presenter skips attachment without reporting anything.
        if (presenter != null) presenter.onViewAttached(this);
    }

    @CallSuper
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the view to the container.
        View view = inflater.inflate(getLayoutRes(), container, false);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @CallSuper
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @CallSuper
    @Override
    public void onDestroy() {
        // Pairs with the attach in onCreate. It is skipped when no presenter was injected, because
        // BasePresenter.onViewDetached throws when nothing is attached.
        if (presenter != null) presenter.onViewDetached();
        super.onDestroy();
    }

    /**
     * @return resource for layout
     */
    protected abstract int getLayoutRes();

    /**
     * Subclasses assign presenter here, and it must be done before onCreate goes on to attach it.
     */
    protected abstract void inject();

    @Override
    public void setupViews() {

    }

    @Override
    public boolean handleBackPress() {
        // false means the back press is left for the host to handle.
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
