/*
 * Supplies the SimpleAdapterItemsProvider of Person for the people list by calling
 * AllPeopleModule.itemsProvider, and throws a NullPointerException if it returns null.
 */
package org.welvitra.diary.screen.allPeople;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.welvitra.diary.android.adapter.SimpleAdapterItemsProvider;
import org.welvitra.diary.models.Person;

public final class AllPeopleModule_ItemsProviderFactory
    implements Factory<SimpleAdapterItemsProvider<Person>> {
  private final AllPeopleModule module;

  public AllPeopleModule_ItemsProviderFactory(AllPeopleModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public SimpleAdapterItemsProvider<Person> get() {
    return Preconditions.checkNotNull(
        module.itemsProvider(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Wiring entry point that only wraps the module and does no work until get is called.
   */
  public static Factory<SimpleAdapterItemsProvider<Person>> create(AllPeopleModule module) {
    return new AllPeopleModule_ItemsProviderFactory(module);
  }
}
