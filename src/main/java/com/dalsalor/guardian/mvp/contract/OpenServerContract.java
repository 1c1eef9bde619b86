/*
 * Defines the contract for the open-server list. The model returns OpenServerResult for a page
 * given as a string. The view receives KaifuEntity items instead, so a presenter must turn each
 * response into that list.
 */
package com.dalsalor.guardian.mvp.contract;

import com.dalsalor.guardian.mvp.model.entity.KaifuEntity;
import com.dalsalor.guardian.mvp.model.entity.OpenServerResult;

import java.util.List;

public interface OpenServerContract {

    interface View2 extends com.jess.arms.mvp.IView {
        void showOpenServers(List<KaifuEntity> data);
    }

    interface Model extends com.jess.arms.mvp.IModel {
        // 开服列表
        io.reactivex.Observable<OpenServerResult> loadOpenServers(String page);
    }
}
