/*
 * Holder type tying the all-people coordinator to its Dagger component.
 */
package org.welvitra.diary.screen.allPeople

import org.welvitra.diary.base.architecture.ComponentHolder

class AllPeopleComponentHolder: ComponentHolder<AllPeopleCoordinator, AllPeopleComponent>()
