/*
 * Lays out a flat list of goods maps two per RecyclerView row: row p shows item 2p on the left and
 * item 2p+1 on the right. When the list has an odd count, the right cell of the last row is
 * hidden. getItemCount and onBindViewHolder must agree on this pairing. Each cell shows the first
 * image, name, synopsis, a price formatted by product_type and the product_yajin text. Tapping a
 * cell opens GGoodsDetailActivity with that map serialized to JSON.
 */
package com.garderio.cosplay.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.garderio.cosplay.R;
import com.garderio.cosplay.tools.GlideHelper;
import com.garderio.qmlkit.tools.GDisplay;
import com.garderio.qmlkit.tools.GRead;
import com.garderio.qmlkit.view.GImageLoader;

import java.util.List;
import java.util.Map;

public class GDoubleGoodsAdapter extends RecyclerView.Adapter<GDoubleGoodsAdapter.ViewHolder> {

    Context context;
    /**
     * The caller's list is held by reference, not copied; each entry is one product as a map of
     * field names to values, read through GRead.
     */
    List<Map<String, Object>> list;

    public GDoubleGoodsAdapter(Context context, List<Map<String, Object>> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public GDoubleGoodsAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_home_goods, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The corner radius comes from GDisplay.dip2px with 5 and is applied to both image cells
        // on every bind.
        int radius= GDisplay.dip2px(context,5);
        holder.leftImgView.getImageView().setBorderRadius(radius);
        // Row position p maps to list indices 2p and 2p+1; position 2, for example, shows items 4
        // and 5.
        final int index=position*2;
        final Map leftGoodsInfo=list.get(index);
        List<Object> leftImgs=GRead.getList("product_img",leftGoodsInfo);
        // Only the first product_img entry is loaded, and the cast throws unless it is a String;
        // with no images, no load is started.
        if(leftImgs.size()>0){
            GlideHelper.CreatedGlide().load((String)leftImgs.get(0)).into(holder.leftImgView.getImageView());
        }
        holder.leftTitleLa.setText(GRead.getStr("product_name",leftGoodsInfo));
        holder.leftDescLa.setText(GRead.getStr("product_synopsis",leftGoodsInfo));
        // Type 6 shows the price with a fixed suffix and hides the tip label; any other type uses
        // a different prefix and suffix and shows the tip.
        if(GRead.getInt("product_type",leftGoodsInfo)==6){
            holder.leftPriceLa.setText(GRead.getStr("product_price",leftGoodsInfo)+"（Q糖）");
            holder.leftTipLa.setVisibility(View.GONE);
        }else {
            holder.leftPriceLa.setText("￥"+GRead.getStr("product_price",leftGoodsInfo)+"/天");
            holder.leftTipLa.setVisibility(View.VISIBLE);
        }
        // The tip text is set on both branches but is visible only when the type is not 6.
        String depositStr=GRead.getStr("product_yajin",leftGoodsInfo);
        holder.leftTipLa.setText("押金："+depositStr);
        holder.leftGoodsImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(context,GGoodsDetailActivity.class);
                Bundle bundle=new Bundle();
                // The map travels as a JSON string in the Bundle; GGoodsDetailActivity parses it
                // back and reads its id when no KEY_DETAIL_ID is given.
                bundle.putString(GGoodsDetailActivity.KEY_DETAIL_JSON,new Gson().toJson(leftGoodsInfo));
                intent.putExtras(bundle);
                context.startActivity(intent);
            }
        });

        // Guards the odd-length tail: with 5 items the last row has index 4, and 5 is not below 5,
        // so the right cell is hidden.
        if (index + 1 < list.size()) {
            // Set back to VISIBLE on every bind because a recycled holder may come from a last row
            // that hid this cell.
            holder.rightGoodsImg.setVisibility(View.VISIBLE);
            holder.rightImgView.getImageView().setBorderRadius(radius);
            final Map rightGoodsInfo = list.get(index + 1);
            List<Object> rightImg = GRead.getList("product_img", rightGoodsInfo);
            if (rightImg.size() > 0) {
                GlideHelper.CreatedGlide().load((String)rightImg.get(0)).into(holder.rightImgView.getImageView());
            }

            holder.rightTitleLa.setText(GRead.getStr("product_name", rightGoodsInfo));
            holder.rightDescLa.setText(GRead.getStr("product_synopsis", rightGoodsInfo));
            if (GRead.getInt("product_type", rightGoodsInfo) == 6) {
                holder.rightPriceLa.setText(GRead.getStr("product_price", rightGoodsInfo)+"（Q糖）");
                holder.rightTipLa.setVisibility(View.GONE);
            } else {
                holder.rightPriceLa.setText("￥"+GRead.getStr("product_price", rightGoodsInfo)+"/天");
                holder.rightTipLa.setVisibility(View.VISIBLE);
            }
            String rightDepositStr = GRead.getStr("product_yajin", rightGoodsInfo);
            holder.rightTipLa.setText("押金："+rightDepositStr);
            holder.rightGoodsImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent=new Intent(context,GGoodsDetailActivity.class);
                    Bundle bundle=new Bundle();
                    bundle.putString(GGoodsDetailActivity.KEY_DETAIL_JSON,new Gson().toJson(rightGoodsInfo));
                    intent.putExtras(bundle);
                    context.startActivity(intent);
                }
            });
        } else {
            holder.rightGoodsImg.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        // Rounds size/2 up: 5 items give 2 + 1 = 3 rows, 4 items give 2, and an empty list gives
        // 0, so onBindViewHolder is never called.
        int size = list.size();
        // each row shows two goods
        int count= size / 2 + (size % 2 == 0 ? 0 : 1);
        return count;
    }

    /**
     * Looks up the views of both cells once, when the holder is created, so each bind only sets
     * data.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            leftGoodsImg = itemView.findViewById(R.id.leftGoodsImg);
            leftImgView = itemView.findViewById(R.id.leftImgView);
            leftTitleLa = itemView.findViewById(R.id.leftTitleLa);
            leftDescLa = itemView.findViewById(R.id.leftDescLa);
            leftPriceLa = itemView.findViewById(R.id.leftPriceLa);
            leftTipLa=itemView.findViewById(R.id.leftTipLa);
            rightGoodsImg = itemView.findViewById(R.id.rightGoodsImg);
            rightImgView = itemView.findViewById(R.id.rightImgView);
            rightTitleLa = itemView.findViewById(R.id.rightTitleLa);
            rightDescLa = itemView.findViewById(R.id.rightDescLa);
            rightPriceLa = itemView.findViewById(R.id.rightPriceLa);
            rightTipLa=itemView.findViewById(R.id.rightTipLa);
        }

        /**
         * The ConstraintLayout roots of each cell take the click listeners, and on the right side
         * the visibility toggle as well.
         */
        ConstraintLayout leftGoodsImg;
        GImageLoader leftImgView;
        TextView leftTitleLa, leftDescLa, leftPriceLa,leftTipLa;
        ConstraintLayout rightGoodsImg;
        GImageLoader rightImgView;
        TextView rightTitleLa, rightDescLa, rightPriceLa,rightTipLa;
    }
}
