/*
 * Fills MyApplication's analytics and preferenceEditor fields from providers. It can write them
 * directly because those fields are package-private and this class sits in the same package.
 * injectMembers sets both fields, while the static methods each set one field.
 */
package org.welvitra.diary;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.welvitra.diary.appcore.component.PreferenceEditor;
import org.welvitra.diary.data.AnalyticsImpl;

public final class MyApplication_MembersInjector implements MembersInjector<MyApplication> {
  private final Provider<AnalyticsImpl> analyticsProvider;
  private final Provider<PreferenceEditor> preferenceEditorProvider;

  public MyApplication_MembersInjector(
      Provider<AnalyticsImpl> analyticsProvider,
      Provider<PreferenceEditor> preferenceEditorProvider) {
    // These asserts are checked only when the JVM runs with assertions enabled; otherwise null
    // providers are stored unchecked.
    assert analyticsProvider != null;
    this.analyticsProvider = analyticsProvider;
    assert preferenceEditorProvider != null;
    this.preferenceEditorProvider = preferenceEditorProvider;
  }

  public static MembersInjector<MyApplication> create(
      Provider<AnalyticsImpl> analyticsProvider,
      Provider<PreferenceEditor> preferenceEditorProvider) {
    return new MyApplication_MembersInjector(analyticsProvider, preferenceEditorProvider);
  }

  @Override
  public void injectMembers(MyApplication instance) {
    // Rejects a null target before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.analytics = analyticsProvider.get();
    instance.preferenceEditor = preferenceEditorProvider.get();
  }

  /**
   * Unlike injectMembers, this does not check instance for null, so a null instance fails when the
   * field is written.
   */
  public static void injectAnalyticsManager(
      MyApplication instance, Provider<AnalyticsImpl> analyticsProvider) {
    instance.analytics = analyticsProvider.get();
  }

  public static void injectPreference(
      MyApplication instance, Provider<PreferenceEditor> preferenceEditorProvider) {
    instance.preferenceEditor = preferenceEditorProvider.get();
  }
}
