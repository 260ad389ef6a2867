/*
 * Fills the fields of a detail-items list screen view controller from five providers. The
 * coordinator, view state and app-event relay providers go to BaseActivity_MembersInjector
 * helpers. The preference editor and the list view controller are resolved here with get and
 * written straight into the instance's fields. Each injectMembers call resolves the providers
 * again, so whether two injections share an object depends on the providers passed to create.
 */
package org.welvitra.diary.screen.detailItemsList;

import com.jakewharton.rxrelay2.PublishRelay;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.welvitra.diary.android.AppEvent;
import org.welvitra.diary.android.viewController.BaseActivity_MembersInjector;
import org.welvitra.diary.appcore.component.PreferenceEditor;
import org.welvitra.diary.core.entity.DetailItem;
import org.welvitra.diary.appcore.presentation.screen.entriesContainersList.DetailItemsListScreenCoordinator;
import org.welvitra.diary.appcore.presentation.screen.entriesContainersList.DetailItemsListScreenViewState;
import org.welvitra.diary.feature.detailItemsList.DetailItemsListViewController;

public final class DetailItemsListScreenViewController_MembersInjector
        implements MembersInjector<DetailItemsListScreenViewController> {

    /**
     * The first three providers feed the base-class helpers; the last two are read directly in
     * injectMembers.
     */
    private final Provider<DetailItemsListScreenCoordinator> coordinatorProvider;
    private final Provider<DetailItemsListScreenViewState> viewStateProvider;
    private final Provider<PublishRelay<AppEvent>> appEventRelayProvider;
    private final Provider<PreferenceEditor> preferenceEditorProvider;
    private final Provider<DetailItemsListViewController<? extends DetailItem>>
            entitiesListViewControllerProvider;

    /**
     * Only stores the providers without calling them, so building the injector resolves no
     * dependency.
     */
    public DetailItemsListScreenViewController_MembersInjector(
            Provider<DetailItemsListScreenCoordinator> coordinatorProvider,
            Provider<DetailItemsListScreenViewState> viewStateProvider,
            Provider<PublishRelay<AppEvent>> appEventRelayProvider,
            Provider<PreferenceEditor> preferenceEditorProvider,
            Provider<DetailItemsListViewController<? extends DetailItem>>
                    entitiesListViewControllerProvider) {
        assert coordinatorProvider != null;
        this.coordinatorProvider = coordinatorProvider;
        assert viewStateProvider != null;
        this.viewStateProvider = viewStateProvider;
        assert appEventRelayProvider != null;
        this.appEventRelayProvider = appEventRelayProvider;
        assert preferenceEditorProvider != null;
        this.preferenceEditorProvider = preferenceEditorProvider;
        assert entitiesListViewControllerProvider != null;
        this.entitiesListViewControllerProvider = entitiesListViewControllerProvider;
    }

    public static MembersInjector<DetailItemsListScreenViewController> create(
            Provider<DetailItemsListScreenCoordinator> coordinatorProvider,
            Provider<DetailItemsListScreenViewState> viewStateProvider,
            Provider<PublishRelay<AppEvent>> appEventRelayProvider,
            Provider<PreferenceEditor> preferenceEditorProvider,
            Provider<DetailItemsListViewController<? extends DetailItem>>
                    entitiesListViewControllerProvider) {
        return new DetailItemsListScreenViewController_MembersInjector(
                coordinatorProvider,
                viewStateProvider,
                appEventRelayProvider,
                preferenceEditorProvider,
                entitiesListViewControllerProvider);
    }

    @Override
    public void injectMembers(DetailItemsListScreenViewController instance) {
        // Fails before any provider is called, so a null target never triggers construction of the
        // coordinator or other dependencies.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The helpers receive providers, not values; how and when they resolve them is decided in
        // BaseActivity_MembersInjector.
        BaseActivity_MembersInjector.injectCoordinator(instance, coordinatorProvider);
        BaseActivity_MembersInjector.injectViewState(instance, viewStateProvider);
        BaseActivity_MembersInjector.injectAppEvent(instance, appEventRelayProvider);
        // These fields are assigned directly, so they cannot be private in
        // DetailItemsListScreenViewController. Each get here may create the object if its provider
        // is not memoized.
        instance.preference = preferenceEditorProvider.get();
        instance.detailItemsListViewController = entitiesListViewControllerProvider.get();
    }

}
