/*
 * Re-exports StubContract.View2 as the my-friends view without adding any method.
 */
package com.dalsalor.guardian.mvp.contract;

public interface MyFriendsContract {

    interface View2 extends StubContract.View2 {
    }
}
