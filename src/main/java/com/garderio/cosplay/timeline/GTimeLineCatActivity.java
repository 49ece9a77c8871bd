/*
 * Shows one zone: a header with its icon, name and member and work counts, a join or leave button,
 * and a timeline of its posts with a selectable sort order. onCreate reads the zone id from the
 * intent and then starts two loads at once: loadData fetches the header, while the timeline view
 * reloads its own posts. isTrailing holds whether the user has joined. It is set from the server's
 * detail and flipped only after a successful request, and it decides both the button label and
 * what joinOrNot asks for.
 */
package com.garderio.cosplay.timeline;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garderio.cosplay.BaseActivity;
import com.garderio.cosplay.GPub;
import com.garderio.cosplay.R;
import com.garderio.cosplay.net.Net;
import com.garderio.cosplay.net.NetRev;
import com.garderio.cosplay.net.UserNet;
import com.garderio.cosplay.tools.GlideHelper;
import com.garderio.cosplay.view.timeline.GTimeLineView;
import com.garderio.qmlkit.dialog.GActionSheet;
import com.garderio.qmlkit.tools.GRead;
import com.garderio.qmlkit.view.GImageLoader;

import java.util.HashMap;
import java.util.Map;

public class GTimeLineCatActivity extends BaseActivity {

    @BindView(R.id.backBtn)
    ImageView backBtn;

    @BindView(R.id.joinBtn)
    TextView joinBtn;

    @BindView(R.id.nameLa)
    TextView nameLa;

    @BindView(R.id.descLa)
    TextView descLa;

    @BindView(R.id.orderLa)
    TextView orderLa;

    @BindView(R.id.timeLineView)
    GTimeLineView timeLineView;

    @BindView(R.id.pubBtn)
    ImageView pubBtn;

    @BindView(R.id.handleView)
    ConstraintLayout handleView;


    GImageLoader imgView;


    /**
     * Intent extra carrying the zone id; without extras, id stays 0 and the timeline view is never
     * given a zone id.
     */
    public static final String KEY_ID = "KEY_ID";
    private int id = 0;

    Map<String, Object> zoneDetail = new HashMap<>();
    boolean isTrailing = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_time_line_cat);
        ButterKnife.bind(this);
        Bundle extras = getIntent().getExtras();

        if (extras != null) {
            id = extras.getInt(KEY_ID);
            timeLineView.setZoneId(id);
        }
        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // imgView has no binding annotation, so it is looked up here after the other views are
        // bound.
        imgView = findViewById(R.id.imgView);

        joinBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                joinOrNot();
            }
        });

        handleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showOrderSheet();
            }
        });

        // The loading indicator is dismissed only in loadDataFinished, so it tracks the header
        // request and not the timeline reload.
        showLoading();
        loadData();
        timeLineView.reloadData();
    }

    /**
     * Picking index 0 sorts by post time and index 1 by last reply time, updating the label to
     * match. Any other index keeps the current order but still reloads the timeline.
     */
    void showOrderSheet(){
        GActionSheet actionSheet = new GActionSheet(this, "", new String[]{"按发帖时间", "按最后回帖时间"}, "取消");
        actionSheet.setOnItemClickListener(new GActionSheet.OnItemClickListener() {
            @Override
            public void itemClick(int which) {
                if(which == 0){
                    orderLa.setText("按发帖时间");
                    timeLineView.setOrder(UserNet.TweetOrder.TIME);
                }
                if(which == 1){
                    orderLa.setText("按最后回帖时间");
                    timeLineView.setOrder(UserNet.TweetOrder.REPLY);
                }
                timeLineView.reloadData();
            }
        });
        actionSheet.show();
    }

    void loadData() {
        UserNet.getZoneDetail(GPub.getUser().getMuch_id(), id, new Net.NetCallback<Map<String, Object>>() {
            @Override
            public void complete(Boolean isOK, NetRev<Map<String, Object>> rev, String msg) {
                loadDataFinished(rev);
            }
        });
    }

    void loadDataFinished(NetRev<Map<String, Object>> rev) {
        dismissLoading();
        // A failed header load shows the server message and closes the screen instead of leaving
        // an empty header.
        if (rev.isOK()) {
            zoneDetail = rev.getInfo();
            getZoneDetailFinished();
        } else {
            GPub.showMsg(rev.getMsg());
            finish();
        }
    }

    void getZoneDetailFinished() {
        String realm_icon = GRead.getStr("realm_icon", zoneDetail);
        String realm_name = GRead.getStr("realm_name", zoneDetail);
        int concern = GRead.getInt("concern", zoneDetail);
        int is_paper_count = GRead.getInt("is_paper_count", zoneDetail);
        isTrailing = GRead.getBool("is_trailing", zoneDetail);

        nameLa.setText(realm_name);
        GlideHelper.CreatedGlide().load(realm_icon).into(imgView.getImageView());
        // Example: concern 12 and is_paper_count 3 give the label 同好 12 | 作品 3.
        descLa.setText("同好 " + concern + " | 作品 " + is_paper_count);

        if (isTrailing) {
            joinBtn.setText("退出");
        } else {
            joinBtn.setText("加入");
        }


    }

    void joinOrNot() {
        // Disabling the button until the callback runs stops a second tap from sending another
        // request while one is in flight.
        joinBtn.setClickable(false);
        // The requested state is the opposite of isTrailing; for example, a joined user (true)
        // sends false.
        UserNet.joinZoneOrNot(GPub.getUser().getMuch_id(), id, !isTrailing, new Net.NetCallback<Map<String, Object>>() {
            @Override
            public void complete(Boolean isOK, NetRev<Map<String, Object>> rev, String msg) {
                joinBtn.setClickable(true);
                if (rev.isOK()) {
                    isTrailing = !isTrailing;
                    if (isTrailing) {
                        joinBtn.setText("退出");
                    } else {
                        joinBtn.setText("加入");
                    }
                } else {

                }
                // The server message is shown whether the request succeeded or failed.
                GPub.showMsg(rev.getMsg());

            }
        });
    }

}
