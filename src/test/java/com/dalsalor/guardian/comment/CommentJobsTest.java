/*
 * Tests comments: reading and liking them on a game's detail, the all-comments screen, writing one
 * with an image, reply threads, hot-comment search and the user's own comments. Screens are opened
 * from plain intents or followed from a tap, and every wait keys on text that the seeded server
 * answers. click() runs the main looper after each tap, so a later tap is taken. like() taps a
 * row's like, waits for the toast and returns the count the row shows then. The tall screen
 * setting keeps every row attached, so getChildAt(n) is the row at position n.
 */
package com.dalsalor.guardian.comment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import com.dalsalor.guardian.AppTestBase;
import com.dalsalor.guardian.R;
import com.dalsalor.guardian.app.utils.PreferenceUtils;
import com.dalsalor.guardian.mvp.model.entity.UserDataBean;
import com.dalsalor.guardian.mvp.ui.activity.CommentActivity;
import com.dalsalor.guardian.mvp.ui.activity.GameCommentActivity;
import com.dalsalor.guardian.mvp.ui.activity.GameInfoActivity;
import com.dalsalor.guardian.mvp.ui.activity.HotCommentsActivity;
import com.dalsalor.guardian.mvp.ui.activity.MyCommentActivity;
import com.dalsalor.guardian.mvp.ui.activity.ReplyCommentActivity;
import com.dalsalor.guardian.mvp.ui.activity.WebActivity;
import com.dalsalor.guardian.mvp.ui.activity.SearchHotCommentActivity;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

@Config(qualifiers = "h1600dp") // tall enough to show every row of these short lists
public class CommentJobsTest extends AppTestBase {

    /** Signs in the seeded user 13800000001 the way the app keeps a user: the "user" preference. */
    private static void signIn() {
        // The stored user is the bean's toString output, so the preference holds whatever form
        // that method writes.
        UserDataBean user = new UserDataBean();
        user.setId("1001");
        user.setUserid("1001");
        user.setNickname("江湖老手");
        PreferenceUtils.putString(RuntimeEnvironment.getApplication(), "user", user.toString());
    }

    /** The home screen's hot-games tile opens this screen with a plain intent. */
    private static HotCommentsActivity openHotComments() {
        // The test waits for the first game's name and its hot comment to show together before any
        // row is tapped.
        HotCommentsActivity hot = launch(HotCommentsActivity.class, new Intent(RuntimeEnvironment.getApplication(), HotCommentsActivity.class));
        waitFor(() -> texts(hot).contains("剑影江湖\n画面很精致，打击感不错。"));
        return hot;
    }

    /** 剑影江湖's detail, opened from the hot list; its comments section shows the comment given. */
    private static GameInfoActivity openGame(String shown) {
        HotCommentsActivity hot = openHotComments();
        ((RecyclerView) hot.findViewById(R.id.rcv_game_list)).getChildAt(0).performClick();
        GameInfoActivity detail = follow(hot, GameInfoActivity.class);
        // The caller passes a comment it expects, and the detail counts as loaded only when that
        // comment shows in the comments section.
        waitFor(() -> texts(comments(detail)).contains(shown));
        return detail;
    }

    private static GameInfoActivity reopen(GameInfoActivity detail, String shown) {
        // Launching again with the same intent makes a new detail that loads its comments from the
        // server again, so what it shows is what the server kept.
        GameInfoActivity again = launch(GameInfoActivity.class, detail.getIntent());
        waitFor(() -> texts(comments(again)).contains(shown));
        return again;
    }

    private static View comments(GameInfoActivity detail) {
        return detail.findViewById(R.id.flayout_gameinfo5);
    }

    private static View row(GameInfoActivity detail, int position) {
        // Child index equals adapter position only while every row is attached, which the tall
        // screen set above ensures.
        return ((RecyclerView) comments(detail).findViewById(R.id.rcv_comment)).getChildAt(position);
    }

    /** A tap, then a frame: ButterKnife takes the next click only after one. */
    private static void click(Activity activity, int id) {
        click(activity.getWindow().getDecorView(), id);
    }

    private static void click(View parent, int id) {
        parent.findViewById(id).performClick();
        // Idling after each tap is needed, or a second tap on the same screen is dropped.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the row's like, waits for the server's answer; the count the row shows after. */
    private static String like(View row, String answer) {
        click(row, R.id.ll_upvpote);
        // The toast tells the like or unlike apart, so the count is read only after the server has
        // answered.
        toast(answer);
        return ((TextView) row.findViewById(R.id.tv_upvote_count)).getText().toString();
    }

    private static void toast(String text) {
        // String.valueOf turns a missing toast into the text "null", which never equals the
        // expected text.
        waitFor(() -> text.equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
    }

    @Test
    public void readsAndLikesAGamesComments() {
        signIn();
        GameInfoActivity detail = openGame("画面很精致，打击感不错。");
        assertTrue(texts(row(detail, 0)).contains("星际舰长"));
        TextView likes = row(detail, 0).findViewById(R.id.tv_upvote_count);
        assertEquals("0", likes.getText().toString());
        // One like from the signed-in user raises the count from 0 to 1.
        assertEquals("1", like(row(detail, 0), "点赞成功"));

        // Reopened, the like is the server's; liking again takes it back, so it counts once.
        detail = reopen(detail, "画面很精致，打击感不错。");
        // The like icon is selected, so the reloaded row knows this user has liked it.
        assertTrue(row(detail, 0).findViewById(R.id.iv_upvote).isSelected());
        likes = row(detail, 0).findViewById(R.id.tv_upvote_count);
        assertEquals("1", likes.getText().toString());
        // Liking a liked comment takes the like back, so the count drops from 1 to 0 and the user
        // counts once.
        assertEquals("0", like(row(detail, 0), "已取消点赞"));
    }

    @Test
    public void theAllCommentsScreenListsAndLikesAGamesComments() {
        signIn();
        // The screen takes the game from the "gameId" and "gameName" extras; its heading below is
        // built from the name.
        GameCommentActivity all = launch(GameCommentActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                GameCommentActivity.class).putExtra("gameId", "1").putExtra("gameName", "剑影江湖"));
        waitFor(() -> texts(all).contains("画面很精致，打击感不错。"));
        assertTrue(texts(all).contains("剑影江湖的全部评论"));
        View row = ((RecyclerView) all.findViewById(R.id.rcv_all_comment)).getChildAt(0);
        // A comment on this screen can be liked too, and the count rises from 0 to 1.
        assertEquals("1", like(row, "点赞成功"));
    }

    @Test
    public void writesACommentWithAnImage() throws Exception {
        signIn();
        GameInfoActivity detail = openGame("画面很精致，打击感不错。");
        // The write button sits in the comments section, so the tap goes through that section's
        // view.
        click(comments(detail), R.id.tv_game_comment);
        CommentActivity write = follow(detail, CommentActivity.class);
        click(write, R.id.tv_regulation);
        // The rules link opens a web page before anything is written; the test only checks that
        // page and then keeps using the write screen.
        assertTrue(page(follow(write, WebActivity.class)).contains("评论规则"));

        // Nothing typed: the presenter sends nothing and the screen stays.
        click(write, R.id.tv_right_title);
        assertFalse(write.isFinishing());

        ((RatingBar) write.findViewById(R.id.ratingbar)).setRating(4);
        click(write, R.id.tv_type_3);
        ((EditText) write.findViewById(R.id.et_comment)).setText("截图分享：新门派很好玩");
        // The "add" cell opens the picker; it hands back one image.
        RecyclerView grid = write.findViewById(R.id.recycler);
        grid.getChildAt(0).findViewById(R.id.iv_grid_image).performClick();
        Intent pick = shadowOf(write).getNextStartedActivityForResult().intent;
        File image = new File(write.getCacheDir(), "shot.png");
        Files.write(image.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        shadowOf(write).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image)));
        // One picked image brings the grid to two cells.
        assertEquals(2, grid.getAdapter().getItemCount());

        click(write, R.id.tv_right_title);
        toast("评论成功");
        // Only after the success toast does the write screen finish, so the order of toast then
        // isFinishing matters.
        assertTrue(write.isFinishing());

        // The detail hears "update_comment" and reloads its comments.
        waitFor(() -> texts(comments(detail)).contains("截图分享：新门派很好玩"));
        // The user's own new comment sits in row 0 under the name shown for oneself rather than
        // the nickname.
        assertEquals("我", ((TextView) row(detail, 0).findViewById(R.id.tv_game_comment_name)).getText().toString());
        // The image grid in the new row is visible because the comment was sent with an image.
        assertEquals(View.VISIBLE, row(detail, 0).findViewById(R.id.rcv_grid).getVisibility());
    }

    @Test
    public void eachGamesDetailWritesCommentsForItsOwnGame() {
        signIn();
        HotCommentsActivity hot = openHotComments();
        RecyclerView games = hot.findViewById(R.id.rcv_game_list);
        games.getChildAt(0).performClick();
        GameInfoActivity first = follow(hot, GameInfoActivity.class);
        waitFor(() -> texts(comments(first)).contains("画面很精致，打击感不错。"));
        // Both details come from the same hot list, so the second one opens while the first is
        // still alive.
        games.getChildAt(1).performClick();
        GameInfoActivity second = follow(hot, GameInfoActivity.class);
        waitFor(() -> texts(comments(second)).contains("策略性强，适合慢慢玩。"));

        // Back on the first game's detail, its comment button still writes about that game.
        click(comments(first), R.id.tv_game_comment);
        // The first detail's write screen must still get game 1's id and name, after the second
        // detail has loaded another game.
        Intent write = follow(first, CommentActivity.class).getIntent();
        assertEquals("1", write.getStringExtra("gameId"));
        assertEquals("剑影江湖", write.getStringExtra("gameName"));
    }

    @Test
    public void repliesInACommentsThread() {
        signIn();
        GameInfoActivity detail = openGame("画面很精致，打击感不错。");
        // Tapping the comment icon of a row opens that comment's reply thread.
        click(row(detail, 0), R.id.ll_comment);
        ReplyCommentActivity thread = follow(detail, ReplyCommentActivity.class);
        // The reply count shows once the thread has loaded; the seeded comment starts with one
        // reply.
        waitFor(() -> texts(thread).contains("1条回复"));
        assertTrue(texts(thread).contains("剑影江湖的评论"));
        assertTrue(texts(thread).contains("我\n同感，门派平衡也还行。"));

        click(thread, R.id.btn_send_comment);
        // An empty reply is refused with a toast before anything is sent.
        toast("评论内容不能为空");

        ((EditText) thread.findViewById(R.id.et_comment_content)).setText("欢迎一起组队");
        click(thread, R.id.btn_send_comment);
        waitFor(() -> texts(thread).contains("欢迎一起组队"));
        // After the new reply the count goes from one to two.
        assertTrue(texts(thread).contains("2条回复"));

        View reply = ((RecyclerView) thread.findViewById(R.id.rcv_comment)).getChildAt(0);
        // Replies can be liked like comments; the first reply row goes from 0 to 1.
        assertEquals("1", like(reply, "点赞成功"));
    }

    @Test
    public void searchesTheHotComments() {
        HotCommentsActivity hot = openHotComments();
        assertTrue(texts(hot).contains("星际远征\n策略性强，适合慢慢玩。"));

        click(hot, R.id.public_topbar_search_layout);
        SearchHotCommentActivity search = follow(hot, SearchHotCommentActivity.class);
        EditText key = search.findViewById(R.id.et_search);
        key.setText("仙侠");
        click(search, R.id.btn_public_edit_search);
        // A keyword no game matches shows the no-result text.
        waitFor(() -> texts(search).contains("没有找到相关游戏"));

        key.setText("星际");
        click(search, R.id.btn_public_edit_search);
        waitFor(() -> texts(search).contains("星际远征"));
        // The no-result text from the earlier search must be gone once a search finds a game.
        assertFalse(texts(search).contains("没有找到相关游戏"));
        RecyclerView results = search.findViewById(R.id.rcv_search);
        // Exactly one game matches, and its row opens that game's detail.
        assertEquals(1, results.getAdapter().getItemCount());
        results.getChildAt(0).performClick();
        GameInfoActivity detail = follow(search, GameInfoActivity.class);
        waitFor(() -> texts(comments(detail)).contains("策略性强，适合慢慢玩。"));
    }

    @Test
    public void listsMyCommentsWithTheirReviewState() {
        signIn();
        // The "my comments" row of the My tab opens this screen with a plain intent.
        MyCommentActivity mine = launch(MyCommentActivity.class, new Intent(RuntimeEnvironment.getApplication(), MyCommentActivity.class));
        // Each row shows the game name, then the review state, then the comment text, as lines of
        // one text block.
        waitFor(() -> texts(mine).contains("星际远征\n审核通过\n策略性强，适合慢慢玩。"));
        assertTrue(texts(mine).contains("剑影江湖\n审核通过\n同感，门派平衡也还行。"));
    }
}
