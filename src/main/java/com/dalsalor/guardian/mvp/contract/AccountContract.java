/*
 * Declares the avatar upload. The model sends a user id and a File and returns an RxJava
 * Observable of BaseResult. The view is told either through a success message or through the new
 * icon address.
 */
package com.dalsalor.guardian.mvp.contract;

import com.dalsalor.guardian.mvp.model.entity.BaseResult;

import java.io.File;

public interface AccountContract {

    interface AccountView extends com.jess.arms.mvp.IView {
        void showSuccessMessage(String message);

        // 头像上传成功, icon 为新头像地址
        void updateIcon(String icon);
    }

    interface Model extends com.jess.arms.mvp.IModel {
        // 上传头像
        io.reactivex.Observable<BaseResult> uploadIcon(String userId, File file);
    }
}
