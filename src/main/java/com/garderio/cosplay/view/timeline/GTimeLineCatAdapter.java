/*
 * Shows categories three per row: adapter position p holds list entries 3p, 3p+1 and 3p+2 in the
 * left, middle and right items. getItemCount rounds the row count up, and onBindViewHolder hides
 * the middle or right item when the last row is short. Tapping an item passes its row and column
 * to gotoDetail. gotoDetail recomputes the list index and opens one of two screens, chosen by the
 * entry's id.
 */
package com.garderio.cosplay.view.timeline;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.garderio.cosplay.R;
import com.garderio.cosplay.timeline.GActionActivity;
import com.garderio.cosplay.timeline.GTweetCatActivity;
import com.garderio.cosplay.tools.GlideHelper;
import com.garderio.qmlkit.tools.GRead;

import java.util.List;
import java.util.Map;

public class GTimeLineCatAdapter extends RecyclerView.Adapter<GTimeLineCatAdapter.ViewHolder> {
	Context context;
	List<Map<String, Object>> list;

	public GTimeLineCatAdapter(Context cx, List<Map<String, Object>> li) {
		context = cx;
		list = li;
	}

	@NonNull
	@Override
	public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(context).inflate(R.layout.item_time_line_cat, parent, false);
		ViewHolder holder = new ViewHolder(view);
		return holder;
	}

	@Override
	public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
		// The left slot always has an entry, because a row is counted only while position * 3 is
		// below the list size.
		Map<String, Object> object = list.get(position * 3);
		String img_url = GRead.getStr("realm_icon", object);
		String name = GRead.getStr("realm_name", object);
		int fans = GRead.getInt("concern", object);
		holder.leftItem.getNameLa().setText(name);
		// The description shows the follower count followed by the 关注 label.
		holder.leftItem.getDescLa().setText(fans + "关注");
		GlideHelper.CreatedGlide().load(img_url).into(holder.leftItem.getImgView().getImageView());

		// For example, with 7 entries, row 2 shows entry 6 on the left and hides the middle and
		// right items.
		if (position * 3 + 1 < list.size()) {
			holder.midItem.setVisibility(View.VISIBLE);
			object = list.get(position * 3 + 1);
			img_url = GRead.getStr("realm_icon", object);
			name = GRead.getStr("realm_name", object);
			fans = GRead.getInt("concern", object);
			holder.midItem.getNameLa().setText(name);
			holder.midItem.getDescLa().setText(fans + "关注");
			GlideHelper.CreatedGlide().load(img_url).into(holder.midItem.getImgView().getImageView());
		} else {
			holder.midItem.setVisibility(View.GONE);
		}

		if (position * 3 + 2 < list.size()) {
			holder.rightItem.setVisibility(View.VISIBLE);
			object = list.get(position * 3 + 2);
			img_url = GRead.getStr("realm_icon", object);
			name = GRead.getStr("realm_name", object);
			fans = GRead.getInt("concern", object);
			holder.rightItem.getNameLa().setText(name);
			holder.rightItem.getDescLa().setText(fans + "关注");
			GlideHelper.CreatedGlide().load(img_url).into(holder.rightItem.getImgView().getImageView());
		} else {
			holder.rightItem.setVisibility(View.GONE);
		}

		// Listeners are set even on hidden items, and gotoDetail's bounds check covers any tap
		// that has no entry behind it.
		holder.leftItem.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				gotoDetail(position, 0);
			}
		});
		holder.midItem.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				gotoDetail(position, 1);
			}
		});
		holder.rightItem.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				gotoDetail(position, 2);
			}
		});
	}

	void gotoDetail(int index, int n) {
		int finalPosition = index * 3 + n;
		// The check stops a tap in a short last row from reading past the end of the list.
		if (finalPosition < list.size()) {
			Map<String, Object> object = list.get(finalPosition);
			int id = GRead.getInt("id", object);

			// id 为 20 时进入 GActionActivity
			if (id == 20) {
				Intent intent = new Intent(context, GActionActivity.class);
				context.startActivity(intent);
			} else {
				Intent intent = new Intent(context, GTweetCatActivity.class);
				Bundle bundle = new Bundle();
				// The category screen reads the id under the plain key "id".
				bundle.putInt("id", id);
				intent.putExtras(bundle);
				context.startActivity(intent);
			}
		}
	}

	@Override
	public int getItemCount() {
		// This is the ceiling of size / 3: 7 entries give 2 + 1 = 3 rows, 6 give 2, and an empty
		// list gives 0.
		return list.size() / 3 + (list.size() % 3 == 0 ? 0 : 1);
	}

	class ViewHolder extends RecyclerView.ViewHolder {
		GTimeLineCatItem leftItem;
		GTimeLineCatItem midItem;
		GTimeLineCatItem rightItem;

		public ViewHolder(@NonNull View itemView) {
			super(itemView);
			leftItem = itemView.findViewById(R.id.leftItem);
			midItem = itemView.findViewById(R.id.midItem);
			rightItem = itemView.findViewById(R.id.rightItem);
		}
	}
}
