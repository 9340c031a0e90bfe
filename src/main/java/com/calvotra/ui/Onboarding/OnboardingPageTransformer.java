/*
 * Fades the title text and image of each onboarding page, and shifts them, as a ViewPager swipe
 * moves the page. The amount follows the page's offset from the centre.
 */
package com.calvotra.ui.Onboarding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

import com.calvotra.R;

public class OnboardingPageTransformer implements ViewPager.PageTransformer {
    @Override
    public void transformPage(@NonNull View view, float position) {
        int index = (int) view.getTag();
        float pageWidth = view.getWidth();
        float transx = pageWidth * position;
        // vision falls from 1 at the centre to 0 one page away. For example, width 1000 at
        // position 0.25 gives transx 250 and alpha 0.75. The text moves up 125 and the image moves
        // left 375.
        float vision = position < 0 ? 1 + position : 1 - position;

        // Pages that are off screen or exactly centred return early, so they keep whatever alpha
        // and offsets they were last given.
        if (position <= -1f || position >= 1f) {
            return;
        } else if (position == 0f) {
            return;
        } else {
            View view_top_text = view.findViewById(R.id.textView14);
            view_top_text.setAlpha(vision);
            view_top_text.setTranslationY(-transx/2);


            //题目文字
            view_top_text.setAlpha(vision);

            //图片
            View view_img = view.findViewById(R.id.imageView14);
            if (view_img != null) {
                view_img.setAlpha(vision);
                view_img.setTranslationX(-transx * 1.5f);
            }
        }
    }


}
