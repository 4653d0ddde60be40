package com.sylalix.mobile.cricket.cricketbean;

/** The rate-us popup that a feed response (ResponseTypes.RATINGTYPE) carries. */
public class RateUsModel extends RateUsPModel {
}
