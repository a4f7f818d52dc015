/*
 * Copies each newly selected ViewPager page index into BaseActivity's static currentPage; scroll
 * offsets and scroll state changes are ignored.
 */
package com.quaviren.InstaGangstaPhoto.helpers;

import android.support.v4.view.ViewPager;

class PageChangeListener implements ViewPager.OnPageChangeListener {
    final BaseActivity activity;

    PageChangeListener(BaseActivity activity){
        this.activity=activity;
    }
    @Override
    public void onPageSelected(int arg0) {
        BaseActivity.currentPage = arg0;
    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {

    }

    @Override
    public void onPageScrollStateChanged(int arg0) {

    }
}
