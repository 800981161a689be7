/*
 * Stand-in for Facebook Audience Network's Ad type, which is not built here (see README).
 */
package com.facebook.ads;

public interface Ad {
}
