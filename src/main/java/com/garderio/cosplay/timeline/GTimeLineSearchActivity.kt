/*
 * Searches a timeline list by keyword. onCreate wires the back button, the search button and the
 * keyboard's search action to doSearch, then loads the list once with an empty keyword. doSearch
 * reads the field, passes it through GRead.getStr and stops with a message if the result is empty.
 * Otherwise it hides the keyboard, sets the keyword on the list and reloads it.
 */
package com.garderio.cosplay.timeline

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import com.garderio.cosplay.BaseActivity
import com.garderio.cosplay.GPub
import com.garderio.cosplay.R
import com.garderio.cosplay.view.GMainNavBar
import com.garderio.cosplay.view.timeline.GTimeLineView
import com.garderio.qmlkit.tools.GRead

class GTimeLineSearchActivity : BaseActivity() {

    var searchBar: EditText? = null
    var timeLineList: GTimeLineView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_g_time_line_search)

        findViewById<GMainNavBar>(R.id.navBar)?.back?.setOnClickListener {
            finish()
        }

        findViewById<TextView>(R.id.searchBtn).setOnClickListener {
            doSearch()
        }

        searchBar = findViewById(R.id.searchBar)
        timeLineList = findViewById(R.id.timeLineList)

        // The first load uses an empty keyword, before the user has typed anything.
        timeLineList?.setKeyword("")
        timeLineList?.reloadData()

        // Only the search action is consumed by returning true. Other actions return false and
        // keep their default handling.
        searchBar?.setOnEditorActionListener { _, actionId, _ ->

            if (actionId == EditorInfo.IME_ACTION_SEARCH) {

                doSearch()

                return@setOnEditorActionListener true
            }

            false
        }
    }

    fun hideKeyboard() {
        val manager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

        // If nothing has focus, the token passed here is null.
        manager.hideSoftInputFromWindow(
            currentFocus?.windowToken,
            InputMethodManager.HIDE_NOT_ALWAYS
        )
    }

    fun doSearch() {
        // Null field text becomes an empty string.
        var text: CharSequence = searchBar?.text ?: ""
        val searchString = GRead.getStr(text.toString()) ?: ""

        // Covers both empty input and a null result from GRead.getStr.
        if (TextUtils.isEmpty(searchString)) {
            GPub.showMsg("请输入搜索关键字")
            return
        }

        hideKeyboard()

        // The keyword is set before each reload so the new list matches the search.
        timeLineList?.setKeyword(searchString)
        timeLineList?.reloadData()
    }
}
