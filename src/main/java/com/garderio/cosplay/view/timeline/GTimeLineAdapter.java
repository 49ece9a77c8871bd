/*
 * Feeds a RecyclerView with a timeline in which adapter position 0 is a header row and every later
 * position p shows the post map at list index p-1. Binding the header builds, in code, a
 * horizontal strip of cards from the top-tweets list and a vertical stack of action item views
 * from the actions list. Each post row fills the inflated item layout from map keys read through
 * GRead. For posts without a video, makeImgContentView rebuilds the image block's child views and
 * constraints on every bind, according to the image count. Taps open profile, category, detail or
 * image-preview screens, and the like button edits the post map in place, rebinds the row and then
 * reports the change through UserNet.
 */
package com.garderio.cosplay.view.timeline;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.constraintlayout.widget.Constraints;
import androidx.recyclerview.widget.RecyclerView;

import cc.shinichi.library.ImagePreview;
import cc.shinichi.library.bean.ImageInfo;

import cn.jzvd.JzvdStd;

import com.lqr.audio.AudioPlayManager;
import com.lqr.audio.IAudioPlayListener;
import com.garderio.cosplay.GPub;
import com.garderio.cosplay.R;
import com.garderio.cosplay.mine.GUserProfileActivity;
import com.garderio.cosplay.net.UserNet;
import com.garderio.cosplay.timeline.GTimeLineDetailActivity;
import com.garderio.cosplay.timeline.GTweetCatActivity;
import com.garderio.cosplay.tools.GlideHelper;
import com.garderio.qmlkit.tools.GDisplay;
import com.garderio.qmlkit.tools.GRead;
import com.garderio.qmlkit.view.GImageLoader;
import com.garderio.qmlkit.view.GImageView;
import com.garderio.qmlkit.view.GImgLabel;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

public class GTimeLineAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Post maps shared by reference with the caller; row position p reads index p-1, likeAction
     * writes back into these maps, and changes reach the screen only through the adapter's notify
     * calls.
     */
    List<Map<String, Object>> list;
    Context context;
    /**
     * Controls only the visibility of each post's category label; it is read at bind time, so a
     * change shows on rows bound afterwards.
     */
    private boolean showCat = true;

    /**
     * Base for the ids of views created in code: image cells use base+0 to base+8 and the header
     * cards start at base+4083; ids are needed so ConstraintSet and the constraint fields can
     * point at sibling views.
     */
    private final int IMAGE_BASE_ID = 1179696;
    /**
     * Both lists start empty and are replaced by reference in their setters, which call no notify
     * method, so new data appears on the next header bind or, for actions, after refActionView.
     */
    private List<Map<String, Object>> topTweets = new ArrayList<>();
    private List<Map<String, Object>> actions = new ArrayList<>();

    /**
     * The container the action views were last built into, so refActionView can rebuild them
     * without a full rebind; it stays null until the header row has been bound once.
     */
    ConstraintLayout activityLayout = null;

    /**
     * Keeps the caller's context for inflating layouts, building views in code and starting
     * activities, and keeps the list without copying it.
     */
    public GTimeLineAdapter(Context context, List<Map<String, Object>> list) {
        this.context = context;
        this.list = list;
    }

    public void setShowCat(boolean show) {
        showCat = show;
    }

    /**
     * Only stores the list; call refActionView or rebind the header to show it.
     */
    public void setActions(List<Map<String, Object>> actions) {
        this.actions = actions;
    }

    public void setTopTweets(List<Map<String, Object>> tops) {
        this.topTweets = tops;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // View type 1 comes only from position 0 in getItemViewType; any other type inflates the
        // post layout.
        if (viewType == 1) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_top, parent, false);
            return new TopViewHolder(view);
        }
        View view = LayoutInflater.from(context).inflate(R.layout.item_time_line, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Grid shapes picked by image count: One to Three for exactly that many, Four for 4 to 8
     * images (only the first four are shown), Nine for 9 or more (only the first nine are shown),
     * Zero for none.
     */
    enum ImageLayoutType {
        One, Two, Three, Four, Nine, Zero
    }

    /**
     * Rebuilds the image block of a recycled post row: each cell is a fresh GImageLoader added
     * under a fixed id after any old view with that id is removed, then a ConstraintSet cloned
     * from the container positions the cells. A tap on cell i opens the preview at index i over
     * the whole list, not only the shown cells; for example 6 images give type Four and four
     * cells, and tapping the fourth opens the browser at index 3 of all six. Every entry is cast
     * to String, so a non-String item throws ClassCastException.
     */
    void makeImgContentView(ConstraintLayout mContenView, List<Object> list) {
        ImageLayoutType type = ImageLayoutType.Zero;
        int length = list.size();
        if (length == 1) type = ImageLayoutType.One;
        if (length == 2) type = ImageLayoutType.Two;
        if (length == 3) type = ImageLayoutType.Three;
        if (length > 3 && length < 9) type = ImageLayoutType.Four;
        if (length > 8) type = ImageLayoutType.Nine;
        // With no images the block is hidden and the method returns early; its old children stay
        // attached but invisible until a later bind rebuilds them.
        if (type == ImageLayoutType.Zero) {

            mContenView.setVisibility(View.GONE);
            return;
        } else
            mContenView.setVisibility(View.VISIBLE);


        // dp values are turned into pixels once per call: a 10dp corner radius and a 3dp gap
        // between cells.
        int corner = GDisplay.dip2px(context, 10);
        int spacing = GDisplay.dip2px(context, 3);
        // Nine layout: the container wraps its content and each of the nine cells keeps a 1:1
        // ratio, so the grid height follows its width.
        if (type == ImageLayoutType.Nine) {//这种情况较为固定，单独处理
            //改变组布局的尺寸
            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) mContenView.getLayoutParams();
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            mContenView.setLayoutParams(params);
            //创建组布局中的子控件
            for (int i = 0; i < 9; i++) {
                int id = IMAGE_BASE_ID + i;
                // Removing any old view with the same id first keeps a recycled container from
                // holding two children under one id.
                mContenView.removeView(mContenView.findViewById(id));
                GImageLoader v = new GImageLoader(context);
                v.setId(id);
                // A size of 0 by 0 means match constraint, so the cells take their size only from
                // the ConstraintSet links applied below.
                mContenView.addView(v, new Constraints.LayoutParams(0, 0));
                int finalI = i;
                v.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showImgBrowser(finalI, list);
                    }
                });
                // Radii are reset to zero, then only the outer corners of the 3x3 grid are
                // rounded: cell 0 top-left, 2 top-right, 6 bottom-left, 8 bottom-right.
                v.getImageView().setBorderRadius(0);
                if (i == 0) {
                    v.getImageView().setLeftTopBorderRadius(corner);
                }
                if (i == 2) {
                    v.getImageView().setRightTopBorderRadius(corner);
                }
                if (i == 6) {
                    v.getImageView().setLeftBottomBorderRadius(corner);
                }
                if (i == 8) {
                    v.getImageView().setRightBottomBorderRadius(corner);
                }
                v.getImageView().setImageDrawable(null);
                String url = (String) list.get(i);
                // Only URLs that start with "http" and contain "abc." get the resize query
                // appended for the grid; showImgBrowser receives the list entries unchanged, so
                // the preview loads the plain URL.
                if (url.startsWith("http") && url.contains("abc.")) url += "?imageView2/2/w/300";
                v.getImageView().setScaleType(ImageView.ScaleType.CENTER_CROP);
                GlideHelper.CreatedGlide().load(url).into(v.getImageView());
            }
            //构建约束
            ConstraintSet set = new ConstraintSet();
            // Cloning copies the constraints of the current children, including the new cells, so
            // applyTo below doesn't drop what the other children already had.
            set.clone(mContenView); //拿到当前的约束集
            // Cell i sits at row i/3 and column i%3. For example, i=4 is row 1, column 1: its top
            // is tied 3dp below cell 1 (id-3), its bottom to the top of cell 7 (id+3), its left to
            // cell 3 and its right to cell 5. Row 0 is tied to the parent top, row 2 to the parent
            // bottom, column 0 to the parent left and column 2 to the parent right.
            for (int i = 0; i < 9; i++) {
                int id = IMAGE_BASE_ID + i;
                //行约束
                int row = i / 3;
                if (row == 0) {
                    set.connect(id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP); //0行约束顶部
                    if (row == 2) {
                        set.connect(id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM);
                    } else {
                        set.connect(id, ConstraintSet.BOTTOM, id + 3, ConstraintSet.TOP, spacing);
                    }
                } else {
                    set.connect(id, ConstraintSet.TOP, id - 3, ConstraintSet.BOTTOM, spacing);
                    if (row == 2) {
                        set.connect(id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM);
                    } else {
                        set.connect(id, ConstraintSet.BOTTOM, id + 3, ConstraintSet.TOP, spacing);
                    }
                }
                //列约束
                int col = i % 3;
                if (col == 0) {
                    set.connect(id, ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.LEFT);
                    if (col == 2) {
                        set.connect(id, ConstraintSet.RIGHT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT);
                    } else {
                        set.connect(id, ConstraintSet.RIGHT, id + 1, ConstraintSet.LEFT, spacing);
                    }
                } else {
                    set.connect(id, ConstraintSet.LEFT, id - 1, ConstraintSet.RIGHT, spacing);
                    if (col == 2) {
                        set.connect(id, ConstraintSet.RIGHT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT);
                    } else {
                        set.connect(id, ConstraintSet.RIGHT, id + 1, ConstraintSet.LEFT, spacing);
                    }
                }
                // The square ratio, together with the width set by the column links, fixes each
                // cell's height.
                set.setDimensionRatio(id, "1:1");
            }
            set.applyTo(mContenView);
            return;
        }
        // The other types create count cells, from one to four.
        int count = 0;
        if (type == ImageLayoutType.One) count = 1;
        if (type == ImageLayoutType.Two) count = 2;
        if (type == ImageLayoutType.Three) count = 3;
        if (type == ImageLayoutType.Four) count = 4;
        //创建子view
        for (int i = 0; i < count; i++) {
            int id = IMAGE_BASE_ID + i;
            mContenView.removeView(mContenView.findViewById(id));
            GImageLoader v = new GImageLoader(context);
            v.setId(id);
            mContenView.addView(v, new Constraints.LayoutParams(0, 0));
            int finalI = i;
            v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showImgBrowser(finalI, list);
                }
            });
            v.getImageView().setBorderRadius(0);
            // Rounding follows the outer edge of the shape: cell 0 always rounds its left corners
            // and, when alone, all four; cell 1 rounds top-right and, in Two, bottom-right; cell 2
            // rounds bottom-right only in Three; cell 3 always rounds bottom-right.
            if (i == 0) {
                v.getImageView().setLeftTopBorderRadius(corner);
                v.getImageView().setLeftBottomBorderRadius(corner);
                if (type == ImageLayoutType.One) {
                    v.getImageView().setRightBottomBorderRadius(corner);
                    v.getImageView().setRightTopBorderRadius(corner);
                }
            }
            if (i == 1) {
                v.getImageView().setRightTopBorderRadius(corner);
                if (type == ImageLayoutType.Two)
                    v.getImageView().setRightBottomBorderRadius(corner);
            }
            if (i == 2 && type == ImageLayoutType.Three) {
                v.getImageView().setRightBottomBorderRadius(corner);
            }
            if (i == 3) {
                v.getImageView().setRightBottomBorderRadius(corner);
            }
            v.getImageView().setImageDrawable(null);
            String url = (String) list.get(i);
            if (url.startsWith("http") && url.contains("abc.")) url += "?imageView2/2/w/300";
            v.getImageView().setScaleType(ImageView.ScaleType.CENTER_CROP);
            GlideHelper.CreatedGlide().load(url).into(v.getImageView());
        }
        //构建约束
        ConstraintSet set = new ConstraintSet();
        set.clone(mContenView);
        //改变组布局的尺寸
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) mContenView.getLayoutParams();
        // Height 0 with ratio 685:380 lets the container take its height from its width, so one to
        // four images always fill a box of the same shape.
        params.height = 0;
        params.dimensionRatio = "685:380";
        mContenView.setLayoutParams(params);
        // Resulting shapes: One fills the box; Two puts cells 0 and 1 side by side; Three keeps
        // cell 0 as the full-height left column with 1 above 2 on the right; Four does the same
        // but splits the lower right into cells 2 and 3, with 2 starting at cell 1's left edge and
        // 3 aligned to 2's top.
        for (int i = 0; i < count; i++) {
            int id = IMAGE_BASE_ID + i;
            if (i == 0) {
                set.connect(id, ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.LEFT);
                set.connect(id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP);
                set.connect(id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM);
                if (type == ImageLayoutType.One) {
                    set.connect(id, ConstraintSet.RIGHT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT);
                } else {
                    set.connect(id, ConstraintSet.RIGHT, id + 1, ConstraintSet.LEFT, spacing);
                }
            }
            if (i == 1) {
                set.connect(id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP);
                set.connect(id, ConstraintSet.LEFT, id - 1, ConstraintSet.RIGHT, spacing);
                set.connect(id, ConstraintSet.RIGHT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT);
                if (type == ImageLayoutType.Two) {
                    set.connect(id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM);
                } else {
                    set.connect(id, ConstraintSet.BOTTOM, id + 1, ConstraintSet.TOP, spacing);
                }
            }
            if (i == 2) {
                set.connect(id, ConstraintSet.LEFT, id - 1, ConstraintSet.LEFT);
                set.connect(id, ConstraintSet.TOP, id - 1, ConstraintSet.BOTTOM, spacing);
                set.connect(id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM);
                if (type == ImageLayoutType.Three) {
                    set.connect(id, ConstraintSet.RIGHT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT);
                } else {
                    set.connect(id, ConstraintSet.RIGHT, id + 1, ConstraintSet.LEFT, spacing);
                }
            }
            if (i == 3) {
                set.connect(id, ConstraintSet.LEFT, id - 1, ConstraintSet.RIGHT, spacing);
                set.connect(id, ConstraintSet.RIGHT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT);
                set.connect(id, ConstraintSet.TOP, id - 1, ConstraintSet.TOP);
                set.connect(id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM);
            }
        }
        set.applyTo(mContenView);
        //去掉其余图片
        for (int index = count; index < 9; index++) {
            GImageLoader img = mContenView.findViewById(IMAGE_BASE_ID + index);
            if (img != null) {
                mContenView.removeView(img);
            }
        }
    }


    /**
     * Each entry becomes an ImageInfo whose original and thumbnail URL are the same string, and
     * the preview opens at the tapped index.
     */
    void showImgBrowser(int index, List<Object> list) {
        List<ImageInfo> imgInfos = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            ImageInfo imageInfo = new ImageInfo();
            imageInfo.setOriginUrl((String) list.get(i));
            imageInfo.setThumbnailUrl((String) list.get(i));
            imgInfos.add(imageInfo);
        }
        ImagePreview.getInstance()
                .setContext(context)
                .setIndex(index)
                .setImageInfoList(imgInfos)
                .start();
    }

    /**
     * Passes the user id under the key "id" in the extras bundle.
     */
    void gotoProfile(int userId) {
        Intent intent = new Intent(context, GUserProfileActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("id", userId);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }


    /**
     * Call after setActions to redraw the action items in place; before the header has been bound
     * this does nothing.
     */
    public void refActionView() {
        if (activityLayout != null) {
            makeActionView(activityLayout);
        }
    }

    /**
     * Stores the container first so refActionView can reach it. Each action gets a GActionItemView
     * with id 2232355 + i*10, stretched to the parent width and stacked under the previous item
     * (id - 10); for example, the third action gets 2232375 and sits below 2232365.
     */
    private void makeActionView(ConstraintLayout activityLayout) {
        this.activityLayout = activityLayout;
        if (actions != null && actions.size() > 0) {
            // Clearing all children first keeps a rebuild from stacking a second copy of the
            // items.
            activityLayout.removeAllViews();
            activityLayout.setVisibility(View.VISIBLE);
            for (int i = 0; i < actions.size(); i++) {
                int id = 2232355 + i * 10;
                GActionItemView topView = new GActionItemView(context);
                topView.makeView(actions.get(i), false);
                topView.setId(id);

                int finalI = i;
                // When an item view reports a new map, it replaces the entry at that item's index
                // in the actions list, and the listener, if set, receives the whole list.
                topView.setDataChanged(new Function1<Map<String, Object>, Unit>() {
                    @Override
                    public Unit invoke(Map<String, Object> stringObjectMap) {
                        GTimeLineAdapter.this.actions.set(finalI, stringObjectMap);
                        if (onActionDataChangedListener != null) {
                            onActionDataChangedListener.didChanged(actions);
                        }
                        return null;
                    }
                });

                ConstraintLayout.LayoutParams param = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
                param.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID;
                param.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID;
                if (i == 0) {
                    param.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
                } else {
                    param.topToBottom = id - 10;
                }
                activityLayout.addView(topView, param);
            }
        } else {
            // With no actions the container is only hidden; its old children are left in place.
            activityLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public long getItemId(int position) {
        // The header row gets a random id on each call: Math.random()*9+1 lies in [1,10), so the
        // cast gives a value from 100000 to 999999; other rows use RecyclerView.Adapter's default,
        // NO_ID.
        if (position == 0) {
            double r = Math.random() * 9 + 1;
            return (int) (r * 100000);
        }
        return super.getItemId(position);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Log.e("onBindViewHolder", "onBindViewHolder: " + position);
        // Header bind: rebuilds the top-tweet strip, then the action stack, and returns before the
        // post-row code.
        if (position == 0) {
            TopViewHolder mHolder = (TopViewHolder) holder;
            if (topTweets != null && topTweets.size() > 0) {

                // Old cards are removed before the strip is rebuilt, because the same header
                // holder is bound again.
                mHolder.recommendContentView.removeAllViews();
                mHolder.recommendContentView.setVisibility(View.VISIBLE);

                int viewWidth = GDisplay.dip2px(context, 115);
                // Each card is 115dp wide and wraps its content in height, centred vertically in
                // the strip by top and bottom links to the parent.
                for (int i = 0; i < topTweets.size(); i++) {
                    Map<String, Object> model = topTweets.get(i);
                    // Each card reserves ten ids from IMAGE_BASE_ID + 4083 + i*10 and uses five:
                    // group at base, image base+1, name base+2, collect row base+3, content
                    // base+4; card 1 runs from 1183789 to 1183793. Cards chain left to right: card
                    // 0 against the parent's left edge, each later card 5dp right of the previous
                    // group (id - 10).
                    int id = IMAGE_BASE_ID + 4083 + i * 10;
                    ShadowViewGroup group = new ShadowViewGroup(context);
                    int deltaLength = GDisplay.dip2px(context, 5);
                    group.setDeltaLength(deltaLength);
                    group.setShadowRadius(GDisplay.dip2px(context, 10));
                    group.setCornerRadius(GDisplay.dip2px(context, 10));
                    group.setId(id);
                    ConstraintLayout.LayoutParams groupParam = new ConstraintLayout.LayoutParams(viewWidth, ConstraintLayout.LayoutParams.WRAP_CONTENT);
                    int logDelta = GDisplay.dip2px(context, 5);
                    if (i == 0) {
                        groupParam.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID;
                        groupParam.setMargins(0, 0, 0, 0);
                    } else {
                        groupParam.leftToRight = id - 10;
                        groupParam.setMargins(logDelta, 0, 0, 0);
                    }
                    groupParam.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
                    groupParam.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
                    mHolder.recommendContentView.addView(group, groupParam);

                    ConstraintLayout logLa = new ConstraintLayout(context);
                    Drawable bg = context.getResources().getDrawable(R.drawable.bg_time_line_action);
                    logLa.setBackground(bg);
                    int tId = GRead.getInt("id", model);
                    // Opens the detail screen with the tweet id; KEY_POSITION carries the adapter
                    // position, which is 0 for every card here.
                    logLa.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(context, GTimeLineDetailActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putInt(GTimeLineDetailActivity.KEY_ID, tId);
                            bundle.putInt(GTimeLineDetailActivity.KEY_POSITION, position);
                            intent.putExtras(bundle);
                            context.startActivity(intent);
                        }
                    });
                    // This clickable body fills the card's width and carries the background
                    // drawable; all card content is added to it rather than to the shadow group.
                    group.addView(logLa, new ShadowViewGroup.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT));
                    id++;
                    GImageView logImageView = new GImageView(context);
                    logImageView.setBorderRadius(GDisplay.dip2px(context, 10));
                    logImageView.setId(id);
                    // Width fills the card, and height 0 with ratio 210:145 lets the width set the
                    // image height.
                    ConstraintLayout.LayoutParams logImageViewConstriant = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, 0);
                    logImageViewConstriant.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID;
                    logImageViewConstriant.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
                    logImageViewConstriant.dimensionRatio = "210:145";
                    logLa.addView(logImageView, logImageViewConstriant);
                    List<Object> list = GRead.getList("image_part", model);

                    // Cards show the first image of "image_part", with the launcher icon while
                    // loading, on error, or when the list is empty.
                    if (list.size() > 0) {
                        GlideHelper.CreatedGlide().load((String) list.get(0))
                                .placeholder(R.mipmap.ic_launcher)
                                .error(R.mipmap.ic_launcher)
                                .into(logImageView);
                    } else {
                        logImageView.setImageDrawable(context.getDrawable(R.mipmap.ic_launcher));
                    }


                    //添加课程名称
                    id++;
                    // Name line: a single ellipsized line stretched between the card's left edge
                    // and the collect row (id + 1), directly under the image (id - 1).
                    String courseName = GRead.getStr("realm_name", model);
                    TextView nameTextView = new TextView(context);
                    nameTextView.setId(id);
                    nameTextView.setTextColor(Color.parseColor("#42A8AA"));
                    nameTextView.setText(courseName);
                    nameTextView.setLines(1);
                    nameTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
                    nameTextView.setEllipsize(TextUtils.TruncateAt.END);
                    ConstraintLayout.LayoutParams nameTextViewConstriant = new ConstraintLayout.LayoutParams(0, ConstraintLayout.LayoutParams.WRAP_CONTENT);
                    nameTextViewConstriant.setMargins(GDisplay.dip2px(context, 5), GDisplay.dip2px(context, 5), GDisplay.dip2px(context, 5), 0);
                    nameTextViewConstriant.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID;
                    nameTextViewConstriant.rightToLeft = id + 1;
                    nameTextViewConstriant.topToBottom = id - 1;
                    logLa.addView(nameTextView, nameTextViewConstriant);

                    //添加收藏内容
                    LinearLayout collectView = new LinearLayout(context);
                    collectView.setGravity(Gravity.CENTER);
                    collectView.setId(id + 1);
                    collectView.setOrientation(LinearLayout.HORIZONTAL);
                    ConstraintLayout.LayoutParams collectViewConstriant = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
                    // The collect row sits right of the name and is centred on it vertically by
                    // tying both its top and bottom to the name's id.
                    collectViewConstriant.leftToRight = id;
                    collectViewConstriant.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID;
                    collectViewConstriant.bottomToBottom = id;
                    collectViewConstriant.topToTop = id;
                    collectViewConstriant.setMargins(0, 0, GDisplay.dip2px(context, 5), 0);
                    logLa.addView(collectView, collectViewConstriant);

                    ImageView collectImgView = new ImageView(context);
                    collectImgView.setImageDrawable(context.getResources().getDrawable(R.mipmap.icon_collect));
                    collectView.addView(collectImgView, new LinearLayout.LayoutParams(GDisplay.dip2px(context, 10), GDisplay.dip2px(context, 10)));
                    // The "info_sc_count" number is shown as plain text next to the icon.
                    int collectCount = GRead.getInt("info_sc_count", model);
                    TextView collectTextView = new TextView(context);
                    collectTextView.setText(collectCount + "");
                    collectTextView.setTextColor(Color.parseColor("#666666"));
                    collectTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10);
                    LinearLayout.LayoutParams collectTextViewConstriant = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    collectTextViewConstriant.leftMargin = GDisplay.dip2px(context, 5);
                    collectView.addView(collectTextView, collectTextViewConstriant);


                    // Two increments step past the collect row's id, so the content text gets
                    // base+4 and id - 1 points at the collect row above it.
                    id++;
                    id++;
                    String courseContent = GRead.getStr("study_content", model);
                    TextView contentTextView = new TextView(context);
                    contentTextView.setId(id);
                    contentTextView.setTextColor(Color.parseColor("#666666"));
                    contentTextView.setText(courseContent);
                    contentTextView.setLines(2);
                    contentTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10);
                    contentTextView.setEllipsize(TextUtils.TruncateAt.END);
                    ConstraintLayout.LayoutParams contentTextViewConstriant = new ConstraintLayout.LayoutParams(0, ConstraintLayout.LayoutParams.WRAP_CONTENT);
                    contentTextViewConstriant.setMargins(GDisplay.dip2px(context, 5), GDisplay.dip2px(context, 5), GDisplay.dip2px(context, 5), GDisplay.dip2px(context, 10));
                    contentTextViewConstriant.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID;
                    contentTextViewConstriant.topToBottom = id - 1;
                    contentTextViewConstriant.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID;
                    // Tying the content's bottom to the parent with a 10dp margin makes this text
                    // set the card's wrap-content height.
                    contentTextViewConstriant.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;

                    logLa.addView(contentTextView, contentTextViewConstriant);
                }
            } else {
                // With no top tweets only the strip is hidden; its children from an earlier bind
                // stay attached.
                mHolder.recommendContentView.setVisibility(View.GONE);
            }
            // The action stack is built even when the strip is hidden, and this call is where
            // activityLayout first gets set.
            makeActionView(mHolder.contentView);
            return;
        }


        if (position == 0) {
            TopViewHolder mHolder = (TopViewHolder) holder;
            if (topTweets != null && topTweets.size() > 0) {
                mHolder.contentView.removeAllViews();
                mHolder.contentView.setVisibility(View.VISIBLE);


                TextView topText = new TextView(context);
                topText.setText("热门话题");
                topText.setId(IMAGE_BASE_ID + 13152);
                topText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
                topText.setTextColor(Color.parseColor("#666666"));
                ConstraintLayout.LayoutParams topTextParam = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);


                int leftMargin = GDisplay.dip2px(context, 10);
                int margin = GDisplay.dip2px(context, 15);

                topTextParam.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID;
                topTextParam.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
                topTextParam.setMargins(leftMargin, margin, 0, 0);
                mHolder.contentView.addView(topText, topTextParam);

                for (int i = 0; i < topTweets.size(); i++) {
                    Map<String, Object> model = topTweets.get(i);

                    String avatar = GRead.getStr("user_head_sculpture", model);
                    String content = GRead.getStr("study_content", model);
                    int commentCount = GRead.getInt("study_repount", model);
                    int heatCount = GRead.getInt("study_heat", model);


                    Log.e("text", "test:" + model);
                    int id = IMAGE_BASE_ID + 13162 + i * 10; //头部留10个游标

                    int tId = GRead.getInt("id", model);
                    ConstraintLayout itemLayout = new ConstraintLayout(context);
                    itemLayout.setId(id);
                    itemLayout.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(context, GTimeLineDetailActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putInt(GTimeLineDetailActivity.KEY_ID, tId);
                            intent.putExtras(bundle);
                            context.startActivity(intent);
                        }
                    });
                    ConstraintLayout.LayoutParams itemLayoutConstriant = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
                    itemLayoutConstriant.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID;
                    itemLayoutConstriant.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID;
                    if (i == 0) {
                        itemLayoutConstriant.topToBottom = topText.getId();
                    } else {
                        itemLayoutConstriant.topToBottom = id - 10;
                    }
                    itemLayoutConstriant.setMargins(leftMargin, margin, margin, 0);
                    mHolder.contentView.addView(itemLayout, itemLayoutConstriant);

                    GImageView imageView = new GImageView(context);
                    imageView.setBorderRadius(GDisplay.dip2px(context, 5));
                    int imgId = id + 1;
                    imageView.setId(imgId);
                    ConstraintLayout.LayoutParams imgConstriant = new ConstraintLayout.LayoutParams(GDisplay.dip2px(context, 60), GDisplay.dip2px(context, 60));
                    imgConstriant.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID;
                    imgConstriant.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;

                    itemLayout.addView(imageView, imgConstriant);
                    GlideHelper.CreatedGlide().load(avatar).
                            placeholder(R.mipmap.mine_iv_defaul_header)
                            .error(R.mipmap.mine_iv_defaul_header).into(imageView);


                    //添加内容
                    TextView textView = new TextView(context);
                    textView.setText(content);
                    int contentId = id + 2;
                    textView.setId(contentId);
                    textView.setMaxLines(1);
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
                    textView.setTextColor(Color.parseColor("#333333"));
                    ConstraintLayout.LayoutParams textViewConstriant = new ConstraintLayout.LayoutParams(0, ConstraintLayout.LayoutParams.WRAP_CONTENT);
                    textViewConstriant.leftToRight = imgId;
                    textViewConstriant.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID;
                    textViewConstriant.topToTop = imgId;
                    textViewConstriant.setMargins(leftMargin, 0, margin, 0);
                    itemLayout.addView(textView, textViewConstriant);

                    //添加评论和点赞
                    LinearLayout bottomPartView = new LinearLayout(context);

                    bottomPartView.setOrientation(LinearLayout.HORIZONTAL);
                    ConstraintLayout.LayoutParams bottomPartViewConstriant = new ConstraintLayout.LayoutParams(0, ConstraintLayout.LayoutParams.WRAP_CONTENT);
                    bottomPartViewConstriant.leftToRight = imgId;
                    bottomPartViewConstriant.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID;
                    bottomPartViewConstriant.bottomToBottom = imgId;
                    bottomPartViewConstriant.setMargins(leftMargin, 0, margin, 0);
                    itemLayout.addView(bottomPartView, bottomPartViewConstriant);

                    ImageView commentImgView = new ImageView(context);
                    commentImgView.setImageDrawable(context.getResources().getDrawable(R.mipmap.info_pl));
                    bottomPartView.addView(commentImgView, new LinearLayout.LayoutParams(GDisplay.dip2px(context, 25), GDisplay.dip2px(context, 25)));

                    TextView commentTextView = new TextView(context);
                    commentTextView.setText(commentCount + "");
                    commentTextView.setTextColor(Color.parseColor("#666666"));
                    commentTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
                    LinearLayout.LayoutParams commentTextViewConstriant = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    commentTextViewConstriant.leftMargin = GDisplay.dip2px(context, 5);
                    bottomPartView.addView(commentTextView, commentTextViewConstriant);

                    ImageView heatImageView = new ImageView(context);
                    heatImageView.setImageDrawable(context.getResources().getDrawable(R.mipmap.kan));
                    LinearLayout.LayoutParams heatImgViewConstriant = new LinearLayout.LayoutParams(GDisplay.dip2px(context, 25), GDisplay.dip2px(context, 25));
                    heatImgViewConstriant.leftMargin = GDisplay.dip2px(context, 20);
                    bottomPartView.addView(heatImageView, heatImgViewConstriant);

                    TextView heatTextView = new TextView(context);
                    heatTextView.setText(heatCount + "");
                    heatTextView.setTextColor(Color.parseColor("#666666"));
                    heatTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
                    LinearLayout.LayoutParams heatTextViewConstriant = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    heatTextViewConstriant.leftMargin = GDisplay.dip2px(context, 5);
                    bottomPartView.addView(heatTextView, heatTextViewConstriant);
                }
            } else {
                mHolder.contentView.setVisibility(View.GONE);
            }
            return;
        }

        // Post rows are offset by one because position 0 is the header.
        Map<String, Object> model = list.get(position - 1);
        ViewHolder mHolder = (ViewHolder) holder;
        //添加用户名
        String userName = GRead.getStr("user_nick_name", model);
        String tag = GRead.getStr("tags", model);

        // With a tag, the label reads name, two spaces, tag, and only the tag is recoloured and
        // scaled to 0.8125; "Ann" and "cos" give "Ann  cos", length 8, so both spans cover 5 to 8.
        SpannableString nickName = new SpannableString(userName);
        if (!TextUtils.isEmpty(tag)) {
            nickName = new SpannableString(userName + "  " + tag);
            nickName.setSpan(new ForegroundColorSpan(Color.parseColor("#42A8AA")),
                    nickName.length() - tag.length(), nickName.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            nickName.setSpan(new RelativeSizeSpan(0.8125f),
                    nickName.length() - tag.length(), nickName.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        }

        mHolder.nameLa.setText(nickName);

        //添加课程名称
        String catInfo = GRead.getStr("realm_name", model);
        // The realm name is wrapped in # signs, and showCat decides whether the label is laid out
        // at all.
        mHolder.catLa.setText("#" + catInfo + "#");
        mHolder.catLa.setVisibility(showCat ? View.VISIBLE : View.GONE);

        // A category tap opens GTweetCatActivity with the "tory_id" value passed as "id".
        int categoryId = GRead.getInt("tory_id", model);
        mHolder.catLa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, GTweetCatActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("id", categoryId);
                intent.putExtras(bundle);
                context.startActivity(intent);
            }
        });

        //添加时间
        String adapterTime = GRead.getStr("adapter_time", model);
        mHolder.timeLa.setText(adapterTime);
        //添加内容
        String content = GRead.getStr("study_content", model).replaceAll("\r|\n", "");
        mHolder.contentLa.setText(content);
        //添加头像
        String avatar = GRead.getStr("user_head_sculpture", model);
        // The default avatar is set first so a recycled row doesn't show the previous user's
        // picture while Glide loads; the same image is the placeholder and error fallback.
        mHolder.photoImgView.getImageView().setImageDrawable(context.getResources().getDrawable(R.mipmap.mine_iv_defaul_header));
        GlideHelper.CreatedGlide().load(avatar).error(R.mipmap.mine_iv_defaul_header)
                .placeholder(R.mipmap.mine_iv_defaul_header).into(mHolder.photoImgView.getImageView());
        //图片信息
        List<Object> list = GRead.getList("image_part", model);


        boolean noVideo = true;

        //视频信息
        String video = GRead.getStr("study_video", model);


        // A video counts only when the string is non-empty and longer than five characters;
        // anything shorter hides the player.
        if (TextUtils.isEmpty(video) || video.length() <= 5) {
            mHolder.videoStd.setVisibility(View.GONE);
        } else {
            // With a video the image grid is not rebuilt, because noVideo turns false, and the
            // first entry of "image_part", if any, is loaded as the player's poster with
            // centre-crop.
            noVideo = false;
            mHolder.imgContentView.setVisibility(View.VISIBLE);
            mHolder.videoStd.setVisibility(View.VISIBLE);
            mHolder.videoStd.setUp(video, "");
            if (list.size() > 0) {
                mHolder.videoStd.posterImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                GlideHelper.CreatedGlide().load(list.get(0)).into(mHolder.videoStd.posterImageView);
            }
        }
        //音频信息
        String study_voice = GRead.getStr("study_voice", model);
        String voiceTime = GRead.getStr("study_voice_time", model);
        // The same five-character rule applies to audio; without audio the click listener is
        // cleared so a recycled row can't replay an earlier post's voice.
        if (TextUtils.isEmpty(study_voice) || study_voice.length() <= 5) {
            mHolder.audioView.setOnClickListener(null);
            mHolder.audioImgView.setVisibility(View.GONE);
            mHolder.audioTimeLa.setVisibility(View.GONE);
            mHolder.audioView.setVisibility(View.GONE);
        } else {
            mHolder.imgContentView.setVisibility(View.VISIBLE);
            mHolder.audioImgView.setVisibility(View.VISIBLE);
            mHolder.audioTimeLa.setVisibility(View.VISIBLE);
            mHolder.audioView.setVisibility(View.VISIBLE);
            // Shows the "study_voice_time" value with a double quote appended.
            mHolder.audioTimeLa.setText(voiceTime + "\"");
            //动画停在最后一帧
            GifDrawable gifDrawable = (GifDrawable) mHolder.audioImgView.getDrawable();
            gifDrawable.seekToFrame(gifDrawable.getNumberOfFrames() - 1);
            gifDrawable.stop();
            //点击事件
            mHolder.audioView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Playback goes to the AudioPlayManager singleton; onStart runs the GIF, and
                    // onStop or onComplete parks it on its last frame again.
                    AudioPlayManager.getInstance().startPlay(context, Uri.parse(study_voice), new IAudioPlayListener() {
                        @Override
                        public void onStart(Uri uri) {
                            GifDrawable gifDrawable = (GifDrawable) mHolder.audioImgView.getDrawable();
                            gifDrawable.start();
                        }

                        @Override
                        public void onStop(Uri uri) {
                            GifDrawable gifDrawable = (GifDrawable) mHolder.audioImgView.getDrawable();
                            gifDrawable.seekToFrame(gifDrawable.getNumberOfFrames() - 1);
                            gifDrawable.stop();
                        }

                        @Override
                        public void onComplete(Uri uri) {
                            GifDrawable gifDrawable = (GifDrawable) mHolder.audioImgView.getDrawable();
                            gifDrawable.seekToFrame(gifDrawable.getNumberOfFrames() - 1);
                            gifDrawable.stop();
                        }
                    });
                }
            });
        }


        // The grid sets its own visibility, so with no video and no images it hides imgContentView
        // even after the audio branch made it visible.
        if (noVideo) {
            makeImgContentView(mHolder.imgContentView, list);
        }


        //性别信息
        int gender = GRead.getInt("gender", model);
        // The gender int is compared with the UserNet.GENDER values; any other value clears the
        // icon.
        if (gender == UserNet.GENDER.MALE.toInt()) {
            mHolder.genderImgView.setImageDrawable(context.getResources().getDrawable(UserNet.GENDER.MALE.getResId()));
        } else if (gender == UserNet.GENDER.FEMALE.toInt()) {
            mHolder.genderImgView.setImageDrawable(context.getResources().getDrawable(UserNet.GENDER.FEMALE.getResId()));
        } else {
            mHolder.genderImgView.setImageDrawable(null);
        }
        //点击数量
        int heatCount = GRead.getInt("study_heat", model);
        // Views, comments and likes are shown as plain numbers; GRead supplies the ints from the
        // map.
        mHolder.scanItem.getLabel().setText(heatCount + "");
        //评论数量
        int commentCount = GRead.getInt("study_repount", model);
        mHolder.commentItem.getLabel().setText(commentCount + "");
        //点赞数量
        int likeCount = GRead.getInt("info_zan_count", model);
        mHolder.likeItem.getLabel().setText(likeCount + "");
        boolean didLike = GRead.getBool("is_info_zan", model);
        // The selected state marks whether the current user has liked this post.
        mHolder.likeItem.setSelected(didLike);
        mHolder.likeItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the position captured at bind time; likeAction reads list index position -
                // 1.
                likeAction(position);
            }
        });
        int user_id = GRead.getInt("user_id", model);
        //个人主页
        View.OnClickListener userOnClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gotoProfile(user_id);
            }
        };
        // Name and avatar share one listener that opens the profile for "user_id".
        mHolder.nameLa.setOnClickListener(userOnClickListener);
        mHolder.photoImgView.setOnClickListener(userOnClickListener);

        int id = GRead.getInt("id", model);
        // A row tap opens the detail screen with the post id and this adapter position, which is
        // the list index plus one.
        mHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, GTimeLineDetailActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt(GTimeLineDetailActivity.KEY_ID, id);
                bundle.putInt(GTimeLineDetailActivity.KEY_POSITION, position);
                intent.putExtras(bundle);
                context.startActivity(intent);
            }
        });
    }

    /**
     * Toggles the like in the post map before the network call, so the redraw shows the new state
     * at once: with is_info_zan false and a count of 4 the map becomes true and 5, and a second
     * tap returns it to false and 4. The map must accept put, or it throws
     * UnsupportedOperationException.
     */
    void likeAction(int position) {
        Map<String, Object> model = list.get(position - 1);
        int id = GRead.getInt("id", model);
        boolean didLike = !GRead.getBool("is_info_zan", model);
        model.put("is_info_zan", didLike);
        int likeCount = GRead.getInt("info_zan_count", model);
        if (didLike) {
            likeCount++;
        } else {
            likeCount--;
        }
        model.put("info_zan_count", likeCount);
        // The payload -1 is passed, but only the two-argument onBindViewHolder is overridden, so
        // the row is fully rebound from the updated map.
        notifyItemChanged(position, -1);
        // Sends the new state with the current user's getMuch_id value and the post id, passing
        // null as the final argument, so nothing in this adapter reacts to the result.
        UserNet.likeTweetOrNor(GPub.getUser().getMuch_id(), id, didLike, null);
    }

    @Override
    public int getItemCount() {
        // One extra slot for the header, so an empty list still yields one item.
        return list.size() + 1;
    }

    /**
     * Told about action edits made inside GActionItemView; it may stay null.
     */
    private OnActionDataChangedListener onActionDataChangedListener;

    public void setOnActionDataChangedListener(OnActionDataChangedListener onActionDataChangedListener) {
        this.onActionDataChangedListener = onActionDataChangedListener;
    }

    @Override
    public int getItemViewType(int position) {
        // Must agree with onCreateViewHolder and onBindViewHolder, which choose and cast holders
        // by the same position-0 rule.
        if (position == 0) {
            return 1;
        }
        return 2;
    }

    /**
     * View references looked up once from the item_time_line layout; because holders are recycled,
     * onBindViewHolder sets text, visibility and listeners on them at each bind.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        ConstraintLayout imgContentView;
        GImageLoader photoImgView;
        TextView catLa;
        TextView nameLa;
        ImageView genderImgView;
        TextView timeLa;
        TextView contentLa;
        GImgLabel scanItem;
        GImgLabel commentItem;
        GImgLabel likeItem;
        JzvdStd videoStd;
        RelativeLayout audioView;
        TextView audioTimeLa;
        GifImageView audioImgView;

        TextView tagLa;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            photoImgView = itemView.findViewById(R.id.photoImgView);
            imgContentView = itemView.findViewById(R.id.imgContentView);
            catLa = itemView.findViewById(R.id.catLa);
            nameLa = itemView.findViewById(R.id.nameLa);
            genderImgView = itemView.findViewById(R.id.genderImgView);
            timeLa = itemView.findViewById(R.id.timeLa);
            contentLa = itemView.findViewById(R.id.contentLa);
            scanItem = itemView.findViewById(R.id.scanItem);
            commentItem = itemView.findViewById(R.id.commentItem);
            likeItem = itemView.findViewById(R.id.likeItem);
            videoStd = itemView.findViewById(R.id.videoStd);
            audioView = itemView.findViewById(R.id.audioView);
            audioTimeLa = itemView.findViewById(R.id.audioTimeLa);
            audioImgView = itemView.findViewById(R.id.audioImgView);
            tagLa = itemView.findViewById(R.id.tagLa);
        }
    }


    /**
     * Header holder: recommendContentView receives the top-tweet cards and contentView the action
     * items built by makeActionView.
     */
    class TopViewHolder extends RecyclerView.ViewHolder {
        ConstraintLayout contentView, recommendContentView;

        public TopViewHolder(@NonNull View itemView) {
            super(itemView);
            contentView = itemView.findViewById(R.id.contentView);
            recommendContentView = itemView.findViewById(R.id.recommendContentView);
        }
    }


    /**
     * Receives the full actions list after any single item's map has been replaced.
     */
    public interface OnActionDataChangedListener {
        void didChanged(List<Map<String, Object>> actionList);
    }
}
