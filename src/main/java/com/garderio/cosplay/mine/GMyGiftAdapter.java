/*
 * Lists the gifts the user has received, one map per row in item_my_gift. Each row shows the
 * sender's avatar and nickname, the time, and a line naming the gift. onCreateViewHolder inflates
 * a row, ViewHolder caches its views, and onBindViewHolder fills them from the map at that
 * position.
 */
package com.garderio.cosplay.mine;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.garderio.cosplay.R;
import com.garderio.cosplay.tools.GlideHelper;
import com.garderio.qmlkit.tools.GRead;
import com.garderio.qmlkit.view.GImageView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class GMyGiftAdapter extends RecyclerView.Adapter<GMyGiftAdapter.ViewHolder> {

    /**
     * The constructor replaces this empty ArrayList with its argument, so the adapter shows the
     * caller's own list. Later changes to that list appear once the caller notifies the adapter.
     */
    List<Map<String, Object>> list = new ArrayList<>();
    Context context;

    public GMyGiftAdapter(Context context, List<Map<String, Object>> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_my_gift,parent,false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Map<String,Object> map = list.get(position);

        String headUrl = GRead.getStr("user_head_sculpture",map);
        String nickStr = GRead.getStr("user_nick_name",map);

        String timeStr = GRead.getStr("bute_time",map);
        String giftName = GRead.getStr("bute_name",map);
        // The default header image serves as both the placeholder while loading and the error
        // image when the load fails.
        GlideHelper.CreatedGlide().load(headUrl).error(R.mipmap.mine_iv_defaul_header).placeholder(R.mipmap.mine_iv_defaul_header).into(holder.photoImgView);
        holder.nameLa.setText(nickStr);

        holder.timeLa.setText(timeStr);

        // Puts "赠送您" ("gave you") before the gift name; for a gift named Rose the text is
        // "赠送您Rose".
        holder.contentLa.setText("赠送您"+giftName);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }


    class ViewHolder extends RecyclerView.ViewHolder{
        GImageView photoImgView;
        TextView nameLa,timeLa,contentLa;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            photoImgView = itemView.findViewById(R.id.photoImgView);
            nameLa = itemView.findViewById(R.id.nameLa);
            timeLa = itemView.findViewById(R.id.timeLa);
            contentLa = itemView.findViewById(R.id.contentLa);

        }
    }
}
