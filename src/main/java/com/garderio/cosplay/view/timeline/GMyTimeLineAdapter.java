/*
 * Binds each timeline entry map to a row that shows its date, category, text, media and counters,
 * and lets the user like the entry or open its detail screen. onBindViewHolder reads the entry's
 * fields with GRead and chooses video, voice or image media. It calls makeImgContentView last,
 * which rebuilds the image area inside the row's ConstraintLayout using generated child ids and a
 * ConstraintSet. Tapping an image hands the whole URL list to showImgBrowser for a full-screen
 * preview. likeAction edits the shared entry map in place, refreshes the row, then sends the new
 * like state to the server.
 */
package com.garderio.cosplay.view.timeline;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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
import com.garderio.cosplay.net.UserNet;
import com.garderio.cosplay.timeline.GTimeLineDetailActivity;
import com.garderio.cosplay.tools.GlideHelper;
import com.garderio.qmlkit.tools.GDisplay;
import com.garderio.qmlkit.tools.GRead;
import com.garderio.qmlkit.view.GImageLoader;
import com.garderio.qmlkit.view.GImgLabel;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

/**
 * The list is kept by reference, so the map edits made in likeAction also appear in the caller's
 * list.
 */
public class GMyTimeLineAdapter extends RecyclerView.Adapter<GMyTimeLineAdapter.ViewHolder> {
	Context context;
	List<Map<String, Object>> list;

	public GMyTimeLineAdapter(Context cx, List<Map<String, Object>> li) {
		context = cx;
		list = li;
	}

	@NonNull
	@Override
	public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(context).inflate(R.layout.view_my_time_line, parent, false);
		ViewHolder holder = new ViewHolder(view);
		return holder;
	}

	/**
	 * Image child views get ids IMAGE_BASE_ID + index for index 0 to 8, so a later bind finds and
	 * replaces the same slots and the ConstraintSet can reach neighbours by id arithmetic.
	 */
	private final int IMAGE_BASE_ID = 1187888;

	/**
	 * Picks a layout from the image count: 0 hides the container, 1 to 3 each get their own
	 * layout, 4 to 8 show only the first four, and 9 or more show only the first nine in a 3x3
	 * grid. Each used slot gets a fresh GImageLoader on every call, so a recycled row keeps no old
	 * image or click listener.
	 */
	void makeImgContentView(ConstraintLayout con, List<Object> imgs) {
		GTimeLineAdapter.ImageLayoutType type = GTimeLineAdapter.ImageLayoutType.Zero;
		int count = imgs.size();
		if (count == 1) {
			type = GTimeLineAdapter.ImageLayoutType.One;
		}
		if (count == 2) {
			type = GTimeLineAdapter.ImageLayoutType.Two;
		}
		if (count == 3) {
			type = GTimeLineAdapter.ImageLayoutType.Three;
		}
		if (count > 3 && count < 9) {
			type = GTimeLineAdapter.ImageLayoutType.Four;
		}
		if (count > 8) {
			type = GTimeLineAdapter.ImageLayoutType.Nine;
		}

		if (type == GTimeLineAdapter.ImageLayoutType.Zero) {
			con.setVisibility(View.GONE);
			return;
		}
		con.setVisibility(View.VISIBLE);
		// 添加图片
		int border = GDisplay.dip2px(context, 10);
		int margin = GDisplay.dip2px(context, 3);
		if (type == GTimeLineAdapter.ImageLayoutType.Nine) {
			// The one-to-four path leaves this container at height 0 with a ratio, so the grid
			// resets the height to wrap content and lets the three rows of square cells set it.
			ConstraintLayout.LayoutParams conParams = (ConstraintLayout.LayoutParams) con.getLayoutParams();
			conParams.height = ConstraintLayout.LayoutParams.WRAP_CONTENT;
			con.setLayoutParams(conParams);

			for (int i = 0; i < 9; i++) {
				final int finalI = i;
				int tempId = i + IMAGE_BASE_ID;

				// Any view left in this slot by an earlier bind is removed before a new one is
				// added under the same id, so each id stays unique in the container.
				GImageLoader tempView = con.findViewById(tempId);
				con.removeView(tempView);
				tempView = new GImageLoader(context);
				tempView.setId(tempId);
				// Width and height of 0 mean match constraints, so the real size comes from the
				// ConstraintSet applied after the loop.
				con.addView(tempView, new Constraints.LayoutParams(0, 0));
				tempView.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						showImgBrowser(finalI, imgs);
					}
				});

				// 边框切割
				tempView.getImageView().setBorderRadius(0);
				// Only the grid's four outer corners are rounded: cell 0 top-left, cell 2
				// top-right, cell 6 bottom-left and cell 8 bottom-right.
				if (i == 0) {
					tempView.getImageView().setLeftTopBorderRadius(border);
				}
				if (i == 2) {
					tempView.getImageView().setRightTopBorderRadius(border);
				}
				if (i == 6) {
					tempView.getImageView().setLeftBottomBorderRadius(border);
				}
				if (i == 8) {
					tempView.getImageView().setRightBottomBorderRadius(border);
				}

				// 显示图片
				tempView.getImageView().setImageDrawable(null);
				String imgUrl = (String) imgs.get(i);
				// Remote URLs containing "abc." get a width-300 query appended; local paths and
				// other URLs load unchanged.
				if (imgUrl.startsWith("http")) {
					if (imgUrl.contains("abc.")) {
						imgUrl = imgUrl + "?imageView2/2/w/300";
					}
				}
				tempView.getImageView().setScaleType(ImageView.ScaleType.CENTER_CROP);
				GlideHelper.CreatedGlide().load(imgUrl).into(tempView.getImageView());
			}

			ConstraintSet set = new ConstraintSet();
			set.clone(con);
			// Row is i / 3 and column is i % 3, and each cell links to its neighbours by id
			// offset: 3 for the cell above or below, 1 for the cell to the left or right. For i =
			// 4 (row 1, column 1), the top links to base+1, the bottom to base+7, the left to
			// base+3 and the right to base+5, each with the 3dp margin.
			for (int i = 0; i < 9; i++) {
				int tempId = i + IMAGE_BASE_ID;
				// 横向
				int xCount = i / 3;
				if (xCount == 0) {
					set.connect(tempId, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP);
					if (xCount == 2) {
						set.connect(tempId, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM);
					} else {
						set.connect(tempId, ConstraintSet.BOTTOM, (tempId + 3), ConstraintSet.TOP, margin);
					}
				} else {
					set.connect(tempId, ConstraintSet.TOP, (tempId - 3), ConstraintSet.BOTTOM, margin);
					if (xCount == 2) {
						set.connect(tempId, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM);
					} else {
						set.connect(tempId, ConstraintSet.BOTTOM, (tempId + 3), ConstraintSet.TOP, margin);
					}
				}
				// 竖向
				int yCount = i % 3;
				if (yCount == 0) {
					set.connect(tempId, ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.LEFT);
					if (yCount == 2) {
						set.connect(tempId, ConstraintSet.RIGHT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT);
					} else {
						set.connect(tempId, ConstraintSet.RIGHT, (tempId + 1), ConstraintSet.LEFT, margin);
					}
				} else {
					set.connect(tempId, ConstraintSet.LEFT, (tempId - 1), ConstraintSet.RIGHT, margin);
					if (yCount == 2) {
						set.connect(tempId, ConstraintSet.RIGHT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT);
					} else {
						set.connect(tempId, ConstraintSet.RIGHT, (tempId + 1), ConstraintSet.LEFT, margin);
					}
				}

				// The horizontal links set each cell's width, and the 1:1 ratio makes its height
				// equal to it.
				set.setDimensionRatio(tempId, "1:1");
			}
			set.applyTo(con);
			return;
		}

		// 一到四张图
		int imageCount = 0;
		if (type == GTimeLineAdapter.ImageLayoutType.One) {
			imageCount = 1;
		}
		if (type == GTimeLineAdapter.ImageLayoutType.Two) {
			imageCount = 2;
		}
		if (type == GTimeLineAdapter.ImageLayoutType.Three) {
			imageCount = 3;
		}
		// Four covers four to eight images, but only the first four slots are filled.
		if (type == GTimeLineAdapter.ImageLayoutType.Four) {
			imageCount = 4;
		}
		for (int i = 0; i < imageCount; i++) {
			final int finalI = i;
			int tempId = i + IMAGE_BASE_ID;
			GImageLoader tempView = con.findViewById(tempId);
			con.removeView(tempView);
			tempView = new GImageLoader(context);
			tempView.setId(tempId);
			con.addView(tempView, new Constraints.LayoutParams(0, 0));
			tempView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					showImgBrowser(finalI, imgs);
				}
			});
			tempView.getImageView().setBorderRadius(0);
			// Corners follow the shape. Image 0 sits on the left, so it gets both left corners,
			// and all four when it is alone. The top-right corner goes to image 1. The
			// bottom-right corner goes to image 1 for Two, image 2 for Three or image 3 for Four.
			if (i == 0) {
				tempView.getImageView().setLeftTopBorderRadius(border);
				tempView.getImageView().setLeftBottomBorderRadius(border);
				if (type == GTimeLineAdapter.ImageLayoutType.One) {
					tempView.getImageView().setRightBottomBorderRadius(border);
					tempView.getImageView().setRightTopBorderRadius(border);
				}
			}
			if (i == 1) {
				tempView.getImageView().setRightTopBorderRadius(border);
				if (type == GTimeLineAdapter.ImageLayoutType.Two) {
					tempView.getImageView().setRightBottomBorderRadius(border);
				}
			}
			if (i == 2 && type == GTimeLineAdapter.ImageLayoutType.Three) {
				tempView.getImageView().setRightBottomBorderRadius(border);
			}
			if (i == 3) {
				tempView.getImageView().setRightBottomBorderRadius(border);
			}
			// Clearing the drawable first stops the previous entry's picture from showing while
			// the new one loads.
			tempView.getImageView().setImageDrawable(null);
			String imgUrl = (String) imgs.get(i);
			if (imgUrl.startsWith("http")) {
				if (imgUrl.contains("abc.")) {
					imgUrl = imgUrl + "?imageView2/2/w/300";
				}
			}
			tempView.getImageView().setScaleType(ImageView.ScaleType.CENTER_CROP);
			GlideHelper.CreatedGlide().load(imgUrl).into(tempView.getImageView());
		}

		ConstraintSet set = new ConstraintSet();
		set.clone(con);

		// The one-to-four layouts use a fixed 685:380 container whose height is 0, so the ratio
		// derives the height from the width.
		ConstraintLayout.LayoutParams conParams = (ConstraintLayout.LayoutParams) con.getLayoutParams();
		conParams.height = 0;
		conParams.dimensionRatio = "685:380";
		con.setLayoutParams(conParams);

		// Image 0 spans the full height on the left. Image 1 sits top-right. Image 2 sits below
		// image 1 with its left edge matched to image 1's left edge. Image 3 sits to the right of
		// image 2 and shares its top. For Three, image 2 reaches the right edge; for Two, image 1
		// fills the whole right side.
		for (int i = 0; i < imageCount; i++) {
			int tempId = i + IMAGE_BASE_ID;

			if (i == 0) {
				set.connect(tempId, ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.LEFT);
				set.connect(tempId, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP);
				set.connect(tempId, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM);

				if (type == GTimeLineAdapter.ImageLayoutType.One) {
					set.connect(tempId, ConstraintSet.RIGHT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT);
				} else {
					set.connect(tempId, ConstraintSet.RIGHT, (tempId + 1), ConstraintSet.LEFT, margin);
				}
			}
			if (i == 1) {
				set.connect(tempId, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP);
				set.connect(tempId, ConstraintSet.LEFT, (tempId - 1), ConstraintSet.RIGHT, margin);
				set.connect(tempId, ConstraintSet.RIGHT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT);

				if (type == GTimeLineAdapter.ImageLayoutType.Two) {
					set.connect(tempId, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM);
				} else {
					set.connect(tempId, ConstraintSet.BOTTOM, (tempId + 1), ConstraintSet.TOP, margin);
				}
			}
			if (i == 2) {
				set.connect(tempId, ConstraintSet.LEFT, (tempId - 1), ConstraintSet.LEFT);
				set.connect(tempId, ConstraintSet.TOP, (tempId - 1), ConstraintSet.BOTTOM, margin);
				set.connect(tempId, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM);

				if (type == GTimeLineAdapter.ImageLayoutType.Three) {
					set.connect(tempId, ConstraintSet.RIGHT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT);
				} else {
					set.connect(tempId, ConstraintSet.RIGHT, (tempId + 1), ConstraintSet.LEFT, margin);
				}
			}
			if (i == 3) {
				set.connect(tempId, ConstraintSet.LEFT, (tempId - 1), ConstraintSet.RIGHT, margin);
				set.connect(tempId, ConstraintSet.RIGHT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT);
				set.connect(tempId, ConstraintSet.TOP, (tempId - 1), ConstraintSet.TOP);
				set.connect(tempId, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM);
			}
		}

		set.applyTo(con);
		// 去掉其余图片
		for (int i = imageCount; i < 9; i++) {
			int tempId = i + IMAGE_BASE_ID;
			GImageLoader tempView = con.findViewById(tempId);
			if (tempView != null) {
				con.removeView(tempView);
			}
		}
	}

	/**
	 * Builds one ImageInfo per URL, using the same URL as both original and thumbnail, so the
	 * preview gets the URLs without the width suffix and opens at the tapped index.
	 */
	void showImgBrowser(int index, List<Object> imgs) {
		List<ImageInfo> imageList = new ArrayList<>();
		for (int i = 0; i < imgs.size(); i++) {
			ImageInfo imageInfo = new ImageInfo();
			imageInfo.setOriginUrl((String) imgs.get(i));
			imageInfo.setThumbnailUrl((String) imgs.get(i));
			imageList.add(imageInfo);
		}
		ImagePreview.getInstance()
				.setContext(context)
				.setIndex(index)//显示下标
				.setImageInfoList(imageList)
				.start();
	}

	@Override
	public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
		Map<String, Object> object = list.get(position);
		// 日期
		String month = GRead.getStr("month", object);
		// Empty values are written as blank text so a recycled row does not keep the previous
		// entry's date.
		if (!TextUtils.isEmpty(month)) {
			holder.monthLa.setText(month);
		} else {
			holder.monthLa.setText("");
		}
		String day = GRead.getStr("day", object);
		if (!TextUtils.isEmpty(day)) {
			holder.dayLa.setText(day);
		} else {
			holder.dayLa.setText("");
		}
		// 类别
		String catName = GRead.getStr("realm_name", object);
		holder.catLa.setText(catName);
		// 内容
		String content = GRead.getStr("study_content", object);
		// Carriage returns and line feeds are stripped, so the content shows as one unbroken run
		// of text.
		content = content.replaceAll("([\r\n])", "");
		holder.contentLa.setText(content);
		// 图片
		List<Object> imgs = GRead.getList("image_part", object);
		// 视频
		boolean noVideo = true;
		String study_video = GRead.getStr("study_video", object);
		// Values of five characters or fewer count as no video.
		if (TextUtils.isEmpty(study_video) || study_video.length() <= 5) {
			holder.videoStd.setVisibility(View.GONE);
		} else {
			noVideo = false;
			// With a video, the image container is shown, the image grid is not rebuilt, and the
			// first image, if any, becomes the poster.
			holder.imgContentView.setVisibility(View.VISIBLE);
			holder.videoStd.setVisibility(View.VISIBLE);
			holder.videoStd.setUp(study_video, "");

			if (imgs.size() > 0) {
				// 显示图片
				holder.videoStd.posterImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
				GlideHelper.CreatedGlide().load(imgs.get(0)).into(holder.videoStd.posterImageView);
			}
		}

		// 语音
		String study_voice = GRead.getStr("study_voice", object);
		String voiceTime = GRead.getStr("study_voice_time", object);
		// The same five-character rule decides whether a voice clip exists.
		if (TextUtils.isEmpty(study_voice) || study_voice.length() <= 5) {
			// Removing the listener keeps a recycled row from playing the previous entry's voice
			// clip.
			holder.audioView.setOnClickListener(null);
			holder.audioImgView.setVisibility(View.GONE);
			holder.audioTimeLa.setVisibility(View.GONE);
			holder.audioView.setVisibility(View.GONE);
		} else {
			holder.imgContentView.setVisibility(View.VISIBLE);
			holder.audioImgView.setVisibility(View.VISIBLE);
			holder.audioTimeLa.setVisibility(View.VISIBLE);
			holder.audioView.setVisibility(View.VISIBLE);

			// The duration text is shown followed by a double quote mark.
			holder.audioTimeLa.setText(voiceTime + "\"");
			// 修改状态
			GifDrawable gifDrawable = (GifDrawable) holder.audioImgView.getDrawable();
			gifDrawable.seekToFrame(gifDrawable.getNumberOfFrames() - 1);
			gifDrawable.stop();
			// 播放音频
			holder.audioView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Uri rs = Uri.parse(study_voice);
					AudioPlayManager.getInstance().startPlay(context, rs, new IAudioPlayListener() {
						@Override
						public void onStart(Uri uri) {
							GifDrawable gifDrawable = (GifDrawable) holder.audioImgView.getDrawable();
							gifDrawable.start();
						}

						@Override
						public void onStop(Uri uri) {
							GifDrawable gifDrawable = (GifDrawable) holder.audioImgView.getDrawable();
							gifDrawable.seekToFrame(gifDrawable.getNumberOfFrames() - 1);
							gifDrawable.stop();
						}

						@Override
						public void onComplete(Uri uri) {
							GifDrawable gifDrawable = (GifDrawable) holder.audioImgView.getDrawable();
							gifDrawable.seekToFrame(gifDrawable.getNumberOfFrames() - 1);
							gifDrawable.stop();
						}
					});
				}
			});
		}

		// 图像要在最后
		if (noVideo) {
			makeImgContentView(holder.imgContentView, imgs);
		}

		int study_heat = GRead.getInt("study_heat", object);
		holder.scanItem.getLabel().setText(study_heat + "");

		int study_repount = GRead.getInt("study_repount", object);
		holder.commentItem.getLabel().setText(study_repount + "");

		int info_zan_count = GRead.getInt("info_zan_count", object);
		holder.likeItem.getLabel().setText(info_zan_count + "");

		boolean is_info_zan = GRead.getBool("is_info_zan", object);
		holder.likeItem.setSelected(is_info_zan);
		holder.likeItem.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The listener captures the bound position and reads the entry from the list again
				// when tapped.
				likeAction(position);
			}
		});

		final int id = GRead.getInt("id", object);
		// 进入详情
		holder.itemView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(context, GTimeLineDetailActivity.class);
				Bundle bundle = new Bundle();
				bundle.putInt(GTimeLineDetailActivity.KEY_ID, id);
				// The detail screen receives both the entry id and its row position.
				bundle.putInt(GTimeLineDetailActivity.KEY_POSITION, position);
				intent.putExtras(bundle);
				context.startActivity(intent);
			}
		});
	}

	/**
	 * Flips the stored like flag and moves the count by one, then redraws the row through
	 * notifyItemChanged before the server call. For example, false with 5 likes becomes true with
	 * 6, and a second tap gives false with 5.
	 */
	void likeAction(int position) {
		Map<String, Object> object = list.get(position);
		int id = GRead.getInt("id", object);
		boolean is_info_zan = GRead.getBool("is_info_zan", object);
		boolean is_liked = !is_info_zan;
		object.put("is_info_zan", is_liked);
		int info_zan_count = GRead.getInt("info_zan_count", object);
		info_zan_count = is_liked ? info_zan_count + 1 : info_zan_count - 1;
		object.put("info_zan_count", info_zan_count);
		notifyItemChanged(position);
		// 更新
		UserNet.likeTweetOrNor(GPub.getUser().getMuch_id(), id, is_liked, null);
	}

	@Override
	public int getItemCount() {
		return list.size();
	}

	/**
	 * Looks up each child view once when the holder is created, so binds do not search the view
	 * tree again.
	 */
	class ViewHolder extends RecyclerView.ViewHolder {
		ConstraintLayout imgContentView;

		TextView dayLa;
		TextView catLa;
		TextView monthLa;
		TextView contentLa;

		GImgLabel scanItem;
		GImgLabel commentItem;
		GImgLabel likeItem;

		JzvdStd videoStd;
		RelativeLayout audioView;
		TextView audioTimeLa;
		GifImageView audioImgView;

		public ViewHolder(@NonNull View itemView) {
			super(itemView);
			imgContentView = itemView.findViewById(R.id.imgContentView);

			dayLa = itemView.findViewById(R.id.dayLa);
			catLa = itemView.findViewById(R.id.catLa);
			monthLa = itemView.findViewById(R.id.monthLa);
			contentLa = itemView.findViewById(R.id.contentLa);

			scanItem = itemView.findViewById(R.id.scanItem);
			commentItem = itemView.findViewById(R.id.commentItem);
			likeItem = itemView.findViewById(R.id.likeItem);

			videoStd = itemView.findViewById(R.id.videoStd);
			audioView = itemView.findViewById(R.id.audioView);
			audioTimeLa = itemView.findViewById(R.id.audioTimeLa);
			audioImgView = itemView.findViewById(R.id.audioImgView);
		}
	}
}
