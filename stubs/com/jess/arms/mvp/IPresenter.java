// Stand-in for MVPArms (com.jess.arms): what a screen holds as its presenter.
package com.jess.arms.mvp;

public interface IPresenter {
    void onDestroy();
}
