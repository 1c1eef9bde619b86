/*
 * Tests the gift packs on a game's detail screen and the my-gifts list, for a signed-in user and
 * for a guest. gifts() waits until the section shows its gift label before returning the list, so
 * rows are present when a test clicks them. clipboard() reads the first item of the primary clip,
 * and the call throws if nothing was ever copied. Guests are expected to be sent to LoginActivity
 * from both entry points.
 */
package com.dalsalor.guardian.download;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupWindow;

import com.dalsalor.guardian.R;
import com.dalsalor.guardian.mvp.model.api.service.CommonService;
import com.dalsalor.guardian.mvp.ui.activity.GameInfoActivity;
import com.dalsalor.guardian.mvp.ui.activity.LoginActivity;
import com.dalsalor.guardian.mvp.ui.activity.MainActivity;
import com.dalsalor.guardian.mvp.ui.activity.MyGiftActivity;
import com.jess.arms.base.App;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** The gift packs of a game on its detail screen; my gift packs. */
public class GiftTest extends AppSteps {

    private RecyclerView gifts(GameInfoActivity detail) {
        View section = detail.findViewById(R.id.flayout_gameinfo3);
        // The section's text is awaited first because the list inside it is filled only once its
        // data has loaded.
        waitFor(() -> texts(section).contains("新手礼包"));
        return section.findViewById(R.id.rcv_kaifu);
    }

    private String clipboard() {
        // getPrimaryClip returns null when nothing has been copied, so this line fails with an
        // exception rather than returning an empty code.
        return ((ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip().getItemAt(0).getText().toString();
    }

    @Test
    public void claimsAGiftOnceAndCopiesItsCode() {
        signIn();
        RecyclerView list = gifts(openFirstGame(openMain()));
        // Tapping the right-hand part of the first row claims the gift; the code popup is awaited
        // because it only appears after the claim.
        row(list, 0).findViewById(R.id.view_gift_right).performClick();
        waitFor(() -> shadowOf(app).getLatestPopupWindow() != null && shadowOf(app).getLatestPopupWindow().isShowing());
        PopupWindow code = shadowOf(app).getLatestPopupWindow();
        assertTrue(texts(code.getContentView()).contains("礼包码 ：JYXS0001"));
        // The confirm button copies the code to the clipboard and shows a toast.
        code.getContentView().findViewById(R.id.btn_ensure).performClick();
        assertEquals("JYXS0001", clipboard());
        assertEquals("已复制到粘贴板", ShadowToast.getTextOfLatestToast());

        // After a claim, the row changes its label, and a second tap gives the already-claimed
        // toast instead of another code popup.
        waitFor(() -> texts(row(list, 0)).contains("已领取"));
        row(list, 0).findViewById(R.id.view_gift_right).performClick();
        waitFor(() -> "你已领取了该礼包".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void claimingAsksAGuestToSignIn() {
        // No signIn happens here, so the claim tap must open LoginActivity.
        RecyclerView list = gifts(openFirstGame(openMain()));
        row(list, 0).findViewById(R.id.view_gift_right).performClick();
        next(LoginActivity.class);
    }

    @Test
    public void myGiftsListTheClaimedCodes() {
        signIn();
        // A gift is claimed directly through the CommonService taken from the app component's
        // repository manager; blockingFirst waits for the response, and code 0 is what the test
        // requires before opening the list.
        CommonService api = ((App) app).getAppComponent().repositoryManager().obtainRetrofitService(CommonService.class);
        assertEquals(0, api.getGameGift("1001", "21", "1", "1").blockingFirst().getCode());
        MainActivity main = openMain();
        click(main.findViewById(R.id.ll_user));
        click(main.findViewById(R.id.user_gift_lay));
        MyGiftActivity mine = next(MyGiftActivity.class);
        RecyclerView list = mine.findViewById(R.id.rcv_all_comment);
        waitFor(() -> texts(list).contains("XJYZ0001"));
        assertTrue(texts(list).contains("星际远征"));
        // The row's btn_charge button copies that gift's code to the clipboard.
        row(list, 0).findViewById(R.id.btn_charge).performClick();
        assertEquals("XJYZ0001", clipboard());
    }

    @Test
    public void myGiftsAskAGuestToSignIn() {
        MainActivity main = openMain();
        click(main.findViewById(R.id.ll_user));
        click(main.findViewById(R.id.user_gift_lay));
        next(LoginActivity.class);
    }
}
