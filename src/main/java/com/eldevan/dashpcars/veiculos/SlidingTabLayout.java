/*
 * Builds a horizontal row of text tabs inside a scroll view, one per page of a ViewPager's
 * adapter. setViewPager must be called after the pager has its adapter: it clears old tabs, adds
 * one TextView per page title that moves the pager to its index when tapped, and registers a page
 * listener. seleciona paints the tab at the pager's position white and the rest grey, and scrolls
 * the strip so that tab's left edge sits at the start.
 */
package com.eldevan.dashpcars.veiculos;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The tab strip above a ViewPager: one tab per page title. Tapping a tab selects its page, and the
 * selected tab follows the pager when it is swiped.
 */
public class SlidingTabLayout extends HorizontalScrollView {

    /**
     * The scroll view's only child; tab i is child i, which seleciona relies on to map a page
     * position to its tab.
     */
    private final LinearLayout abas;
    private ViewPager pager;

    public SlidingTabLayout(Context context) {
        this(context, null);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        setBackgroundColor(Color.parseColor("#353535"));
        abas = new LinearLayout(context);
        addView(abas);
    }

    public void setViewPager(ViewPager viewPager) {
        pager = viewPager;
        abas.removeAllViews();
        PagerAdapter adapter = viewPager.getAdapter();
        // 16 dp in pixels: at density 2.0 that is 32 px on the sides and 16 px at top and bottom.
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < adapter.getCount(); i++) {
            // Copied into a final local so each anonymous listener keeps its own index.
            final int posicao = i;
            TextView aba = new TextView(getContext());
            aba.setText(adapter.getPageTitle(i));
            aba.setGravity(Gravity.CENTER);
            aba.setPadding(padding, padding / 2, padding, padding / 2);
            aba.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    pager.setCurrentItem(posicao);
                }
            });
            abas.addView(aba);
        }
        // Keeps the highlight in step whether the page changes by a swipe or by a tab tap.
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                seleciona(position);
            }
        });
        // Highlights the current page at once, since onPageSelected fires only on later changes.
        seleciona(viewPager.getCurrentItem());
    }

    private void seleciona(int posicao) {
        for (int i = 0; i < abas.getChildCount(); i++) {
            TextView aba = (TextView) abas.getChildAt(i);
            aba.setSelected(i == posicao);
            aba.setTextColor(i == posicao ? Color.WHITE : Color.parseColor("#9E9E9E"));
        }
        // getChildAt returns null for a position with no tab, and then nothing scrolls.
        View selecionada = abas.getChildAt(posicao);
        if (selecionada != null) {
            smoothScrollTo(selecionada.getLeft(), 0);
        }
    }
}
