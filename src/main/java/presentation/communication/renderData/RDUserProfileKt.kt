/*
 * Maps each UserProfile case to fixed display text, an emoji and an index running from 0 to 4 in
 * the order listed.
 */
package presentation.communication.renderData

import entity.support.UserProfile

fun UserProfile.toRD(): RDUserProfile {
    // With no else branch, adding a UserProfile case breaks compilation here until that case gets
    // its own branch.
    return when(this) {
        UserProfile.Professional -> RDUserProfile(0, "Professional", "Focused on career and productivity", "\ud83d\udcbc")
        UserProfile.Student -> RDUserProfile(1, "Student", "Learning and academic goals", "\ud83c\udf93")
        UserProfile.BalancedLife -> RDUserProfile(2, "Balanced Life", "Work-life harmony and wellbeing", "\u2696\ufe0f")
        UserProfile.Creative -> RDUserProfile(3, "Creative/Freelancer", "Flexible schedule and creative work", "\ud83c\udfa8")
        UserProfile.ParentCaregiver -> RDUserProfile(4, "Parent/Caregiver", "Family-focused and caregiving", "\ud83d\udc68\u200d\ud83d\udc69\u200d\ud83d\udc67")
    }
}
