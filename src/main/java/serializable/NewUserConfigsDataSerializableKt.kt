/*
 * Turns a NewUserConfigsData into a NewUserConfigsDataSerializable by running each nested object
 * and list through its own toSerializable extension. The results are threaded through nested let
 * calls and combined in one constructor call, so the areas-to-profile order below is the order in
 * which the conversions happen.
 */
package serializable

import entity.support.NewUserConfigsData

/**
 * Each list is mapped element by element, so an empty list gives an empty serializable list and
 * the element order is kept.
 */
fun NewUserConfigsData.toSerializable(): NewUserConfigsDataSerializable {
    return areas.map {
        it.toSerializable()
    }.let { areasS ->
        activities.map {
            it.toSerializable()
        }.let { activitiesS ->
            projects.map {
                it.toSerializable()
            }.let { projectsS ->
                welcomeEntry.toSerializable().let { welcomeEntryS ->
                    acceptChallenge.let { acceptChallengeS ->
                        weekdayBlocks.map {
                            it.toSerializable()
                        }.let { weekdayBlocksS ->
                            weekendBlocks.map {
                                it.toSerializable()
                            }.let { weekendBlocksS ->
                                blockInfos.map {
                                    it.toSerializable()
                                }.let { blockInfosS ->
                                    selectedProfile?.toSerializable().let { profileS ->
                                        homeAsDefaultTab.let { homeAsDefaultTabS ->
                                            NewUserConfigsDataSerializable(
                                                areas = areasS,
                                                activities = activitiesS,
                                                projects = projectsS,
                                                welcomeEntry = welcomeEntryS,
                                                acceptChallenge = acceptChallengeS,
                                                weekdayBlocks = weekdayBlocksS,
                                                weekendBlocks = weekendBlocksS,
                                                blockInfos = blockInfosS,
                                                selectedProfile = profileS,
                                                homeAsDefaultTab = homeAsDefaultTabS
                                            )
                                        }

                                    }

                                }

                            }

                        }

                    }

                }

            }

        }

    }
}
