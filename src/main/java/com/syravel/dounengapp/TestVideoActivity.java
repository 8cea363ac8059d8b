package com.syravel.dounengapp;

import android.app.Activity;
import android.os.Bundle;

import com.syravel.dounengapp.rnModule.qn.BRShortVideo;

/**
 * The screen APPCommonMoudle.testVideo opens for trying the recorder: the recorder view alone.
 */
public class TestVideoActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(new BRShortVideo(this));
    }
}
