/*
 * Holds one dog's progression in plain fields: experience starting at 0, level at 1, talent points
 * at 0, and a set of unlocked talent ids. Setters store any value unchecked, and only
 * useTalentPoint guards a bound.
 */
package com.ralbevo.dogtalents.capabilities;

import java.util.HashSet;
import java.util.Set;

public class DogDataImpl implements IDogData {
    private int experience = 0;
    private int level = 1;
    private int talentPoints = 0;
    private final Set<String> unlockedTalents = new HashSet<>();

    @Override
    public int getExperience() {
        return experience;
    }

    @Override
    public void setExperience(int xp) {
        this.experience = xp;
    }

    @Override
    public void addExperience(int xp) {
        this.experience += xp;
    }

    @Override
    public int getLevel() {
        return level;
    }

    @Override
    public void setLevel(int level) {
        this.level = level;
    }

    @Override
    public int getTalentPoints() {
        return talentPoints;
    }

    @Override
    public void setTalentPoints(int points) {
        this.talentPoints = points;
    }

    /**
     * Spending at zero points does nothing, so this method never takes the count below zero.
     */
    @Override
    public void useTalentPoint() {
        if (talentPoints > 0) {
            talentPoints--;
        }
    }

    /**
     * Returns the live field, not a copy. DogDataProvider clears it directly when loading, and
     * copyFrom reads it from the other instance.
     */
    @Override
    public Set<String> getUnlockedTalents() {
        return unlockedTalents;
    }

    @Override
    public boolean hasTalent(String talentId) {
        return unlockedTalents.contains(talentId);
    }

    /**
     * Adding an id that is already present changes nothing, because the set keeps one entry per
     * id.
     */
    @Override
    public void unlockTalent(String talentId) {
        unlockedTalents.add(talentId);
    }

    @Override
    public void copyFrom(IDogData other) {
        this.experience = other.getExperience();
        this.level = other.getLevel();
        this.talentPoints = other.getTalentPoints();
        this.unlockedTalents.clear();
        this.unlockedTalents.addAll(other.getUnlockedTalents());
    }
}
