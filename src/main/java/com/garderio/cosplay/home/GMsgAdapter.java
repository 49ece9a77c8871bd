/*
 * Shows a list of message maps in a RecyclerView; each row has a time, content, a read/unread
 * badge and a delete button. The adapter works on the caller's list itself. Marking a message read
 * or deleting it first changes the map or the list and redraws at once, and only then tells the
 * server through UserNetAction with the current user's id. A read change is set back to unread if
 * the server reports failure. Tapping a row whose mail_type is 1 opens GTimeLineDetailActivity for
 * the message's content_id.
 */
package com.garderio.cosplay.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garderio.cosplay.GPub;
import com.garderio.cosplay.R;
import com.garderio.cosplay.dialog.GAlertDialog;
import com.garderio.cosplay.net.NetRev;
import com.garderio.cosplay.net.UserNetAction;
import com.garderio.cosplay.timeline.GTimeLineDetailActivity;
import com.garderio.qmlkit.tools.GRead;
import com.garderio.qmlkit.view.GImageView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class GMsgAdapter extends RecyclerView.Adapter<GMsgAdapter.ViewHolder> {
    Context context;
    /**
     * The same list object the caller passed in, so removals here change the caller's list too.
     */
    List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();

    public GMsgAdapter(Context context, List<Map<String, Object>> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public GMsgAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(context).inflate(R.layout.item_msg_view, parent, false);
        return new GMsgAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final GMsgAdapter.ViewHolder holder, final int position) {
        // The listeners below capture this position, so they act on the index the row had when it
        // was last bound.
        final Map<String, Object> info = list.get(position);
        String time = GRead.getStr("clue_time", info);
        String content = GRead.getStr("maring", info);
        int status = GRead.getInt("status", info);

        holder.timeLa.setText(time);
        holder.contentLa.setText(content);
        // A status of 1 counts as read; any other value shows the unread badge and makes it
        // tappable. The listener is cleared here because holders are reused, and an unread row's
        // old listener would otherwise stay on a read row.
        if (status == 1) {
            holder.readLa.setBackgroundResource(R.drawable.bg_msg_read);
            holder.readLa.setText("已读");
            holder.readLa.setOnClickListener(null);

        } else {
            holder.readLa.setBackgroundResource(R.drawable.bg_msg_unread);
            holder.readLa.setText("未读");
            holder.readLa.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    makeMsgRead(position);
                }
            });
        }

        holder.delBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tryToDel(position);
            }
        });

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only mail_type 1 opens a detail screen, passing both the content id and this
                // row's position; other types ignore the tap.
                int mail_type = GRead.getInt("mail_type", info);
                if (mail_type == 1) {
                    int id = GRead.getInt("content_id", info);
                    Intent intent = new Intent(context,GTimeLineDetailActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putInt(GTimeLineDetailActivity.KEY_ID,id);
                    bundle.putInt(GTimeLineDetailActivity.KEY_POSITION,position);

                    intent.putExtras(bundle);
                    context.startActivity(intent);
                }
            }
        });

    }

    /**
     * Deletes only when the confirmation dialog's doneBtn is pressed, then closes the dialog.
     */
    void tryToDel(final int position) {
        final GAlertDialog dialog = new GAlertDialog(context,"删除确认","确定要删除吗？");
        dialog.show();
        dialog.findViewById(R.id.doneBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                del(position);
                dialog.dismiss();
            }
        });

    }


    /**
     * The id is read before the map is removed; the row disappears at once, and the server reply
     * is not used.
     */
    void del(final int position) {
        final Map<String, Object> info = list.get(position);
        int id = GRead.getInt("id", info);
        list.remove(position);
        // A full refresh rather than a single-item removal, so every visible row is rebound and
        // its captured position matches the shortened list.
        notifyDataSetChanged();

        UserNetAction.INSTANCE.delMsg(GPub.getUser().getMuch_id(),id,new Function1<NetRev<Map<String, Object>>, Unit>() {
            @Override
            public Unit invoke(NetRev<Map<String, Object>> mapNetRev) {
                return null;
            }
        });

    }

    /**
     * Marks the message read locally first so the badge changes at once; a message already at
     * status 1 returns without a request.
     */
    void makeMsgRead(final int position) {
        final Map<String, Object> info = list.get(position);
        int status = GRead.getInt("status", info);
        if (status == 1) {
            return;
        }
        info.put("status", 1);
        notifyItemChanged(position);

        int id = GRead.getInt("id", info);
        UserNetAction.INSTANCE.makeMsgRead(GPub.getUser().getMuch_id(),id,new Function1<NetRev<Map<String, Object>>, Unit>() {
            @Override
            public Unit invoke(NetRev<Map<String, Object>> mapNetRev) {
                // On failure the map goes back to unread so the badge matches the server again.
                if (!mapNetRev.isOK()) {
                    info.put("status", 0);
                    // The row may have moved meanwhile (a row above deleted), so all rows are redrawn.
                    notifyDataSetChanged();
                }
                return null;
            }
        });
    }


    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Looks up each child view once per inflated row, so binding does not repeat findViewById.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        TextView timeLa;
        TextView contentLa;
        GImageView photoImgView;
        TextView titleLa;
        TextView readLa;
        ImageView delBtn;

        public ViewHolder(View view) {
            super(view);
            photoImgView = view.findViewById(R.id.photoImgView);
            titleLa = view.findViewById(R.id.titleLa);
            timeLa = view.findViewById(R.id.timeLa);
            contentLa = view.findViewById(R.id.contentLa);
            readLa = view.findViewById(R.id.readLa);
            delBtn = view.findViewById(R.id.delBtn);

        }

    }


}
