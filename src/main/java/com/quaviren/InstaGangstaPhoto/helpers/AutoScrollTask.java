package com.quaviren.InstaGangstaPhoto.helpers;

class AutoScrollTask implements Runnable {
    final BaseActivity activity;

    AutoScrollTask(BaseActivity activity){
        this.activity=activity;
    }
    @Override
    public void run() {
        // Wrap back to the first page after the last one
        if(BaseActivity.currentPage == BaseActivity.pageCount) {
            BaseActivity.currentPage = 0;
        }
        // Post-increment shows currentPage, then advances it. With pageCount 3 the pages run 0, 1,
        // 2, then reset to 0.
        BaseActivity.viewPager.setCurrentItem(BaseActivity.currentPage++, true);
    }
}
