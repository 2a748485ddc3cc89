/*
 * Declares a dog's progression data: experience, level, spendable talent points and a set of
 * unlocked talent ids, plus copying all of these from another instance.
 */
package com.ralbevo.dogtalents.capabilities;

import java.util.Set;

public interface IDogData {

    int getExperience();
    void setExperience(int xp);
    void addExperience(int xp);
    int getLevel();
    void setLevel(int level);

    int getTalentPoints();
    void setTalentPoints(int points);
    void useTalentPoint();
    Set<String> getUnlockedTalents();
    boolean hasTalent(String talentId);
    void unlockTalent(String talentId);

    void copyFrom(IDogData other);
}
