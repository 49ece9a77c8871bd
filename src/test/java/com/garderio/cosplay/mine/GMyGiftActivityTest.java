/*
 * Checks that a gift another account sends to the logged-in user shows in the gift list opened
 * from the Mine tab. The giver's points, exchange and gift are all made by form calls before the
 * app logs in, so the list can only show them once the server has them.
 */
package com.garderio.cosplay.mine;

import com.garderio.cosplay.R;

import org.junit.Test;

public class GMyGiftActivityTest extends MineTestBase {
    @Test
    public void giftsIReceivedAreListed() {
        // the giver earns 10 points, makes them 1.00 Q糖 and gives a 1.00 gift
        call(OTHER_PHONE, "/api/User/add_user_punch");
        call(OTHER_PHONE, "/api/User/get_ji_bei", "bei_money_b", "10");
        call(OTHER_PHONE, "/api/User/user_reward", "li_id", "1", "num", "1", "user_id", "" + accountId(PHONE));
        logIn();
        GMyGiftActivity gifts = open(openMine().findViewById(R.id.myGiftItem), GMyGiftActivity.class);
        waitFor(() -> shows(gifts.findViewById(R.id.recyclerView), "赠送您棒棒糖"));
        waitFor(() -> shows(gifts.findViewById(R.id.recyclerView), "用户0002"));
    }
}
