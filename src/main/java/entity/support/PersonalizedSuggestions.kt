/*
 * Turns a chosen UserProfile and the caller's list of default areas into a ready-made set of
 * project and activity suggestions. The single factory, forProfile, picks one fixed branch per
 * profile and builds every SuggestionItem the same way: an id from its own IdGenerator.newId call,
 * a title read from DI.strings at call time, a fixed selected flag and color, and areaIds taken
 * from defaultAreas by filtering on asDefaultArea and keeping each match's id. Data flows one way,
 * from the arguments into new objects. The shown code only reads defaultAreas and never changes
 * it, and it needs no particular call order.
 */
package entity.support

import org.welvitra.diary.appcore.entity.support.Color
import org.welvitra.diary.core.component.DI
import org.welvitra.diary.core.data.repository.IdGenerator

/**
 * Personalized project & activity suggestions based on user profile
 */
data class PersonalizedSuggestions(
    val projects: List<SuggestionItem>,
    val activities: List<SuggestionItem>
) {
    /**
     * The companion holds only the factory below and keeps no state between calls. Results depend
     * only on the arguments, the ids handed out and the strings read from DI. In every branch, the
     * items with selected true come before the others in both lists, and each list has three or
     * four items.
     */
    companion object {
        /**
         * Generate personalized project and activity suggestions based on profile
         *
         * @param profile User's profile
         * @param defaultAreas Default areas the suggestions are linked to
         * @return Personalized suggestions (3-4 projects, 3-4 activities)
         */
        fun forProfile(
            profile: UserProfile,
            defaultAreas: List<SuggestionItem>
        ): PersonalizedSuggestions {
            // This when is the returned value and has no else branch, so Kotlin only compiles it
            // if the five branches cover every UserProfile case; adding a profile therefore forces
            // a new branch here. Each branch builds its two lists from scratch and calls
            // IdGenerator.newId once per item. Two calls with the same arguments therefore give
            // the same titles (if DI.strings is unchanged), flags, colors and areaIds, but ids
            // from separate newId calls. Every filter walks the whole defaultAreas list, keeps its
            // order and keeps duplicates, so two entries that both map to FAMILY both land in a
            // FAMILY item's areaIds. An empty defaultAreas gives empty areaIds everywhere.
            return when (profile) {
                // ParentCaregiver gives three projects, with the first two selected, and four
                // activities, with the first three selected, for seven newId calls in all. Every
                // item except the self-care activity links to FAMILY and may add FINANCE,
                // RELATIONSHIPS, HEALTH or PERSONAL. Worked example: with defaultAreas holding a
                // (FAMILY), b (WORK) and c (FINANCE) in that order, the preschool project gets
                // areaIds [a, c] and the photo album gets [a]. The school activities item also
                // gets [a]. The self-care activity matches only HEALTH or PERSONAL, so it gets an
                // empty list, and b appears in no item of this branch.
                UserProfile.ParentCaregiver -> PersonalizedSuggestions(
                    projects = listOf(
                        SuggestionItem(
                            id = IdGenerator.newId(),
                            title = DI.strings.suggest_project_parent_preschool,
                            selected = true,
                            areaIds = defaultAreas
                                .filter { it.asDefaultArea.let { area -> area == DefaultArea.FAMILY || area == DefaultArea.FINANCE } }
                                .map { it.id },
                            color = Color.blue
                        ),
                        SuggestionItem(
                            id = IdGenerator.newId(),
                            title = DI.strings.suggest_project_parent_photo_album,
                            selected = true,
                            areaIds = defaultAreas
                                .filter { it.asDefaultArea.let { area -> area == DefaultArea.FAMILY || area == DefaultArea.RELATIONSHIPS } }
                                .map { it.id },
                            color = Color.lightPink
                        ),
                        SuggestionItem(
                            id = IdGenerator.newId(),
                            title = DI.strings.suggest_project_parent_bedtime_routine,
                            selected = false,
                            areaIds = defaultAreas
                                .filter { it.asDefaultArea.let { area -> area == DefaultArea.FAMILY || area == DefaultArea.HEALTH } }
                                .map { it.id },
                            color = Color.mediumSeaGreen
                        )
                    ),
                    activities = listOf(
                        SuggestionItem(
                            id = IdGenerator.newId(),
                            title = DI.strings.suggest_activity_parent_school_activities,
                            selected = true,
                            areaIds = defaultAreas
                                .filter { it.asDefaultArea == DefaultArea.FAMILY }
                                .map { it.id },
                            color = Color.blue
                        ),
                        SuggestionItem(
                            id = IdGenerator.newId(),
                            title = DI.strings.suggest_activity_parent_homework_help,
                            selected = true,
                            areaIds = defaultAreas
                                .filter { it.asDefaultArea.let { area -> area == DefaultArea.FAMILY || area == DefaultArea.PERSONAL } }
                                .map { it.id },
                            color = Color.green
                        ),
                        SuggestionItem(
                            id = IdGenerator.newId(),
                            title = DI.strings.suggest_activity_parent_family_meals,
                            selected = true,
                            areaIds = defaultAreas
                                .filter { it.asDefaultArea.let { area -> area == DefaultArea.FAMILY || area == DefaultArea.RELATIONSHIPS } }
                                .map { it.id },
                            color = Color.lightPink
                        ),
                        SuggestionItem(
                            id = IdGenerator.newId(),
                            title = DI.strings.suggest_activity_parent_self_care,
                            selected = false,
                            areaIds = defaultAreas
                                .filter { it.asDefaultArea.let { area -> area == DefaultArea.HEALTH || area == DefaultArea.PERSONAL } }
                                .map { it.id },
                            color = Color.mediumSeaGreen
                        )
                    )
                )

                // Student gives four projects, with thesis and grad schools selected, and three
                // activities, all selected. That makes seven newId calls. Its filters use only
                // PERSONAL, WORK and FINANCE. Thesis is written as PERSONAL or WORK, while
                // internship and portfolio are written as WORK or PERSONAL, but the written order
                // has no effect because results follow defaultAreas. Worked example: with
                // defaultAreas [w (WORK), p (PERSONAL)], thesis, internship, portfolio and
                // research writing all get [w, p]. Study sessions and lectures get [p]. Grad
                // schools also gets [p], since no entry maps to FINANCE.
                UserProfile.Student -> PersonalizedSuggestions(
                    projects = listOf(
                        SuggestionItem(
                            id = IdGenerator.newId(),
                            title = DI.strings.suggest_project_student_thesis,
                            selected = true,
                            areaIds = defaultAreas
                                .filter { it.asDefaultArea.let { area -> area == DefaultArea.PERSONAL || area == DefaultArea.WORK } }
                                .map { it.id },
                            color = Color.blue
                        ),
                        SuggestionItem(
                            id = IdGenerator.newId(),
                            title = DI.strings.suggest_project_student_grad_schools,
                            selected = true,
                            areaIds = defaultAreas
                                .filter { it.asDefaultArea.let { area -> area == DefaultArea.PERSONAL || area == DefaultArea.FINANCE } }
                                .map { it.id },
                            color = Color.orange
                        ),
                        SuggestionItem(
                            id = IdGenerator.newId(),
                            title = DI.strings.suggest_project_student_internship,
                            selected = false,
                            areaIds = defaultAreas
                                .filter { it.asDefaultArea.let { area -> area == DefaultArea.WORK || area == DefaultArea.PERSONAL } }
                                .map { it.id },
                            color = Color.teal
                        ),
                        SuggestionItem(
                            id = IdGenerator.newId(),
                            title = DI.strings.suggest_project_student_portfolio,
                            selected = false,
                            areaIds = defaultAreas
                                .filter { it.asDefaultArea.let { area -> area == DefaultArea.WORK || area == DefaultArea.PERSONAL } }
                                .map { it.id },
                            color = Color.purple
                        )
                    ),
                    activities = listOf(
                        SuggestionItem(
                            id = IdGenerator.newId(),
                            title = DI.strings.suggest_activity_student_study_sessions,
                            selected = true,
                            areaIds = defaultAreas
                                .filter { it.asDefaultArea == DefaultArea.PERSONAL }
                                .map { it.id },
                            color = Color.blue
                        ),
                        SuggestionItem(
                            id = IdGenerator.newId(),
                            title = DI.strings.suggest_activity_student_lectures_labs,
                            selected = true,
                            areaIds = defaultAreas
                                .filter { it.asDefaultArea == DefaultArea.PERSONAL }
                                .map { it.id },
                            color = Color.darkBlue
                        ),
                        SuggestionItem(
                            id = IdGenerator.newId(),
                            title = DI.strings.suggest_activity_student_research_writing,
                            selected = true,
                            areaIds = defaultAreas
                                .filter { it.asDefaultArea.let { area -> area == DefaultArea.PERSONAL || area == DefaultArea.WORK } }
                                .map { it.id },
                            color = Color.green
                        )
                    )
                )

                // Professional is the only branch that fills both lists with four items:
                // consulting and certification are selected among the projects, and weekly
                // planning, deep work and skill learning are selected among the activities. That
                // makes eight newId calls. Every item in this branch includes WORK in its filter,
                // so any WORK entry in defaultAreas is linked to all eight items. Worked example:
                // with defaultAreas [p (PERSONAL), w (WORK), r (RELATIONSHIPS)], networking gets
                // [w, r]. Product launch and deep work get [w], and certification gets [p, w].
                // Consulting gets [w] because no entry maps to FINANCE.
                UserProfile.Professional -> PersonalizedSuggestions(
                    projects = listOf(
                        SuggestionItem(
                            id = IdGenerator.newId(),
                            title = DI.strings.suggest_project_pro_consulting,
                            selected = true,
                            areaIds = defaultAreas
                                .filter { it.asDefaultArea.let { area -> area == DefaultArea.WORK || area == DefaultArea.FINANCE } }
                                .map { it.id },
                            color = Color.gold
                        ),
                        SuggestionItem(
                            id = IdGenerator.newId(),
                            title = DI.strings.suggest_project_pro_certification,
                            selected = true,
                            areaIds = defaultAreas
                                .filter { it.asDefaultArea.let { area -> area == DefaultArea.WORK || area == DefaultArea.PERSONAL } }
                                .map { it.id },
                            color = Color.blue
                        ),
                        SuggestionItem(
                            id = IdGenerator.newId(),
                            title = DI.strings.suggest_project_pro_product_launch,
                            selected = false,
                            areaIds = defaultAreas
                                .filter { it.asDefaultArea == DefaultArea.WORK }
                                .map { it.id },
                            color = Color.darkBlue
                        ),
                        SuggestionItem(
                            id = IdGenerator.newId(),
                            title = DI.strings.suggest_project_pro_portfolio,
                            selected = false,
                            areaIds = defaultAreas
                                .filter { it.asDefaultArea.let { area -> area == DefaultArea.WORK || area == DefaultArea.PERSONAL } }
                                .map { it.id },
                            color = Color.purple
                        )
                    ),
                    activities = listOf(
                        SuggestionItem(
                            id = IdGenerator.newId(),
                            title = DI.strings.suggest_activity_pro_weekly_planning,
                            selected = true,
                            areaIds = defaultAreas
                                .filter { it.asDefaultArea.let { area -> area == DefaultArea.WORK || area == DefaultArea.PERSONAL } }
                                .map { it.id },
                            color = Color.darkBlue
                        ),
                        SuggestionItem(
                            id = IdGenerator.newId(),
                            title = DI.strings.suggest_activity_pro_deep_work,
                            selected = true,
                            areaIds = defaultAreas
                                .filter { it.asDefaultArea == DefaultArea.WORK }
                                .map { it.id },
                            color = Color.gold
                        ),
                        SuggestionItem(
                            id = IdGenerator.newId(),
                            title = DI.strings.suggest_activity_pro_skill_learning,
                            selected = true,
                            areaIds = defaultAreas
                                .filter { it.asDefaultArea.let { area -> area == DefaultArea.WORK || area == DefaultArea.PERSONAL } }
                                .map { it.id },
                            color = Color.green
                        ),
                        SuggestionItem(
                            id = IdGenerator.newId(),
                            title = DI.strings.suggest_activity_pro_networking,
                            selected = false,
                            areaIds = defaultAreas
                                .filter { it.asDefaultArea.let { area -> area == DefaultArea.WORK || area == DefaultArea.RELATIONSHIPS } }
                                .map { it.id },
                            color = Color.teal
                        )
                    )
                )

                // BalancedLife gives four projects, with renovate and family trip selected, and
                // three activities, all selected. That makes seven newId calls. Renovate filters
                // on FAMILY or FINANCE and emergency fund on FINANCE or FAMILY, so both always get
                // the same areaIds. Worked example: with defaultAreas [h (HEALTH), f (FAMILY), c
                // (FINANCE)], renovate and emergency fund get [f, c], family trip gets [f], and
                // lose weight gets [h]. Among the activities, weekly review gets [h], family time
                // gets [f] and exercise gets [h]. No BalancedLife item filters on WORK.
                UserProfile.BalancedLife -> PersonalizedSuggestions(
                    projects = listOf(
                        SuggestionItem(
                            id = IdGenerator.newId(),
                            title = DI.strings.suggest_project_balanced_renovate,
                            selected = true,
                            areaIds = defaultAreas
                                .filter { it.asDefaultArea.let { area -> area == DefaultArea.FAMILY || area == DefaultArea.FINANCE } }
                                .map { it.id },
                            color = Color.orange
                        ),
                        SuggestionItem(
                            id = IdGenerator.newId(),
                            title = DI.strings.suggest_project_balanced_family_trip,
                            selected = true,
                            areaIds = defaultAreas
                                .filter { it.asDefaultArea.let { area -> area == DefaultArea.FAMILY || area == DefaultArea.PERSONAL } }
                                .map { it.id },
                            color = Color.coral
                        ),
                        SuggestionItem(
                            id = IdGenerator.newId(),
                            title = DI.strings.suggest_project_balanced_lose_weight,
                            selected = false,
                            areaIds = defaultAreas
                                .filter { it.asDefaultArea.let { area -> area == DefaultArea.HEALTH || area == DefaultArea.PERSONAL } }
                                .map { it.id },
                            color = Color.mediumSeaGreen
                        ),
                        SuggestionItem(
                            id = IdGenerator.newId(),
                            title = DI.strings.suggest_project_balanced_emergency_fund,
                            selected = false,
                            areaIds = defaultAreas
                                .filter { it.asDefaultArea.let { area -> area == DefaultArea.FINANCE || area == DefaultArea.FAMILY } }
                                .map { it.id },
                            color = Color.gold
                        )
                    ),
                    activities = listOf(
                        SuggestionItem(
                            id = IdGenerator.newId(),
                            title = DI.strings.suggest_activity_balanced_weekly_review,
                            selected = true,
                            areaIds = defaultAreas
                                .filter { it.asDefaultArea.let { area -> area == DefaultArea.PERSONAL || area == DefaultArea.HEALTH } }
                                .map { it.id },
                            color = Color.blue
                        ),
                        SuggestionItem(
                            id = IdGenerator.newId(),
                            title = DI.strings.suggest_activity_balanced_family_time,
                            selected = true,
                            areaIds = defaultAreas
                                .filter { it.asDefaultArea.let { area -> area == DefaultArea.FAMILY || area == DefaultArea.RELATIONSHIPS } }
                                .map { it.id },
                            color = Color.lightPink
                        ),
                        SuggestionItem(
                            id = IdGenerator.newId(),
                            title = DI.strings.suggest_activity_balanced_exercise,
                            selected = true,
                            areaIds = defaultAreas
                                .filter { it.asDefaultArea == DefaultArea.HEALTH }
                                .map { it.id },
                            color = Color.mediumSeaGreen
                        )
                    )
                )

                // Creative gives three projects, with portfolio and novel selected, and four
                // activities, with the first three selected. That makes seven newId calls. All
                // three projects filter on WORK or PERSONAL, so they carry identical areaIds.
                // Creative work and skill practice both filter on PERSONAL alone. No item here
                // filters on FAMILY, HEALTH or RELATIONSHIPS. Worked example: with defaultAreas [p
                // (PERSONAL), c (FINANCE), w (WORK)], every project gets [p, w], and creative work
                // and skill practice get [p]. Client projects gets [w], and business admin gets
                // [c, w], ordered as in defaultAreas rather than as written in its filter.
                UserProfile.Creative -> PersonalizedSuggestions(
                    projects = listOf(
                        SuggestionItem(
                            id = IdGenerator.newId(),
                            title = DI.strings.suggest_project_creative_portfolio,
                            selected = true,
                            areaIds = defaultAreas
                                .filter { it.asDefaultArea.let { area -> area == DefaultArea.WORK || area == DefaultArea.PERSONAL } }
                                .map { it.id },
                            color = Color.purple
                        ),
                        SuggestionItem(
                            id = IdGenerator.newId(),
                            title = DI.strings.suggest_project_creative_novel,
                            selected = true,
                            areaIds = defaultAreas
                                .filter { it.asDefaultArea.let { area -> area == DefaultArea.WORK || area == DefaultArea.PERSONAL } }
                                .map { it.id },
                            color = Color.orange
                        ),
                        SuggestionItem(
                            id = IdGenerator.newId(),
                            title = DI.strings.suggest_project_creative_exhibition,
                            selected = false,
                            areaIds = defaultAreas
                                .filter { it.asDefaultArea.let { area -> area == DefaultArea.WORK || area == DefaultArea.PERSONAL } }
                                .map { it.id },
                            color = Color.coral
                        )
                    ),
                    activities = listOf(
                        SuggestionItem(
                            id = IdGenerator.newId(),
                            title = DI.strings.suggest_activity_creative_work,
                            selected = true,
                            areaIds = defaultAreas
                                .filter { it.asDefaultArea == DefaultArea.PERSONAL }
                                .map { it.id },
                            color = Color.purple
                        ),
                        SuggestionItem(
                            id = IdGenerator.newId(),
                            title = DI.strings.suggest_activity_creative_client_projects,
                            selected = true,
                            areaIds = defaultAreas
                                .filter { it.asDefaultArea == DefaultArea.WORK }
                                .map { it.id },
                            color = Color.blue
                        ),
                        SuggestionItem(
                            id = IdGenerator.newId(),
                            title = DI.strings.suggest_activity_creative_business_admin,
                            selected = true,
                            areaIds = defaultAreas
                                .filter { it.asDefaultArea.let { area -> area == DefaultArea.WORK || area == DefaultArea.FINANCE } }
                                .map { it.id },
                            color = Color.gold
                        ),
                        SuggestionItem(
                            id = IdGenerator.newId(),
                            title = DI.strings.suggest_activity_creative_skill_practice,
                            selected = false,
                            areaIds = defaultAreas
                                .filter { it.asDefaultArea == DefaultArea.PERSONAL }
                                .map { it.id },
                            color = Color.green
                        )
                    )
                )
            }
        }
    }
}
