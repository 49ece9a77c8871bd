/*
 * Lists zones with the current user's role in each, one map per row in item_zone_manage. Each row
 * shows the zone icon and name, an avatar and a role label. onBindViewHolder reads the zone fields
 * from the map but takes the avatar from GPub.getUser(), so every row shows the same avatar. The
 * role comes from is_type: "da" shows the zone-owner label, and any other value shows the
 * administrator label.
 */
package com.garderio.cosplay.mine;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.garderio.cosplay.GPub;
import com.garderio.cosplay.R;
import com.garderio.cosplay.tools.GlideHelper;
import com.garderio.qmlkit.tools.GRead;
import com.garderio.qmlkit.view.GImageView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class GMyZoneManageAdapter extends RecyclerView.Adapter<GMyZoneManageAdapter.ViewHolder> {
    /**
     * The constructor replaces this empty list with the caller's list, which the adapter then
     * reads directly.
     */
    List<Map<String,Object>> list = new ArrayList<>();
    Context context;

    public GMyZoneManageAdapter(Context context, List<Map<String, Object>> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_zone_manage,parent,false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Map<String,Object> map = list.get(position);

        String realIcon = GRead.getStr("realm_icon",map);
        String realNameStr = GRead.getStr("realm_name",map);

        String isType = GRead.getStr("is_type",map);
        // The zone icon has no placeholder or error image, unlike the avatar on the next line.
        GlideHelper.CreatedGlide().load(realIcon).into(holder.zoneImgView);
        // The avatar comes from the shared current user, not from the row's map.
        GlideHelper.CreatedGlide().load(GPub.getUser().getUserHeadSculpture()).placeholder(R.mipmap.mine_iv_defaul_header).error(R.mipmap.mine_iv_defaul_header).into(holder.photoImgView);
        holder.nameLa.setText(realNameStr);

        // With the constant on the left, a null is_type goes to the else branch instead of
        // throwing, so missing or unknown types show as administrator.
        if ("da".equals(isType)){
            holder.roleLa.setText("圈主");
        }else{
            holder.roleLa.setText("管理员");
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder{

        GImageView zoneImgView,photoImgView;
        TextView roleLa,nameLa;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            zoneImgView = itemView.findViewById(R.id.zoneImgView);
            photoImgView = itemView.findViewById(R.id.photoImgView);
            roleLa = itemView.findViewById(R.id.roleLa);
            nameLa = itemView.findViewById(R.id.nameLa);
        }
    }
}
