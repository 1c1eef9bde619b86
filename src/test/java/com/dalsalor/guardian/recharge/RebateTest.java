package com.dalsalor.guardian.recharge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.dalsalor.guardian.R;
import com.dalsalor.guardian.mvp.ui.activity.CommitRebateActivity;
import com.dalsalor.guardian.mvp.ui.activity.RebateListActivity;

import org.junit.Test;

/** Jobs 44 and 45: applying for a rebate on a BT game, and the application records. */
public class RebateTest extends Recharge {

    /** The rebate form as the game page's welfare tab opens it for 赤焰BT版 (game 4). */
    static CommitRebateActivity openForm() {
        signIn();
        Intent i = intent(CommitRebateActivity.class).putExtra("gameName", "赤焰BT版").putExtra("gameId", "4");
        CommitRebateActivity form = launch(CommitRebateActivity.class, i);
        waitFor(() -> texts(form).contains("星游平台"));
        return form;
    }

    static void fill(CommitRebateActivity form, String account, String money) {
        type(form, R.id.et_rebate_account, account);
        type(form, R.id.et_rebate_role, "赤焰战神");
        type(form, R.id.et_rebate_service, "BT1服");
        type(form, R.id.et_rebate_money, money);
        type(form, R.id.et_rebate_remark, "首日充值");
        click(form, R.id.btn_rebate_commit);
    }

    @Test
    public void applicationIsSentAndShowsInTheRecords() {
        CommitRebateActivity form = openForm();
        assertTrue(texts(form), texts(form).contains("单笔充值满100元才可申请返利"));
        fill(form, "cy_player01", "100");
        waitFor(() -> "申请已提交，请等待审核".equals(toast()));
        RebateListActivity records = follow(form, RebateListActivity.class);
        waitFor(() -> texts(records).contains("cy_player01"));
        assertTrue(texts(records), texts(records).contains("赤焰BT版") && texts(records).contains("星游平台"));
    }

    @Test
    public void anAmountBelowThePlatformsLimitIsRefused() {
        fill(openForm(), "cy_player01", "50");
        assertEquals("输入的充值金额不能小于100", toast());
    }

    @Test
    public void anEmptyAccountIsRefused() {
        fill(openForm(), "", "100");
        assertEquals("请输入游戏账号", toast());
    }

    @Test
    public void recordsListTheUsersApplications() {
        signIn();
        api().commitRebate("0", "1", "1001", "3", "4", "cy_player02", "赤焰法师", "BT2服", "500", "").blockingFirst();
        RebateListActivity records = launch(RebateListActivity.class, intent(RebateListActivity.class));
        waitFor(() -> texts(records).contains("cy_player02"));
        assertTrue(texts(records), texts(records).contains("风行平台") && texts(records).contains("500"));
    }
}
