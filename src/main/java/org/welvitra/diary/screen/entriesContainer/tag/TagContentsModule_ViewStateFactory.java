/*
 * Supplies a TagViewState by calling viewState on the module on each get and throws
 * NullPointerException on a null result; the component caches the result with DoubleCheck.
 */
package org.welvitra.diary.screen.entriesContainer.tag;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TagContentsModule_ViewStateFactory implements Factory<TagViewState> {
  private final TagContentsModule module;

  public TagContentsModule_ViewStateFactory(TagContentsModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public TagViewState get() {
    return Preconditions.checkNotNull(
        module.viewState(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TagViewState> create(TagContentsModule module) {
    return new TagContentsModule_ViewStateFactory(module);
  }
}
