/*
 * Supplies the note entities-list controller by calling the module's entitiesListViewController
 * method and refusing a null result.
 */
package org.welvitra.diary.screen.widgets.note.config;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.welvitra.diary.appcore.entity.Note;
import org.welvitra.diary.feature.entitiesList.EntitiesListViewController;

public final class NoteWidgetConfigModule_EntitiesListViewControllerFactory
    implements Factory<EntitiesListViewController<Note>> {
  private final NoteWidgetConfigModule module;

  public NoteWidgetConfigModule_EntitiesListViewControllerFactory(
      NoteWidgetConfigModule module) {
    assert module != null;
    this.module = module;
  }

  /**
   * Nothing is cached here: each call reaches the module again, so sharing depends on the
   * DoubleCheck wrapper in the injector.
   */
  @Override
  public EntitiesListViewController<Note> get() {
    return Preconditions.checkNotNull(
        module.entitiesListViewController(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<EntitiesListViewController<Note>> create(
      NoteWidgetConfigModule module) {
    return new NoteWidgetConfigModule_EntitiesListViewControllerFactory(module);
  }
}
