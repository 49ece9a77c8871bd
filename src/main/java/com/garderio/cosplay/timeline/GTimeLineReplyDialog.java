/*
 * Bottom sheet for replying to a timeline entry with images, audio or a gift, showing one panel at
 * a time through a three-way segment. Callers set the user id and entry id before the dialog is
 * first shown, because onCreate copies them into the panels once. Setter calls made later do not
 * reach panels that are already configured. Each panel gets a handle that dismisses the dialog,
 * and image picks made by the host activity are forwarded through didSelectImgs.
 */
package com.garderio.cosplay.timeline;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.luck.picture.lib.entity.LocalMedia;
import com.garderio.cosplay.BaseActivity;
import com.garderio.cosplay.R;
import com.garderio.cosplay.home.GBottomDialog;
import com.garderio.cosplay.timeline.view.GAudioReplyView;
import com.garderio.cosplay.timeline.view.GGiftReplyView;
import com.garderio.cosplay.timeline.view.GImageReplyView;
import com.garderio.qmlkit.view.GSegment;

import java.util.List;

public class GTimeLineReplyDialog extends GBottomDialog {

    /**
     * Zero until set; whatever value is held when onCreate runs is the value the panels keep.
     */
    int userId = 0;
    int tId = 0;
    GAudioReplyView audioPubView;
    GImageReplyView imgPubView;
    GGiftReplyView giftPubView;
    GSegment segment;
    BaseActivity activity;

    public GTimeLineReplyDialog(BaseActivity act) {
        super(act, R.layout.dialog_time_line_reply);
        this.activity = act;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void settId(int tId) {
        this.tId = tId;
    }

    /**
     * imgPubView is assigned in onCreate, so this forwarding works only after the dialog has been
     * created.
     */
    public void didSelectImgs(List<LocalMedia> result) {
        imgPubView.didSelectImgs(result);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ImageView closeBtn = findViewById(R.id.closeBtn);
        closeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        imgPubView = findViewById(R.id.imgPubView);
        imgPubView.setActivity(activity);
        imgPubView.setUserId(userId);
        imgPubView.setTId(tId);
        // The handle returns null because its interface expects a value; the panel calls it to
        // close the whole dialog.
        imgPubView.setDismissHandle(()->{dismiss();return null;});

        audioPubView = findViewById(R.id.audioPubView);
        audioPubView.setActivity(activity);
        audioPubView.setUserId(userId);
        audioPubView.setTId(tId);
        audioPubView.setDismissHandle(()->{dismiss();return null;});

        giftPubView = findViewById(R.id.giftPubView);
        // The gift panel receives only the user id and the activity, not the entry id.
        giftPubView.setUserId(userId);
        giftPubView.setActivity(activity);
        giftPubView.setDismissHandle(()->{dismiss();return null;});

        segment = findViewById(R.id.segment);
        segment.setOnSelectedIndexChangedListener(new GSegment.OnSelectedIndexChangedListener() {
            @Override
            public void selectedIndexChanged(int index) {
                // Indexes 0, 1 and 2 map to the image, audio and gift panels; any other index
                // leaves visibility unchanged.
                if (index == 0) {
                    imgPubView.setVisibility(View.VISIBLE);
                    audioPubView.setVisibility(View.GONE);
                    giftPubView.setVisibility(View.GONE);
                }

                if (index == 1) {
                    imgPubView.setVisibility(View.GONE);
                    audioPubView.setVisibility(View.VISIBLE);
                    giftPubView.setVisibility(View.GONE);
                }

                if (index == 2) {
                    imgPubView.setVisibility(View.GONE);
                    audioPubView.setVisibility(View.GONE);
                    giftPubView.setVisibility(View.VISIBLE);
                }
            }
        });
    }

}
