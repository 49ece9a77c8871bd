/*
 * Search screen over a goods list limited to the current user's much_id. onCreate loads the list
 * once with an empty keyword. After that, both the search button and the keyboard's search action
 * call doSearch, which rejects an empty keyword with a prompt, hides the keyboard and reloads the
 * list with the new keyword.
 */
package com.garderio.cosplay.home

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView

import com.garderio.cosplay.BaseActivity
import com.garderio.cosplay.GPub
import com.garderio.cosplay.R
import com.garderio.cosplay.view.GMainNavBar
import com.garderio.cosplay.view.goodslist.GGoodsListView
import com.garderio.qmlkit.tools.GRead

class GGoodsSearchActivity : BaseActivity() {

    var searchBar  : EditText? = null
    var goodsList  : GGoodsListView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_g_goods_search)

        var navBar = findViewById<GMainNavBar>(R.id.navBar)
        navBar?.let {
            it.getBack()?.let {
                it.setOnClickListener(object : View.OnClickListener{
                    override fun onClick(v: View?) {
                        this@GGoodsSearchActivity.finish()
                    }
                })
            }
        }

        var searchBtn = findViewById<TextView>(R.id.searchBtn)
        searchBtn.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                doSearch()
            }
        })

        searchBar = findViewById<EditText>(R.id.searchBar)

        goodsList = findViewById<GGoodsListView>(R.id.goodsList)
        goodsList?.setMuch_id(GPub.getUser().much_id)
        goodsList?.setKeyword("")
        goodsList?.reloadData()

        searchBar?.setOnEditorActionListener(object: TextView.OnEditorActionListener{
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                // Only the search action is handled, and it is consumed by returning true; other
                // actions return false and keep their default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    doSearch()
                    return true
                }
                return false
            }
        })
    }

    /**
     * Uses the focused view's window token; if nothing has focus, the token passed is null.
     */
    fun hideKeyboard() {
        var imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // 获取当前获得焦点的View
        var v = getCurrentFocus()
        // 隐藏输入法
        imm.hideSoftInputFromWindow(v?.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS)
    }

    /**
     * The text comes from searchBar through GRead.getStr, and an empty result shows the prompt and
     * leaves the current results in place. The keyword is set before reloadData so the reload
     * queries with the new text.
     */
    fun doSearch() {
        val keyword = GRead.getStr((searchBar?.text ?: "").toString())
        if (TextUtils.isEmpty(keyword)) {
            GPub.showMsg("请输入搜索关键字")
            return
        }
        hideKeyboard()
        goodsList?.setKeyword(keyword)
        goodsList?.reloadData()
    }
}
