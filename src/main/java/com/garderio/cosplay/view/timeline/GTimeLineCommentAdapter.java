/*
 * Binds comment rows for a timeline post from a list of maps, read key by key through `GRead`.
 * Each row shows avatar, name, tag, floor number, gender icon, time and reply count, plus optional
 * text, a voice clip, a first image and a nested list of replies. Because holders are recycled,
 * `onBindViewHolder` first hides the optional parts and then shows each one only when its data is
 * present. It also clears and rebuilds the replies container on every bind. Taps are passed on
 * through `OnItemClickListener` with the position captured when the row was bound.
 */
package com.garderio.cosplay.view.timeline;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.lqr.audio.AudioPlayManager;
import com.lqr.audio.IAudioPlayListener;
import com.garderio.cosplay.R;
import com.garderio.cosplay.net.UserNet;
import com.garderio.cosplay.tools.GlideHelper;
import com.garderio.qmlkit.tools.GDisplay;
import com.garderio.qmlkit.tools.GRead;
import com.garderio.qmlkit.view.GImageLoader;

import java.util.List;
import java.util.Map;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

/**
 * @PackageName: com.garderio.cosplay.view.timeline
 * @FileName: GTimeLineCommentAdapter
 */
public class GTimeLineCommentAdapter extends RecyclerView.Adapter<GTimeLineCommentAdapter.ViewHolder> {

    Context context;
    /**
     * Kept by reference, so `getItemCount` and binding read the caller's current list contents.
     */
    List<Map<String,Object>> list;

    private OnItemClickListener onItemClickListener;

    /**
     * `replyClick` fires from the reply count or the whole row, and `showAcitionSheet` from the
     * more button. Both receive the adapter position captured at bind time.
     */
    public interface OnItemClickListener {
        void replyClick(int position);
        void showAcitionSheet(int position);
    }

    public void setOnItemClickListener(OnItemClickListener l) {
        onItemClickListener = l;
    }

    public GTimeLineCommentAdapter(Context context,List<Map<String,Object>> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public GTimeLineCommentAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The parent is passed for layout params, with attachToRoot false, because `RecyclerView`
        // attaches the view itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_time_line_comment,parent,false);
        return new GTimeLineCommentAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull GTimeLineCommentAdapter.ViewHolder holder, int position) {
        // set defaul
        holder.photoImgView.getImageView().setImageDrawable(context.getResources().getDrawable(R.mipmap.mine_iv_defaul_header));
        // A recycled holder keeps the previous row's state, so these parts start hidden and are
        // shown again below only when this row has data for them.
        holder.contentLa.setVisibility(View.GONE);
        holder.imgView.setVisibility(View.GONE);
        holder.replyView.setVisibility(View.GONE);

        Map<String,Object> dic = this.list.get(position);
        String userNickName = GRead.getStr("user_nick_name",dic);
        holder.nameLa.setText(userNickName);

        String tag = GRead.getStr("tags",dic);
        holder.tagLa.setText(tag);

        int phase = GRead.getInt("phase",dic);
        // The integer "phase" is shown with a suffix appended.
        holder.descLa.setText(phase + "楼");

        int gender = GRead.getInt("gender",dic);
        // The gender code is compared with the `UserNet.GENDER` values. Any other value clears the
        // icon, so a recycled row does not keep the last one.
        if (gender == UserNet.GENDER.FEMALE.toInt()) {
            holder.genderImgView.setImageDrawable(context.getResources().getDrawable(UserNet.GENDER.FEMALE.getResId()));
        } else if (gender == UserNet.GENDER.MALE.toInt()) {
            holder.genderImgView.setImageDrawable(context.getResources().getDrawable(UserNet.GENDER.MALE.getResId()));
        } else {
            holder.genderImgView.setImageDrawable(null);
        }

        String user_head_sculpture = GRead.getStr("user_head_sculpture",dic);
        // Placeholder and error both use the default header image, so a missing or failed avatar
        // URL still shows it.
        GlideHelper.CreatedGlide()
                .load(user_head_sculpture)
                .error(R.mipmap.mine_iv_defaul_header)
                .placeholder(R.mipmap.mine_iv_defaul_header)
                .into(holder.photoImgView.getImageView());

        String apter_time = GRead.getStr("apter_time",dic);
        holder.timeLa.setText(apter_time);

        String replyCount = GRead.getStr("huifu_count", dic);
        holder.replyCntLa.setText(replyCount + "回复");
        // Only one target is wired: the count label while it is visible, otherwise the whole row.
        // Both call `replyClick` with this position.
        if (holder.replyCntLa.getVisibility() == View.VISIBLE) {
            holder.replyCntLa.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onItemClickListener != null) {
                        onItemClickListener.replyClick(position);
                    }
                }
            });
        } else {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onItemClickListener != null) {
                        onItemClickListener.replyClick(position);
                    }
                }
            });
        }

        // content
        String reply_content = GRead.getStr("reply_content",dic);
        // `TextUtils.isEmpty` treats null as empty, so a missing "reply_content" also hides the
        // label.
        if (TextUtils.isEmpty(reply_content)) {
            holder.contentLa.setVisibility(View.GONE);
        } else {
            holder.contentLa.setVisibility(View.VISIBLE);
            holder.contentLa.setText(reply_content);
        }

        // audio
        int audioType = GRead.getInt("reply_type",dic);
        String reply_voice = GRead.getStr("reply_voice",dic);
        // A "reply_type" of 1 shows the voice player; any other value hides it.
        if (audioType == 1) {
            holder.audioView.setVisibility(View.VISIBLE);
            int voice_time = GRead.getInt("reply_voice_time",dic);
            // The duration gets a double quote appended, so 12 is shown as 12".
            holder.audioTimeLa.setText(voice_time + "\"");
            // The image view's drawable must be a `GifDrawable` or this cast throws. Seeking to
            // the last frame and stopping shows a still idle icon.
            GifDrawable audioDrawa = (GifDrawable)holder.audioImgView.getDrawable();
            audioDrawa.seekToFrame(audioDrawa.getNumberOfFrames() - 1);
            audioDrawa.stop();
            holder.audioView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Playback animates the GIF in `onStart`. Both `onStop` and `onComplete`
                    // return it to the last-frame still. Each callback fetches the drawable from
                    // the holder again at that moment.
                    AudioPlayManager.getInstance().startPlay(context, Uri.parse(reply_voice), new IAudioPlayListener() {
                        @Override
                        public void onStart(Uri uri) {
                            GifDrawable audioDrawa = (GifDrawable)holder.audioImgView.getDrawable();
                            audioDrawa.start();
                        }

                        @Override
                        public void onStop(Uri uri) {
                            GifDrawable audioDrawa = (GifDrawable)holder.audioImgView.getDrawable();
                            audioDrawa.seekToFrame(audioDrawa.getNumberOfFrames() - 1);
                            audioDrawa.stop();
                        }

                        @Override
                        public void onComplete(Uri uri) {
                            GifDrawable audioDrawa = (GifDrawable)holder.audioImgView.getDrawable();
                            audioDrawa.seekToFrame(audioDrawa.getNumberOfFrames() - 1);
                            audioDrawa.stop();
                        }
                    });
                }
            });
        } else {
            holder.audioView.setVisibility(View.GONE);
        }

        // image
        List<Object> reply_image_part = GRead.getList("image_part",dic);
        // Only the first entry of "image_part" is loaded, even when there are more.
        if (reply_image_part != null && reply_image_part.size() > 0) {
            holder.imgView.setVisibility(View.VISIBLE);
            GlideHelper.CreatedGlide()
                    .load(reply_image_part.get(0))
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            // Returning false leaves failure handling to Glide, including any
                            // error drawable.
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            if (resource != null) {
                                int width = resource.getIntrinsicWidth();
                                int height = resource.getIntrinsicHeight();

                                ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams)holder.imgView.getLayoutParams();
                                // Height 0 together with `dimensionRatio` lets `ConstraintLayout`
                                // derive the height from the width. For example, an 800x600 image
                                // gives "800:600", so a 300 px width yields a 225 px height.
                                lp.height = 0;
                                lp.dimensionRatio = width + ":" + height;
                                holder.imgView.setLayoutParams(lp);
                            }

                            // Returning false lets Glide place the drawable into `imgView` itself.
                            return false;
                        }
                    })
                    .into(holder.imgView);
        } else {
            holder.imgView.setVisibility(View.GONE);
        }

        // 回复
        List<Object> huifu_huifu = GRead.getList("huifu_huifu",dic);
        // The container is emptied first, since a recycled holder still holds the previous row's
        // reply views.
        holder.replyView.removeAllViews();
        if (huifu_huifu != null && huifu_huifu.size() > 0) {
            holder.replyView.setVisibility(View.VISIBLE);

            for (int ii = 0; ii < huifu_huifu.size(); ii++) {
                // Each entry must be a `Map`, or the cast fails.
                Map<String,Object> reply = (Map<String,Object>)huifu_huifu.get(ii);
                // Row ids start at 4665 and step by 5. Row 0 is 4665 with name label 4666, and row
                // 1 is 4670 and is placed below 4665.
                int tag_id = 4665 + (ii * 5);
                ConstraintLayout view = new ConstraintLayout(context);
                view.setId(tag_id);
                // Width 0 with left and right tied to the parent makes each row span the
                // container.
                ConstraintLayout.LayoutParams csLp = new ConstraintLayout.LayoutParams(0,ConstraintLayout.LayoutParams.WRAP_CONTENT);
                csLp.leftToLeft = ConstraintSet.PARENT_ID;
                csLp.rightToRight = ConstraintSet.PARENT_ID;
                // The first row is pinned to the top. Each later row sits 5dp below the previous
                // one, found through its id.
                if (ii == 0) {
                    csLp.topToTop = ConstraintSet.PARENT_ID;
                } else {
                    csLp.topToBottom = tag_id - 5;
                    csLp.setMargins(0, GDisplay.dip2px(context,5),0,0);
                }
                holder.replyView.addView(view,csLp);

                String user_nick_name = GRead.getStr("user_nick_name",reply);
                TextView nameLa = new TextView(context);
                // The name label needs an id so the content label can be constrained to its right
                // edge. The content label itself gets none.
                int tag_idd = tag_id + 1;
                nameLa.setId(tag_idd);
                nameLa.setText(user_nick_name);
                nameLa.setTextColor(context.getResources().getColor(R.color.main));
                nameLa.setTextSize(TypedValue.COMPLEX_UNIT_DIP,13);
                ConstraintLayout.LayoutParams rLp = new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
                rLp.leftToLeft = ConstraintSet.PARENT_ID;
                rLp.topToTop = ConstraintSet.PARENT_ID;
                rLp.setMargins(GDisplay.dip2px(context,15),0,0,0);
                view.addView(nameLa,rLp);

                String duplex_content = GRead.getStr("duplex_content",reply);
                TextView desLa = new TextView(context);
                // A colon is put before the content so it reads as "name: text" after the name
                // label.
                desLa.setText("："+duplex_content);
                desLa.setTextColor(context.getResources().getColor(R.color.grayDark));
                desLa.setTextSize(TypedValue.COMPLEX_UNIT_DIP,13);
                // Width 0 lets the content fill from the name label to the parent's right edge,
                // less a 15dp margin, wrapping as needed.
                ConstraintLayout.LayoutParams dLp = new ConstraintLayout.LayoutParams(0,ViewGroup.LayoutParams.WRAP_CONTENT);
                dLp.leftToRight = nameLa.getId();
                dLp.rightToRight = ConstraintSet.PARENT_ID;
                dLp.topToTop = ConstraintSet.PARENT_ID;
                dLp.setMargins(0,0,GDisplay.dip2px(context,15),0);
                view.addView(desLa,dLp);

            }

        } else {
            holder.replyView.setVisibility(View.GONE);
        }

        // The more button is wired on every bind, whatever the row's data.
        holder.moreBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (GTimeLineCommentAdapter.this.onItemClickListener != null) {
                    GTimeLineCommentAdapter.this.onItemClickListener.showAcitionSheet(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return this.list.size();
    }

    /**
     * Views are looked up once per inflated row. Every id must exist in `item_time_line_comment`,
     * or the binding code gets null.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        GImageLoader photoImgView;
        TextView nameLa;
        TextView contentLa;
        ImageView imgView;
        ConstraintLayout replyView;
        TextView descLa;
        TextView timeLa;
        TextView replyCntLa;
        ImageView moreBtn;
        ImageView genderImgView;
        RelativeLayout audioView;
        GifImageView audioImgView;
        TextView audioTimeLa;
        TextView tagLa;

        public ViewHolder(View itemView) {
            super(itemView);

            photoImgView = itemView.findViewById(R.id.photoImgView);
            nameLa = itemView.findViewById(R.id.nameLa);
            contentLa = itemView.findViewById(R.id.contentLa);
            imgView = itemView.findViewById(R.id.imgView);
            replyView = itemView.findViewById(R.id.replyView);
            descLa = itemView.findViewById(R.id.descLa);
            timeLa = itemView.findViewById(R.id.timeLa);
            replyCntLa = itemView.findViewById(R.id.replyCntLa);
            moreBtn = itemView.findViewById(R.id.moreBtn);
            genderImgView = itemView.findViewById(R.id.genderImgView);
            audioView = itemView.findViewById(R.id.audioView);
            audioImgView = itemView.findViewById(R.id.audioImgView);
            audioTimeLa = itemView.findViewById(R.id.audioTimeLa);
            tagLa = itemView.findViewById(R.id.tagLa);
        }
    }

}
