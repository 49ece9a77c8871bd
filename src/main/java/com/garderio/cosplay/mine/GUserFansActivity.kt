/*
 * Lists the fans or the followed users of the user whose id comes in the intent, with a total
 * count in the header. onCreate reads the extras and picks first-person or third-person wording.
 * It then wires the paged list and loads page 1. loadData sends page, user id and a fans/following
 * type code, then replaces or appends rows in the list shared with the adapter.
 */
package com.garderio.cosplay.mine

import android.os.Bundle
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.garderio.cosplay.BaseActivity
import com.garderio.cosplay.GPub
import com.garderio.cosplay.R
import com.garderio.cosplay.net.UserNet
import com.garderio.cosplay.net.UserNetAction
import com.garderio.cosplay.view.GMainNavBar
import com.scwang.smartrefresh.layout.SmartRefreshLayout

// 显示关注的人或粉丝的列表
//
// 根据 id 来判断
//    相同显示是我的粉丝或我的关注
//    不同显示的是他/她的粉丝或关注

class GUserFansActivity : BaseActivity() {

    /**
     * Extra names that callers must fill in: the user id to list, the count shown in the header,
     * and whether fans or followed users are wanted.
     */
    object Keys {
        const val KEY_ID = "KEY_ID"
        const val KEY_CNT = "KEY_CNT"
        const val KEY_FOR_FANS = "KEY_FOR_FANS"
    }

    lateinit var navBar: GMainNavBar
    lateinit var refLayout: SmartRefreshLayout
    lateinit var recyclerView: RecyclerView
    lateinit var totalLa: TextView

    /**
     * The getter is exposed to the JVM as getFansUserId rather than the default getter name.
     */
    @get:JvmName("getFansUserId") var userId = 0
    var fansCnt = 0
    var forFans = false

    var page = 1
    val list = mutableListOf<Map<String, Any>>()
    val adapter = GUserFansAdapter(this@GUserFansActivity, list)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_g_user_fans)

        // 导航
        navBar = findViewById<GMainNavBar>(R.id.navBar)
        navBar.back?.setOnClickListener {
            finish()
        }

        totalLa = findViewById<TextView>(R.id.totalLa)
        refLayout = findViewById<SmartRefreshLayout>(R.id.refLayout)
        recyclerView = findViewById<RecyclerView>(R.id.recyclerView)

        // 获得 ID
        val bundle = intent.extras
        // finish() only schedules closing and onCreate keeps running, so the reads below fall back
        // to 0 and false.
        if (bundle == null) {
            finish()
        }
        userId = bundle?.getInt(Keys.KEY_ID) ?: 0
        fansCnt = bundle?.getInt(Keys.KEY_CNT) ?: 0
        forFans = bundle?.getBoolean(Keys.KEY_FOR_FANS) ?: false

        // For example, if the ids match, forFans is true and fansCnt is 12, the header reads
        // "我的粉丝12人".
        if (GPub.user.id == userId) {
            navBar.title = if (forFans) {
                "我的粉丝"
            } else {
                "我的关注"
            }
            totalLa.text = (if (forFans) { "我的粉丝" } else {"我关注的人"}).plus(fansCnt).plus("人")
        } else {
            navBar.title = if (forFans) {
                "他/她的粉丝"
            } else {
                "他/她的关注"
            }
            totalLa.text = (if (forFans) { "他/她的粉丝" } else {"他/她关注的人"}).plus(fansCnt).plus("人")
        }

        val manager = LinearLayoutManager(this@GUserFansActivity)
        manager.orientation = LinearLayoutManager.VERTICAL
        recyclerView.layoutManager = manager
        recyclerView.adapter = adapter

        // 刷新控件
        refLayout.setOnLoadMoreListener { page++; loadData() }
        refLayout.setOnRefreshListener { page = 1; loadData() }

        showLoading()
        loadData()

    }

    fun loadData() {
        // The type code is 2 for fans and 1 for followed users.
        UserNetAction.getFansList(GPub.user.much_id, page, userId, if (forFans) {2} else {1}) {
            dismissLoading()
            refLayout.finishLoadMore()
            refLayout.finishRefresh()
            if (it.isOK()) {
                val data = it.info
                // A short page, smaller than UserNet.PAGE_SIZE, turns off further load-more.
                if (data.size < UserNet.PAGE_SIZE) {
                    refLayout.finishLoadMoreWithNoMoreData()
                }
                // Page 1 comes from the first load or a pull to refresh, so it replaces the old
                // rows instead of appending.
                if (page == 1) {
                    list.clear()
                }
                list.addAll(data)
                adapter.notifyDataSetChanged()
            } else if (page > 1) {
                // the failed page is asked for again by the next load-more
                page--
            }
        }
    }

}
