/*
 * Comment holds text and a timeline record string and implements HasMood and TimelineItem. Its
 * moodAndFeels is a var that can change after construction.
 */
package entity

data class Comment(
        override val id: String,
        override val metaData: EntityMetaData,
        override var moodAndFeels: MoodAndFeels?,
        val text: String,
        val timelineRecord: String
) : Entity, HasMood, TimelineItem {

}
