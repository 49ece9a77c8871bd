/*
 * Stand-in for Banner 2.x's com.youth.banner.adapter.BannerAdapter: the real one is a ViewPager2
 * adapter, and androidx viewpager2 is not reachable here. Holds the data list; Banner asks it for a
 * holder per page (onCreateHolder) and binds each page with its item and its real index in the list
 * (onBindView).
 */
package com.youth.banner.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class BannerAdapter<T, VH extends RecyclerView.ViewHolder> {

    protected List<T> mDatas = new ArrayList<>();

    public BannerAdapter(List<T> datas) {
        if (datas != null) {
            mDatas = datas;
        }
    }

    public int getRealCount() {
        return mDatas.size();
    }

    public T getData(int position) {
        return mDatas.get(position);
    }

    public abstract VH onCreateHolder(ViewGroup parent, int viewType);

    public abstract void onBindView(VH holder, T data, int position, int size);
}
