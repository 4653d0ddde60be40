/*
 * Numbers the four sign-in kinds as distinct ints from 1 to 4.
 */
package com.sylalix.mobile.constants;

public interface LoginType {
    int GUEST = 1;
    int FACEBOOK = 2;
    int GOOGLE = 3;
    int MOBILE = 4;
}
