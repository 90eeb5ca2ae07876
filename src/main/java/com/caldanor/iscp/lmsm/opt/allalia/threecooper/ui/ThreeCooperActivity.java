/*
 * Offers three entry points into web pages for a collaboration workflow: start, to-do and query.
 * The delivery man's code and a double-encoded user name are captured once in onCreate. Each
 * button reads its own base address from terminal parameters when it is clicked, appends those two
 * values, and opens the result in X5WebViewActivity with showHead false and showClose true. When
 * no address is configured, the button shows a toast instead of navigating.
 */
package com.caldanor.iscp.lmsm.opt.allalia.threecooper.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.caldanor.iscp.lmsm.databinding.AppActivityThreeCooperBinding;
import com.caldanor.iscp.lmsm.toolslib.base.BaseActivity;
import com.caldanor.iscp.lmsm.webview.x5.X5WebViewActivity;

import app.config.AppStorage;
import app.ui.toast.CustomToast;

import lib.common.util.text.StringUtils;

import java.net.URLEncoder;

/**
 * 三元协同
 */
@Route(name = "三元协同", path = "/dlv/threecooper")
public class ThreeCooperActivity extends BaseActivity {
    public AppActivityThreeCooperBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = AppActivityThreeCooperBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.ivBack.setOnClickListener(this::onBackClick);
        AppStorage.getUserId();
        // code and name are read once here and captured by all three listeners, so a change to the
        // stored delivery man while this screen is open is not reflected in the URLs. code is
        // appended without any encoding.
        String code=AppStorage.getDeliveryManId();
        String userName=AppStorage.getDeliveryManName();
        // The name is URL-encoded twice, so a space becomes "+" after the first pass and "%2B"
        // after the second, and the receiving page must decode twice to recover it. The
        // single-argument encode uses the platform default charset.
        String name=URLEncoder.encode(URLEncoder.encode(userName));
        binding.btnThreeCooperStart.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                // The address is read on every click rather than in onCreate, so an updated
                // terminal parameter takes effect without reopening the screen.
                String locate=AppStorage.getTermParam("threeCooperStartUrl");
                if (StringUtils.isNotEmpty(locate)){
                    Intent intent=new Intent(ThreeCooperActivity.this, X5WebViewActivity.class);
                    // Parameters are joined with "&", so the configured address is expected to
                    // already carry a query string; a base of x?a=1 becomes
                    // x?a=1&code=...&userName=....
                    intent.putExtra("url",locate+"&code="+code+"&userName="+name);
                    intent.putExtra("showHead",false);
                    intent.putExtra("showClose",true);
                    startActivity(intent);
                }else {
                    CustomToast.makeLight(ThreeCooperActivity.this,"未维护协同发起地址",Toast.LENGTH_SHORT).show();
                }
            }
        });
        // Same flow as the start button; only the parameter key and the toast text shown when the
        // address is empty differ.
        binding.btnThreeCooperDeal.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                String locate=AppStorage.getTermParam("threeCooperTaskUrl");
                if (StringUtils.isNotEmpty(locate)){
                    Intent intent=new Intent(ThreeCooperActivity.this, X5WebViewActivity.class);
                    intent.putExtra("url",locate+"&code="+code+"&userName="+name);
                    intent.putExtra("showHead",false);
                    intent.putExtra("showClose",true);
                    startActivity(intent);
                }else {
                    CustomToast.makeLight(ThreeCooperActivity.this,"未维护协同待办地址",Toast.LENGTH_SHORT).show();
                }
            }
        });
        // Same flow again, reading threeCooperQueryUrl and showing its own toast when the address
        // is empty.
        binding.btnThreeCooperQuery.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                String locate= AppStorage.getTermParam("threeCooperQueryUrl");
                if (StringUtils.isNotEmpty(locate)){
                    Intent intent=new Intent(ThreeCooperActivity.this, X5WebViewActivity.class);
                    intent.putExtra("url",locate+"&code="+code+"&userName="+name);
                    intent.putExtra("showHead",false);
                    intent.putExtra("showClose",true);
                    startActivity(intent);
                }else {
                    CustomToast.makeLight(ThreeCooperActivity.this,"未维护协同查询地址",Toast.LENGTH_SHORT).show();
                }

            }
        });
    }

    private void onBackClick(View v) {
        finish();
    }
}
