/*
 * Hosts the timeline home screen: a segment control switches between a hot list and a latest list,
 * and buttons open the message, search and add-zone screens. When the view is created it also
 * registers with the shared notification center for "GET_USER_INFO". Each such notification
 * re-reads the current user's count and shows it in an unread badge. Registration happens in
 * onCreateView and removal in onDestroy, so the badge field must stay assigned between them.
 */
package com.garderio.cosplay.timeline;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.garderio.cosplay.GPub;
import com.garderio.cosplay.R;
import com.garderio.cosplay.home.GMsgActivity;
import com.garderio.cosplay.view.timeline.GTimeLineCatListView;
import com.garderio.cosplay.view.timeline.GTimeLineCatView;
import com.garderio.qmlkit.tools.GNotificationCenter;
import com.garderio.qmlkit.view.GSegment;

public class GTimeLineHomeFragment extends Fragment implements GNotificationCenter.ReceiverInterface {

    GSegment segment;
    GTimeLineCatView hotRecyclerView;
    GTimeLineCatListView lastRecyclerView;

    TextView addBtn;
    TextView unreadLa;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_time_line_home, container, false);

        unreadLa = root.findViewById(R.id.unreadLa);
        // The badge starts hidden and appears only once a "GET_USER_INFO" notification reports a
        // count above zero.
        unreadLa.setVisibility(View.GONE);
        View msgBtn = root.findViewById(R.id.msgBtn);
        msgBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), GMsgActivity.class);
                // Starts through the fragment's context, which is only available while the
                // fragment is attached.
                getContext().startActivity(intent);
            }
        });

        EditText searchBar = root.findViewById(R.id.searchBar);
        // The search bar acts as a button: a tap opens the search screen.
        searchBar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), GTimeLineSearchActivity.class);
                getContext().startActivity(intent);
            }
        });

        hotRecyclerView = root.findViewById(R.id.hotRecyclerView);
        lastRecyclerView = root.findViewById(R.id.lastRecyclerView);

        segment = root.findViewById(R.id.segment);
        segment.setOnSelectedIndexChangedListener(new GSegment.OnSelectedIndexChangedListener() {
            @Override
            public void selectedIndexChanged(int index) {
                // Index 0 shows the hot list and every other index shows the latest list, so
                // exactly one of the two is visible at a time.
                if (index == 0) {
                    hotRecyclerView.setVisibility(View.VISIBLE);
                    lastRecyclerView.setVisibility(View.GONE);
                } else {
                    hotRecyclerView.setVisibility(View.GONE);
                    lastRecyclerView.setVisibility(View.VISIBLE);
                }
            }
        });

        // Only the hot list is loaded here; this fragment never calls a reload on the latest list.
        hotRecyclerView.reloadData();

        addBtn = root.findViewById(R.id.addBtn);
        addBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), GZoneAddActivity.class);
                getContext().startActivity(intent);
            }
        });

        // Paired with the unregister call in onDestroy; the receiver is this fragment, so the
        // notification callback writes to its unreadLa view.
        GNotificationCenter.defaultCenter().registerReceiver("GET_USER_INFO", this);

        return root;
    }

    @Override
    public void onDestroy() {
        GNotificationCenter.defaultCenter().unregisterReceiver("GET_USER_INFO", this);
        super.onDestroy();
    }

    @Override
    public void onReceiveNotification(Context context, String name, Intent intent) {
        if (name.equals("GET_USER_INFO")) {
            // The count comes from the cached user object through getUser_male, not from the
            // intent; for example, a value of 3 shows "3", while 0 or a negative value hides the
            // badge.
            int unRead = GPub.getUser().getUser_male();
            if (unRead > 0) {
                unreadLa.setText(unRead + "");
                unreadLa.setVisibility(View.VISIBLE);
            } else {
                unreadLa.setVisibility(View.GONE);
            }
        }
    }
}
