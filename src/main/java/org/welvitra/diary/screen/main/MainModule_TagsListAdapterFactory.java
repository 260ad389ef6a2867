/*
 * Supplies the adapter for the tag list by forwarding each get() to MainModule.tagsListAdapter()
 * and rejecting null.
 */
package org.welvitra.diary.screen.main;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.welvitra.diary.models.Tag;
import org.welvitra.diary.screen.base.EntriesContainerRecyclerAdapter;

public final class MainModule_TagsListAdapterFactory
    implements Factory<EntriesContainerRecyclerAdapter<Tag>> {
  private final MainModule module;

  public MainModule_TagsListAdapterFactory(MainModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public EntriesContainerRecyclerAdapter<Tag> get() {
    // Each get() calls the module method again and returns whatever it builds. A null return
    // throws NullPointerException with this message.
    return
        Preconditions.checkNotNull(
            module.tagsListAdapter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<EntriesContainerRecyclerAdapter<Tag>> create(MainModule module) {
    return new MainModule_TagsListAdapterFactory(module);
  }
}
