package com.dalsalor.guardian.mvp.ui.widget;

import com.dalsalor.guardian.R;

/**
 * The load-more footer on a white background.
 */
public class CustomNoMoreWhiteView extends CustomLoadMoreView {

    @Override
    public int getLayoutId() {
        return R.layout.view_load_no_more_white;
    }
}
