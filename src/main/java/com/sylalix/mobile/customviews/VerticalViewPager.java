/*
 * Turns ViewPager's horizontal paging into vertical paging. Before the base class sees each touch
 * event, its x and y are swapped and rescaled by the view's aspect ratio. A page transformer,
 * installed by init from both constructors, cancels the horizontal slide and instead moves, fades
 * and shrinks pages vertically.
 */
package com.sylalix.mobile.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

//just like android view pager,but direction vertical
public class VerticalViewPager extends ViewPager {
    // 构造函数
    public VerticalViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }
  
    public VerticalViewPager(Context context) {
        super(context);
        init();
    }
  
    public void init() {
        // 设置翻页动画效果
        this.setPageTransformer(true, new VerticalViewPagerTransform());
        // 消除两边黑色背景
        this.setOverScrollMode(View.OVER_SCROLL_NEVER);
    }
  
    // 翻页动画
    private class VerticalViewPagerTransform implements ViewPager.PageTransformer {
        // 最小缩放比
        private final static float Min_Scale = 0.65f;
 
        public void transformPage(View view, float position) {
            if (position < -1) {
                view.setAlpha(0);
            } else if (position <= 0) {
                view.setAlpha(1); 
                // 水平方向
                view.setTranslationX(view.getWidth() * -position); 
                // 竖直方向
                view.setTranslationY(view.getHeight() * position); 
                view.setScaleX(1);
                view.setScaleY(1);
            } else if (position <= 1) { 
                // 页面之间的缩放
                view.setAlpha(1 - position);
                // 水平方向
                view.setTranslationX(view.getWidth() * -position); 
                // 竖直方向
                view.setTranslationY(0); 
                // At position 0.5 the page has alpha 0.5 and scale 0.65+0.35*0.5=0.825, and at
                // position 1 it reaches the 0.65 minimum while staying in place.
                float scaleFactor = Min_Scale + (1 - Min_Scale) * (1 - Math.abs(position));
                view.setScaleX(scaleFactor);
                view.setScaleY(scaleFactor);
 
            } else if (position > 1) { 
                view.setAlpha(0);
            }
        }
    }
  
    // 交换触摸事件的横纵坐标，并按宽高比例换算
    private MotionEvent swapXY(MotionEvent ev) {
        //获取宽和高
        float width = getWidth();
        float height = getHeight();
 
        // On a 1080x1920 view a touch at (0, 1920) becomes (1080, 0), so a vertical drag reads as
        // a horizontal one.
        float newX = (ev.getY() / height) * width;
        float newY = (ev.getX() / width) * height;
 
        ev.setLocation(newX, newY);
 
        return ev;
    }
  
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        boolean intercepted = super.onInterceptTouchEvent(swapXY(ev));
        // The mapping is its own inverse, so a second swap restores the real coordinates for child
        // views.
        swapXY(ev); // 还原坐标，供子视图继续处理
        return intercepted;
    }
  
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return super.onTouchEvent(swapXY(ev));
    }
}
