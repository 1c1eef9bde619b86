/*
 * Makes the friend reply view show result text through IView's showMessage and finish with a
 * result on success.
 */
package com.dalsalor.guardian.mvp.contract;

public interface ReplyFriendsContract {

    interface ReplyView extends FriendGameContract.View {
        void finishWithResult();

        @Override
        default void showResult(String result) {
            showMessage(result);
        }

        @Override
        default void showSuccess() {
            finishWithResult();
        }
    }
}
