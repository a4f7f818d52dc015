package com.quaviren.InstaGangstaPhoto.helpers;

class AutoScrollTask implements Runnable {
    final BaseActivity activity;

    AutoScrollTask(BaseActivity activity){
        this.activity=activity;
    }
    @Override
    public void run() {
        // Advance one page from the page on screen, wrapping back to the first after the last one
        BaseActivity.currentPage = (BaseActivity.viewPager.getCurrentItem() + 1) % BaseActivity.pageCount;
        BaseActivity.viewPager.setCurrentItem(BaseActivity.currentPage, true);
    }
}
