package com.dalsalor.guardian.mvp.ui.holder;

import android.view.View;

/**
 * Click callback of the home page sections: the clicked view, the item behind it and its
 * position (or a section constant such as a title click).
 */
public interface ItemClickListener {

    void onClick(View view, Object item, int position);
}
