/*
 * Guide screen shown on first run: three full-page images in a ViewPager, with the enter button
 * visible only on the last page. The pager adapter builds one ImageView per image on demand and
 * removes it when the pager drops it. Tapping enter opens MainActivity and closes the guide, and
 * the back key is consumed, so the enter button is the only way forward.
 */
package com.kd.projectrack;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.kd.projectrack.base.AppActivity;

/**
 * 引导页
 */
public class NavActivity extends AppActivity {

    @BindView(R.id.mTvEnter)
    TextView mTvEnter;

    /**
     * Pages appear in this array's order, and its length sets both the page count and the
     * last-page check.
     */
    private int[] images = new int[]{
            R.mipmap.icon_nav_1, R.mipmap.icon_nav_3, R.mipmap.icon_nav_2
    };

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_nav;
    }


    @Override
    protected void initView() {
        ViewPager mViewPager = findViewById(R.id.mViewPager);
        ImageAdapter adapter = new ImageAdapter();
        mViewPager.setAdapter(adapter);
        //注册ViewPager页面切换监听事件
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // With three images the last index is 2; swiping back from it hides the button
                // again.
                if(position == images.length-1){
                    mTvEnter.setVisibility(View.VISIBLE);
                }else{
                    mTvEnter.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        mTvEnter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(NavActivity.this,MainActivity.class));
                // Finishing removes the guide from the back stack, so back from the main screen
                // does not return here.
                finish();
            }
        });

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consuming back keeps the guide from being closed without going through enter.
        if(keyCode == KeyEvent.KEYCODE_BACK){
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private class ImageAdapter extends PagerAdapter{
        @Override
        public int getCount() {
            return images.length;
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // Each page object is its own ImageView, so identity is enough to match them.
            return view == object;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // Removes the page view the pager no longer keeps, so only nearby pages stay in the
            // container.
            container.removeView((View) object);
        }

        @Override
        @NonNull
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            ImageView imageView = new ImageView(NavActivity.this);
            // Setting the image as background stretches it to fill the page.
            imageView.setBackgroundResource(images[position]);
            container.addView(imageView);
            return imageView;
        }
    }
}
