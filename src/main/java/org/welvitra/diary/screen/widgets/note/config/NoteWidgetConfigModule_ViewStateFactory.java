/*
 * Supplies NoteWidgetConfigViewState from the module's viewState method and turns a null result
 * into a NullPointerException.
 */
package org.welvitra.diary.screen.widgets.note.config;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NoteWidgetConfigModule_ViewStateFactory
    implements Factory<NoteWidgetConfigViewState> {
  private final NoteWidgetConfigModule module;

  public NoteWidgetConfigModule_ViewStateFactory(NoteWidgetConfigModule module) {
    assert module != null;
    this.module = module;
  }

  /**
   * Each call reaches the module; the injector wraps this factory in DoubleCheck so that the
   * coordinator and view controller see one instance.
   */
  @Override
  public NoteWidgetConfigViewState get() {
    return Preconditions.checkNotNull(
        module.viewState(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<NoteWidgetConfigViewState> create(NoteWidgetConfigModule module) {
    return new NoteWidgetConfigModule_ViewStateFactory(module);
  }
}
