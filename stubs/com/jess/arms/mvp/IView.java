// Stand-in for MVPArms (com.jess.arms): the view side of a contract.
package com.jess.arms.mvp;

import android.content.Intent;

public interface IView {
    default void hideLoading() {
    }

    void showMessage(String message);

    void launchActivity(Intent intent);

    void killMyself();
}
