/*
 * Uploads one local image file and keeps the returned url. Set filePath and didUpdataFinish before
 * calling doUpload.
 */
package com.garderio.cosplay.timeline.publish

import com.garderio.cosplay.net.UserNetAction
import java.io.File

class GImgHolder() {

    var didUpdataFinish:((ret:Boolean)->Unit)? = null

    var img:File? = null
    var filePath:String = ""
    var url = ""

    fun doUpload(){

        img = File(filePath)

        UserNetAction.uploadImg(img!!){

            // On failure, url keeps its earlier value.
            if (it.isOK){
                url = it.url
            }

            didUpdataFinish?.invoke(it.isOK)
        }
    }

}
