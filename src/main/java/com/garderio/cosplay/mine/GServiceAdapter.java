/*
 * Binds a list of maps owned by the caller to RecyclerView rows: onCreateViewHolder inflates
 * item_service_view, onBindViewHolder reads the map at the row's position through GRead to fill
 * the title and wire the tap, and getItemCount follows the list's current size.
 */
package com.garderio.cosplay.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garderio.cosplay.R;
import com.garderio.qmlkit.tools.GRead;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Shows one row per help question ("trouble"). Tapping a row opens GServiceDetailActivity with
 * that entry's "id".
 */
public class GServiceAdapter extends RecyclerView.Adapter<GServiceAdapter.ViewHolder> {
    /**
     * The empty list here is replaced by the constructor's argument, so rows always come from the
     * caller's list.
     */
    List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
    Context context;

    public GServiceAdapter(Context context, List<Map<String, Object>> list) {
        this.context = context;
        // The list is kept by reference, so the caller notifies after changing it.
        this.list = list;
    }

    @Override
    public GServiceAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_service_view, parent, false);
        return new GServiceAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(GServiceAdapter.ViewHolder holder, int position) {
        Map<String, Object> item = list.get(position);
        holder.titleLa.setText(GRead.getStr("trouble", item));
        // The id is read at bind time and captured, so a row whose map holds id 7 opens the detail
        // with the extra "id" = 7; a rebind to another position sets a new listener with that
        // entry's id.
        final int id = GRead.getInt("id", item);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, GServiceDetailActivity.class);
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
        TextView titleLa;

        public ViewHolder(View view) {
            super(view);
            titleLa = view.findViewById(R.id.titleLa);
        }
    }
}
