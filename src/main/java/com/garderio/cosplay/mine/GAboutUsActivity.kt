/*
 * Shows an about screen whose text comes from the server. onCreate binds four labels and calls
 * loadData behind a loading indicator. The network reply is posted to the main thread and handed
 * to loadDataFinished, which parses it as a JSON object and lets makeView fill the labels. An
 * empty, unparsable or failing reply shows an error message and closes the screen.
 */
package com.garderio.cosplay.mine

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.widget.TextView
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.garderio.cosplay.BaseActivity
import com.garderio.cosplay.GPub
import com.garderio.cosplay.R
import com.garderio.cosplay.net.UserNetAction
import com.garderio.cosplay.view.GMainNavBar
import com.garderio.qmlkit.tools.GRead

class GAboutUsActivity : BaseActivity() {



    var titleLa: TextView?=null
    var descLa: TextView?=null
    var qqLa: TextView?=null
    var versionLa: TextView?=null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_g_about_us)


        this.findViewById<GMainNavBar>(R.id.navBar)?.getBack()?.setOnClickListener {
            this.finish()
        }

        titleLa =  this.findViewById(R.id.titleLa)
        descLa =  this.findViewById(R.id.descLa)
        qqLa =  this.findViewById(R.id.qqLa)
        versionLa =  this.findViewById(R.id.versionLa)



        this.showLoading()
        this.loadData()

    }

    fun loadData(){
        UserNetAction.aboutUs(
            GPub.getUser().much_id
        ){
            // Posting to the main looper puts the view updates on the UI thread, whatever thread
            // the reply arrives on.
            Handler(Looper.getMainLooper()).post{

                this.loadDataFinished(it)
            }
        }
    }

    fun loadDataFinished(json: String?){
        this.dismissLoading()

        try{
            // A null or empty reply makes Gson return null, which fails the non-null Map type and
            // ends in the catch; only a JSON object with at least one key is shown.
            val map: Map<String, Any> = Gson().fromJson(json ?: "", object : TypeToken<Map<String, Any>>() {}.type)
            if(map.size > 0){
                this.makeView(map)
                return
            }
        }catch (ex: Exception){
            // any parse or display failure is reported below
        }

        GPub.showMsg("通讯异常")
        this.finish()
    }

    fun makeView(rev: Map<String, Any>){
        val title = GRead.getStr("title", rev)
        val copyright =GRead.getStr("copyright", rev)
        val cust_phone =GRead.getStr("cust_phone", rev)

        titleLa?.text = title
        descLa?.text = copyright
        qqLa?.text = cust_phone


        // getPackageInfo runs inside the caller's try, so if it throws, the screen shows the error
        // message and closes.
        val info = packageManager.getPackageInfo(packageName, 0)
        val versionName = info.versionName
        versionLa?.text = "APP版本：" + versionName
    }



}
