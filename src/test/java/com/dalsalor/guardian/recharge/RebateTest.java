/*
 * Covers the rebate form that a BT game's page opens, and the list of records. openForm opens the
 * main screen first, so the platform list and pay channels are loaded. It then opens the game page
 * with the gameId, gameName and platformid extras, clicks the welfare button and follows to
 * CommitRebateActivity. fill types every field into visible views and submits; the tests then read
 * the toast or the records screen. A record can also be seeded straight through commitRebate on
 * the app's API service.
 */
package com.dalsalor.guardian.recharge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dalsalor.guardian.R;
import com.dalsalor.guardian.app.utils.PreferenceUtils;
import com.dalsalor.guardian.mvp.ui.activity.CommitRebateActivity;
import com.dalsalor.guardian.mvp.ui.activity.GameInfoActivity;
import com.dalsalor.guardian.mvp.ui.activity.RebateListActivity;
import com.dalsalor.guardian.mvp.ui.activity.WebActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** Applying for a rebate on a BT game, and the application records. */
public class RebateTest extends Recharge {

    /** The rebate form as the welfare section of 赤焰BT版's page (opened from its Games tab row) opens it. */
    static CommitRebateActivity openForm() {
        // Loads the platform table that the form reads; the wait for the platform name below
        // depends on it.
        openMain();
        GameInfoActivity game = open(GameInfoActivity.class, intent(GameInfoActivity.class).putExtra("gameId", "4")
                .putExtra("gameName", "赤焰BT版").putExtra("platformid", "1"));
        // The welfare button is found only once visible, and click finds visible views only, so
        // the test waits for it.
        waitFor(() -> shown(game.getWindow().getDecorView(), R.id.btn_welfare) != null);
        click(game, R.id.btn_welfare);
        CommitRebateActivity form = next(CommitRebateActivity.class);
        // The form is ready once it shows the game's platform name.
        waitFor(() -> texts(form).contains("星游平台"));
        return form;
    }

    /** A second game's page opened meanwhile leaves the first page's form on the first game. */
    @Test
    public void theFormIsForTheGameWhosePageOpensIt() {
        openMain();
        GameInfoActivity first = open(GameInfoActivity.class, intent(GameInfoActivity.class).putExtra("gameId", "4")
                .putExtra("gameName", "赤焰BT版").putExtra("platformid", "1"));
        waitFor(() -> shown(first.getWindow().getDecorView(), R.id.btn_welfare) != null);
        // The second page opens after the first, so a form that took the most recent game would
        // show the wrong name.
        GameInfoActivity second = open(GameInfoActivity.class, intent(GameInfoActivity.class).putExtra("gameId", "1")
                .putExtra("gameName", "剑影江湖").putExtra("platformid", "1"));
        waitFor(() -> shown(second.getWindow().getDecorView(), R.id.btn_welfare) != null);
        // The click is on the first page, opened for gameId "4".
        click(first, R.id.btn_welfare);
        CommitRebateActivity form = next(CommitRebateActivity.class);
        assertTrue(texts(form), texts(form).contains("赤焰BT版"));
    }

    @Test
    public void theGamesRebateActivityPageShowsItsRate() {
        // Set directly because openMain does not run the splash.
        PreferenceUtils.putString(RuntimeEnvironment.getApplication(), "rechargeStatus", "1"); // as the splash screen stores the server's status
        openMain();
        GameInfoActivity game = open(GameInfoActivity.class, intent(GameInfoActivity.class).putExtra("gameId", "4")
                .putExtra("gameName", "赤焰BT版").putExtra("platformid", "1"));
        // The game page shows its rebate rate once its data has loaded.
        waitFor(() -> texts(game).contains("20%"));
        click(game, R.id.tv_game_activity);
        String page = page(next(WebActivity.class));
        assertTrue(page, page.contains("赤焰BT版充值返利") && page.contains("返充值金额的20%"));
    }

    static void fill(CommitRebateActivity form, String account, String money) {
        type(form, R.id.et_rebate_account, account);
        type(form, R.id.et_rebate_role, "赤焰战神");
        type(form, R.id.et_rebate_service, "BT1服");
        type(form, R.id.et_rebate_money, money);
        type(form, R.id.et_rebate_remark, "首日充值");
        // Submits after every field is set; each check below reads the toast this submit produced.
        click(form, R.id.btn_rebate_commit);
    }

    @Test
    public void applicationIsSentAndShowsInTheRecords() {
        CommitRebateActivity form = openForm();
        // The form states the single-payment minimum of 100.
        assertTrue(texts(form), texts(form).contains("单笔充值满100元才可申请返利"));
        // 100 equals the minimum, so the amount passes.
        fill(form, "cy_player01", "100");
        waitFor(() -> "申请已提交，请等待审核".equals(toast()));
        // A successful submit starts the records screen.
        RebateListActivity records = next(RebateListActivity.class);
        waitFor(() -> texts(records).contains("cy_player01"));
        assertTrue(texts(records), texts(records).contains("赤焰BT版") && texts(records).contains("星游平台"));
    }

    @Test
    public void anAmountBelowThePlatformsLimitIsRefused() {
        // 50 is below the minimum of 100.
        fill(openForm(), "cy_player01", "50");
        // Read without waiting, because click idles the main looper, which shows the refusal
        // toast.
        assertEquals("输入的充值金额不能小于100", toast());
    }

    @Test
    public void anEmptyAccountIsRefused() {
        fill(openForm(), "", "100");
        // The account is refused as empty while the amount of 100 is valid.
        assertEquals("请输入游戏账号", toast());
    }

    @Test
    public void recordsListTheUsersApplications() {
        signIn();
        // Seeds a record straight through the API; blockingFirst waits until the server has stored
        // it.
        api().commitRebate("0", "1", "1001", "3", "4", "cy_player02", "赤焰法师", "BT2服", "500", "").blockingFirst();
        RebateListActivity records = fromMyTab(R.id.user_record_lay, RebateListActivity.class);
        waitFor(() -> texts(records).contains("cy_player02"));
        // The record's platform name differs from the one the form tests show, so the list must
        // show each record's own platform.
        assertTrue(texts(records), texts(records).contains("风行平台") && texts(records).contains("500"));
    }
}
