/*
 * Declares an organizer that can nest under parent journeys and carries areas and descriptors.
 */
package entity

import entity.support.Item

interface Journey : Organizer, Orderable, HasCover, HasSwatch,
        HasDescription, PrivateLabelsContainer {

    val areas: List<String>

    val descriptors: List<Item<Descriptor>>

    val parents: List<Item<Journey>>
}
