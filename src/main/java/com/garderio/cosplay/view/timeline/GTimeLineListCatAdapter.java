/*
 * Shows a list of topic categories (realms), each with an icon, name, synopsis, member count and a
 * join toggle, from the caller's list of maps. Tapping a row opens GActionActivity for the
 * category with id 20, or GTweetCatActivity with the category id for any other. The join button
 * disables itself and calls joinOrNot, which asks the server to join or leave. On an OK reply it
 * edits that item's map in place, and in every case it rebinds the row. The rebind redraws the
 * button from the map and makes it clickable again.
 */
package com.garderio.cosplay.view.timeline;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.garderio.cosplay.GPub;
import com.garderio.cosplay.R;
import com.garderio.cosplay.net.Net;
import com.garderio.cosplay.net.NetRev;
import com.garderio.cosplay.net.UserNet;
import com.garderio.cosplay.timeline.GActionActivity;
import com.garderio.cosplay.timeline.GTweetCatActivity;
import com.garderio.cosplay.tools.GlideHelper;
import com.garderio.qmlkit.tools.GRead;
import com.garderio.qmlkit.view.GImageLoader;

import java.util.List;
import java.util.Map;

/**
 * Holds the caller's list itself, so the edits made in joinOrNot change the caller's data too.
 */
public class GTimeLineListCatAdapter extends RecyclerView.Adapter<GTimeLineListCatAdapter.ViewHolder> {
    Context context;
    List<Map<String, Object>> list;

    public GTimeLineListCatAdapter(Context context, List<Map<String, Object>> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false, because RecyclerView attaches the row itself.
        View v = LayoutInflater.from(context).inflate(R.layout.item_time_line_list_cat, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        Map<String, Object> item = list.get(position);

        String realmIcon = GRead.getStr("realm_icon", item);
        String realmName = GRead.getStr("realm_name", item);
        String synopsis = GRead.getStr("realm_synopsis", item);
        // concern is the member count shown in numberLa, and is_trailing equal to 1 means the user
        // has already joined.
        int concern = GRead.getInt("concern", item);
        int is_trailing = GRead.getInt("is_trailing", item);
        boolean is_trailing_tf = is_trailing == 1;

        GlideHelper.CreatedGlide().load(realmIcon).into(holder.imgView.getImageView());
        holder.nameLa.setText(realmName);
        holder.descLa.setText(synopsis);

        holder.numberLa.setText(concern + "个童鞋");

        if (is_trailing_tf) {
            holder.followBtn.setText("已关注");
            holder.followBtn.setTextColor(Color.parseColor("#ffffff"));
            holder.followBtn.setBackground(context.getResources().getDrawable(R.drawable.bg_time_line_cat));
        } else {
            holder.followBtn.setText("+关注");
            holder.followBtn.setTextColor(context.getResources().getColor(R.color.main));
            holder.followBtn.setBackground(context.getResources().getDrawable(R.drawable.bg_main_border));
        }

        int id = GRead.getInt("id", item);

        // Each bind re-enables the button, which undoes the disable in the click handler once
        // joinOrNot triggers a rebind.
        holder.followBtn.setClickable(true);
        holder.followBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Blocks repeated taps while the request is pending.
                holder.followBtn.setClickable(false);
                // The bind-time position is captured here, which is why the lint warning about
                // stale positions is suppressed on the parameter.
                joinOrNot(position);
            }
        });

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (id == 20) {
                    Intent intent = new Intent(context, GActionActivity.class);
                    context.startActivity(intent);
                } else {
                    Intent intent = new Intent(context, GTweetCatActivity.class);
                    Bundle b = new Bundle();
                    b.putInt("id", id);
                    intent.putExtras(b);
                    context.startActivity(intent);
                }
            }
        });
    }

    /**
     * Reads the current state at request time and asks for the opposite: leave if joined, join if
     * not.
     */
    void joinOrNot(int position) {
        Map<String, Object> item = list.get(position);

        int ID = GRead.getInt("id", item);
        int concern = GRead.getInt("concern", item);
        int is_trailing = GRead.getInt("is_trailing", item);
        boolean is_trailing_tf = is_trailing == 1;

        UserNet.joinZoneOrNot(GPub.getUser().getMuch_id(), ID, !is_trailing_tf, new Net.NetCallback<Map<String, Object>>() {
            @Override
            public void complete(Boolean isSuccess, NetRev<Map<String, Object>> rev, String error) {
                if (rev.isOK()) {
                    // Example: concern 12 while not joined becomes 13 with is_trailing 1; a reply
                    // that is not OK leaves the map untouched.
                    item.put("concern", is_trailing_tf ? concern - 1 : concern + 1);
                    item.put("is_trailing", is_trailing_tf ? 0 : 1);
                }

                // Runs even on failure. The payload isn't handled by this adapter, so the row is
                // fully rebound, which re-enables the button and redraws it from the map.
                notifyItemChanged(position, -1);

                GPub.showMsg(rev.getMsg());
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Caches the row's views once per holder, so binding doesn't repeat the findViewById lookups.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        public GImageLoader imgView;
        TextView nameLa;
        TextView descLa;
        TextView numberLa;
        TextView followBtn;

        public ViewHolder(View itemView) {
            super(itemView);

            imgView = itemView.findViewById(R.id.imgView);
            nameLa = itemView.findViewById(R.id.nameLa);
            descLa = itemView.findViewById(R.id.descLa);
            numberLa = itemView.findViewById(R.id.numberLa);
            followBtn = itemView.findViewById(R.id.followBtn);
        }
    }
}
