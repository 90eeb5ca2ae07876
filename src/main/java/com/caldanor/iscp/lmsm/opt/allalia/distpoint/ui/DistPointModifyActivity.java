/*
 * Shows the fields of one delivery point as passed in by the list screen: name and address in
 * editable fields, and route name and coordinates as text. All values come from intent extras
 * under the keys the list screen writes. The coordinates arrive already rounded to six decimals,
 * or as "0".
 */
package com.caldanor.iscp.lmsm.opt.allalia.distpoint.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.caldanor.iscp.lmsm.databinding.AppActivityDistPointModifyBinding;
import com.caldanor.iscp.lmsm.toolslib.base.BaseActivity;

import app.allalia.distpoint.DistPointViewModel;

/**
 * 修改配送点
 */
public class DistPointModifyActivity extends BaseActivity {

    private String pointName;
    private String rutName;
    private String pointAddr;
    private String longitude;
    private String latitude;

    private AppActivityDistPointModifyBinding viewBinding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewBinding = AppActivityDistPointModifyBinding.inflate(getLayoutInflater());
        setContentView(viewBinding.getRoot());
        DistPointViewModel viewModel = new ViewModelProvider(this).get(DistPointViewModel.class);
        Intent intent = getIntent();
        String pointId = intent.getStringExtra("pointId");
        pointName = intent.getStringExtra("pointName");
        String rutId = intent.getStringExtra("rutId");
        rutName = intent.getStringExtra("rutName");
        pointAddr = intent.getStringExtra("pointAddr");
        // Six-decimal text, or "0" when the point had no coordinate.
        longitude = intent.getStringExtra("longitude");
        latitude = intent.getStringExtra("latitude");

        viewBinding.etPointName.setText(pointName);
        viewBinding.etAddress.setText(pointAddr);
        viewBinding.tvRut.setText(rutName);
        // Longitude first, then latitude, separated by a space. A missing extra is concatenated as
        // "null".
        viewBinding.tvLonLat.setText(longitude+" "+latitude);

        viewBinding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
