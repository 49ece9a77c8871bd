/*
 * Feeds a RecyclerView with zone entries held as maps: each row shows an icon loaded by Glide, the
 * zone name, and a counts line built from two fields. The list passed to the constructor is used
 * directly, so changes the caller makes to it show up once the adapter is notified. Row taps are
 * reported by position to an optional listener.
 */
package com.garderio.cosplay.timeline.publish;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garderio.cosplay.BaseActivity;
import com.garderio.cosplay.R;
import com.garderio.cosplay.tools.GlideHelper;
import com.garderio.qmlkit.tools.GRead;
import com.garderio.qmlkit.view.GImageLoader;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class GMyZoneAdapter extends RecyclerView.Adapter<GMyZoneAdapter.ViewHolder> {
    /**
     * The constructor always replaces this default empty list with its argument.
     */
    List<Map<String, Object>> list = new ArrayList<>();
    private OnItemClickListener onItemClickListener;
    BaseActivity activity;

    public GMyZoneAdapter(BaseActivity activity, List<Map<String, Object>> list) {
        this.activity = activity;
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(activity);
        View view = inflater.inflate(R.layout.item_my_zone, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Map<String, Object> info = list.get(position);
        // Fields are read by key through GRead.getStr; the keys used are realm_name, concern,
        // is_paper_count and realm_icon.
        String name = GRead.getStr("realm_name", info);
        String number = GRead.getStr("concern", info);
        String pNumber = GRead.getStr("is_paper_count", info);
        String url = GRead.getStr("realm_icon", info);

        GlideHelper.CreatedGlide().load(url).into(holder.imgView.getImageView());

        holder.nameLa.setText(name);
        // Both counts are joined with fixed text labels; for concern "12" and is_paper_count "3"
        // the line reads "12人同好  3作品".
        holder.numberLa.setText(number + "人同好  " + pNumber + "作品");


        // The click listener is attached at bind time and reports the position the row was bound
        // with.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    // With no listener set, taps are ignored.
                    onItemClickListener.itemClick(position);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        GImageLoader imgView;
        TextView nameLa;
        TextView numberLa;
        public ViewHolder(View itemView) {
            super(itemView);
            imgView = itemView.findViewById(R.id.imgView);
            nameLa = itemView.findViewById(R.id.nameLa);
            numberLa = itemView.findViewById(R.id.numberLa);
        }
    }

    public interface OnItemClickListener {
        void itemClick(int position);
    }

    /**
     * Can be set at any time; rows bound earlier read the field when tapped, so they pick up the
     * new listener.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
