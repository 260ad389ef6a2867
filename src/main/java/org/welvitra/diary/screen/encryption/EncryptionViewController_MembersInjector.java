package org.welvitra.diary.screen.encryption;

import com.jakewharton.rxrelay2.PublishRelay;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.welvitra.diary.android.AppEvent;
import org.welvitra.diary.android.viewController.BaseActivity_MembersInjector;
import org.welvitra.diary.appcore.component.PreferenceEditor;

/**
 * Fills an EncryptionViewController's fields. Three providers go to the
 * BaseActivity_MembersInjector helpers, and the preference editor is resolved here and assigned
 * directly.
 */
public final class EncryptionViewController_MembersInjector implements MembersInjector<EncryptionViewController> {
    private final Provider<EncryptionCoordinator> coordinatorProvider;

    private final Provider<EncryptionViewState> viewStateProvider;

    private final Provider<PublishRelay<AppEvent>> appEventRelayProvider;

    private final Provider<PreferenceEditor> preferenceEditorProvider;

    /**
     * Stores the providers unresolved, so nothing is built until injectMembers runs.
     */
    public EncryptionViewController_MembersInjector(
            Provider<EncryptionCoordinator> coordinatorProvider,
            Provider<EncryptionViewState> viewStateProvider,
            Provider<PublishRelay<AppEvent>> appEventRelayProvider,
            Provider<PreferenceEditor> preferenceEditorProvider) {
        assert coordinatorProvider != null;
        this.coordinatorProvider = coordinatorProvider;
        assert viewStateProvider != null;
        this.viewStateProvider = viewStateProvider;
        assert appEventRelayProvider != null;
        this.appEventRelayProvider = appEventRelayProvider;
        assert preferenceEditorProvider != null;
        this.preferenceEditorProvider = preferenceEditorProvider;
    }

    public static MembersInjector<EncryptionViewController> create(
            Provider<EncryptionCoordinator> coordinatorProvider,
            Provider<EncryptionViewState> viewStateProvider,
            Provider<PublishRelay<AppEvent>> appEventRelayProvider,
            Provider<PreferenceEditor> preferenceEditorProvider) {
        return new EncryptionViewController_MembersInjector(
                coordinatorProvider, viewStateProvider, appEventRelayProvider, preferenceEditorProvider);
    }

    @Override
    public void injectMembers(EncryptionViewController instance) {
        // Rejects a null target before touching any provider, so no dependency is created for it.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The coordinator, view state and relay are handed over as providers; when they are
        // resolved is decided inside BaseActivity_MembersInjector.
        BaseActivity_MembersInjector.injectCoordinator(instance, coordinatorProvider);
        BaseActivity_MembersInjector.injectViewState(instance, viewStateProvider);
        BaseActivity_MembersInjector.injectAppEvent(instance, appEventRelayProvider);
        // Direct field write, so preference cannot be private in EncryptionViewController. Each
        // injection calls get again, which asks the user-scope injector anew.
        instance.preference = preferenceEditorProvider.get();
    }
}
