/*
 * Picks one of five drawable resource ids at random for a background.
 */
package com.sylalix.mobile.home.views.main.viewholders.other;

import com.sylalix.mobile.R;

import java.util.Random;

public class ColorCycle {
    int[] colors = {R.drawable.recently_followed_two, R.drawable.recently_followed_three, R.drawable.recently_followed_four, R.drawable.recently_followed_five,
    R.drawable.recently_followed_six};
    public int getColor(){
        // A new Random is made on each call; the index ranges from 0 to 4.
        Random rand = new Random();
        int randomColor = rand.nextInt(colors.length);
        return colors[randomColor];
    }
}
