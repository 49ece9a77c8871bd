/*
 * Shows one timeline post in detail: the author's avatar, name, gender and follow button, the tags
 * and text, the media, and the like, comment, collect and share counters. The media is a video, a
 * voice clip or a stack of images. setTweetDetail is the entry point: it resets the follow state,
 * starts an asynchronous follow lookup and fills every view through makeView. makeView shows the
 * video player when there is a video and the stacked images only when there is none. The click
 * handlers are bound once at inflation and read tweetDetail when tapped, so they always act on the
 * entry set most recently. Like and collect change the map and the counters before their server
 * calls, and like also broadcasts the changed entry through GNotificationCenter together with the
 * position from setPosition. The share, profile and audio actions use the activity from
 * setActivity, so it must be set before the user can tap them.
 */
package com.garderio.cosplay.view.timeline;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import cc.shinichi.library.ImagePreview;
import cc.shinichi.library.bean.ImageInfo;

import cn.jzvd.JzvdStd;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.google.gson.Gson;
import com.lqr.audio.AudioPlayManager;
import com.lqr.audio.IAudioPlayListener;
import com.garderio.cosplay.BaseActivity;
import com.garderio.cosplay.GApplication;
import com.garderio.cosplay.GPub;
import com.garderio.cosplay.R;
import com.garderio.cosplay.mine.GUserProfileActivity;
import com.garderio.cosplay.net.NetRev;
import com.garderio.cosplay.net.UserNet;
import com.garderio.cosplay.net.UserNetAction;
import com.garderio.cosplay.timeline.GShareDialog;
import com.garderio.cosplay.tools.GlideHelper;
import com.garderio.qmlkit.tools.GDisplay;
import com.garderio.qmlkit.tools.GNotificationCenter;
import com.garderio.qmlkit.tools.GRead;
import com.garderio.qmlkit.view.GImageLoader;
import com.garderio.qmlkit.view.GImageView;
import com.garderio.qmlkit.view.GImgLabel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

public class GTimeLineDetailView extends ConstraintLayout {
    private final String TAG = "GTimeLineDetailView";

    ConstraintLayout infoView;
    JzvdStd videoStd;
    RelativeLayout audioView;
    GifImageView audioImgView;
    TextView audioTimeLa;
    TextView tagLa;
    TextView contentLa;
    TextView nameLa;
    ConstraintLayout imgContentView;
    GImageLoader photoImgView;
    ImageView genderImgView;
    TextView descLa;
    GImgLabel postItem;
    GImgLabel commentItem;
    GImgLabel collectItem;
    GImgLabel likeItem;
    TextView followLa;

    BaseActivity activity;

    public void setActivity(BaseActivity activity) {
        this.activity = activity;
    }

    public GTimeLineDetailView(Context context) {
        super(context);
        makeInit(context);
    }

    public GTimeLineDetailView(Context context, AttributeSet attrs) {
        super(context, attrs);
        makeInit(context);
    }

    /**
     * Follow state of the shown author: 1 means followed, and any other value is drawn as not
     * followed. setTweetDetail resets it for each entry, and only a server reply sets it to a
     * confirmed value.
     */
    int is_user = 0;

    void makeInit(Context context) {
        loadView(context);
    }

    void loadView(Context context) {
        // Inflating with this view as the root attaches the layout's children directly, so the
        // findViewById calls below search only this view's own subtree.
        LayoutInflater.from(context).inflate(R.layout.view_time_line_detail, this);

        infoView = this.findViewById(R.id.infoView);
        videoStd = this.findViewById(R.id.videoStd);
        audioView = this.findViewById(R.id.audioView);
        audioImgView = this.findViewById(R.id.audioImgView);
        audioTimeLa = this.findViewById(R.id.audioTimeLa);
        tagLa = this.findViewById(R.id.tagLa);
        contentLa = this.findViewById(R.id.contentLa);
        nameLa = this.findViewById(R.id.nameLa);
        imgContentView = this.findViewById(R.id.imgContentView);
        photoImgView = this.findViewById(R.id.photoImgView);
        genderImgView = this.findViewById(R.id.genderImgView);
        descLa = this.findViewById(R.id.descLa);
        postItem = this.findViewById(R.id.postItem);
        commentItem = this.findViewById(R.id.commentItem);
        collectItem = this.findViewById(R.id.collectItem);
        likeItem = this.findViewById(R.id.likeItem);
        followLa = this.findViewById(R.id.followLa);

        // The default avatar is drawn first, so a blank header is never shown while Glide fetches
        // the author's picture in makeView.
        photoImgView.getImageView().setImageDrawable(context.getResources().getDrawable(R.mipmap.mine_iv_defaul_header));

        // Listeners are attached once here rather than in makeView, so rebinding a new entry
        // doesn't stack handlers; they read tweetDetail only when the user taps.
        bindAction();

        followLa.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                followOrNot();
            }
        });
    }

    /**
     * Asks the server whether the current user follows the author, then redraws the button. A
     * response that is not OK, or one for an author no longer shown, leaves the button as it was.
     */
    void getFollowStatus() {
        int userID = GRead.getInt("user_id", tweetDetail);

        UserNetAction.INSTANCE.getUserInfo(GPub.getUser().getMuch_id(), userID, new Function1<NetRev<Map<String, Object>>, Unit>() {
            @Override
            public Unit invoke(NetRev<Map<String, Object>> rev) {
                if (rev.isOK() && userID == GRead.getInt("user_id", tweetDetail)) {
                    is_user = GRead.getInt("is_user", rev.getInfo());

                    refFollowStatus();
                }

                return null;
            }
        });
    }

    /**
     * Only is_user == 1 gets the followed label and style; 0 or any other value shows the white
     * "follow" style.
     */
    void refFollowStatus() {
        if (is_user == 1) {
            followLa.setText("已关注");
            followLa.setBackgroundResource(R.drawable.bg_profile_unfollow);
            followLa.setTextColor(Color.parseColor("#333333"));
        } else {
            followLa.setText("关注");
            followLa.setBackgroundResource(R.drawable.bg_profile_follow);
            followLa.setTextColor(Color.parseColor("#ffffff"));
        }
    }

    /**
     * Sends a follow request when is_user is 0 and an unfollow request otherwise. The local flag
     * flips only after an OK reply, so a failed call leaves the button unchanged, and the server's
     * message is shown in either case.
     */
    void followOrNot() {
        int userID = GRead.getInt("user_id", tweetDetail);

        UserNetAction.INSTANCE.followUserOrNot(GPub.getUser().getMuch_id(), userID, is_user == 0, new Function1<NetRev<Map<String, Object>>, Unit>() {
            @Override
            public Unit invoke(NetRev<Map<String, Object>> rev) {
                if (rev.isOK()) {
                    is_user = is_user == 0 ? 1 : 0;
                    refFollowStatus();
                }

                GPub.showMsg(rev.getMsg());
                return null;
            }
        });
    }

    void bindAction() {
        likeItem.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                likeAction();
            }
        });

        collectItem.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                collectAction();
            }
        });

        postItem.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                postAction();
            }
        });

        photoImgView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                gotoProfile();
            }
        });
    }

    /**
     * The dialog reports the chosen share type through its callback; the type goes to
     * GApplication.share and the dialog closes itself afterwards.
     */
    void postAction() {
        GShareDialog dialog = new GShareDialog(activity);
        dialog.setShareAction(new Function1<String, Unit>() {
            @Override
            public Unit invoke(String type) {
                GApplication.share(type);
                dialog.dismiss();
                return null;
            }
        });

        dialog.show();
    }

    /**
     * Toggles collect optimistically: the flag and count in the shared map and the label change
     * before the server call, whose reply isn't checked because no callback is passed. Unlike
     * likeAction, no notification is posted.
     */
    void collectAction() {
        int ID = GRead.getInt("id", tweetDetail);
        boolean tf = !GRead.getBool("is_info_sc", tweetDetail);
        tweetDetail.put("is_info_sc", tf);

        int count = GRead.getInt("info_sc_count", tweetDetail);

        // Example: info_sc_count 7 with is_info_sc false gives tf true, and the count becomes 8.
        if (tf)
            count++;
        else
            count--;

        tweetDetail.put("info_sc_count", count);

        collectItem.getLabel().setText("" + count);
        collectItem.setSelected(tf);

        UserNet.collectTweetOrNor(GPub.getUser().getMuch_id(), ID, tf, null);
    }

    /**
     * Toggles like in the same optimistic way, e.g. info_zan_count 3 and not liked gives tf true
     * and a count of 4 written to the map and label.
     */
    void likeAction() {
        int ID = GRead.getInt("id", tweetDetail);
        boolean tf = !GRead.getBool("is_info_zan", tweetDetail);
        tweetDetail.put("is_info_zan", tf);

        int count = GRead.getInt("info_zan_count", tweetDetail);

        if (tf)
            count++;
        else
            count--;

        tweetDetail.put("info_zan_count", count);

        likeItem.getLabel().setText("" + count);
        likeItem.setSelected(tf);

        // Listeners of TIME_LINE_DETAIL_CHANGED receive the whole entry as JSON along with the
        // list position set by setPosition, so they can replace that row's data.
        Bundle bundle = new Bundle();
        bundle.putString("TIME_LINE_DETAIL_CHANGED_KEY_DETAIL", new Gson().toJson(tweetDetail));
        bundle.putInt("TIME_LINE_DETAIL_CHANGED_KEY_POSITION", position);
        GNotificationCenter.defaultCenter().postNotification("TIME_LINE_DETAIL_CHANGED", bundle);

        UserNet.likeTweetOrNor(GPub.getUser().getMuch_id(), ID, tf, null);
    }

    /**
     * Index of this entry in the list it came from; it is used only in the like notification.
     */
    private int position = 0;
    private boolean showInfo = true;

    /**
     * Only the false case changes the view, hiding the info block; passing true just records the
     * flag. makeView later sets the same block's visibility from tory_id.
     */
    public void setShowInfo(boolean showInfo) {
        this.showInfo = showInfo;

        if (!this.showInfo)
            this.infoView.setVisibility(showInfo ? View.VISIBLE : View.GONE);
    }

    public void setPosition(int position) {
        this.position = position;
    }

    /**
     * Starts as an empty map, so the handlers have a non-null map to read before setTweetDetail is
     * called.
     */
    private Map<String, Object> tweetDetail = new HashMap<>();

    /**
     * Keeps the caller's map itself rather than a copy, so like/collect edits show up in it. The
     * follow lookup runs asynchronously, while makeView fills the views immediately; until it
     * answers, the button shows "follow" rather than an earlier author's state.
     */
    public void setTweetDetail(Map<String, Object> tweetDetail) {
        this.tweetDetail = tweetDetail;

        is_user = 0;
        refFollowStatus();
        getFollowStatus();
        makeView();
    }

    /**
     * Opens the author's profile, passing user_id under the extra key "id".
     */
    void gotoProfile() {
        int userID = GRead.getInt("user_id", tweetDetail);
        Intent intent = new Intent(activity, GUserProfileActivity.class);
        Bundle b = new Bundle();
        b.putInt("id", userID);
        intent.putExtras(b);
        activity.startActivity(intent);
    }

    /**
     * Fills every view from tweetDetail. It is safe to call again for a new entry, because each
     * branch sets visibility explicitly instead of relying on the previous state.
     */
    void makeView() {
        String nameStr = GRead.getStr("user_nick_name", tweetDetail);
        nameLa.setText(nameStr);

        String tagStr = GRead.getStr("tags", tweetDetail);
        tagLa.setText(tagStr);

        String realmName = GRead.getStr("realm_name", tweetDetail);
        String time = GRead.getStr("adapter_time", tweetDetail);

        descLa.setText(realmName + " | " + time);

        String content = GRead.getStr("study_content", tweetDetail);
        contentLa.setText(content);

        String photoImgUrl = GRead.getStr("user_head_sculpture", tweetDetail);
        GlideHelper.CreatedGlide().load(photoImgUrl).into(photoImgView.getImageView());

        int sex = GRead.getInt("gender", tweetDetail);
        // Only the two known gender values get an icon; any other value clears the drawable, so an
        // earlier author's icon doesn't remain.
        if (sex == UserNet.GENDER.MALE.toInt()) {
            genderImgView.setImageDrawable(getResources().getDrawable(UserNet.GENDER.MALE.getResId()));
        } else if (sex == UserNet.GENDER.FEMALE.toInt()) {
            genderImgView.setImageDrawable(getResources().getDrawable(UserNet.GENDER.FEMALE.getResId()));
        } else {
            genderImgView.setImageDrawable(null);
        }

        int count = GRead.getInt("info_zan_count", tweetDetail);
        likeItem.getLabel().setText("" + count);
        boolean tf = GRead.getBool("is_info_zan", tweetDetail);
        likeItem.setSelected(tf);

        count = GRead.getInt("study_repount", tweetDetail);
        commentItem.getLabel().setText("" + count);

        count = GRead.getInt("info_sc_count", tweetDetail);
        collectItem.getLabel().setText("" + count);
        tf = GRead.getBool("is_info_sc", tweetDetail);
        collectItem.setSelected(tf);

        // Entries whose tory_id is 20 hide the info block; all others show it.
        int toryID = GRead.getInt("tory_id", tweetDetail);
        if (toryID == 20) {
            this.infoView.setVisibility(View.GONE);
        } else {
            this.infoView.setVisibility(View.VISIBLE);
        }

        GRead.getInt("is_open", tweetDetail);

        List<Object> images = GRead.getList("image_part", tweetDetail);

        // Decides whether the image stack is built: it stays true only when there is no usable
        // video.
        boolean hasImg = true;

        String video = GRead.getStr("study_video", tweetDetail);
        // A URL of five characters or fewer counts as no video, e.g. "a.mp" (length 4) hides the
        // player and lets images show.
        if (TextUtils.isEmpty(video) || video.length() <= 5) {
            this.videoStd.setVisibility(View.GONE);
            hasImg = true;
        } else {
            hasImg = false;
            // The player is shown again, and the image list of an earlier entry hidden.
            this.videoStd.setVisibility(View.VISIBLE);
            imgContentView.setVisibility(View.GONE);
            videoStd.setUp(video, "");
            // The first image, if there is one, becomes the video poster, scaled to fit inside the
            // frame.
            if (images.size() > 0) {
                videoStd.posterImageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                GlideHelper.CreatedGlide().load(images.get(0)).into(videoStd.posterImageView);
            }
        }

        String study_voice = GRead.getStr("study_voice", tweetDetail);
        String study_voice_time = GRead.getStr("study_voice_time", tweetDetail);

        // The voice clip uses the same length rule as the video. When there is no clip, the click
        // listener is removed as well as the views hidden, so a tap on the hidden area can't play
        // an earlier entry's audio.
        if (TextUtils.isEmpty(study_voice) || study_voice.length() <= 5) {
            this.audioView.setOnClickListener(null);

            this.audioImgView.setVisibility(View.GONE);
            this.audioTimeLa.setVisibility(View.GONE);
            this.audioView.setVisibility(View.GONE);
        } else {
            this.audioImgView.setVisibility(View.VISIBLE);
            this.audioTimeLa.setVisibility(View.VISIBLE);
            this.audioView.setVisibility(View.VISIBLE);

            // The duration string gets a trailing double quote mark, so "12" is shown as 12".
            audioTimeLa.setText(study_voice_time + "\"");

            // The indicator is assumed to be a GIF drawable. Seeking to its last frame and
            // stopping shows a still image until playback starts.
            GifDrawable gifDrawable = (GifDrawable) audioImgView.getDrawable();
            gifDrawable.seekToFrame(gifDrawable.getNumberOfFrames() - 1);
            gifDrawable.stop();

            this.audioView.setOnClickListener(new OnClickListener() {
                public void onClick(View v) {
                    // The URI is captured from this binding, so a tap plays the clip of the entry
                    // that was shown when makeView ran. The GIF animates from start until stop or
                    // completion, and both reset it to the last still frame.
                    AudioPlayManager.getInstance().startPlay(activity, Uri.parse(study_voice), new IAudioPlayListener() {
                        @Override
                        public void onStart(Uri uri) {
                            GifDrawable gifDrawable = (GifDrawable) audioImgView.getDrawable();
                            gifDrawable.start();
                        }

                        @Override
                        public void onStop(Uri uri) {
                            GifDrawable gifDrawable = (GifDrawable) audioImgView.getDrawable();
                            gifDrawable.seekToFrame(gifDrawable.getNumberOfFrames() - 1);
                            gifDrawable.stop();
                        }

                        @Override
                        public void onComplete(Uri uri) {
                            GifDrawable gifDrawable = (GifDrawable) audioImgView.getDrawable();
                            gifDrawable.seekToFrame(gifDrawable.getNumberOfFrames() - 1);
                            gifDrawable.stop();
                        }
                    });
                }
            });
        }

        // Images are built only when no video is shown; with a video, imgContentView stays hidden.
        if (hasImg) {
            makeImgContentView();
        }

        this.postItem.setVisibility(VISIBLE);
    }

    /**
     * Rebuilds the image stack from image_part. The children are removed first, so calling
     * makeView again doesn't append a second copy of the images.
     */
    void makeImgContentView() {
        imgContentView.setVisibility(View.VISIBLE);
        imgContentView.removeAllViews();

        List<Object> urls = GRead.getList("image_part", tweetDetail);

        for (int i = 0; i < urls.size(); i++) {
            // consecutive ids so each image can be chained below the previous one
            int viewID = 9446145 + i;
            GImageView imgView = new GImageView(getContext());
            imgView.setBorderRadius(GDisplay.dip2px(getContext(), 5));
            imgView.setId(viewID);
            final int finalI = i;
            imgView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    showImgBrowser(finalI);
                }
            });

            LayoutParams params = new ConstraintLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            // The first image pins to the parent's top, and each later one pins below the view
            // with the previous id and a 5dp gap, forming a vertical column.
            if (i == 0) {
                params.topToTop = ConstraintSet.PARENT_ID;
            } else {
                params.topToBottom = viewID - 1;
                params.setMargins(0, GDisplay.dip2px(getContext(), 5), 0, 0);
            }
            params.leftToLeft = ConstraintSet.PARENT_ID;
            params.rightToRight = ConstraintSet.PARENT_ID;
            imgContentView.addView(imgView, params);

            // The view starts at wrap height. When the image arrives, its intrinsic size becomes a
            // dimension ratio, so the height follows the full width: a 1080x720 image gives
            // "1080:720", and at 360dp wide the view is 240dp tall.
            GlideHelper.CreatedGlide().load(urls.get(i)).listener(new RequestListener<Drawable>() {
                @Override
                public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                    return false;
                }

                @Override
                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                    if (resource != null) {
                        int width = resource.getIntrinsicWidth();
                        int height = resource.getIntrinsicHeight();

                        LayoutParams params = (LayoutParams) imgView.getLayoutParams();
                        // A height of 0 (match constraint) is what makes ConstraintLayout apply
                        // dimensionRatio; with wrap content the ratio would be ignored.
                        params.height = 0;
                        params.dimensionRatio = width + ":" + height;
                        imgView.setLayoutParams(params);
                    }

                    // Returning false lets Glide still put the drawable into the view after the
                    // layout change.
                    return false;
                }
            }).into(imgView);
        }
    }

    /**
     * Opens the full-screen preview at the tapped index. Each image_part entry is cast to String
     * and used as both its original and thumbnail URL.
     */
    void showImgBrowser(int position) {
        List<Object> urls = GRead.getList("image_part", tweetDetail);
        List<ImageInfo> imageInfos = new ArrayList<>();
        for (int i = 0; i < urls.size(); i++) {
            ImageInfo imageInfo = new ImageInfo();
            imageInfo.setOriginUrl((String) urls.get(i));
            imageInfo.setThumbnailUrl((String) urls.get(i));
            imageInfos.add(imageInfo);
        }

        ImagePreview
                .getInstance()
                .setContext(getContext())
                // 设置从第几张开始看（索引从0开始）
                .setIndex(position)
                //设置显示图片的集合
                .setImageInfoList(imageInfos)
                // 开启预览
                .start();
    }
}
