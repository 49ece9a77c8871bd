/*
 * Feeds a RecyclerView home page where position 0 is a header and every later row shows two goods
 * side by side, taken in pairs from the list given to the constructor. On every bind, the header
 * is rebuilt in code from three lists that are set separately: an icon grid with two fixed entries
 * appended, a horizontal strip of hot IP images, and a horizontal rank strip of goods. Views made
 * in code get ids from one running base, so ConstraintLayout constraints can point at siblings by
 * id. Taps open detail, list or member screens, passing the tapped map or list as Gson JSON in the
 * intent extras. The setters do not notify the adapter, so the caller must trigger a rebind before
 * new header data appears.
 */
package com.garderio.cosplay.home;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Constraints;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.garderio.cosplay.R;
import com.garderio.cosplay.mine.GMemberActivity;
import com.garderio.cosplay.timeline.ActionActivity;
import com.garderio.cosplay.timeline.GTimeLineZoneActivity;
import com.garderio.cosplay.tools.GlideHelper;
import com.garderio.qmlkit.tools.GDisplay;
import com.garderio.qmlkit.tools.GRead;
import com.garderio.qmlkit.view.GImageLoader;
import com.garderio.qmlkit.view.GImgLabel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GHomeGoodsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Returned by getItemViewType for position 0; onCreateViewHolder inflates the header layout
     * only for this value.
     */
    public static final int ITEM_TYPE_HEADER = 0;
    /**
     * Type of every position after 0; any type other than ITEM_TYPE_HEADER gets the two-goods row
     * layout.
     */
    public static final int ITEM_TYPE_CONTENT = 1;
    public static final int ITEM_TYPE_BOTTOM = 2;

    /**
     * Goods for the content rows, read two per row; it is held by reference, so getItemCount
     * follows the size of the caller's list.
     */
    List<Map<String, Object>> list;
    Context context;

    /**
     * Both arguments are kept as given; context is used for inflating, for resources and for every
     * startActivity call in the click handlers.
     */
    public GHomeGoodsAdapter(Context context, List<Map<String, Object>> list) {
        this.list = list;
        this.context = context;
    }

    /**
     * Entries for the header icon grid; this list is owned by the adapter and refilled by
     * setNeedleTypeList.
     */
    List<Map<String, Object>> needleTypeList = new ArrayList<>();

    /**
     * Copies arr rather than keeping it, then appends two fixed entries that carry cosType and a
     * local resId, so they always come last in the grid and take the click branches keyed on
     * cosType. arr must not be null, because addAll would throw. A second call clears the list
     * first, so the fixed entries are not duplicated.
     */
    public void setNeedleTypeList(List<Map<String, Object>> arr) {
        needleTypeList.clear();
        needleTypeList.addAll(arr);

        Map<String, Object> memberMap = new HashMap<>();
        memberMap.put("name", "会员");
        memberMap.put("cosType", "member");
        memberMap.put("resId", R.mipmap.huiyun1);
        needleTypeList.add(memberMap);

        Map<String, Object> inviteMap = new HashMap<>();
        inviteMap.put("name", "商城");
        inviteMap.put("cosType", "invate");
        inviteMap.put("resId", R.mipmap.yaoqing1);
        needleTypeList.add(inviteMap);

    }


    /**
     * Hot IP entries; the header bind reads an icon URL and a name from each one.
     */
    List<Map<String, Object>> hotIPList = new ArrayList<>();

    /**
     * Keeps the caller's list itself, unlike setNeedleTypeList; later changes to it show on the
     * next header bind and in the JSON sent on a tap.
     */
    public void setHotIPList(List<Map<String, Object>> arr) {
        this.hotIPList = arr;
    }

    /**
     * Goods for the horizontal rank strip in the header, kept apart from list.
     */
    List<Map<String, Object>> goodsList = new ArrayList<>();

    /**
     * Stores the reference as given and issues no notify.
     */
    public void setGoodsList(List<Map<String, Object>> arr) {
        this.goodsList = arr;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Only the header type gets item_home_header; every other type falls to the goods row.
        if (viewType == ITEM_TYPE_HEADER) {
            View mHeaderView = LayoutInflater.from(context).inflate(R.layout.item_home_header, parent, false);
            return new HeaderViewHolder(mHeaderView);
        } else {
            View view = LayoutInflater.from(context).inflate(R.layout.item_home_goods, parent, false);
            return new ViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ViewHolder) {
            // Corner radius in pixels for 5dp rounding, reused for the right image below.
            int radius = GDisplay.dip2px(context, 5);
            ((ViewHolder) holder).leftImgView.getImageView().setBorderRadius(radius);
            // each content row shows two goods; row 0 is the header
            int index = (position - 1) * 2;
            // Worked example: position 3 reads index 4 on the left and index 5 on the right. The
            // left item always exists because getItemCount adds an extra row only for an odd
            // leftover item.
            Map<String, Object> itemMap = list.get(index);
            List<Object> storeImgList = GRead.getList("product_img", itemMap);
            // Only the first image URL is shown; an empty list goes to the clearing branch.
            if (storeImgList.size() > 0) {
                GlideHelper.CreatedGlide().load((String) storeImgList.get(0)).into(((ViewHolder) holder).leftImgView.getImageView());
            } else {
                // A null model clears the recycled view and drops its earlier load.
                GlideHelper.CreatedGlide().load((String) null).into(((ViewHolder) holder).leftImgView.getImageView());
            }
            ((ViewHolder) holder).leftTitleLa.setText(GRead.getStr("product_name", itemMap));
            ((ViewHolder) holder).leftDescLa.setText(GRead.getStr("product_synopsis", itemMap));
            // Type 6 prices get the Q糖 suffix and hide the deposit label; other types show a
            // per-day yuan price with the deposit label visible.
            if (GRead.getInt("product_type", itemMap) == 6) {
                ((ViewHolder) holder).leftPriceLa.setText(GRead.getStr("product_price", itemMap) + "（Q糖）");
                ((ViewHolder) holder).leftTipLa.setVisibility(View.GONE);
            } else {
                ((ViewHolder) holder).leftPriceLa.setText("￥" + GRead.getStr("product_price", itemMap)+ "/天");
                ((ViewHolder) holder).leftTipLa.setVisibility(View.VISIBLE);
            }
            // The deposit text is set whether or not the label is shown.
            String deposit = GRead.getStr("product_yajin", itemMap);
            ((ViewHolder) holder).leftTipLa.setText("押金：￥" + deposit);
            ((ViewHolder) holder).leftGoodsImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // itemMap is serialized when the item is tapped, not when it is bound, and is
                    // sent under KEY_DETAIL_JSON for the detail screen.
                    Intent intent = new Intent(context, GGoodsDetailActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString(GGoodsDetailActivity.KEY_DETAIL_JSON, new Gson().toJson(itemMap));
                    intent.putExtras(bundle);
                    context.startActivity(intent);
                }
            });
            // The right slot is filled only when a next item exists. With 5 goods, the row at
            // position 3 has index 4, the check 5 < 5 fails, and the right cell is hidden.
            // Visibility is set on both paths because holders are recycled.
            if (index + 1 < list.size()) {
                ((ViewHolder) holder).rightGoodsImg.setVisibility(View.VISIBLE);
                ((ViewHolder) holder).rightImgView.getImageView().setBorderRadius(radius);
                Map<String, Object> rightItemMap = list.get(index + 1);
                List<Object> rightStoreImgList = GRead.getList("product_img", rightItemMap);
                if (rightStoreImgList.size() > 0) {
                    GlideHelper.CreatedGlide().load((String) rightStoreImgList.get(0)).into(((ViewHolder) holder).rightImgView.getImageView());
                } else {
                    GlideHelper.CreatedGlide().load((String) null).into(((ViewHolder) holder).rightImgView.getImageView());
                }
                ((ViewHolder) holder).rightTitleLa.setText(GRead.getStr("product_name", rightItemMap));
                ((ViewHolder) holder).rightDescLa.setText(GRead.getStr("product_synopsis", rightItemMap));
                // Same price and deposit rule as the left cell.
                if (GRead.getInt("product_type", rightItemMap) == 6) {
                    ((ViewHolder) holder).rightPriceLa.setText(GRead.getStr("product_price", rightItemMap) + "（Q糖）");
                    ((ViewHolder) holder).rightTipLa.setVisibility(View.GONE);
                } else {
                    ((ViewHolder) holder).rightPriceLa.setText("￥" + GRead.getStr("product_price", rightItemMap)+ "/天");
                    ((ViewHolder) holder).rightTipLa.setVisibility(View.VISIBLE);
                }
                String rightDeposit = GRead.getStr("product_yajin", rightItemMap);
                ((ViewHolder) holder).rightTipLa.setText("押金：￥" + rightDeposit);
                ((ViewHolder) holder).rightGoodsImg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The listener captures rightItemMap, so each half of the row opens its
                        // own goods.
                        Intent intent = new Intent(context, GGoodsDetailActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString(GGoodsDetailActivity.KEY_DETAIL_JSON, new Gson().toJson(rightItemMap));
                        intent.putExtras(bundle);
                        context.startActivity(intent);
                    }
                });
            } else {
                ((ViewHolder) holder).rightGoodsImg.setVisibility(View.GONE);
            }
        }
        // The three header containers are emptied and refilled on each bind, so no recycled header
        // keeps old children, images or listeners.
        if (holder instanceof HeaderViewHolder) {
            // Base for the ids of views made in code. The grid takes the first
            // needleTypeList.size() values, the hot IP strip takes the next hotIPList.size(), and
            // the rank strip counts on from there.
            int kID = 1114128;

            ((HeaderViewHolder)holder).headerView.setVisibility(View.VISIBLE);
            ((HeaderViewHolder)holder).headerView.removeAllViews();

            // Lays labels out four per row: the first row is a horizontal chain across the parent,
            // and each later label hangs under the label in its column above.
            for (int i = 0;i < needleTypeList.size();i++) {
                Map<String, Object> item = needleTypeList.get(i);
                // Ids are consecutive, so a label can reach its neighbours as labelId - 1 and
                // labelId + 1.
                int labelId = kID + i;
                GImgLabel imgLabel = new GImgLabel(context);
                imgLabel.setId(labelId);
                imgLabel.setStyle(imgLabel.STYLE_TOP);
                imgLabel.setSpan(GDisplay.dip2px(context,5));
                imgLabel.setImgHeight(GDisplay.dip2px(context,40));
                imgLabel.setImgWidth(GDisplay.dip2px(context,40));
                imgLabel.makeLayout();
                imgLabel.getLabel().setTextColor(Color.parseColor("#666666"));
                String name = GRead.getStr("name",item);
                imgLabel.getLabel().setText(name);
                imgLabel.getLabel().setTextSize(TypedValue.COMPLEX_UNIT_DIP,13);
                int resId = GRead.getInt("resId",item);
                // Entries whose resId reads as 0 load their icon URL with Glide; the two appended
                // entries use their bundled drawable instead.
                if (resId == 0) {
                    String imgIcon = GRead.getStr("icon",item);
                    GlideHelper.CreatedGlide().load(imgIcon).into(imgLabel.getImgLoader().getImageView());
                } else {
                    Drawable d = context.getResources().getDrawable(resId);
                    imgLabel.getImgLoader().getImageView().setImageDrawable(d);
                }
                ConstraintLayout.LayoutParams lp = new Constraints.LayoutParams(
                        Constraints.LayoutParams.WRAP_CONTENT,
                        Constraints.LayoutParams.WRAP_CONTENT
                );
                // i/4 == 0 holds for i from 0 to 3, which is the first row.
                if (i/4 == 0) {
                    //第一排图标
                    lp.topToTop = Constraints.LayoutParams.PARENT_ID;
                    // Only the chain head carries the chain style.
                    if (i%4 == 0) {
                        //第一个
                        lp.horizontalChainStyle = ConstraintLayout.LayoutParams.CHAIN_SPREAD_INSIDE;
                        lp.leftToLeft = Constraints.LayoutParams.PARENT_ID;
                    } else {
                        // Linking to the previous label's id gives the chain its left-to-right
                        // order.
                        lp.leftToRight = labelId - 1;
                    }
                    // The fourth label closes the chain on the parent's right edge.
                    if (i%4 == 3) {
                        lp.rightToRight = Constraints.LayoutParams.PARENT_ID;
                    } else {
                        // The pre-increment only yields the next label's id; this label's own id
                        // was already set above, so the change does not affect it.
                        lp.rightToLeft = ++labelId;
                    }
                } else {
                    // later rows align under the label four positions earlier
                    labelId = labelId - 4;
                    // For i = 5, labelId becomes base + 1, so the label sits under the second
                    // label and takes its left and right edges, which keeps the column.
                    lp.topToBottom = labelId;
                    lp.leftToLeft = labelId;
                    lp.rightToRight = labelId;
                }
                // Every label, including those in the first row, gets a 10dp top margin.
                lp.setMargins(0,GDisplay.dip2px(context,10),0,0);
                ((HeaderViewHolder)holder).headerView.addView(imgLabel,lp);
                // Read at bind time and captured for the click, where it is sent as JSON to the
                // timeline zone screen.
                List<Object> childrenArr = GRead.getList("children",item);
                imgLabel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Entries without a cosType open the activity screen when named 活动 and the
                        // timeline zone otherwise. When cosType is set, only invate and member
                        // open anything, and other values do nothing.
                        String cosType = GRead.getStr("cosType",item);
                        if (TextUtils.isEmpty(cosType)) {
                            if (name.equals("活动")) {
                                Intent intent = new Intent(context, ActionActivity.class);
                                context.startActivity(intent);
                            } else {
                                Intent intent = new Intent(context, GTimeLineZoneActivity.class);
                                Bundle bundle = new Bundle();
                                bundle.putString("JSON_DATA",new Gson().toJson(childrenArr));
                                intent.putExtras(bundle);
                                context.startActivity(intent);
                            }
                        } else {
                            if (cosType.equals("invate")) {
                                Intent intent = new Intent(context, GMemeberExchangeActivity.class);
                                context.startActivity(intent);
                            }
                            if (cosType.equals("member")) {
                                Intent intent = new Intent(context, GMemberActivity.class);
                                context.startActivity(intent);
                            }
                        }
                    }
                });

            }

            //热门IP
            kID = 1114128 + needleTypeList.size();
            ((HeaderViewHolder)holder).ipContentView.setVisibility(View.VISIBLE);
            ((HeaderViewHolder)holder).ipContentView.removeAllViews();
            // Builds one horizontal row of 120x80dp images, each chained to the id of the previous
            // image with a 15dp gap.
            for (int i = 0;i < hotIPList.size(); i++) {
                int iconId = kID + i;
                GImageLoader iconImg = new GImageLoader(context);
                iconImg.setId(iconId);
                ConstraintLayout.LayoutParams iconlp = new Constraints.LayoutParams(
                        GDisplay.dip2px(context,120),
                        GDisplay.dip2px(context,80)
                );
                Map<String, Object> item = hotIPList.get(i);
                iconImg.getImageView().setBorderRadius(GDisplay.dip2px(context,5));
                GlideHelper.CreatedGlide().load(GRead.getStr("icon",item)).into(iconImg.getImageView());
                if (i == 0) {
                    //第一块
                    iconlp.leftToLeft = Constraints.LayoutParams.PARENT_ID;
                } else {
                    // iconId - 1 is the previous image, because ids in this strip are consecutive.
                    iconlp.leftToRight = iconId-1;
                    iconlp.setMargins(GDisplay.dip2px(context,15),0,0,0);
                }
                iconlp.topToTop = Constraints.LayoutParams.PARENT_ID;
                iconlp.bottomToBottom = Constraints.LayoutParams.PARENT_ID;
                ((HeaderViewHolder)holder).ipContentView.addView(iconImg,iconlp);

                // The title is a sibling of the image, not its child, and is laid over it by
                // constraints.
                TextView titleLa = new TextView(context);
                titleLa.setText(GRead.getStr("name",item));
                titleLa.setGravity(Gravity.CENTER);
                titleLa.setTextSize(TypedValue.COMPLEX_UNIT_DIP,13);
                titleLa.setTextColor(android.graphics.Color.parseColor("#FFFFFF"));
                titleLa.setBackground(context.getResources().getDrawable(R.drawable.bg_ip_title));
                ConstraintLayout.LayoutParams titlelp = new Constraints.LayoutParams(
                        0, GDisplay.dip2px(context,20)
                );
                // Width 0 with both sides tied to the image makes the 20dp title strip exactly as
                // wide as the image and pins it to the image's bottom edge.
                titlelp.leftToLeft = iconId;
                titlelp.rightToRight = iconId;
                titlelp.bottomToBottom = iconId;
                ((HeaderViewHolder)holder).ipContentView.addView(titleLa,titlelp);

                // Copy of i for the anonymous listener, which can only capture effectively final
                // locals.
                int ii = i;
                iconImg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(context, GGoodListActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("KEY_TITLE", "热门IP");
                        // The whole list is sent with the tapped position, so the list screen gets
                        // every hot IP and knows which one was chosen.
                        bundle.putString("KEY_TYPE_LIST_JSON", new Gson().toJson(hotIPList));
                        bundle.putInt("INDEX", ii);
                        intent.putExtras(bundle);
                        context.startActivity(intent);
                    }
                });

            }


            //商品排行
            kID = kID + hotIPList.size();
            ((HeaderViewHolder)holder).rankContentView.setVisibility(View.VISIBLE);
            ((HeaderViewHolder)holder).moreLa.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(context, GGoodsRankActivity.class);
                    context.startActivity(intent);
                }
            });
            ((HeaderViewHolder)holder).rankContentView.removeAllViews();
            // Each ranked goods gets its own container. Ids step by 5 per item, so the container,
            // its image at parentId + 1 and its title at parentId + 2 never clash with the next
            // item's ids.
            for (int i = 0;i < goodsList.size();i++) {

                // Worked example: for i = 2 the container is kID + 10, its image kID + 11 and its
                // title kID + 12, and it chains to kID + 5, the container of item 1.
                int parentId = kID + i*5;

                ConstraintLayout layout = new ConstraintLayout(context);
                layout.setId(parentId);
                ConstraintLayout.LayoutParams lp = new ConstraintLayout.LayoutParams(
                        ConstraintLayout.LayoutParams.WRAP_CONTENT,
                        ConstraintLayout.LayoutParams.WRAP_CONTENT
                );
                if (i == 0) {
                    lp.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID;
                } else {
                    lp.leftToRight = parentId - 5;
                    lp.setMargins(GDisplay.dip2px(context,15),0,0,0);
                }
                ((HeaderViewHolder)holder).rankContentView.addView(layout,lp);

                Map<String, Object> item = goodsList.get(i);

                //goodsImg
                GImageLoader goodsImg = new GImageLoader(context);
                goodsImg.setId(parentId+1);
                goodsImg.getImageView().setBorderRadius(GDisplay.dip2px(context,5));
                List<Object> imgList = GRead.getList("product_img",item);
                // When the image list is empty, no clearing call is needed, because this loader
                // was just created.
                if (imgList.size() > 0) {
                    GlideHelper.CreatedGlide().load((String) imgList.get(0)).into(goodsImg.getImageView());
                }
                ConstraintLayout.LayoutParams lp2 = new ConstraintLayout.LayoutParams(
                        GDisplay.dip2px(context,80),
                        GDisplay.dip2px(context,80)
                );
                lp2.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID;
                lp2.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID;
                lp2.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
                layout.addView(goodsImg,lp2);

                //titleLa
                TextView titleLa = new TextView(context);
                titleLa.setText(GRead.getStr("product_name",item));
                titleLa.setId(parentId+2);
                titleLa.setLines(1);
                titleLa.setEllipsize(TextUtils.TruncateAt.END);
                titleLa.setTextSize(TypedValue.COMPLEX_UNIT_DIP,13);
                titleLa.setTextColor(android.graphics.Color.parseColor("#333333"));
                // Width 0 between the image's edges keeps the title within the 80dp image width,
                // cut to one line with an ellipsis.
                ConstraintLayout.LayoutParams llpp = new Constraints.LayoutParams(
                        0,ConstraintLayout.LayoutParams.WRAP_CONTENT
                );
                llpp.leftToLeft = parentId+1;
                llpp.rightToRight = parentId+1;
                llpp.topToBottom = parentId+1;
                llpp.setMargins(0,GDisplay.dip2px(context,5),0,0);
                layout.addView(titleLa,llpp);

                //moneyLa
                TextView moneyLa = new TextView(context);
                // Same type 6 price rule as the content rows, with no deposit line.
                if (GRead.getInt("product_type",item) == 6) {
                    moneyLa.setText(GRead.getStr("product_price",item) + "（Q糖）");
                } else {
                    moneyLa.setText("￥" + GRead.getStr("product_price",item)+ "/天");
                }
                moneyLa.setTextSize(TypedValue.COMPLEX_UNIT_DIP,13);
                moneyLa.setTextColor(context.getResources().getColor(R.color.red));
                ConstraintLayout.LayoutParams llpp3 = new Constraints.LayoutParams(
                        ConstraintLayout.LayoutParams.WRAP_CONTENT,
                        ConstraintLayout.LayoutParams.WRAP_CONTENT
                );
                llpp3.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID;
                llpp3.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID;
                // Placed below the title by its id, parentId + 2, and centred in the container.
                llpp3.topToBottom = parentId+2;
                llpp3.setMargins(0,GDisplay.dip2px(context,5),0,0);
                layout.addView(moneyLa,llpp3);

                // The whole container is the tap target and opens the same detail screen as a
                // content row, with this item's map.
                layout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(context, GGoodsDetailActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString(GGoodsDetailActivity.KEY_DETAIL_JSON, new Gson().toJson(item));
                        intent.putExtras(bundle);
                        context.startActivity(intent);
                    }
                });

            }

        }
    }

    @Override
    public int getItemCount() {
        int contentSize = list.size();
        // One header position plus one row per pair, rounded up: 5 goods give 2 + 1 + 1 = 4
        // positions, and an empty list gives 1, the header alone.
        return contentSize / 2 + (contentSize % 2 != 0 ? 1 : 0) + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Only position 0 is the header; getItemCount reserves it even when there are no goods.
        if (position == 0) {
            return ITEM_TYPE_HEADER;
        } else {
            return ITEM_TYPE_CONTENT;
        }
    }

    /**
     * Holds the containers of item_home_header that onBindViewHolder clears and refills, plus the
     * more link for the rank strip.
     */
    class HeaderViewHolder extends RecyclerView.ViewHolder {

        //head
        ConstraintLayout headerView;
        //ip内容
        ConstraintLayout ipContentView;
        //排行
        ConstraintLayout rankContentView;
        TextView moreLa;

        public HeaderViewHolder(View itemView) {
            super(itemView);
            headerView = itemView.findViewById(R.id.headerView);
            ipContentView = itemView.findViewById(R.id.ipContentView);
            rankContentView = itemView.findViewById(R.id.rankContentView);
            moreLa = itemView.findViewById(R.id.moreLa);
        }

    }


    /**
     * One content row: a left and a right goods cell, each with image, title, description, price
     * and tip views.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        ConstraintLayout leftGoodsImg;
        GImageLoader leftImgView;
        TextView leftTitleLa, leftDescLa, leftPriceLa, leftTipLa;

        /**
         * Hidden in onBindViewHolder when the row has no second item.
         */
        ConstraintLayout rightGoodsImg;
        GImageLoader rightImgView;
        TextView rightTitleLa, rightDescLa, rightPriceLa, rightTipLa;

        public ViewHolder(View itemView) {
            super(itemView);
            leftGoodsImg = itemView.findViewById(R.id.leftGoodsImg);
            leftImgView = itemView.findViewById(R.id.leftImgView);
            leftTitleLa = itemView.findViewById(R.id.leftTitleLa);
            leftDescLa = itemView.findViewById(R.id.leftDescLa);
            leftPriceLa = itemView.findViewById(R.id.leftPriceLa);
            leftTipLa = itemView.findViewById(R.id.leftTipLa);

            rightGoodsImg = itemView.findViewById(R.id.rightGoodsImg);
            rightImgView = itemView.findViewById(R.id.rightImgView);
            rightTitleLa = itemView.findViewById(R.id.rightTitleLa);
            rightDescLa = itemView.findViewById(R.id.rightDescLa);
            rightPriceLa = itemView.findViewById(R.id.rightPriceLa);
            rightTipLa = itemView.findViewById(R.id.rightTipLa);
        }

    }

}
