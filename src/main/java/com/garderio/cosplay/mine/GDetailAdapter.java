/*
 * Shows a list of detail records, one map per row, in item_detail rows. onCreateViewHolder
 * inflates a row and ViewHolder caches its three labels, then onBindViewHolder fills the title,
 * time and amount from the map at that position. Amounts above zero get a leading plus and a fixed
 * hex color; every other value is shown as read, in the red color resource.
 */
package com.garderio.cosplay.mine;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.garderio.cosplay.R;
import com.garderio.qmlkit.tools.GRead;

import java.util.List;
import java.util.Map;

public class GDetailAdapter extends RecyclerView.Adapter<GDetailAdapter.ViewHolder> {
    /**
     * The caller's list is stored as given, not copied; getItemCount and onBindViewHolder read it
     * directly, so it must not be null.
     */
    List<Map<String,Object>> list;
    Context context;

    public GDetailAdapter(Context context, List<Map<String, Object>> list) {
        this.list = list;
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_detail,parent,false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Map<String,Object> map = list.get(position);
        String titleStr = GRead.getStr("solution",map);
        String timeStr = GRead.getStr("ruins_time",map);
        String valueStr = GRead.getStr("finance",map);
        holder.titleLa.setText(titleStr);
        holder.timeLa.setText(timeStr);

        try {
            // Example: "12.5" becomes "+12.5". "0" and "-3" fail the check, and "abc" throws and
            // is caught below, so all three fall through to the plain red branch.
            if (Double.parseDouble(valueStr)>0){
                holder.valueLa.setText("+"+valueStr);
                holder.valueLa.setTextColor(Color.parseColor("#54B835"));
                // Returning skips the fallback. Both branches set text and color because rows are
                // recycled and would otherwise keep the previous item's color.
                return;
            }
        } catch (Exception ignore) {
        }
        holder.valueLa.setText(valueStr);
        holder.valueLa.setTextColor(context.getResources().getColor(R.color.red));

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder{
        TextView titleLa,timeLa,valueLa;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            titleLa = itemView.findViewById(R.id.titleLa);
            timeLa = itemView.findViewById(R.id.timeLa);
            valueLa = itemView.findViewById(R.id.valueLa);

        }
    }

}
