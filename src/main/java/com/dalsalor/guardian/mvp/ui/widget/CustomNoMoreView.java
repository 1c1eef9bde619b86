package com.dalsalor.guardian.mvp.ui.widget;

import com.dalsalor.guardian.R;

/**
 * The load-more footer on a grey page background.
 */
public class CustomNoMoreView extends CustomLoadMoreView {

    @Override
    public int getLayoutId() {
        return R.layout.view_load_no_more;
    }
}
