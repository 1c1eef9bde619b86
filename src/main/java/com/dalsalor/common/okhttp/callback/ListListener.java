/*
 * Result callback that also receives a loaded list of strings.
 */
package com.dalsalor.common.okhttp.callback;

import java.util.ArrayList;

public interface ListListener extends ResultListener {
    void onListLoaded(ArrayList<String> list);
}
