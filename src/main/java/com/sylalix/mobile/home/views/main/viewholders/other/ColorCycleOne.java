/*
 * Returns a randomly chosen one of five empty-image background drawable ids on each getColor call.
 */
package com.sylalix.mobile.home.views.main.viewholders.other;

import com.sylalix.mobile.R;

import java.util.Random;

public class ColorCycleOne {
    int[] colors = {R.drawable.empty_image_bg_two,
            R.drawable.empty_image_bg_three,
            R.drawable.empty_image_bg_four,
            R.drawable.empty_image_bg_five,
            R.drawable.empty_image_bg_six};
    /**
     * Every id is equally likely, and the result is a drawable resource id, not a color value.
     */
    public int getColor(){
        Random rand = new Random();
        int randomColor = rand.nextInt(colors.length);
        return colors[randomColor];
    }

}
