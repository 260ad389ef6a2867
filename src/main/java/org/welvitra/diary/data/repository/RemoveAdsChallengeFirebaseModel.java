/*
 * Holds one remove-ads challenge record as public fields with paired getters and setters, and
 * toMap copies those fields into a map whose keys repeat the field names.
 */
package org.welvitra.diary.data.repository;

import java.util.HashMap;

public class RemoveAdsChallengeFirebaseModel {
    /**
     * Location string for this record; it is a static constant, so toMap does not include it.
     */
    public static final String path = "/removeAdsChallenge";

    public int resetTime;
    public boolean ended;
    public boolean completed;
    public long dateStart;
    public String dateStartChar;
    public HashMap<String, Boolean> results;
    public boolean grabbedReward;

    /**
     * Builds a fresh map on every call. Primitives are boxed, while dateStartChar and results go
     * in as the same references. A null value is therefore kept as a null entry, and later changes
     * to the results map show through the returned map.
     */
    public HashMap<String, Object> toMap() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("resetTime", resetTime);
        map.put("ended", ended);
        map.put("completed", completed);
        map.put("dateStart", dateStart);
        map.put("dateStartChar", dateStartChar);
        map.put("results", results);
        map.put("grabbedReward", grabbedReward);

        return map;
    }

    public int getResetTime() {
        return resetTime;
    }

    public void setResetTime(int resetTime) {
        this.resetTime = resetTime;
    }

    public boolean isEnded() {
        return ended;
    }

    public void setEnded(boolean ended) {
        this.ended = ended;
    }

    public boolean isCompleted() {
        return completed;
    }

    public void setCompleted(boolean completed) {
        this.completed = completed;
    }

    public long getDateStart() {
        return dateStart;
    }

    public void setDateStart(long dateStart) {
        this.dateStart = dateStart;
    }

    public String getDateStartChar() {
        return dateStartChar;
    }

    public void setDateStartChar(String dateStartChar) {
        this.dateStartChar = dateStartChar;
    }

    public HashMap<String, Boolean> getResults() {
        return results;
    }

    public void setResults(HashMap<String, Boolean> results) {
        this.results = results;
    }

    public boolean isGrabbedReward() {
        return grabbedReward;
    }

    public void setGrabbedReward(boolean grabbedReward) {
        this.grabbedReward = grabbedReward;
    }
}
