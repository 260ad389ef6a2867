/*
 * Translates one event into the list of use cases it triggers.
 */
package org.welvitra.diary.core.component.architecture

interface EventComposer<E: Event> {
    fun toUseCase(event: E): List<UseCase>

}
