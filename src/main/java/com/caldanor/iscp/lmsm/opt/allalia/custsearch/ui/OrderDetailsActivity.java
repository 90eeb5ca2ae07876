/*
 * Shows one order, identified by the co_num intent extra, as a header summary plus five tabbed
 * content views. onCreate builds the adapters and the tabs with counts of 0, then starts five
 * independent requests through CustSearchViewModel: the header, all items, abnormal items,
 * handover records and handover images. Each reply is observed on its own and fills its own
 * adapter or tab title, so the replies may arrive in any order. The header reply rewrites the
 * titles of tabs 0 and 1, and the handover and image replies rewrite tabs 3 and 4. The loading
 * dialog opened in onCreate is closed only by the image reply.
 */
package com.caldanor.iscp.lmsm.opt.allalia.custsearch.ui;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.tabs.TabLayout;
import com.caldanor.iscp.lmsm.R;
import com.caldanor.iscp.lmsm.databinding.AppOrderDetailsActivityBinding;
import com.caldanor.iscp.lmsm.opt.allalia.custsearch.bean.OrderDetailsAssociate;
import com.caldanor.iscp.lmsm.opt.allalia.custsearch.bean.OrderDetailsAssociateImage;
import com.caldanor.iscp.lmsm.opt.allalia.custsearch.bean.OrderDetailsAssociateImageResponse;
import com.caldanor.iscp.lmsm.opt.allalia.custsearch.bean.OrderDetailsAssociateResponse;
import com.caldanor.iscp.lmsm.opt.allalia.custsearch.bean.OrderDetailsFoot;
import com.caldanor.iscp.lmsm.opt.allalia.custsearch.bean.OrderDetailsFootResponse;
import com.caldanor.iscp.lmsm.opt.allalia.custsearch.bean.OrderDetailsHead;
import com.caldanor.iscp.lmsm.opt.allalia.custsearch.bean.OrderDetailsHeadResponse;
import com.caldanor.iscp.lmsm.toolslib.base.BaseActivity;

import app.config.AppStorage;
import app.custsearch.CustSearchViewModel;
import app.allalia.adapter.OrderAssociateAdapter;
import app.allalia.adapter.OrderFootAdapter;
import app.allalia.adapter.OrderImageAdapter;
import app.ui.loading.ProgressDialog;
import app.dialog.imagepreview.ImagePreviewDialog;
import app.file.FileUtils;
import app.log.AppLogger;
import app.ui.toast.CustomToast;

import java.util.ArrayList;
import java.util.List;
import cn.hutool.core.text.CharSequenceUtil;

public class OrderDetailsActivity extends BaseActivity {
    public AppOrderDetailsActivityBinding binding;

    public CustSearchViewModel viewModel; // ViewModel
    public ProgressDialog loadingDialog = null;

    public OrderFootAdapter allItemAdapter, abnormalItemAdapter; // 商品明细RecyclerView适配器
    public OrderAssociateAdapter handoverAdapter;// 交接记录RecyclerView适配器
    public OrderImageAdapter photoAdapter;
    /**
     * Backs the photo grid and is indexed by adapter position in the click handler, so it must
     * always be the same list the adapter holds. It starts empty and is swapped in onPhotosLoaded.
     */
    public List<OrderDetailsAssociateImage> photoList = new ArrayList<>(); // 交接照片数据源


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 基础布局初始化
        binding = AppOrderDetailsActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        viewModel = new ViewModelProvider(this).get(CustSearchViewModel.class);

        // 获取 co_num
        String coNum = getIntent().getStringExtra("co_num");

        // A null or empty id shows a toast and calls finish.
        if (coNum == null || "".equals(coNum)) {
            CustomToast.makePlain(this, "co_num is null", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }

        binding.ivBack.setOnClickListener(this::onBackClick);

        // Base address read from stored terminal parameters under the key tobaccoPicUrl and given
        // to both item adapters through setImageBaseUrl.
        String ipPortUrl = AppStorage.getTermParam("tobaccoPicUrl");

        // Shown before any request starts. Only onPhotosLoaded dismisses it, so the other replies
        // may land while it is still showing.
        loadingDialog = ProgressDialog.showProgressWithMessage(OrderDetailsActivity.this,"正在获取数据...");

        // 全部商品明细
        allItemAdapter = new OrderFootAdapter(this);
        allItemAdapter.setImageBaseUrl(ipPortUrl);
        binding.rcyAllItem.setAdapter(allItemAdapter);
        binding.rcyAllItem.setLayoutManager(new LinearLayoutManager(this));
        // 异型烟明细
        abnormalItemAdapter = new OrderFootAdapter(this);
        abnormalItemAdapter.setImageBaseUrl(ipPortUrl);
        binding.rcyAbnormalItem.setAdapter(abnormalItemAdapter);
        binding.rcyAbnormalItem.setLayoutManager(new LinearLayoutManager(this));
        // 交接记录适配器
        handoverAdapter = new OrderAssociateAdapter();
        binding.rcyHandoverRecord.setAdapter(handoverAdapter);
        binding.rcyHandoverRecord.setLayoutManager(new LinearLayoutManager(this));

        photoAdapter = new OrderImageAdapter();
        // Tapping a photo decodes its Base64 text into a Bitmap, writes it to the cache through
        // FileUtils under a file name, and previews the returned Uri in a dialog.
        photoAdapter.setClickListener(new OrderImageAdapter.OnImageClickListener() {
            @Override
            public void onImageClick(int position) {

                byte[] bytes = Base64.decode(photoList.get(position).getBase_str(), Base64.DEFAULT);
                Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);

                String fn = photoList.get(position).getDoc_id();
                // When this check on the doc id passes, the id itself becomes the file name, with
                // .jpg added if missing; for example, A12 becomes A12.jpg, while B.jpg stays as
                // is. Otherwise, the current time in milliseconds plus .jpg is used.
                if (CharSequenceUtil.isNotEmpty(fn)) {
                    if (!fn.endsWith(".jpg")) {
                        fn = fn + ".jpg";
                    }
                }else {
                    fn = System.currentTimeMillis() + ".jpg";
                }
                Uri uri = FileUtils.saveBitmapToCache(bitmap, fn);
                AppLogger.logInfo("OrderHistoryActivity", "缓存Uri=" + uri);

                ImagePreviewDialog imagePreviewDialog = new ImagePreviewDialog(OrderDetailsActivity.this);
                imagePreviewDialog.setImageUri(uri);
                imagePreviewDialog.show();
            }
        });
        binding.rcyPhotoList.setAdapter(photoAdapter);
        // Lays the photos out three per row.
        binding.rcyPhotoList.setLayoutManager(new GridLayoutManager(this, 3));

        // 基础信息获取及绑定
        loadOrderDetails(coNum);

        // Each tab title is a resource string formatted with a count of 0 until a reply reformats
        // the same string with a real count. The order of the addTab calls fixes positions 0 to 4,
        // which the selection listener and every getTabAt call rely on.
        TabLayout.Tab tab1 = binding.tlTab.newTab().setText(String.format(getString(R.string.order_details_tab_all), 0));
        TabLayout.Tab tab2 = binding.tlTab.newTab().setText(String.format(getString(R.string.order_details_tab_abnormal), 0));
        TabLayout.Tab tab3 = binding.tlTab.newTab().setText(String.format(getString(R.string.order_details_tab_pack_photo), 0));
        TabLayout.Tab tab4 = binding.tlTab.newTab().setText(String.format(getString(R.string.order_details_tab_handover), 0));
        TabLayout.Tab tab5 = binding.tlTab.newTab().setText(String.format(getString(R.string.order_details_tab_photo), 0));
        binding.tlTab.addTab(tab1);
        binding.tlTab.addTab(tab2);
        binding.tlTab.addTab(tab3);
        binding.tlTab.addTab(tab4);
        binding.tlTab.addTab(tab5);
        // Each position makes exactly one of the five content views visible and hides the other
        // four. A position without a branch leaves all views in their last state, so a new tab
        // needs its own branch here.
        binding.tlTab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (tab.getPosition() == 0) {
                    binding.rcyAllItem.setVisibility(View.VISIBLE);
                    binding.rcyAbnormalItem.setVisibility(View.GONE);
                    binding.rcyPackPhoto.setVisibility(View.GONE);
                    binding.llHandover.setVisibility(View.GONE);
                    binding.rcyPhotoList.setVisibility(View.GONE);
                } else if (tab.getPosition() == 1) {
                    binding.rcyAllItem.setVisibility(View.GONE);
                    binding.rcyAbnormalItem.setVisibility(View.VISIBLE);
                    binding.rcyPackPhoto.setVisibility(View.GONE);
                    binding.llHandover.setVisibility(View.GONE);
                    binding.rcyPhotoList.setVisibility(View.GONE);
                } else if (tab.getPosition() == 2) {
                    binding.rcyAllItem.setVisibility(View.GONE);
                    binding.rcyAbnormalItem.setVisibility(View.GONE);
                    binding.rcyPackPhoto.setVisibility(View.VISIBLE);
                    binding.llHandover.setVisibility(View.GONE);
                    binding.rcyPhotoList.setVisibility(View.GONE);
                } else if (tab.getPosition() == 3) {
                    binding.rcyAllItem.setVisibility(View.GONE);
                    binding.rcyAbnormalItem.setVisibility(View.GONE);
                    binding.rcyPackPhoto.setVisibility(View.GONE);
                    binding.llHandover.setVisibility(View.VISIBLE);
                    binding.rcyPhotoList.setVisibility(View.GONE);
                } else if (tab.getPosition() == 4) {
                    binding.rcyAllItem.setVisibility(View.GONE);
                    binding.rcyAbnormalItem.setVisibility(View.GONE);
                    binding.rcyPackPhoto.setVisibility(View.GONE);
                    binding.llHandover.setVisibility(View.GONE);
                    binding.rcyPhotoList.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // 加载全部商品
        viewModel.loadAllCommodity(coNum).observe(this, this::onAllItemsLoaded);
        // 加载异型烟列表
        viewModel.loadAbnormalList(coNum).observe(this, this::onAbnormalItemsLoaded);
        // 加载交接记录
        viewModel.loadTransferRecords(coNum).observe(this, this::onHandoverLoaded);
        // 装车照片和交接照片
        viewModel.loadTransferImages(coNum).observe(this, this::onPhotosLoaded);
    }

    /**
     * 返回
     */
    private void onBackClick(View view) {
        finish();
    }

    /**
     * Loads the order header and fills the summary views. It picks the status text colour from the
     * status code and writes the normal and abnormal quantities into the titles of tabs 0 and 1.
     */
    public final void loadOrderDetails(String coNum) {
        viewModel.loadOrderHead(coNum).observe(this, new Observer<OrderDetailsHeadResponse>() {
            @Override
            public void onChanged(OrderDetailsHeadResponse orderDetailsHeadResponse) {
                Log.i("OrderHistoryActivity", "onChanged: onChanged---" + orderDetailsHeadResponse);
                OrderDetailsHead orderDetailsHead = orderDetailsHeadResponse == null ? null : orderDetailsHeadResponse.getData();
                if (orderDetailsHead == null) {
                    return;
                }

                binding.tvCoNum.setText(orderDetailsHead.getCo_num());
                binding.tvPaystatus.setText(orderDetailsHead.getStatus_name());
                // Statuses "1" and "3" each get their own colour resource; every other status,
                // including unknown ones, gets the default colour.
                switch (orderDetailsHead.getStatus()) {
                    case "1":
                        binding.tvPaystatus.setTextColor(getResources().getColor(R.color.app_color_yellow));
                        break;
                    case "3":
                        binding.tvPaystatus.setTextColor(getResources().getColor(R.color.app_color_green));
                        break;
                    default:
                        binding.tvPaystatus.setTextColor(getResources().getColor(R.color.app_color_red));
                        break;
                }

                binding.tvPayType.setText(orderDetailsHead.getPay_type_name());
                // The formatted text is parsed as HTML, so markup in the resource string is
                // rendered around the quantity and amount values.
                binding.tvQtyAmt.setText(Html.fromHtml(String.format(getString(R.string.order_details_qty_amt), orderDetailsHead.getQty_sum(), orderDetailsHead.getAmt_sum())));
                binding.tvAbnormal.setText(Html.fromHtml(String.format(getString(R.string.order_details_abnormal_qty), orderDetailsHead.getQty_normal(), orderDetailsHead.getQty_abnormal())));

                // Tab 0 is titled with the normal quantity from the header, not with the length of
                // the all-items list. Tab 1 is titled with the abnormal quantity.
                binding.tlTab.getTabAt(0).setText(String.format(getString(R.string.order_details_tab_all), orderDetailsHead.getQty_normal()));
                binding.tlTab.getTabAt(1).setText(String.format(getString(R.string.order_details_tab_abnormal), orderDetailsHead.getQty_abnormal()));
            }
        });
    }

    /**
     * On code 1, the data of the all-items adapter is replaced and redrawn. Otherwise a short
     * toast shows the server message in parentheses and the list is left unchanged.
     */
    private void onAllItemsLoaded(OrderDetailsFootResponse response) {
        if (response.getCode() == 1) {
            List<OrderDetailsFoot> detailsGoodsList = response.getData();
            allItemAdapter.setFoots(detailsGoodsList);
            allItemAdapter.notifyDataSetChanged();
        } else {
            CustomToast.makeNormal(this, "无法获取全部商品(" + response.getMessage() + ")",
                    Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Same handling as onAllItemsLoaded, but it fills the abnormal-items adapter and uses its own
     * toast text.
     */
    private void onAbnormalItemsLoaded(OrderDetailsFootResponse response) {
        if (response.getCode() == 1) {
            List<OrderDetailsFoot> detailsGoodsList = response.getData();
            abnormalItemAdapter.setFoots(detailsGoodsList);
            abnormalItemAdapter.notifyDataSetChanged();
        } else {
            CustomToast.makeNormal(this, "无法获取异型烟(" + response.getMessage() + ")",
                    Toast.LENGTH_SHORT).show();
        }
    }

    private void onHandoverLoaded(OrderDetailsAssociateResponse response) {
        // A null response or a code other than 1 resets the handover tab title to 0. On success
        // the title shows the record count; for example, three records give 3.
        if (response != null && response.getCode() == 1) {
            binding.tlTab.getTabAt(3).setText(String.format(getString(R.string.order_details_tab_handover), response.getData().size()));
            List<OrderDetailsAssociate> handoverList = response.getData();
            handoverAdapter.setAssociates(handoverList);
            handoverAdapter.notifyDataSetChanged();
        } else {
            binding.tlTab.getTabAt(3).setText(String.format(getString(R.string.order_details_tab_handover), 0));
        }
    }

    private void onPhotosLoaded(OrderDetailsAssociateImageResponse responseList) {
        // The dialog is dismissed first, whatever the outcome, because this reply is the only
        // place it is closed.
        if (loadingDialog != null && loadingDialog.isShowing())
            loadingDialog.dismiss();
        // Without data, the tab title falls back to 0, and the previous photoList and adapter
        // contents are kept.
        if (responseList != null && responseList.getData() != null) {
            binding.tlTab.getTabAt(4).setText(String.format(getString(R.string.order_details_tab_photo), responseList.getData().size()));
            // photoList is reassigned rather than refilled, so the click handler reads the same
            // list the adapter was just given.
            photoList = responseList.getData();
            if (photoList == null) {
                photoList = new ArrayList<>();
            }
            photoAdapter.setImages(photoList);
            photoAdapter.notifyDataSetChanged();
        } else {
            binding.tlTab.getTabAt(4).setText(String.format(getString(R.string.order_details_tab_photo), 0));
        }
    }
}
