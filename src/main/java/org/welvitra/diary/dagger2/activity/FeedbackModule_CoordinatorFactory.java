/*
 * Supplies a FeedbackCoordinator by gathering three dependencies from their providers, a view
 * state, a Schedulers instance and a PreferenceEditor, and passing them to the module's
 * coordinator method. The module and the three providers are fixed at construction. Each get()
 * queries all three providers anew and calls the module once, caching nothing.
 */
package org.welvitra.diary.dagger2.activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.welvitra.diary.appcore.component.PreferenceEditor;
import org.welvitra.diary.appcore.component.Schedulers;
import org.welvitra.diary.appcore.presentation.feature.feedback.FeedbackCoordinator;
import org.welvitra.diary.appcore.presentation.feature.feedback.FeedbackViewState;

public final class FeedbackModule_CoordinatorFactory implements Factory<FeedbackCoordinator> {
  private final FeedbackModule module;

  private final Provider<FeedbackViewState> viewStateProvider;

  private final Provider<Schedulers> schedulersProvider;

  private final Provider<PreferenceEditor> preferenceEditorProvider;

  /**
   * Every argument must be non-null. The asserts check this only when assertions are enabled, so
   * with them off a null provider surfaces as a NullPointerException on the first get().
   */
  public FeedbackModule_CoordinatorFactory(
      FeedbackModule module,
      Provider<FeedbackViewState> viewStateProvider,
      Provider<Schedulers> schedulersProvider,
      Provider<PreferenceEditor> preferenceEditorProvider) {
    assert module != null;
    this.module = module;
    assert viewStateProvider != null;
    this.viewStateProvider = viewStateProvider;
    assert schedulersProvider != null;
    this.schedulersProvider = schedulersProvider;
    assert preferenceEditorProvider != null;
    this.preferenceEditorProvider = preferenceEditorProvider;
  }

  @Override
  public FeedbackCoordinator get() {
    // Providers are queried in argument order (view state, schedulers, preference editor) before
    // the module runs. A null result becomes NullPointerException.
    return Preconditions.checkNotNull(
        module.coordinator(viewStateProvider.get(), schedulersProvider.get(), preferenceEditorProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FeedbackCoordinator> create(
      FeedbackModule module,
      Provider<FeedbackViewState> viewStateProvider,
      Provider<Schedulers> schedulersProvider,
      Provider<PreferenceEditor> preferenceEditorProvider) {
    return new FeedbackModule_CoordinatorFactory(module, viewStateProvider, schedulersProvider, preferenceEditorProvider);
  }
}
