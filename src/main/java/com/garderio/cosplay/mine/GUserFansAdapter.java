/*
 * Shows a list of user records, each a string-keyed map, as RecyclerView rows with an avatar,
 * nickname, signature text and gender icon. onCreateViewHolder inflates the row layout, and the
 * inner ViewHolder looks up its four views once per row. onBindViewHolder then reads the fields
 * from the map at the given position and fills those views. Tapping a row opens
 * GUserProfileActivity with that record's id in the intent extras. The adapter keeps the caller's
 * list reference, so changes to that list appear once the caller notifies the adapter.
 */
package com.garderio.cosplay.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garderio.cosplay.R;
import com.garderio.cosplay.net.UserNet;
import com.garderio.cosplay.tools.GlideHelper;
import com.garderio.qmlkit.tools.GRead;
import com.garderio.qmlkit.view.GImageView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class GUserFansAdapter extends RecyclerView.Adapter<GUserFansAdapter.ViewHolder> {
    /**
     * The constructor replaces this empty ArrayList with the list passed in, so getItemCount and
     * binding read the caller's list directly.
     */
    List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
    Context context;

    public GUserFansAdapter(Context context, List<Map<String, Object>> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public GUserFansAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_user_fans_view, parent, false);
        return new GUserFansAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(GUserFansAdapter.ViewHolder holder, int position) {
        Map<String, Object> map = list.get(position);
        final String nickName = GRead.getStr("user_nick_name", map);
        final String headUrl = GRead.getStr("user_head_sculpture", map);
        final String autograph = GRead.getStr("autograph", map);
        final int gender = GRead.getInt("gender", map);
        // Glide loads the head URL into the avatar view. The default header mipmap shows while the
        // image loads and also when the load fails.
        GlideHelper.CreatedGlide().load(headUrl).placeholder(R.mipmap.mine_iv_defaul_header)
                .error(R.mipmap.mine_iv_defaul_header).into(holder.photoImgView);
        holder.nameLa.setText(nickName);
        holder.descLa.setText(autograph);
        // Gender 2 picks the female icon and 1 the male icon, as defined by UserNet.GENDER.toInt.
        // Any other value clears the icon. Clearing matters because rows are recycled and would
        // otherwise keep the previous user's icon.
        if(gender == UserNet.GENDER.FEMALE.toInt()) {
            holder.genderImgView.setImageDrawable(context.getResources().getDrawable(UserNet.GENDER.FEMALE.getResId()));
        } else if(gender == UserNet.GENDER.MALE.toInt()) {
            holder.genderImgView.setImageDrawable(context.getResources().getDrawable(UserNet.GENDER.MALE.getResId()));
        } else {
            holder.genderImgView.setImageDrawable(null);
        }
        // The id is final so the anonymous click listener can capture it. Each bind sets a new
        // listener, which replaces the one left from the row's earlier position.
        final int id = GRead.getInt("id", map);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 跳转到个人信息界面
                Intent intent = new Intent(context, GUserProfileActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("id", id);
                intent.putExtras(bundle);
                context.startActivity(intent);

            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        GImageView photoImgView;
        TextView nameLa;
        ImageView genderImgView;
        TextView descLa;

        public ViewHolder(View view) {
            super(view);
            nameLa = view.findViewById(R.id.nameLa);
            descLa = view.findViewById(R.id.descLa);
            photoImgView = view.findViewById(R.id.photoImgView);
            genderImgView = view.findViewById(R.id.genderImgView);
        }
    }
}
