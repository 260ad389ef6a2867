/*
 * Fills the analyticsManager and preference fields of an existing MyApplication object with values
 * drawn from two providers, as a Dagger MembersInjector. The constructor or create only stores the
 * providers. injectMembers pulls one value from each provider and assigns both fields,
 * analyticsManager first. The two static helpers each set a single field from a provider passed in
 * by the caller.
 */
package app.ixbetro.ixbetro;

import app.ixbetro.ixbetro.component.AnalyticsImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.welvitra.diary.appcore.component.PreferenceEditor;

public final class MyApplication_MembersInjector implements MembersInjector<MyApplication> {
  private final Provider<AnalyticsImpl> analyticsManagerProvider;

  private final Provider<PreferenceEditor> preferenceProvider;

  public MyApplication_MembersInjector(Provider<AnalyticsImpl> analyticsManagerProvider,
      Provider<PreferenceEditor> preferenceProvider) {
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.preferenceProvider = preferenceProvider;
  }

  public static MembersInjector<MyApplication> create(
      Provider<AnalyticsImpl> analyticsManagerProvider,
      Provider<PreferenceEditor> preferenceProvider) {
    return new MyApplication_MembersInjector(analyticsManagerProvider, preferenceProvider);
  }

  @Override
  public void injectMembers(MyApplication instance) {
    // A null instance fails at once with an explicit message, before either provider is asked for
    // a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.analyticsManager = analyticsManagerProvider.get();
    instance.preference = preferenceProvider.get();
  }

  public static void injectAnalyticsManager(
      MyApplication instance, Provider<AnalyticsImpl> analyticsManagerProvider) {
    instance.analyticsManager = analyticsManagerProvider.get();
  }

  public static void injectPreference(
      MyApplication instance, Provider<PreferenceEditor> preferenceProvider) {
    instance.preference = preferenceProvider.get();
  }
}
