package com.sylalix.mobile;

/**
 * The walk from the start on a phone of 360 by 740 dp, by touch, as the start command drives it: each screen on the way
 * fails the walk when a control that the code listens on has no size, lies off the screen or is covered, or when a tap
 * does not reach its view (AppDriver.fault).
 */
public class StartWalkTest extends AppDriver {

    public StartWalkTest() {
        steps = "src/test/resources/start-walk.txt";
        strict = true;
    }
}
