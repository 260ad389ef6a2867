/*
 * Narrows getPeopleLocal to return a RealmList instead of any ordered collection.
 */
package org.welvitra.diary.screen.base;

import io.realm.RealmList;

import org.welvitra.diary.models.Person;

public interface RealmPeopleContainer extends PeopleContainer {
    RealmList<Person> getPeopleLocal();
}
