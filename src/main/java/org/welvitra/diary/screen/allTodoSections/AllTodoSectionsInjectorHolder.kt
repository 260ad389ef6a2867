/*
 * Holder type tying the screen coordinator to its Dagger component.
 */
package org.welvitra.diary.screen.allTodoSections

import org.welvitra.diary.android.viewController.InjectorHolder

class AllTodoSectionsInjectorHolder : InjectorHolder<AllTodoSectionsCoordinator, AllTodoSectionsInjector>()
