/*
 * Builds the user's own profile screen. onCreateView inflates the layout, caches the header views
 * in fields, attaches click handlers and then fills the header through makeView; onResume runs
 * makeView again, so the screen follows the current GPub.getUser() object. Most handlers open
 * another activity and pass the user's id or a counter read from GPub.getUser() at click time.
 * Signing in sets the shared user's sign flag before the network call and restores it if the call
 * fails. Logging out clears the shared user and token, starts the login screen and closes open
 * activities through BaseActivity.
 */
package com.garderio.cosplay.mine;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.garderio.cosplay.BaseActivity;
import com.garderio.cosplay.GPub;
import com.garderio.cosplay.R;
import com.garderio.cosplay.dialog.GAlertDialog;
import com.garderio.cosplay.home.order.GMyOrderActivity;
import com.garderio.cosplay.login.GLoginActivity;
import com.garderio.cosplay.net.NetRev;
import com.garderio.cosplay.net.UserNet;
import com.garderio.cosplay.net.UserNetAction;
import com.garderio.cosplay.timeline.GMyCollectActivity;
import com.garderio.cosplay.timeline.GMyZoneActivity;
import com.garderio.cosplay.tools.GlideHelper;
import com.garderio.qmlkit.view.GImageView;
import com.garderio.qmlkit.view.GImgLabel;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class GMineFragment extends Fragment {



    /**
     * Header views. They are assigned in onCreateView and read again by makeView on every resume
     * and by the sign-in callback.
     */
    TextView nameLa,memberLa,followCntLa,fansCntLa,zoneCntLa;
    ImageView genderImgView, signImgView,memberBg;
    GImageView photoImgView;
    GImgLabel myCollectItem, myTimeLineItem;
    LinearLayout myJoinZoneView;


    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_mine, container, false);

        nameLa =  view.findViewById(R.id.nameLa);
        genderImgView = view.findViewById(R.id.genderImgView);
        signImgView = view.findViewById(R.id.signImgView);
        photoImgView = view.findViewById(R.id.photoImgView);

        followCntLa = view.findViewById(R.id.followCntLa);
        fansCntLa = view.findViewById(R.id.fansCntLa);
        zoneCntLa = view.findViewById(R.id.zoneCntLa);

        memberBg = view.findViewById(R.id.memberBg);
        memberLa = view.findViewById(R.id.memberLa);



        //我关注的
        LinearLayout followedView = view.findViewById(R.id.followedView);
        // Opens the following list: KEY_FOR_FANS is false and the count comes from getUserTrack,
        // the same counter makeView shows in followCntLa.
        followedView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getContext(), GUserFansActivity.class);
                Bundle bundle = new Bundle();
                bundle.putBoolean(GUserFansActivity.Keys.KEY_FOR_FANS, false);
                bundle.putInt(GUserFansActivity.Keys.KEY_ID, GPub.getUser().getId());
                bundle.putInt(GUserFansActivity.Keys.KEY_CNT, GPub.getUser().getUserTrack());
                intent.putExtras(bundle);

                getContext().startActivity(intent);
            }
        });
        //关注我的
        LinearLayout fansView = view.findViewById(R.id.fansView);
        // Opens the same screen as the fans list: KEY_FOR_FANS is true and the count is getUserFs,
        // the value fansCntLa shows.
        fansView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getContext(), GUserFansActivity.class);
                Bundle bundle = new Bundle();
                bundle.putBoolean(GUserFansActivity.Keys.KEY_FOR_FANS, true);
                bundle.putInt(GUserFansActivity.Keys.KEY_ID, GPub.getUser().getId());
                bundle.putInt(GUserFansActivity.Keys.KEY_CNT, GPub.getUser().getUserFs());
                intent.putExtras(bundle);

                getContext().startActivity(intent);
            }
        });

        //查看用户详细资料
        nameLa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                gotoProfile();
            }
        });
        photoImgView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                gotoProfile();
            }
        });

        //我加入的动态
        myJoinZoneView = view.findViewById(R.id.myJoinZoneView);
        // Opens the joined-zones list for the current user, with the user id passed under "id".
        myJoinZoneView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getContext(), GMyZoneActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("id", GPub.getUser().getId());
                intent.putExtras(bundle);

                getContext().startActivity(intent);
            }
        });

//        订单事务
        view.findViewById(R.id.unsendItem).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                gotoOrder(0);
            }
        });
        view.findViewById(R.id.sendedItem).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                gotoOrder(1);
            }
        });
        view.findViewById(R.id.applyItem).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                gotoOrder(2);
            }
        });
        view.findViewById(R.id.applyDoneItem).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                gotoOrder(3);
            }
        });
        view.findViewById(R.id.doneItem).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                gotoOrder(4);
            }
        });

        //我收藏的
        myCollectItem =  view.findViewById(R.id.myCollectItem);
        myCollectItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getContext(), GMyCollectActivity.class);

                getContext().startActivity(intent);
            }
        });
        //时间轴管理
        myTimeLineItem =  view.findViewById(R.id.myTimeLineItem);
        myTimeLineItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getContext(), GZoneManageActivity.class);
                getContext().startActivity(intent);
            }
        });
        //我的礼物
        view.findViewById(R.id.myGiftItem).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getContext(), GMyGiftActivity.class);
                getContext().startActivity(intent);
            }
        });
        //我的钱包
        view.findViewById(R.id.myWalletItem).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getContext(), GMyWalletActivity.class);
                getContext().startActivity(intent);
            }
        });
        //开通会员
        memberBg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getContext(), GMemberActivity.class);
                getContext().startActivity(intent);
            }
        });
        //退出登录
        view.findViewById(R.id.logoutBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tryToLogout();
            }
        });

        // Tapping the sign icon tries to sign in; makeSignIn does nothing when the user is already
        // signed.
        signImgView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                makeSignIn();
            }
        });

//        客服帮助
        view.findViewById(R.id.serviceItem).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getContext(), GServiceActivity.class);
                getContext().startActivity(intent);
            }
        });
//        about
        view.findViewById(R.id.aboutUsItem).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getContext(), GAboutUsActivity.class);
                getContext().startActivity(intent);
            }
        });
//        收件地址
        view.findViewById(R.id.addressItem).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getContext(), GAdrEditActivity.class);
                getContext().startActivity(intent);
            }
        });

//        邀请好友
        view.findViewById(R.id.inviteItem).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getContext(), GInviteActivity.class);
                getContext().startActivity(intent);
            }
        });


        // Runs last, so every field it reads has already been found in the inflated view.
        makeView();

        return view;
    }

    /**
     * Shared by the five order items; index is sent in the extras under "index".
     */
    void gotoOrder(int index){
        Intent intent = new Intent(getContext(), GMyOrderActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("index",index);
        intent.putExtras(bundle);

        getContext().startActivity(intent);
    }
    /**
     * Copies the shared user's current values into the header. It reads GPub.getUser() on each
     * call instead of caching it, so calling it again is enough to refresh the header.
     */
    void makeView() {


        nameLa.setText(GPub.getUser().getUser_nick_name());

        // Gender is compared with the int codes of UserNet.GENDER; a code that is neither male nor
        // female clears the icon.
        if (GPub.getUser().getGender() == UserNet.GENDER.MALE.toInt()) {
            //男士
            genderImgView.setImageDrawable(getContext().getResources().getDrawable(UserNet.GENDER.MALE.getResId()));
        } else if (GPub.getUser().getGender() == UserNet.GENDER.FEMALE.toInt()) {
            //女士
            genderImgView.setImageDrawable(getContext().getResources().getDrawable(UserNet.GENDER.FEMALE.getResId()));
        } else {
            // Clearing matters on refresh: without it, an icon set by an earlier call would stay.
            genderImgView.setImageDrawable(null);
        }

        // Only 1 counts as signed; any other value shows the unsigned icon.
        if (GPub.getUser().isSign() == 1) {
            //已签到
            signImgView.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.qian));
        } else {
            //未签到
            signImgView.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.no_qian));
        }

        String url = GPub.getUser().getUserHeadSculpture();
        GlideHelper.CreatedGlide().load(url)
                .error(R.mipmap.mine_iv_defaul_header)
                .placeholder(R.mipmap.mine_iv_defaul_header).into(photoImgView);

        // Only isVip 1 shows the regular-member label; any other value shows non-member.
        if (GPub.getUser().isVip()==1){
            memberLa.setText("普通会员");
        }else{
            memberLa.setText("非会员");
        }

//        设置关注，粉丝，动态
        followCntLa.setText(GPub.getUser().getUserTrack()+"");
        fansCntLa.setText(GPub.getUser().getUserFs()+"");
        zoneCntLa.setText(GPub.getUser().getTrailing()+"");

    }

    /**
     * Runs after onCreateView and on every return to the fragment, so values changed on the shared
     * user while the fragment was hidden reach the header.
     */
    @Override
    public void onResume() {
        super.onResume();
        Log.e("super", "onResume: ");
        makeView();
    }

    //尝试去签到
    void makeSignIn() {
        // Only an unsigned user (flag 0) starts a request. The flag is set to 1 first, so further
        // taps while the request is pending fail this check and send no second request.
        if (GPub.getUser().isSign() == 0) {
//            签到
            GPub.getUser().setSign(1);
            UserNetAction.INSTANCE.userSignIn(GPub.getUser().getMuch_id(), new Function1<NetRev<Map<String, Object>>, Unit>() {
                @Override
                public Unit invoke(NetRev<Map<String, Object>> mapNetRev) {
                    // A failed reply puts the flag back to 0 so a later tap can retry. The icon is
                    // then redrawn from the flag, and the server message is shown in both
                    // outcomes.
                    if (!mapNetRev.isOK()) {
//                        签到失败
                        GPub.getUser().setSign(0);
                    }
                    if (GPub.getUser().isSign() == 1) {
                        //已签到
                        signImgView.setImageDrawable(signImgView.getResources().getDrawable(R.mipmap.qian));
                    } else {
                        //未签到
                        signImgView.setImageDrawable(signImgView.getResources().getDrawable(R.mipmap.no_qian));
                    }
                    GPub.showMsg(mapNetRev.getMsg());
                    return null;
                }
            });
        }
    }

    //退出登录
    void tryToLogout() {
        // Asks for confirmation; logout runs only from the dialog's doneBtn.
        GAlertDialog dialog = new GAlertDialog(getContext(), "提示", "确定要退出登录吗？");
        dialog.show();

        dialog.findViewById(R.id.doneBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog is dismissed before logout closes the activities behind it.
                dialog.dismiss();
                logout();
            }
        });

    }

    /**
     * Clears the shared user and blanks the token before calling GPub.saveToken, so the saved
     * token is the cleared one.
     */
    void logout() {
        GPub.setUser(null);
        GPub.U_TOKEN = "";
        GPub.saveToken();

        // The login screen is started before BaseActivity.finishAllActivity runs.
        startActivity(new Intent(getContext(), GLoginActivity.class));
        BaseActivity.finishAllActivity();
    }

    /**
     * Opens the profile page for the current user's id, passed under "id", through the fragment's
     * own startActivity.
     */
    void gotoProfile() {
        Intent intent = new Intent(getContext(), GUserProfileActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("id", GPub.getUser().getId());
        intent.putExtras(bundle);

        startActivity(intent);
    }
}
