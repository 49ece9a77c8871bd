/*
 * Shows one post with its comment list and lets the user reply. It offers delete to the author or
 * an admin, and report to everyone else. onCreate reads the post id, feed position and show-info
 * flag from the intent and configures the detail view. It then loads the post through loadData,
 * while the comment list reloads on its own. The loaded map is kept in tweetDetail, which the
 * reply, delete and report actions read; the more menu does nothing until it has loaded. Images
 * picked through the base activity are forwarded to the open reply dialog.
 */
package com.garderio.cosplay.timeline;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.luck.picture.lib.entity.LocalMedia;
import com.garderio.cosplay.BaseActivity;
import com.garderio.cosplay.GPub;
import com.garderio.cosplay.R;
import com.garderio.cosplay.dialog.GAlertDialog;
import com.garderio.cosplay.home.order.GApplyRefundDialog;
import com.garderio.cosplay.net.Net;
import com.garderio.cosplay.net.NetRev;
import com.garderio.cosplay.net.UserNet;
import com.garderio.cosplay.net.UserNetAction;
import com.garderio.cosplay.timeline.holder.GSettingsHolder;
import com.garderio.cosplay.view.GMainNavBar;
import com.garderio.cosplay.view.timeline.GTimeLineCommentListView;
import com.garderio.cosplay.view.timeline.GTimeLineDetailView;
import com.garderio.qmlkit.dialog.GActionSheet;
import com.garderio.qmlkit.tools.GRead;

import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class GTimeLineDetailActivity extends BaseActivity {

    /**
     * Intent extra keys; the position value is handed to the detail view unchanged.
     */
    public static final String KEY_ID = "KEY_ID";
    public static final String KEY_SHOW_INFO = "KEY_SHOW_INFO";
    public static final String KEY_POSITION = "KEY_POSITION";
    private int id = 0;
    private int position = 0;

    /**
     * Defaults to true, both here and when the extra is absent.
     */
    private boolean showInfo = true;


    @BindView(R.id.navBar)
    GMainNavBar navBar;

    @BindView(R.id.moreBtn)
    ImageView moreBtn;


    @BindView(R.id.commentTitleLa)
    TextView commentTitleLa;

    @BindView(R.id.commentPubView)
    LinearLayout commentPubView;

    @BindView(R.id.detailView)
    GTimeLineDetailView detailView;

    @BindView(R.id.commentListView)
    GTimeLineCommentListView commentListView;

    GTimeLineReplyDialog replyDialog;
    Map<String, Object> tweetDetail = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_time_line_detail);
        ButterKnife.bind(this);
        Bundle extras = getIntent().getExtras();
        // showHandleView later reads isAdmin from this same holder.
        GSettingsHolder.INSTANCE.loadSettings(null);

        navBar.getBack().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        moreBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showHandleView();
            }
        });

        if (extras != null) {
            position = extras.getInt(KEY_POSITION);
            id = extras.getInt(KEY_ID);
            showInfo = extras.getBoolean(KEY_SHOW_INFO, true);
        }
        detailView.setShowInfo(showInfo);
        detailView.setPosition(position);
        detailView.setActivity(activity);
        // Loading is dismissed in loadDataFinished, so it covers only the post request; the
        // comment list below fetches by the same id independently.
        showLoading();
        loadData();
        commentListView.setActivity(activity);
        commentListView.settId(id);
        commentListView.reloadData();
        commentPubView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showReplyView();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissing the reply dialog here keeps it from outliving the activity's window.
        if (replyDialog != null) {
            replyDialog.dismiss();
            replyDialog = null;
        }
    }

    @Override
    protected void didPickedImages(List<LocalMedia> images) {
        // Forwards the picked media to the reply dialog created by showReplyView.
        super.didPickedImages(images);
        replyDialog.didSelectImgs(images);
    }

    void showReplyView() {
        // A new dialog is created on every tap, taking the post author's user_id and the post's id
        // from tweetDetail.
        replyDialog = new GTimeLineReplyDialog(this);
        int user_id = GRead.getInt("user_id", tweetDetail);
        replyDialog.setUserId(user_id);
        int tId = GRead.getInt("id", tweetDetail);
        replyDialog.settId(tId);
        replyDialog.show();

    }

    void loadData() {
        UserNet.timeLineDetail(GPub.getUser().getMuch_id(), id, new Net.NetCallback<Map<String, Object>>() {
            @Override
            public void complete(Boolean isOK, NetRev<Map<String, Object>> rev, String msg) {
                loadDataFinished(rev);
            }
        });
    }

    void loadDataFinished(NetRev<Map<String, Object>> rev) {
        dismissLoading();
        if (rev.isOK()) {
            tweetDetail = rev.getInfo();
            String study_content = GRead.getStr("study_content", tweetDetail);
            // Titles longer than six characters are cut: 'abcdefgh' becomes 'abcdef...', while
            // 'abcdef' stays whole.
            if (study_content.length() > 6) {
                navBar.setTitle(study_content.substring(0, 6) + "...");
            } else {
                navBar.setTitle(study_content);
            }
            detailView.setTweetDetail(tweetDetail);
        } else {
            GPub.showMsg(rev.getMsg());
            finish();
        }
    }


    void showHandleView() {
        if (tweetDetail != null) {
            int user_id = GRead.getInt("user_id", tweetDetail);
            boolean isOwner;
            // Admins and the post's author get delete; everyone else gets report, as the sheet's
            // single item at index 0.
            if (GSettingsHolder.INSTANCE.isAdmin() || user_id == GPub.getUser().getId()) {
                isOwner = true;
            } else {
                isOwner = false;
            }
            GActionSheet actionSheet = new GActionSheet(this, "", new String[]{isOwner ? "删除" : "举报"}, "取消");
            actionSheet.show();
            // The listener is set after show, but taps are handled later on the same thread, so it
            // is in place before any item can be chosen.
            actionSheet.setOnItemClickListener(new GActionSheet.OnItemClickListener() {
                @Override
                public void itemClick(int which) {
                    actionSheet.dismiss();
                    if (which == 0) {
                        if (isOwner) {
                            doDel();
                        } else {
                            doReport();
                        }
                    }
                }
            });

        }


    }

    void doReport() {
        // This local id is read from the loaded post and shadows the field id taken from the
        // intent.
        int id = GRead.getInt("id", tweetDetail);
        GApplyRefundDialog dialog = new GApplyRefundDialog(this, id);
        dialog.setType(0);
        dialog.show();

    }

    void doDel() {
        int id = GRead.getInt("id", tweetDetail);
        GAlertDialog dialog = new GAlertDialog(this, "删除确认", "确定要删除吗？");
        dialog.show();
        // Only the dialog's doneBtn starts the delete. The dialog is dismissed right after the
        // request is sent, without waiting for the reply.
        dialog.findViewById(R.id.doneBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoading();
                UserNetAction.INSTANCE.delTweet(GPub.getUser().getMuch_id(), id, new Function1<NetRev<Map<String, Object>>, Unit>() {
                    @Override
                    public Unit invoke(NetRev<Map<String, Object>> rev) {
                        dismissLoading();
                        // On success the screen closes; the server message is shown in both cases.
                        if (rev.isOK()) {
                            finish();
                        }
                        GPub.showMsg(rev.getMsg());
                        return null;
                    }
                });
                dialog.dismiss();
            }
        });


    }
}
