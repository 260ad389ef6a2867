/*
 * Returns the people list adapter from MainModule, throwing if the module yields null; reuse comes
 * from the component's DoubleCheck wrapper.
 */
package org.welvitra.diary.screen.main;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.welvitra.diary.models.Person;
import org.welvitra.diary.screen.base.EntriesContainerRecyclerAdapter;

public final class MainModule_PeopleAdapter$app_normalReleaseFactory
    implements Factory<EntriesContainerRecyclerAdapter<Person>> {
  private final MainModule mainModule;

  public MainModule_PeopleAdapter$app_normalReleaseFactory(MainModule module) {
    assert module != null;
    this.mainModule = module;
  }

  @Override
  public EntriesContainerRecyclerAdapter<Person> get() {
    // The module method runs again on every get() of this factory itself.
    return Preconditions.checkNotNull(
        mainModule.peopleAdapter$app_normalRelease(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<EntriesContainerRecyclerAdapter<Person>> create(MainModule module) {
    return new MainModule_PeopleAdapter$app_normalReleaseFactory(module);
  }
}
