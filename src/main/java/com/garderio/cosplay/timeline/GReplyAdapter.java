/*
 * Fills a RecyclerView with reply rows, one for each map in the list passed in. The adapter keeps
 * that list by reference rather than copying it. onCreateViewHolder inflates item_reply, and the
 * ViewHolder looks up its child views once. onBindViewHolder then reads nickname, tags, gender,
 * avatar URL, time and content from the row's map through GRead and writes them into those views.
 * getItemCount reports the list size, so a caller that changes the list must notify the adapter
 * itself.
 */
package com.garderio.cosplay.timeline;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garderio.cosplay.BaseActivity;
import com.garderio.cosplay.R;
import com.garderio.cosplay.net.UserNet;
import com.garderio.cosplay.tools.GlideHelper;
import com.garderio.qmlkit.tools.GRead;
import com.garderio.qmlkit.view.GImageLoader;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class GReplyAdapter extends RecyclerView.Adapter<GReplyAdapter.ViewHolder> {
    BaseActivity activity;
    List<Map<String, Object>> list = new ArrayList<>();

    public GReplyAdapter(BaseActivity activity, List<Map<String, Object>> list) {
        this.activity = activity;
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int type) {

        View view;
        // Inflating with attachToRoot false lets RecyclerView add the row itself while still
        // applying the parent's layout params.
        view = LayoutInflater.from(activity).inflate(R.layout.item_reply, viewGroup, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, int position) {
        Map<String, Object> dict = list.get(position);
        //用户昵称
        String user_nick_name = GRead.getStr("user_nick_name", dict);
        viewHolder.nameLa.setText(user_nick_name);
        String tags = GRead.getStr("tags", dict);
        viewHolder.tagLa.setText(tags);

        // Only the female and male codes from UserNet.GENDER get an icon. Any other value clears
        // the image, so a recycled row does not keep the previous user's icon.
        int gender = GRead.getInt("gender", dict);
        if (gender == UserNet.GENDER.FEMALE.toInt()) {
            viewHolder.genderImgView.setImageDrawable(activity.getResources().getDrawable(UserNet.GENDER.FEMALE.getResId()));
        } else if (gender == UserNet.GENDER.MALE.toInt()) {
            viewHolder.genderImgView.setImageDrawable(activity.getResources().getDrawable(UserNet.GENDER.MALE.getResId()));
        } else {
            viewHolder.genderImgView.setImageDrawable(null);

        }

        String head = GRead.getStr("user_head_sculpture", dict);
        // The default header image shows while loading and when the URL fails, which replaces any
        // avatar left by a recycled holder.
        GlideHelper.CreatedGlide().load(head)
                .error(R.mipmap.mine_iv_defaul_header)//加载失败后的错误图
                .placeholder(R.mipmap.mine_iv_defaul_header)//加载成功之前占位图
                .into(viewHolder.photoImgView.getImageView());


        String time = GRead.getStr("duplex_time", dict);
        viewHolder.timeLa.setText(time);

        String content = GRead.getStr("duplex_content", dict);
        viewHolder.contentLa.setText(content);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Caches the row's child views so binding does not repeat findViewById calls.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        GImageLoader photoImgView;
        TextView nameLa;
        TextView tagLa;
        ImageView genderImgView;

        TextView contentLa;
        TextView timeLa;


        public ViewHolder(View v) {
            super(v);
            photoImgView = v.findViewById(R.id.photoImgView);
            nameLa = v.findViewById(R.id.nameLa);
            contentLa = v.findViewById(R.id.contentLa);
            timeLa = v.findViewById(R.id.timeLa);
            genderImgView = v.findViewById(R.id.genderImgView);
            tagLa = v.findViewById(R.id.tagLa);
        }

    }

}
