/*
 * Marks entities that expose a list of media strings.
 */
package entity

interface ContainMedia : Entity {
    val medias: List<String>
}
