/*
 * Each member here only forwards to a DirectDI property or an organizer-list extension and keeps
 * no state. Kotlin callers get property and getter forms, and Java callers get static methods of
 * UtilsCallForms under the @JvmName names. Those names also keep apart JVM signatures that would
 * otherwise be identical.
 */
@file:JvmName("UtilsCallForms")

package utils

import entity.Organizer
import entity.support.Item
import generated.Strings
import org.kodein.di.DirectDI
import org.welvitra.diary.core.component.Preferences
import org.welvitra.diary.core.data.Repositories

// The getter and call forms under which callers use the injector's properties and the organizer-id
// lists of UtilsKt.

fun DirectDI.getRepositories(): Repositories = repositories
/**
 * Getter forms of the injector properties, so that callers can write getPreferences() where they
 * would otherwise read the property.
 */
fun DirectDI.getPreferences(): Preferences = preferences
fun DirectDI.getStrings(): Strings = strings

/**
 * Custom getters with no backing field, so each read computes the list again from the receiver.
 */
val List<Item<out Organizer>>.projects: List<String> get() = getProjects()
val List<Item<out Organizer>>.activities: List<String> get() = getActivities()
val List<Item<out Organizer>>.labels: List<String> get() = getLabels()
/**
 * tags and labels are the same list: both read getLabels, as do getTags and tagsOf below.
 */
val List<Item<out Organizer>>.tags: List<String> get() = getLabels()
val List<Item<out Organizer>>.areas: List<String> get() = getAreas()
val List<Item<out Organizer>>.people: List<String> get() = getPeople()
val List<Item<out Organizer>>.places: List<String> get() = getPlaces()
/**
 * Unlike the properties above, this gives organizer items and not id strings.
 */
val List<Item<out Organizer>>.otherOrganizers: List<Item<Organizer>> get() = getOtherOrganizers()

/**
 * The names given with JvmName are what Java calls, such as UtilsCallForms.peopleOf(list).
 */
@JvmName("peopleOf")
fun getPeople(organizers: List<Item<out Organizer>>) = organizers.getPeople()
@JvmName("tagsOf")
fun getTags(organizers: List<Item<out Organizer>>) = organizers.getLabels()
@JvmName("journeysOf")
fun getJourneys(organizers: List<Item<out Organizer>>) = organizers.getJourneys()
@JvmName("descriptorsOf")
fun getDescriptors(organizers: List<Item<out Organizer>>) = organizers.getDescriptors()
@JvmName("placeOf")
fun getPlace(organizers: List<Item<out Organizer>>) = organizers.getPlace()
/**
 * Needed because the extension getTags and the top-level getTags(list) above both compile to a
 * static getTags(List) in this file.
 */
@JvmName("tagIds")
fun List<Item<out Organizer>>.getTags() = getLabels()
// Areas and projects under their Firebase/ObjectBox names (categories, progresses).
@JvmName("categoryIds")
fun List<Item<out Organizer>>.getCategories() = getAreas()
/**
 * Likewise keeps this extension apart from the top-level getProgresses(list) below, which has the
 * same JVM signature.
 */
@JvmName("progressIds")
fun List<Item<out Organizer>>.getProgresses() = getProjects()
@JvmName("categoriesOf")
fun getCategories(organizers: List<Item<out Organizer>>) = organizers.getAreas()
@JvmName("progressesOf")
fun getProgresses(organizers: List<Item<out Organizer>>) = organizers.getProjects()

/**
 * Both getRepositories forms compile to a static getRepositories(DirectDI), so this one is
 * renamed.
 */
@JvmName("repositoriesOf")
fun getRepositories(injector: DirectDI): Repositories = injector.repositories
@JvmName("preferencesOf")
fun getPreferences(injector: DirectDI): Preferences = injector.preferences
