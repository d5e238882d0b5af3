package com.dravevel.android.common;

/**
 * Resource types the backend files likes, favourites and comments under.
 */
public class SourceType {

    /** A travel note (游记攻略); the type its comments come back with. */
    public static final String STRATEGY_TYPE = "travel_notes";
}
