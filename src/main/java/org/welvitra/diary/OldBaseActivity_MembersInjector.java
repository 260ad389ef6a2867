/*
 * A Dagger members injector that fills OldBaseActivity.presenter from a Provider, with one
 * instance method and one static helper doing the same assignment.
 */
package org.welvitra.diary;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.welvitra.diary.screen.base.mvp.BasePresenter;

public final class OldBaseActivity_MembersInjector<T, P extends BasePresenter> implements MembersInjector<OldBaseActivity<T, P>> {
    private final Provider<P> presenterProvider;

    public OldBaseActivity_MembersInjector(Provider<P> presenterProvider) {
        // This check runs only when JVM assertions are enabled.
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static <T, P extends BasePresenter> MembersInjector<OldBaseActivity<T, P>> create(Provider<P> presenterProvider) {
        return new OldBaseActivity_MembersInjector<>(presenterProvider);
    }

    @Override
    public void injectMembers(OldBaseActivity<T, P> instance) {
        // A null target fails with an explicit NullPointerException message instead of failing on
        // the field write.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            instance.presenter = presenterProvider.get();
        }
    }

    /**
     * Static form of the same assignment; unlike injectMembers, it does not check instance for
     * null.
     */
    public static <T, P extends BasePresenter> void injectPresenter(OldBaseActivity<T, P> instance, Provider<P> presenterProvider) {
        instance.presenter = presenterProvider.get();
    }
}
