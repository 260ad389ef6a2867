/*
 * Builds a SubscriptionHandler from a PreferenceEditor and an Analytics instance. Both are
 * resolved when get() runs and handed to UserModule.subscriptionHandler().
 */
package org.welvitra.diary.dagger2.user;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.welvitra.diary.appcore.component.Analytics;
import org.welvitra.diary.appcore.component.PreferenceEditor;
import org.welvitra.diary.appcore.component.subscription.SubscriptionHandler;

public final class UserModule_SubscriptionHandlerFactory implements Factory<SubscriptionHandler> {
  private final UserModule module;

  private final Provider<PreferenceEditor> preferenceEditorProvider;

  /**
   * It is typed Provider<Analytics>, matching what UserModule_AnalyticsFactory produces, so that
   * factory can be plugged in here.
   */
  private final Provider<Analytics> analyticsProvider;

  public UserModule_SubscriptionHandlerFactory(UserModule module,
      Provider<PreferenceEditor> preferenceEditorProvider, Provider<Analytics> analyticsProvider) {
    // Each assert runs only with JVM assertions enabled; without them a null is stored and the
    // error appears later in get().
    assert module != null;
    this.module = module;
    assert preferenceEditorProvider != null;
    this.preferenceEditorProvider = preferenceEditorProvider;
    assert analyticsProvider != null;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public SubscriptionHandler get() {
    // The editor is requested before the analytics provider, and a null handler makes checkNotNull
    // throw NullPointerException.
    return Preconditions.checkNotNull(module.subscriptionHandler(preferenceEditorProvider.get(), analyticsProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SubscriptionHandler> create(UserModule module,
      Provider<PreferenceEditor> preferenceEditorProvider, Provider<Analytics> analyticsProvider) {
    return new UserModule_SubscriptionHandlerFactory(module, preferenceEditorProvider, analyticsProvider);
  }
}
