/*
 * Carries the user facts an app reports through setSegment. Name, age, level and paying status are
 * fixed at construction, while gender, purchase total and creation date are set afterwards.
 */
package com.ironsource.adqualitysdk.sdk;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

/** What the app knows of its user; -1, 0 or null leave a field unset. */
public final class ISAdQualitySegment {
    private final Map<String, String> customData = new HashMap<>();
    private String name;
    /**
     * This -1 never survives, because the only constructor always overwrites age and level with
     * its arguments.
     */
    private int age = -1;
    private String gender;
    private int level = -1;
    /**
     * getIsPaying returns this AtomicBoolean itself, so whoever holds it can change the flag.
     */
    private AtomicBoolean isPaying;
    /**
     * Stays -1 until setInAppPurchasesTotal is called; userCreationDate likewise stays 0 and
     * gender stays null.
     */
    private double inAppPurchasesTotal = -1;
    private long userCreationDate;

    public ISAdQualitySegment(String name, int age, int level, boolean isPaying) {
        this.name = name;
        this.age = age;
        this.level = level;
        this.isPaying = new AtomicBoolean(isPaying);
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setInAppPurchasesTotal(double inAppPurchasesTotal) {
        this.inAppPurchasesTotal = inAppPurchasesTotal;
    }

    public void setUserCreationDate(long userCreationDate) {
        this.userCreationDate = userCreationDate;
    }

    public Map<String, String> getCustomData() {
        return customData;
    }

    public String getName() {
        return name;
    }

    public int getAge() {
        return age;
    }

    public String getGender() {
        return gender;
    }

    public int getLevel() {
        return level;
    }

    public AtomicBoolean getIsPaying() {
        return isPaying;
    }

    public double getInAppPurchasesTotal() {
        return inAppPurchasesTotal;
    }

    public long getUserCreationDate() {
        return userCreationDate;
    }
}
