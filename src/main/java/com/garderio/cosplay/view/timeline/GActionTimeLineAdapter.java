/*
 * Binds timeline entries from a list of maps to rows that show a title, body text and the first
 * image. Tapping a row opens GTimeLineDetailActivity and passes only the entry id, the row
 * position and a flag set to false, so the detail screen gets no copy of the map.
 */
package com.garderio.cosplay.view.timeline;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.garderio.cosplay.R;
import com.garderio.cosplay.timeline.GTimeLineDetailActivity;
import com.garderio.cosplay.tools.GlideHelper;
import com.garderio.qmlkit.tools.GRead;
import com.garderio.qmlkit.view.GImageView;

import java.util.List;
import java.util.Map;

public class GActionTimeLineAdapter extends RecyclerView.Adapter<GActionTimeLineAdapter.ViewHolder> {

    Context context;
    /**
     * Held by reference, so whoever owns it must notify the adapter after changing it.
     */
    List<Map<String, Object>> list;

    public GActionTimeLineAdapter(Context context, List<Map<String, Object>> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Rows are inflated with the parent for layout params but are not attached, because
        // RecyclerView attaches them itself.
        View v = LayoutInflater.from(context).inflate(R.layout.item_action_time_line, parent, false);
        return new GActionTimeLineAdapter.ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Map<String, Object> info = list.get(position);
        String infoStr = GRead.getStr("study_content", info);
        holder.contentLa.setText(infoStr);

        String titleStr = GRead.getStr("study_title", info);
        holder.titleLa.setText(titleStr);

        // Only the first image is loaded, and an empty list clears the image a recycled row may
        // still show. The element is passed to Glide as an Object, so no String cast happens here.
        List<Object> imgList = GRead.getList("image_part", info);
        if(imgList.size() > 0){
            GlideHelper.CreatedGlide().load(imgList.get(0)).into(holder.imgView);
        } else {
            holder.imgView.setImageDrawable(null);
        }

        // Read once per bind and captured by the listener, so each tap sends this row's id.
        int id = GRead.getInt("id", info);

        // The position sent is the one passed to this bind, not one looked up at tap time.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, GTimeLineDetailActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt(GTimeLineDetailActivity.KEY_ID, id);
                bundle.putInt(GTimeLineDetailActivity.KEY_POSITION, position);
                // KEY_SHOW_INFO is always false when the screen is opened from this adapter.
                bundle.putBoolean(GTimeLineDetailActivity.KEY_SHOW_INFO, false);
                intent.putExtras(bundle);
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Finds the three row views once when the row is inflated, so bind only sets their content.
     */
    class ViewHolder extends RecyclerView.ViewHolder{

        public ViewHolder(View v) {
            super(v);
            this.imgView = v.findViewById(R.id.imgView);
            this.titleLa = v.findViewById(R.id.titleLa);
            this.contentLa = v.findViewById(R.id.contentLa);
        }

        GImageView imgView;
        TextView titleLa;
        TextView contentLa;
    }

}
