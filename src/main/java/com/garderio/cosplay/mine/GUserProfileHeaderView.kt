/*
 * Profile header view that inflates its own layout into itself and keeps handles to its child
 * widgets as public fields. The fields stay null until loadView has run, and whoever holds the
 * header fills them in.
 */
package com.garderio.cosplay.mine

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.garderio.cosplay.R
import com.garderio.qmlkit.view.GImageView

class GUserProfileHeaderView : ConstraintLayout{
    constructor(context: Context):super(context){
        loadView(context)
    }
    constructor(context: Context,attrs: AttributeSet?):super(context, attrs){
        loadView(context)
    }


    var followBtn : Button ?=null
    var photoView : GImageView ?=null
    var nameLa : TextView ?=null
    var genderImgView : ImageView ?=null
    var zoneLa : TextView ?=null
    var followLa : TextView ?= null
    var fansLa : TextView ?=null
    var descLa : TextView ?=null
    var tagLa : TextView ?=null

    /**
     * Inflating with this as the root attaches the layout's children directly to this
     * ConstraintLayout, so the findViewById calls below search the newly added views. Both
     * constructors call this, so every field is set by the end of construction.
     */
    fun loadView(context: Context){
        LayoutInflater.from(context).inflate(R.layout.view_user_profile_header, this)
        followBtn = findViewById(R.id.followBtn)
        photoView = findViewById(R.id.photoView)
        nameLa = findViewById(R.id.nameLa)
        genderImgView = findViewById(R.id.genderImgView)
        zoneLa = findViewById(R.id.zoneLa)
        followLa = findViewById(R.id.followLa)
        fansLa = findViewById(R.id.fansLa)
        descLa = findViewById(R.id.descLa)
        tagLa = findViewById(R.id.tagLa)
    }

}
