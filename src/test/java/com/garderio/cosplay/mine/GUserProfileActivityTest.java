/*
 * Checks another user's profile, reached from the fans list or started with an id: its header
 * counts, follow button, posts, and the follow list it opens. Set-up runs as the other account
 * through form calls, so the logged-in app sees a follower and posts it did not make. The second
 * test takes the post list out of its parent and puts it back before checking that a like made in
 * the detail screen reaches the list's row.
 */
package com.garderio.cosplay.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import com.garderio.cosplay.R;
import com.garderio.cosplay.timeline.GTimeLineDetailActivity;
import com.garderio.cosplay.view.GMainNavBar;
import com.garderio.qmlkit.view.GImgLabel;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class GUserProfileActivityTest extends MineTestBase {
    @Test
    public void myFansListOpensAFansProfileWithTheirPostsAndLists() {
        // Makes the other account follow this one, which the fan total of 1 and the other header's
        // one follow both show.
        call(OTHER_PHONE, "/api/User/get_user_cancel", "uid", "" + accountId(PHONE), "is_user", "0");
        // A post by the other account, for the post list on their profile.
        call(OTHER_PHONE, "/api/User/add_circle", "fa_class", "11", "type", "0", "content", "周末外景返图");
        logIn();
        GUserFansActivity fans = open(openMine().findViewById(R.id.fansView), GUserFansActivity.class);
        assertEquals("我的粉丝", ((GMainNavBar) fans.findViewById(R.id.navBar)).getTitle());
        assertEquals("我的粉丝1人", text(fans, R.id.totalLa));
        RecyclerView rows = fans.findViewById(R.id.recyclerView);
        waitFor(() -> shows(rows, "用户0002"));

        GUserProfileActivity profile = open(rows.getChildAt(0), GUserProfileActivity.class);
        View header = profile.findViewById(R.id.userProfileHeaderView);
        waitFor(() -> shows(header, "用户0002"));
        // The other account has no fans, follows one user and has joined nothing.
        assertTrue(shows(header, "0粉丝") && shows(header, "1关注") && shows(header, "0加入的"));
        assertEquals("关注", ((Button) header.findViewById(R.id.followBtn)).getText().toString());
        assertEquals(View.GONE, profile.findViewById(R.id.segment).getVisibility());
        View posts = profile.findViewById(R.id.timeLineView);
        waitFor(() -> shows(posts, "周末外景返图"));

        // followLa opens the other account's follow list, whose one entry is the logged-in user.
        GUserFansActivity follows = open(header.findViewById(R.id.followLa), GUserFansActivity.class);
        assertEquals("他/她的关注", ((GMainNavBar) follows.findViewById(R.id.navBar)).getTitle());
        assertEquals("他/她关注的人1人", text(follows, R.id.totalLa));
        waitFor(() -> shows(follows.findViewById(R.id.recyclerView), "用户0001"));
    }

    @Test
    public void aLikeInTheDetailReachesThePostListAfterItIsAttachedAgain() {
        int other = accountId(OTHER_PHONE);
        call(OTHER_PHONE, "/api/User/add_circle", "fa_class", "11", "type", "0", "content", "求赞的返图");
        logIn();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GUserProfileActivity.class).putExtra("id", other);
        GUserProfileActivity profile = start(GUserProfileActivity.class, intent);
        View posts = profile.findViewById(R.id.timeLineView);
        waitFor(() -> shows(posts, "求赞的返图"));
        // the list leaves the window and comes back, as in a pager
        ViewGroup parent = (ViewGroup) posts.getParent();
        // The index is kept so the list returns to the same place among its parent's children.
        int at = parent.indexOfChild(posts);
        parent.removeView(posts);
        parent.addView(posts, at);

        // Requests started by putting the list back finish before the detail opens, so the like
        // below is not overtaken by them.
        waitForCalls();
        RecyclerView rows = posts.findViewById(R.id.recyclerView);
        GTimeLineDetailActivity detail = open(rows.getChildAt(0), GTimeLineDetailActivity.class);
        waitFor(() -> shows(detail.findViewById(R.id.contentLa), "求赞的返图"));
        detail.findViewById(R.id.likeItem).performClick();
        // The first row's like item turns selected, which shows that the like made in the detail
        // reaches the list after it was attached again.
        waitFor(() -> ((GImgLabel) rows.getChildAt(0).findViewById(R.id.likeItem)).isSelected());
    }

    @Test
    public void followAndUnfollowFromTheirProfile() {
        int other = accountId(OTHER_PHONE);
        logIn();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GUserProfileActivity.class).putExtra("id", other);
        GUserProfileActivity profile = start(GUserProfileActivity.class, intent);
        View header = profile.findViewById(R.id.userProfileHeaderView);
        Button follow = header.findViewById(R.id.followBtn);
        waitFor(() -> shows(header, "用户0002"));

        follow.performClick();
        // The button and the fan count change as soon as the click happens, before the toast; the
        // stored user_fs then confirms the change on the server.
        assertEquals("已关注", follow.getText().toString());
        assertTrue(shows(header, "1粉丝"));
        waitForToast("关注成功");
        assertEquals(1, stored(OTHER_PHONE, "user_fs"));

        // A second click undoes the follow in the same order: the screen changes first, then the
        // toast and the stored count.
        follow.performClick();
        assertEquals("关注", follow.getText().toString());
        assertTrue(shows(header, "0粉丝"));
        waitForToast("已取消关注");
        assertEquals(0, stored(OTHER_PHONE, "user_fs"));
    }
}
