/*
 * Builds a landscape grid preview from the block data held in DataHolder and adds it to the screen
 * each time the activity resumes. populateTable fills two table layouts from the binding:
 * tlTableNo gets one row-number cell per block, and tlTable gets one row of cells per block
 * followed by a footer of column numbers. A cell shows either a decoded base64 side image, which
 * opens an ImagePreviewDialog when tapped, or the item name over a drawable looked up by the
 * cell's color name. The close icon finishes the activity.
 */
package com.caldanor.iscp.lmsm.opt.allalia.telbevo.ui;

import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.caldanor.iscp.lmsm.databinding.AppActivityObleVikPreviewBinding;
import com.caldanor.iscp.lmsm.opt.allalia.telbevo.bean.DataHolder;
import com.caldanor.iscp.lmsm.toolslib.base.BaseActivity;

import app.dialog.imagepreview.ImagePreviewDialog;

import androidx.core.content.res.ResourcesCompat;

import cn.hutool.core.text.CharSequenceUtil;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ConvertUtils;

import java.util.List;
import java.util.Map;

public class ObleVikPreviewActivity extends BaseActivity {

    /**
     * Set in onCreate, which runs before onResume, so populateTable always finds the tlTableNo and
     * tlTable layouts in place.
     */
    public AppActivityObleVikPreviewBinding binding;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = AppActivityObleVikPreviewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        binding.ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // DataHolder is read at resume time, so data set before returning to this screen is shown.
        binding.tlTableNo.removeAllViews();
        binding.tlTable.removeAllViews();
        populateTable();
    }



    public void populateTable() {

        // Each inner list is one row (block) of cells, and each map is one cell read by the keys
        // side_face_img, item_name and color.
        List<List<Map<String,String>>> dataList= DataHolder.getInstance().getData();
        int columnNumbers;
        //如果只有一块数据，列数以该数据为准，多块以6列为准
        if(dataList.size() == 1){
            columnNumbers = dataList.get(0).size();
        }else{
            columnNumbers = 6;
        }

        //左侧序号区域赋值

        int padding = ConvertUtils.dp2px(2.0F);

        //左边的第一列单元格编号
        for(int i=dataList.size();i>0;i--){
            TableRow tableRow = new TableRow(this);
            TableRow.LayoutParams tableLayout = new TableRow.LayoutParams();
            tableRow.setLayoutParams(tableLayout);

            LinearLayout linearLayout = new LinearLayout(this);
            linearLayout.setOrientation(LinearLayout.HORIZONTAL);

            TextView textView = new TextView(this);
            textView.setGravity(17);
            textView.setSingleLine();
            // The height matches the data cells below, which keeps each label level with its data
            // row.
            textView.setLayoutParams(new LinearLayout.LayoutParams(ConvertUtils.dp2px(20.0F), ConvertUtils.dp2px(40.0F)));
            textView.setPadding(padding, padding, padding, padding);
            textView.setTextColor(Color.parseColor("#006ED0"));
            textView.setTextSize(16);
            textView.setText(""+i);
            int resId = getResources().getIdentifier("app_textview_border","drawable", AppUtils.getAppPackageName());
            textView.setBackground(ResourcesCompat.getDrawable(getResources(),resId,null));
            linearLayout.addView(textView);
            tableRow.addView(linearLayout);
            binding.tlTableNo.addView(tableRow);
        }

        for (int i=0;i<dataList.size();i++){
            List<Map<String,String>> rowData = dataList.get(i);
            TableRow tableRow = new TableRow(this);
            TableRow.LayoutParams tableLayout = new TableRow.LayoutParams();
            tableRow.setLayoutParams(tableLayout);

            LinearLayout linearLayout = new LinearLayout(this);
            linearLayout.setOrientation(LinearLayout.HORIZONTAL);
            for(int j=0;j<rowData.size();j++){
                Map<String,String> sit = rowData.get(j);
                TextView textView = new TextView(this);
                textView.setSingleLine();
                textView.setLayoutParams(new LinearLayout.LayoutParams(ConvertUtils.dp2px(100.0F), ConvertUtils.dp2px(40.0F)));
                textView.setPadding(padding, padding, padding, padding);
                textView.setTextColor(Color.BLACK);
                textView.setTextSize(16);
                //侧脸图
                if(CharSequenceUtil.isNotEmpty(sit.get("side_face_img"))){

                    String base64Img = sit.get("side_face_img");
                    byte[] decodeScreen = Base64.decode(base64Img, Base64.DEFAULT);
                    Bitmap bitmap = BitmapFactory.decodeByteArray(decodeScreen, 0, decodeScreen.length);
                    Drawable drawable = new BitmapDrawable(getResources(), bitmap);
                    textView.setBackground(drawable);
                    textView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ImagePreviewDialog imagePreviewDialog = new ImagePreviewDialog(ObleVikPreviewActivity.this);
                            // The listener keeps the decoded bitmap, so a tap shows the same image
                            // without decoding again, captioned with the cell's item_name.
                            imagePreviewDialog.setImageDrawable2(new BitmapDrawable(getResources(), bitmap));
                            imagePreviewDialog.setDescription(sit.get("item_name"));
                            imagePreviewDialog.show();
                        }
                    });
                }else if(CharSequenceUtil.isNotEmpty(sit.get("color"))){
                    //直接将颜色转换为drawable来显示
                    int resId = getResources().getIdentifier(sit.get("color"),"drawable", AppUtils.getAppPackageName());
                    textView.setBackground(ResourcesCompat.getDrawable(getResources(),resId,null));
                    textView.setText(sit.get("item_name"));
                }
                linearLayout.addView(textView);
            }
            tableRow.addView(linearLayout);
            binding.tlTable.addView(tableRow);
        }

        //底部添加列编号
        TableRow tableRowNo = new TableRow(this);
        TableRow.LayoutParams tableLayoutNo = new TableRow.LayoutParams();
        tableRowNo.setLayoutParams(tableLayoutNo);

        LinearLayout linearLayoutNo = new LinearLayout(this);
        linearLayoutNo.setOrientation(LinearLayout.HORIZONTAL);
        for(int row=0;row<columnNumbers;row++){
            TextView textView = new TextView(this);
            textView.setGravity(17);
            textView.setSingleLine();
            // The width equals the data cell width, so footer number n sits under the nth cell of
            // each row.
            textView.setLayoutParams(new LinearLayout.LayoutParams(ConvertUtils.dp2px(100.0F), ViewGroup.LayoutParams.MATCH_PARENT));
            textView.setText(""+(row+1));
            textView.setPadding(padding, padding, padding, padding);
            textView.setTextColor(Color.parseColor("#006ED0"));
            textView.setTextSize(16);
            linearLayoutNo.addView(textView);
        }
        tableRowNo.addView(linearLayoutNo);
        binding.tlTable.addView(tableRowNo);
    }
}
