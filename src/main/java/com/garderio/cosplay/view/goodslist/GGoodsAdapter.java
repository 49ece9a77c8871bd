/*
 * Fills product rows of a RecyclerView from a list of maps that it holds by reference, so rows
 * change only after the owner edits that list and notifies the adapter. Each bind sets the first
 * product image, name, synopsis and price. A nonzero open_discount adds an original-price label
 * and a member discount label, and shows a computed price. Tapping a row serializes the whole map
 * to JSON with Gson and hands it to GGoodsDetailActivity.
 */
package com.garderio.cosplay.view.goodslist;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.garderio.cosplay.R;
import com.garderio.cosplay.home.GGoodsDetailActivity;
import com.garderio.cosplay.tools.GlideHelper;
import com.garderio.qmlkit.tools.GRead;
import com.garderio.qmlkit.view.GImageLoader;

import java.util.List;
import java.util.Map;

public class GGoodsAdapter extends RecyclerView.Adapter<GGoodsAdapter.ViewHolder> {

    /**
     * Context used both to inflate rows and to start the detail activity when a row is tapped.
     */
    Context context;
    /**
     * Held, not copied: the owner changes it and then calls a notify method.
     */
    List<Map<String, Object>> list;

    public GGoodsAdapter(Context context, List<Map<String, Object>> list) {
        this.context = context;
        this.list = list;
    }
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_goods, parent, false);
        return new GGoodsAdapter.ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Map<String, Object> info = list.get(position);

        // Only the first entry is loaded, and it is cast to String before it is passed to Glide.
        List<Object> imgList = GRead.getList("product_img", info);
        if(imgList.size() > 0){
            GlideHelper.CreatedGlide().load((String) imgList.get(0)).into(holder.imgView.getImageView());
        }

        String titleStr = GRead.getStr("product_name", info);
        String subTitleStr = GRead.getStr("product_synopsis", info);
        String priceStr = GRead.getStr("product_price", info);
        holder.titleLa.setText(titleStr);
        holder.descLa.setText(subTitleStr);

        // An open_discount of 0 selects the plain price, and any other value takes the discount
        // branch. A product_type of 6 hides the unit label in both branches.
        int discountFlag = GRead.getInt("open_discount", info);
        int productType = GRead.getInt("product_type", info);

        if(discountFlag == 0){ //没有会员折扣
            holder.oldPriceLa.setVisibility(View.GONE);
            holder.discountLa.setVisibility(View.GONE);

            holder.priceLa.setText(priceStr);
            if(productType == 6){
                holder.priceUnitLa.setVisibility(View.GONE);
            }else{
                holder.priceUnitLa.setVisibility(View.VISIBLE);
            }
        }else{
            holder.oldPriceLa.setVisibility(View.VISIBLE);
            holder.discountLa.setVisibility(View.VISIBLE);
            holder.priceUnitLa.setVisibility(productType == 6 ? View.GONE : View.VISIBLE);


            String discountStr = GRead.getStr("noble_discount", info);

            // Type 6 also drops the "/天" suffix from the original price.
            if(productType == 6){
                holder.oldPriceLa.setText("￥" + priceStr);
            }else{
                holder.oldPriceLa.setText("￥" + priceStr + "/天");
            }

            // The shown price is the price times the discount ratio, with two decimals, and the
            // label shows the ratio times ten. For price "12.0" and discount "0.95" the row reads
            // "11.40" and "会员9.5折".
            try {
                Double priceNum = Double.parseDouble(priceStr);   //12.0
                Double discountNum =  Double.parseDouble(discountStr);     // 0.95
                holder.priceLa.setText(String.format("%.2f", priceNum * discountNum));

                holder.discountLa.setText(String.format("会员%.1f折", discountNum * 10));

            } catch (Exception e) {
                // This branch runs when either string fails to parse, including when it is null.
                // The discount label is then hidden and the raw price is shown, while the
                // original-price label set above stays visible.
                holder.discountLa.setVisibility(View.GONE);
                holder.priceLa.setText(priceStr);
            }

        }


        // info is captured on each bind, so a tap sends the map that was bound to this row.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, GGoodsDetailActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString(GGoodsDetailActivity.KEY_DETAIL_JSON, new Gson().toJson(info));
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
     * Looks up the row's views once per inflated item, so binds do not search the view tree again.
     */
    class ViewHolder extends RecyclerView.ViewHolder{

        public ViewHolder(View v) {
            super(v);
            this.imgView = v.findViewById(R.id.imgView);
            this.titleLa = v.findViewById(R.id.titleLa);
            this.descLa = v.findViewById(R.id.descLa);
            this.priceLa = v.findViewById(R.id.priceLa);
            this.priceUnitLa = v.findViewById(R.id.priceUnitLa);
            this.oldPriceLa = v.findViewById(R.id.oldPriceLa);
            this.discountLa = v.findViewById(R.id.discountLa);

        }

        GImageLoader imgView;
        TextView titleLa;
        TextView descLa;
        TextView priceLa;
        TextView priceUnitLa;
        TextView oldPriceLa;
        TextView discountLa;
    }



}
