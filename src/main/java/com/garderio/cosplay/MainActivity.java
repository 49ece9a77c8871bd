package com.garderio.cosplay;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garderio.cosplay.cat.GCatFrament;
import com.garderio.cosplay.home.GHomeFragment;
import com.garderio.cosplay.mine.GMineFragment;
import com.garderio.cosplay.shop.GShopFragment;
import com.garderio.cosplay.timeline.ActionDetailActivity;
import com.garderio.cosplay.timeline.GTimeLineDetailActivity;
import com.garderio.cosplay.timeline.GTimeLineHomeFragment;
import com.garderio.cosplay.timeline.publish.GPublishTypeDialog;
import com.garderio.cosplay.view.GMainNavBar;
import com.garderio.cosplay.view.GMainTabBar;

/**
 * Hosts the four tab fragments and can open a detail screen named by the KEY_SOURCE_TYPE and
 * KEY_SOURCE_ID extras.
 */
public class MainActivity extends BaseActivity {
    public static final String KEY_SOURCE_TYPE = "KEY_SOURCE_TYPE";
    public static final String KEY_SOURCE_ID = "KEY_SOURCE_ID";


    // Used to load the 'native-lib' library on application startup.
    static {
        System.loadLibrary("native-lib");
    }

    //Butter Knife Biding
    @BindView(R.id.addItem)
    ImageView addItem;

    @BindView(R.id.tabBar)
    GMainTabBar tabBar;

    @BindView(R.id.navBar)
    GMainNavBar navBar;



    GHomeFragment homeFragment = null;
    GCatFrament catFrament = null;
    GShopFragment shopFragment = null;
    GTimeLineHomeFragment timeLineHomeFragment = null;
    GMineFragment mineFragment = null;
    Fragment fragment = null;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The tabs are built anew below, so the old tab fragments are not restored beside them.
        super.onCreate(null);
        // The window pans instead of resizing when the keyboard opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);

        navBar.getBack().setVisibility(View.GONE);



        tabBar.setOnMainTabBarListener(new GMainTabBar.onMainTabBarListener() {
            @Override
            public void selectIndexChangedTo(int index) {
                showView(index);
            }
        });

        addItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GPublishTypeDialog dialog = new GPublishTypeDialog(MainActivity.this);
                dialog.show();
            }
        });


        // The first tab is set up before the extras are read, so any detail screen opens on top of
        // it.
        showView(0);


        // On a re-creation the detail screen opened by the extras is already there.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null && savedInstanceState == null) {
            String sourceType = bundle.getString(KEY_SOURCE_TYPE);
            int sourceId = bundle.getInt(KEY_SOURCE_ID);
            // A missing KEY_SOURCE_ID reads as 0 and is ignored like any non-positive id. Types
            // other than "tweet" and "activity" are ignored.
            if (!TextUtils.isEmpty(sourceType) && sourceId > 0) {
                if (sourceType.equals("tweet")) { //跳转动态详情
                    Intent intent = new Intent(this, GTimeLineDetailActivity.class);
                    Bundle extras = new Bundle();
                    // The two detail screens expect the id under different keys: KEY_ID here and
                    // "id" below.
                    extras.putInt(GTimeLineDetailActivity.KEY_ID,sourceId);
                    intent.putExtras(extras);
                    startActivity(intent);
                }
                if (sourceType.equals("activity")) {//跳转活动详情
                    Intent intent = new Intent(this, ActionDetailActivity.class);
                    Bundle extras = new Bundle();
                    extras.putInt("id",sourceId);
                    intent.putExtras(extras);
                    startActivity(intent);
                }
            }
        }

    }
    /**
     * Index 0 shows GCatFrament and 1 shows GHomeFragment; the index must be 0–3. Each fragment is
     * added once and then hidden or shown, never replaced, so it keeps its state across tab
     * switches.
     */
    void showView(int index) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        if (fragment != null) {
            ft.hide(fragment);
        }
        switch (index) {
            case 0:
                if (catFrament == null) {
                    catFrament = new GCatFrament(this);
                    ft.add(R.id.mainFragment, catFrament);
                }
                fragment = catFrament;
                break;
            case 1:
                if (homeFragment == null) {
                    homeFragment = new GHomeFragment(this);
                    ft.add(R.id.mainFragment, homeFragment);
                }
                fragment = homeFragment;
                break;
            case 2:
                if (timeLineHomeFragment == null) {
                    timeLineHomeFragment = new GTimeLineHomeFragment();
                    ft.add(R.id.mainFragment, timeLineHomeFragment);
                }
                fragment = timeLineHomeFragment;
                break;
            case 3:
                if (mineFragment == null) {
                    mineFragment = new GMineFragment();
                    ft.add(R.id.mainFragment, mineFragment);
                }
                fragment = mineFragment;
                break;
        }
        ft.show(fragment);
        // Lets the switch commit even after state has been saved, at the cost of losing it on
        // restore.
        ft.commitAllowingStateLoss();
        // Every tab switch also reloads the user info.
        GPub.loadUserInfo(false);
    }


    /**
     * A native method that is implemented by the 'native-lib' native library,
     * which is packaged with this application.
     */
    public native String stringFromJNI();

    @Override
    protected void onStart() {
        super.onStart();
        // The user info is reloaded on every start, in addition to every tab switch.
        GPub.loadUserInfo(false);
    }
}
