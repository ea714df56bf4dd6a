// Stand-in for the legacy AdMob SDK (no ad service here): a request that is never sent.
package com.google.ads;

public class AdRequest {
    public enum Gender {
        UNKNOWN, MALE, FEMALE
    }

    private Gender gender = Gender.UNKNOWN;

    public void setGender(Gender gender) {
        this.gender = gender;
    }
}
