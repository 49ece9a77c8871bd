/*
 * Binds a list of order maps to item_order rows in a RecyclerView. Each row shows the product
 * image, name, purchase time, size and price, plus a set of buttons. onBindViewHolder reads every
 * field through GRead and chooses which of the apply, cancel-apply and return buttons to show from
 * status, refund_count, product_type and pay_type. All four buttons report to the single
 * OrderHandleListener given through setOrderHandleListener. The adapter keeps the caller's list
 * reference, so any change to that list needs the usual RecyclerView notify call from the caller.
 */
package com.garderio.cosplay.home.order;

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

import java.util.List;
import java.util.Map;

public class GOrderAdapter extends RecyclerView.Adapter<GOrderAdapter.ViewHolder> {
    /**
     * One callback per row button; each receives the bound order's whole map.
     */
    public interface OrderHandleListener {
        void gotoDetail(Map<String, Object> info);

        void applyRefund(Map<String, Object> info);

        void cancelApplyRefund(Map<String, Object> info);

        void returnAction(Map<String, Object> info);
    }

    Context context = null;
    List<Map<String, Object>> list = null;

    public GOrderAdapter(Context context, List<Map<String, Object>> list) {
        this.context = context;
        this.list = list;
    }

    /**
     * Stays null until setOrderHandleListener is called, and clicks are ignored while it is null.
     * The click handlers read this field at click time, so a listener set after binding still
     * works.
     */
    private OrderHandleListener orderHandleListener = null;

    class ViewHolder extends RecyclerView.ViewHolder {
        GImageView goodsImgView;
        TextView nameLa;
        TextView timeLa;
        TextView sizeLa;
        TextView priceLa;
        TextView detailBtn;
        TextView returnBtn;
        TextView applyBtn;
        TextView applyCancelBtn;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            goodsImgView = itemView.findViewById(R.id.goodsImgView);
            nameLa = itemView.findViewById(R.id.nameLa);
            timeLa = itemView.findViewById(R.id.timeLa);
            sizeLa = itemView.findViewById(R.id.sizeLa);
            priceLa = itemView.findViewById(R.id.priceLa);
            detailBtn = itemView.findViewById(R.id.detailBtn);
            returnBtn = itemView.findViewById(R.id.returnBtn);
            applyBtn = itemView.findViewById(R.id.applyBtn);
            applyCancelBtn = itemView.findViewById(R.id.applyCancelBtn);
        }
    }

    @NonNull
    @Override
    public GOrderAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_order, parent, false);

        return new GOrderAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull GOrderAdapter.ViewHolder holder, int position) {
        // Rows are recycled, so the three optional buttons start hidden on every bind and only the
        // branches below turn them on. A status outside 0 to 4 leaves all three hidden.
        holder.returnBtn.setVisibility(View.GONE);
        holder.applyBtn.setVisibility(View.GONE);
        holder.applyCancelBtn.setVisibility(View.GONE);

        Map<String, Object> info = list.get(position);
        // product_img arrives either as one string or as a list. For a list, the first entry is
        // loaded, and an empty list clears the image so that a recycled row does not keep the
        // previous order's picture.
        Object imgJson = info.get("product_img");
        if (imgJson instanceof String) {
            GlideHelper.CreatedGlide().load(imgJson).into(holder.goodsImgView);
        } else {
            List<Object> imgs = GRead.getList("product_img", info);
            if (imgs.size() > 0) {
                GlideHelper.CreatedGlide().load(imgs.get(0)).into(holder.goodsImgView);
            } else {
                holder.goodsImgView.setImageDrawable(null);
            }
        }
        // For pay_type "qpay", the size label is hidden here and the return button is hidden after
        // the status checks.
        String payType = GRead.getStr("pay_type", info);
        if(payType.equals("qpay")){
            holder.sizeLa.setVisibility(View.GONE);
        }else {
            holder.sizeLa.setVisibility(View.VISIBLE);
        }

        String name = GRead.getStr("product_name", info);
        holder.nameLa.setText(name);
        String time = GRead.getStr("buy_time", info);
        holder.timeLa.setText("购买时间：" + time);
        String size = GRead.getStr("size", info);
        holder.sizeLa.setText("尺码：" + size);
        String price = GRead.getStr("actual_price", info);
        holder.priceLa.setText(price);
        // Button rules by status: 0 shows apply only when refund_count is 0; 1 does the same and
        // also shows return; 2 shows apply when refund_count is 0 and cancel-apply otherwise; 3
        // and 4 show none. For example, status 2 with refund_count 1 shows only cancel-apply.
        int status = GRead.getInt("status", info);
        if (status == 0) {
            Double refundCount = GRead.getDouble("refund_count", info);
            if (refundCount == 0) {
                holder.applyBtn.setVisibility(View.VISIBLE);
            } else {
                holder.applyBtn.setVisibility(View.GONE);
            }
            holder.applyCancelBtn.setVisibility(View.GONE);
            holder.returnBtn.setVisibility(View.GONE);
        }
        if (status == 1) {
            Double refundCount = GRead.getDouble("refund_count", info);
            if (refundCount == 0) {
                holder.applyBtn.setVisibility(View.VISIBLE);
            } else {
                holder.applyBtn.setVisibility(View.GONE);
            }
            holder.applyCancelBtn.setVisibility(View.GONE);
            holder.returnBtn.setVisibility(View.VISIBLE);
        }
        if (status == 2) {
            Double refundCount = GRead.getDouble("refund_count", info);
            if (refundCount == 0) {
                holder.applyCancelBtn.setVisibility(View.GONE);
                holder.applyBtn.setVisibility(View.VISIBLE);
            } else {
                holder.applyCancelBtn.setVisibility(View.VISIBLE);
                holder.applyBtn.setVisibility(View.GONE);
            }
            holder.returnBtn.setVisibility(View.GONE);
        }
        if (status == 3) {
            holder.applyBtn.setVisibility(View.GONE);
            holder.returnBtn.setVisibility(View.GONE);
            holder.applyCancelBtn.setVisibility(View.GONE);
        }
        if (status == 4) {
            holder.applyBtn.setVisibility(View.GONE);
            holder.returnBtn.setVisibility(View.GONE);
            holder.applyCancelBtn.setVisibility(View.GONE);
        }
        // These overrides run after the status checks, so product_type 6 or pay_type "qpay" hides
        // the return button even when status is 1.
        int productType = GRead.getInt("product_type",info);
        if(productType == 6){
            holder.returnBtn.setVisibility(View.GONE);
        }
        if(payType.equals("qpay")){
            holder.returnBtn.setVisibility(View.GONE);
        }

        // The listeners are replaced on every bind and capture that bind's info, so a recycled
        // row's buttons always report the order currently shown in it.
        holder.detailBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (orderHandleListener != null) {
                    orderHandleListener.gotoDetail(info);
                }
            }
        });

        holder.applyBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (orderHandleListener != null) {
                    orderHandleListener.applyRefund(info);
                }
            }
        });
        holder.applyCancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (orderHandleListener != null) {
                    orderHandleListener.cancelApplyRefund(info);
                }
            }
        });
        holder.returnBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (orderHandleListener != null) {
                    orderHandleListener.returnAction(info);
                }
            }
        });
    }


    @Override
    public int getItemCount() {
        // list must not be null, because its size is read directly here.
        return list.size();
    }

    public void setOrderHandleListener(OrderHandleListener listener) {
        orderHandleListener = listener;
    }
}
