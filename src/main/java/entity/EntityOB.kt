/*
 * Stored form of an entity, with its times kept as millis plus optional NoTz variants, convertible
 * to EntityStoringData.
 */
package entity

interface EntityOB<T: Entity> {
    val id: String
    val title: String
    val dateCreated: Long
    val dateCreatedNoTz: Long?
    val dateLastChanged: Long
    val dateLastChangedNoTz: Long?
    val containers: String
    val encryption: Boolean
    var longId: Long
    val needCheckSync: Boolean
    val schema_: Int?
    fun toStoringData(): EntityStoringData<T>
}
