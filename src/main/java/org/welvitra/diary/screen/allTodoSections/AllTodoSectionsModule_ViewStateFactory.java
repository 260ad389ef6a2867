package org.welvitra.diary.screen.allTodoSections;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies AllTodoSectionsViewState via module.viewState() on every get(), keeping no instance of
 * its own.
 */
public final class AllTodoSectionsModule_ViewStateFactory implements Factory<AllTodoSectionsViewState> {
  private final AllTodoSectionsModule module;

  public AllTodoSectionsModule_ViewStateFactory(AllTodoSectionsModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public AllTodoSectionsViewState get() {  
    // A null view state from the module throws NullPointerException here.
    return Preconditions.checkNotNull(
        module.viewState(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AllTodoSectionsViewState> create(AllTodoSectionsModule module) {  
    return new AllTodoSectionsModule_ViewStateFactory(module);
  }
}
