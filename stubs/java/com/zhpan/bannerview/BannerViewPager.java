// Stand-in for BannerViewPager (com.zhpan.bannerview 2.x): only what this app calls.
package com.zhpan.bannerview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.zhpan.bannerview.holder.HolderCreator;
import com.zhpan.bannerview.holder.ViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * A carousel: one ViewPager page per item, each inflated and bound by a ViewHolder from the
 * HolderCreator, an indicator drawn at the bottom centre, and a move to the next page every
 * interval while looping.
 */
public class BannerViewPager<T, VH extends ViewHolder<T>> extends FrameLayout {
    /** Indicator styles: 0 circles, 2 dashes (rounded bars). */
    private static final int STYLE_DASH = 2;

    private final ViewPager viewPager;
    private final IndicatorView indicatorView;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<T> data = new ArrayList<>();
    private HolderCreator<VH> holderCreator;
    private OnPageClickListener onPageClickListener;
    private int interval = 3000;
    private boolean looping;

    private final Runnable loopTask = new Runnable() {
        @Override
        public void run() {
            if (data.size() > 1) {
                // Going past the last page scrolls back to page 0 across every page. While
                // looping, the library's pager instead keeps scrolling forward through a large
                // virtual page count.
                viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % data.size());
                handler.postDelayed(loopTask, interval);
            }
        }
    };

    public BannerViewPager(Context context) {
        this(context, null);
    }

    public BannerViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicatorView = new IndicatorView(context);
        int margin = (int) (10 * getResources().getDisplayMetrics().density);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        lp.bottomMargin = margin;
        addView(indicatorView, lp);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                indicatorView.current = position;
                indicatorView.invalidate();
            }
        });
    }

    /** Accepted for the chain; the checked mark moves page by page. */
    public BannerViewPager<T, VH> setIndicatorSlideMode(int slideMode) {
        // The slide mode is ignored here. The library uses it to animate the checked mark between
        // pages, for example by sliding it smoothly.
        return this;
    }

    public BannerViewPager<T, VH> setIndicatorStyle(int indicatorStyle) {
        indicatorView.style = indicatorStyle;
        return this;
    }

    public BannerViewPager<T, VH> setHolderCreator(HolderCreator<VH> holderCreator) {
        this.holderCreator = holderCreator;
        return this;
    }

    public BannerViewPager<T, VH> setIndicatorColor(int normalColor, int checkedColor) {
        indicatorView.normalColor = normalColor;
        indicatorView.checkedColor = checkedColor;
        return this;
    }

    public BannerViewPager<T, VH> setIndicatorRadius(int normalRadius, int checkedRadius) {
        indicatorView.normalRadius = normalRadius;
        indicatorView.checkedRadius = checkedRadius;
        return this;
    }

    public BannerViewPager<T, VH> setInterval(int interval) {
        this.interval = interval;
        return this;
    }

    /** Width of a dash, in pixels. */
    public BannerViewPager<T, VH> setIndicatorWidth(int indicatorWidth) {
        indicatorView.dashWidth = indicatorWidth;
        return this;
    }

    /** Height of a dash, in pixels. */
    public BannerViewPager<T, VH> setIndicatorHeight(int indicatorHeight) {
        indicatorView.dashHeight = indicatorHeight;
        return this;
    }

    public BannerViewPager<T, VH> setOnPageClickListener(OnPageClickListener onPageClickListener) {
        this.onPageClickListener = onPageClickListener;
        return this;
    }

    /** Rebuilds the pages from list, shows the first one and starts looping. */
    public void create(List<T> list) {
        data.clear();
        data.addAll(list);
        viewPager.setAdapter(new BannerAdapter());
        indicatorView.count = data.size() > 1 ? data.size() : 0;
        indicatorView.current = 0;
        indicatorView.requestLayout();
        indicatorView.invalidate();
        startLoop();
    }

    public void startLoop() {
        handler.removeCallbacks(loopTask);
        looping = true;
        if (data.size() > 1) {
            handler.postDelayed(loopTask, interval);
        }
    }

    public void stopLoop() {
        looping = false;
        handler.removeCallbacks(loopTask);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (looping) {
            startLoop();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(loopTask);
        super.onDetachedFromWindow();
    }

    public interface OnPageClickListener {
        void onPageClick(int position);
    }

    private class BannerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return data.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            VH holder = holderCreator.createViewHolder();
            View itemView = LayoutInflater.from(getContext()).inflate(holder.getLayoutId(), container, false);
            holder.onBind(itemView, data.get(position), position, data.size());
            itemView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onPageClickListener != null) {
                        onPageClickListener.onPageClick(position);
                    }
                }
            });
            container.addView(itemView);
            return itemView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }

    /** Draws one mark per page (circles, or dashes for style 2), the current one in checkedColor. */
    private static class IndicatorView extends View {
        final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        final RectF rect = new RectF();
        int count;
        int current;
        int style;
        int normalColor = Color.GRAY;
        int checkedColor = Color.WHITE;
        int normalRadius = 8;
        int checkedRadius = 8;
        int dashWidth = 30;
        int dashHeight = 4;

        IndicatorView(Context context) {
            super(context);
        }

        private int itemWidth() {
            return style == STYLE_DASH ? dashWidth : 2 * Math.max(normalRadius, checkedRadius);
        }

        private int itemHeight() {
            return style == STYLE_DASH ? dashHeight : 2 * Math.max(normalRadius, checkedRadius);
        }

        private int gap() {
            return Math.max(normalRadius, 1) * 2;
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            int width = count == 0 ? 0 : count * itemWidth() + (count - 1) * gap();
            setMeasuredDimension(width, count == 0 ? 0 : itemHeight());
        }

        @Override
        protected void onDraw(Canvas canvas) {
            for (int i = 0; i < count; i++) {
                paint.setColor(i == current ? checkedColor : normalColor);
                float left = i * (itemWidth() + gap());
                if (style == STYLE_DASH) {
                    float radius = i == current ? checkedRadius : normalRadius;
                    rect.set(left, 0, left + dashWidth, dashHeight);
                    canvas.drawRoundRect(rect, radius, radius, paint);
                } else {
                    float radius = i == current ? checkedRadius : normalRadius;
                    canvas.drawCircle(left + itemWidth() / 2f, itemHeight() / 2f, radius, paint);
                }
            }
        }
    }
}
