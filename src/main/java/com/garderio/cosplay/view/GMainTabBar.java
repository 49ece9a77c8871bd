/*
 * Bottom tab bar that inflates four image-label items and keeps exactly one selected. A tap
 * deselects the previous item, selects the tapped one, stores its index and notifies the listener.
 * The items do not map to indexes in declaration order: cat is 0, home is 1, shop is 2 and mine is
 * 3.
 */
package com.garderio.cosplay.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.garderio.cosplay.R;
import com.garderio.qmlkit.view.GImgLabel;

public class GMainTabBar extends ConstraintLayout {
    GImgLabel homeItem, catItem, shopItem, mineItem, currentItem = null;
    private int index;
    private onMainTabBarListener onMainTabBarListener;

    public GMainTabBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        makeInit(context);
    }

    public GMainTabBar(Context context) {
        super(context);
        makeInit(context);
    }

    void makeInit(Context context) {
        loadView(context);
    }

    void loadView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_main_tab_bar, this);
        homeItem = this.findViewById(R.id.homeItem);
        catItem = this.findViewById(R.id.catItem);
        shopItem = this.findViewById(R.id.shopItem);
        mineItem = this.findViewById(R.id.mineItem);

        homeItem.setOnClickListener(v -> {
            makeItemSelected(homeItem, 1);
        });
        catItem.setOnClickListener(v -> {
            makeItemSelected(catItem, 0);
        });
        shopItem.setOnClickListener(v -> {
            makeItemSelected(shopItem, 2);
        });
        mineItem.setOnClickListener(v -> {
            makeItemSelected(mineItem, 3);
        });
        // Cat (index 0) starts selected. This runs inside the constructor, before any listener can
        // be set, so no one is notified of it; callers should read getIndex after setting a
        // listener.
        makeItemSelected(catItem, 0);

    }

    public int getIndex() {
        return index;
    }

    /**
     * The listener is notified on every call, even if the index is unchanged, so tapping the
     * current tab fires again.
     */
    public void setIndex(int index) {
        this.index = index;
        if (null != onMainTabBarListener) {
            onMainTabBarListener.selectIndexChangedTo(index);
        }
    }

    void makeItemSelected(GImgLabel gImgLabel, int idx) {
        if (null != currentItem) {
            currentItem.setSelected(false);
        }
        gImgLabel.setSelected(true);
        currentItem = gImgLabel;
        setIndex(idx);
    }


    public void setOnMainTabBarListener(GMainTabBar.onMainTabBarListener onMainTabBarListener) {
        this.onMainTabBarListener = onMainTabBarListener;
    }

    public interface onMainTabBarListener {
        void selectIndexChangedTo(int index);
    }
}
