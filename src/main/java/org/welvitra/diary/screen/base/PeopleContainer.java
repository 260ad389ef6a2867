/*
 * Holds people as a HashMap and an ordered Realm collection; adding a person can throw the checked
 * ItemAlreadyAddedException, which callers must handle.
 */
package org.welvitra.diary.screen.base;

import io.realm.OrderedRealmCollection;

import java.util.HashMap;

import org.welvitra.diary.data.ItemAlreadyAddedException;
import org.welvitra.diary.models.Person;

public interface PeopleContainer {
    HashMap<String, Object> getPeople();
    void setPeople(HashMap<String, Object> people) ;
    OrderedRealmCollection<Person> getPeopleLocal();
    void addRealmPerson(Person person) throws ItemAlreadyAddedException;
    void removeRealmPerson(Person person);
}
