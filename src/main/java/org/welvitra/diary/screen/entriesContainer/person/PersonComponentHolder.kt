/*
 * Specializes the generic ComponentHolder for the person coordinator and its Dagger component.
 */
package org.welvitra.diary.screen.entriesContainer.person

import org.welvitra.diary.base.architecture.ComponentHolder

class PersonComponentHolder: ComponentHolder<PersonCoordinator, PersonComponent>()
