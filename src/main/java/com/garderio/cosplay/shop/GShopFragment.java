/*
 * Empty Fragment subclass; the public no-argument constructor lets the framework recreate it.
 */
package com.garderio.cosplay.shop;

import androidx.fragment.app.Fragment;

public class GShopFragment extends Fragment {

    public GShopFragment() {
    }
}
