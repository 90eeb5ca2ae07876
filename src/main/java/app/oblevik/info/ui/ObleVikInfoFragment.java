/*
 * Shows one scanned package using the order data already held in the activity-scoped
 * ObleVikInfoViewModel: the retailer and order header, this package's items next to all items with
 * bar totals, a life-step timeline and a grid of pack positions. onCreateView does all the work in
 * one pass. It fills three RecyclerView adapters and calls buildTable, which fills packRows and
 * the tlTableNo and tlTable views. A tab listener then switches which of the four views is
 * visible. The phone icon leads through onPhoneClick to callNumber and startCall, and the
 * full-screen button hands packRows to ObleVikPreviewActivity through DataHolder.
 */
package app.oblevik.info.ui;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Base64;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.tabs.TabLayout;
import com.caldanor.iscp.lmsm.databinding.AppFragmentOblevikInfoBinding;
import com.caldanor.iscp.lmsm.opt.allalia.telbevo.bean.ObleVikInfoResponse;
import com.caldanor.iscp.lmsm.opt.allalia.telbevo.bean.ObleVikItem;
import com.caldanor.iscp.lmsm.opt.allalia.telbevo.bean.DataHolder;
import com.caldanor.iscp.lmsm.opt.allalia.telbevo.bean.LifeStep;
import com.caldanor.iscp.lmsm.opt.allalia.telbevo.bean.PackItem;
import com.caldanor.iscp.lmsm.opt.allalia.telbevo.ui.ObleVikPreviewActivity;
import com.caldanor.iscp.lmsm.opt.allalia.custdetail.bean.TobaccoItem;
import com.caldanor.iscp.lmsm.opt.allalia.homepage.bean.BusinessStatus;

import cn.hutool.core.util.RandomUtil;

import com.blankj.utilcode.util.AppUtils;
import app.telbevo.ObleVikInfoViewModel;
import app.custdetail.adapter.TobaccoItemAdapter;
import app.ui.dialog.ConfirmDialog;
import app.ui.dialog.SingleChoiceDialog;
import app.dialog.imagepreview.ImagePreviewDialog;
import app.ui.toast.CustomToast;
import app.mobile.core.module.toolkit.base.BaseFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import pub.devrel.easypermissions.EasyPermissions;
import cn.hutool.core.collection.CollUtil;
import com.blankj.utilcode.util.ConvertUtils;
import cn.hutool.core.text.CharSequenceUtil;

/**
 * 卷烟信息
 * 显示主烟状态、整包商品信息、当前扫描商品、生命轨迹、 拼图、当前零售户信息、当前整包信息
 */
public class ObleVikInfoFragment extends BaseFragment {

    public AppFragmentOblevikInfoBinding binding;
    public ObleVikInfoViewModel viewModel;
    /**
     * Id of the package this screen is about. It stays empty when no arguments were set, and it is
     * matched against each item's pkg_id to pick the current items.
     */
    public String pkgId = "";

    //当前包
    public TobaccoItemAdapter curItemAdapter;
    //所有包
    public TobaccoItemAdapter allItemAdapter;
    //生命轨迹
    public LifeStepAdapter lifeStepAdapter;
    //整包图
    public String itemArray = "";
    /**
     * Per-item side images from the response, looked up by item id while the grid is built;
     * onCreateView sets this and itemArray before it calls buildTable.
     */
    public List<PackItem> sideFaceList = new ArrayList<>();
    //放大图集合
    public List<List<Map<String, String>>> packRows = new ArrayList<>();

    /**
     * Passes pkgId through the fragment arguments, which the framework keeps when it recreates the
     * fragment; onCreateView reads the value back.
     */
    public static ObleVikInfoFragment newInstance(String pkgId) {
        ObleVikInfoFragment fragment = new ObleVikInfoFragment();
        Bundle bundle = new Bundle();
        bundle.putString("pkgId", pkgId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = AppFragmentOblevikInfoBinding.inflate(inflater, container, false);
        // Scoped to the activity, so this fragment gets the same ObleVikInfoViewModel instance, and
        // the same pkgInfo, as everything else in that activity.
        viewModel = new ViewModelProvider(requireActivity()).get(ObleVikInfoViewModel.class);
        if (getArguments() != null) {
            pkgId = getArguments().getString("pkgId");
        }
        //商品List
        curItemAdapter = new TobaccoItemAdapter(requireContext());
        binding.rcyCurItem.setLayoutManager(new LinearLayoutManager(requireContext()));
        binding.rcyCurItem.setAdapter(curItemAdapter);
        allItemAdapter = new TobaccoItemAdapter(requireContext());
        binding.rcyAllItem.setLayoutManager(new LinearLayoutManager(requireContext()));
        binding.rcyAllItem.setAdapter(allItemAdapter);
        //生命轨迹
        lifeStepAdapter = new LifeStepAdapter();
        binding.rcyAllLife.setLayoutManager(new LinearLayoutManager(requireContext()));
        binding.rcyAllLife.setAdapter(lifeStepAdapter);
        //主烟信息
        ObleVikInfoResponse obleVikInfoResponse = viewModel.pkgInfo.getValue();
        //当前零售户信息
        binding.tvCustName.setText(obleVikInfoResponse.getData().getCust_name());
        // The response and its data are dereferenced here and below without checks, so pkgInfo
        // must already hold a loaded response when the view is created.
        binding.tvAddress.setText(obleVikInfoResponse.getData().getDist_addr());
        //当前整包信息
        binding.tvCoNum.setText(obleVikInfoResponse.getData().getCo_num());
        binding.tvBornDate.setText(obleVikInfoResponse.getData().getBorn_date());
        binding.tvManager.setText(obleVikInfoResponse.getData().getManager());
        binding.tvPkgNum.setText(obleVikInfoResponse.getData().getPkg_num());
        binding.tvPkgSeq.setText(obleVikInfoResponse.getData().getSeq() + "");

        //子烟List
        List<ObleVikItem> pkgItems = obleVikInfoResponse.getData().getItem_list();
        // Bar totals shown at the top: curBarCount counts only items in this package and
        // allBarCount counts every item. For example, an item of 2 bars in this package and one of
        // 3 bars in another give 2 and 5.
        int curBarCount = 0;
        int allBarCount = 0;
        // When item_list is null the adapters get no new items, a toast is shown and both totals
        // stay 0.
        if (pkgItems != null) {
            List<TobaccoItem> curItems = new ArrayList<>();
            List<TobaccoItem> allItems = new ArrayList<>();
            // qty_bar, price and amt must be numeric strings, because parseInt and parseDouble
            // throw otherwise.
            for (ObleVikItem pkgItem : pkgItems) {
                //当前子烟
                if (pkgId.equals(pkgItem.getPkg_id())) {
                    //当前条数
                    curBarCount += Integer.parseInt(pkgItem.getQty_bar());
                    // A matching item is added to both lists: this copy goes to the current list
                    // and the separate copy built below goes to the full list.
                    TobaccoItem curItem = new TobaccoItem();
                    curItem.setItemName(pkgItem.getItem_name());
                    curItem.setQtyBar(pkgItem.getQty_bar());
                    curItem.setPrice(Double.parseDouble(pkgItem.getPrice()));
                    curItem.setAmtSum(Double.parseDouble(pkgItem.getAmt()));
                    curItem.setPackBar(pkgItem.getPack_bar());
                    curItems.add(curItem);
                }
                //总条数
                allBarCount += Integer.parseInt(pkgItem.getQty_bar());
                //所有子烟
                TobaccoItem item = new TobaccoItem();
                item.setItemName(pkgItem.getItem_name());
                item.setPackBar(pkgItem.getPack_bar());
                item.setQtyBar(pkgItem.getQty_bar());
                item.setPrice(Double.parseDouble(pkgItem.getPrice()));
                item.setAmtSum(Double.parseDouble(pkgItem.getAmt()));
                allItems.add(item);
            }
            //提交数据
            curItemAdapter.setItems(curItems);
            // Each setItems is followed by notifyDataSetChanged so that the RecyclerView rebinds
            // its rows.
            curItemAdapter.notifyDataSetChanged();
            allItemAdapter.setItems(allItems);
            allItemAdapter.notifyDataSetChanged();

        } else {
            //未查询到
            CustomToast.makeLight(requireContext(), "未查询到商品信息", Toast.LENGTH_SHORT).show();
        }
        //整包图
        sideFaceList = obleVikInfoResponse.getData().getSide_face_list();
        itemArray = obleVikInfoResponse.getData().getItem_array();
        // The grid and the full-screen button appear only when the check on itemArray passes;
        // otherwise the button keeps its layout visibility and packRows stays as it was.
        if (CharSequenceUtil.isNotEmpty(itemArray)) {
            buildTable(itemArray, sideFaceList);
            binding.btnFullScreen.setVisibility(View.VISIBLE);
        }
        //生命轨迹
        List<LifeStep> lifeSteps = obleVikInfoResponse.getData().getLife_steps();
        if (lifeSteps != null) {
            // The first step is marked ACTIVE and every later step COMPLETED, and LifeStepAdapter
            // maps these to its timeline markers; three steps give ACTIVE, COMPLETED, COMPLETED.
            for (int i = 0; i < lifeSteps.size(); i++) {
                LifeStep step = lifeSteps.get(i);
                if (i == 0) {
                    step.setActive(BusinessStatus.ACTIVE);
                } else {
                    step.setActive(BusinessStatus.COMPLETED);
                }
            }
            lifeStepAdapter.setItems(lifeSteps);
            lifeStepAdapter.notifyDataSetChanged();
        }

        //主烟状态
        binding.tvCurBar.setText(curBarCount + "");
        binding.tvAllBar.setText(allBarCount + "");
        //切换商品明细、生命轨迹和整包图的显示
        binding.tablayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Tab positions 0 to 3 show the current items, all items, life steps and the pack
                // grid, and exactly one of the four views is visible after a selection. Only
                // selection is handled, so the view shown at first comes from the layout.
                switch (tab.getPosition()) {
                    case 0:
                        binding.rcyCurItem.setVisibility(View.VISIBLE);
                        binding.rcyAllItem.setVisibility(View.GONE);
                        binding.rcyAllLife.setVisibility(View.GONE);
                        binding.rcyItemArray.setVisibility(View.GONE);
                        break;
                    case 1:
                        binding.rcyCurItem.setVisibility(View.GONE);
                        binding.rcyAllItem.setVisibility(View.VISIBLE);
                        binding.rcyAllLife.setVisibility(View.GONE);
                        binding.rcyItemArray.setVisibility(View.GONE);
                        break;
                    case 2:
                        binding.rcyCurItem.setVisibility(View.GONE);
                        binding.rcyAllItem.setVisibility(View.GONE);
                        binding.rcyAllLife.setVisibility(View.VISIBLE);
                        binding.rcyItemArray.setVisibility(View.GONE);
                        break;
                    case 3:
                        binding.rcyCurItem.setVisibility(View.GONE);
                        binding.rcyAllItem.setVisibility(View.GONE);
                        binding.rcyAllLife.setVisibility(View.GONE);
                        binding.rcyItemArray.setVisibility(View.VISIBLE);
                        break;
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        // The listener captures this response, so every later tap uses the data read when the view
        // was created.
        binding.ivPhone.setOnClickListener(view -> onPhoneClick(obleVikInfoResponse, view));
        binding.btnFullScreen.setOnClickListener(v -> openPreview(v));
        return binding.getRoot();
    }

    /**
     * 核对电话和拨打电话
     */
    private void onPhoneClick(ObleVikInfoResponse obleVikInfoResponse, View view) {
        // Collects receive_tel and receive_tel2 when their checks pass. Two numbers open a choice
        // dialog whose positive button calls at once, one number goes through a confirmation
        // dialog, and none shows a toast.
        List<String> phones = new ArrayList<>();
        if (CharSequenceUtil.isNotEmpty(obleVikInfoResponse.getData().getReceive_tel())) {
            phones.add(obleVikInfoResponse.getData().getReceive_tel());
        }
        if (CharSequenceUtil.isNotEmpty(obleVikInfoResponse.getData().getReceive_tel2())) {
            phones.add(obleVikInfoResponse.getData().getReceive_tel2());
        }
        if (phones.size() > 1) {
            //零售户有多部收货电话(弹出选择框让拨打)
            SingleChoiceDialog dialog = new SingleChoiceDialog(requireContext());
            //添加电话选项
            dialog.setItems(new ArrayList<>(phones), 0, null);
            dialog.setCanceledOnTouchOutside(true);
            // Choosing a number here calls callNumber with showDialog false, so no second
            // confirmation follows.
            dialog.setConfirmTextAndListener("拨打", (position) -> {
                String cellphone = phones.get(position);
                dialog.dismiss();
                callNumber(cellphone, false);
            });
            dialog.setCancelListener((position) -> dialog.dismiss());
            dialog.show();
        } else if (phones.size() == 1) {
            callNumber(phones.get(0), true);
        } else {
            CustomToast.makeNormal(requireContext(), "当前零售户未登记收货电话", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * When EasyPermissions.hasPermissions passes for CALL_PHONE, this either asks for confirmation (showDialog true,
     * finished by startCall) or calls directly. Otherwise it passes the fragment, a message and
     * code 7 to EasyPermissions.requestPermissions and places no call.
     */
    public void callNumber(String phone, boolean showDialog) {
        if (EasyPermissions.hasPermissions(requireContext(), Manifest.permission.CALL_PHONE)) {
            if (showDialog) {
                ConfirmDialog dialog = new ConfirmDialog(requireContext());
                dialog.setCancelable(true);
                dialog.setCanceledOnTouchOutside(true);
                dialog.show();
                dialog.setMessage("将拨打电话：" + phone);
                dialog.getCancelButton().setOnClickListener(v -> dialog.dismiss());
                dialog.getConfirmButton().setOnClickListener(v -> startCall(dialog, phone, v));
            } else {
                //直接拨打
                Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" +phone));
                // ACTION_CALL needs the CALL_PHONE permission at runtime, so the permission is
                // checked again with ContextCompat just before startActivity. When it is missing,
                // a toast is shown and nothing is started.
                if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                    CustomToast.makeNormal(requireContext(), "请允许拨打电话权限后再试！", Toast.LENGTH_LONG).show();
                    return;
                }
                startActivity(intent);
            }
        } else {
            EasyPermissions.requestPermissions(this, "需要申请拨打电话权限", 7, Manifest.permission.CALL_PHONE);
        }
    }

    /**
     * Dismisses the confirmation dialog first, so the dialog closes even when the permission check
     * below fails and no call starts.
     */
    private void startCall(ConfirmDialog dialog, String phone, View v) {
        dialog.dismiss();
        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" +phone));
        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            CustomToast.makeNormal(requireContext(), "请允许拨打电话权限后再试！", Toast.LENGTH_LONG).show();
            return;
        }
        startActivity(intent);
    }

    /**
     * Splits itemArray on commas into cells, at most six per row, and gives each item id a
     * drawable name for cells that have no image. It then builds three views: row numbers in
     * tlTableNo, one TableRow of cells per row in tlTable, and a last tlTable row of column
     * numbers. For example, eight ids give rows of six cells and two cells, with column labels 1
     * to 6.
     */
    public final void buildTable(String itemArray, List<PackItem> sideFaceImgs) {
        //按","拆分开传入的序列
        String[] bigNos = itemArray.split(",");
        // With fewer than six ids the row is as wide as the id count, so the column labels match;
        // four ids give maxCol 4.
        int maxCol = bigNos.length < 6 ? bigNos.length : 6;
        //颜色array
        String[] colorXml = {"app_textview_border_95ccf5", "app_textview_border_b7f59d", "app_textview_border_ececec", "app_textview_border_fac450", "app_textview_border_fbc1c1"};
        Map<String, String> map = new HashMap<>();
        //随机上色
        int color = RandomUtil.randomInt(0, 5);
        // An entry is stored only when the check on map.get(bigNo) passes. Each new pick is drawn
        // again from RandomUtil.randomInt(0, 5) until it differs from the previous one, so two ids assigned one
        // after the other never get the same colorXml name.
        for (String bigNo : bigNos) {
            if (CharSequenceUtil.isEmpty(map.get(bigNo))) {
                int i = color;
                while (i == color) {
                    i = RandomUtil.randomInt(0, 5);
                }
                color = i;
                map.put(bigNo, colorXml[color]);
            }
        }

        //存放值的List
        List<List<Map<String, String>>> list = new ArrayList<>();
        //存放整排值
        List<Map<String, String>> bigNoList = new ArrayList<>();
        // count is the 1-based position in the current row. When it passes maxCol the full row is
        // stored and a new row begins, and the last partial row is added after the loop.
        int count = 1;
        for (String bigNo : bigNos) {
            if (count > maxCol) {
                list.add(bigNoList);
                count = 1;
                bigNoList = new ArrayList<>();
            }
            Map<String, String> map1 = new HashMap<>();
            map1.put("item_id", bigNo);
            // A cell takes item_name, plus either side_face_img or color, from the first PackItem
            // with the same item id; with no match the cell holds only item_id.
            for (PackItem detail : sideFaceImgs) {
                if (bigNo.equals(detail.getItem_id())) {
                    map1.put("item_name", detail.getItem_name());
                    //若存在商品图片,则填充,若无则填充颜色
                    if (CharSequenceUtil.isNotEmpty(detail.getSide_face_img())) {
                        map1.put("side_face_img", detail.getSide_face_img());
                    } else {
                        map1.put("color", map.get(bigNo));
                    }
                    break;
                }
            }
            count++;
            bigNoList.add(map1);
        }
        list.add(bigNoList);
        CollUtil.reverse(list);
        // packRows receives the rows after CollUtil.reverse has been applied to list. It is cleared
        // first, so rows from any earlier call are replaced by these.
        packRows.clear();
        packRows.addAll(list);
        //构建动态TableView , 左侧最外层竖图
        int sidePadding = ConvertUtils.dp2px(2.0F);
        // Numbers count down from list.size() to 1, so the first tlTableNo row shows the highest
        // number; two rows are labelled 2, then 1.
        for (int i = list.size(); i > 0; i--) {
            TableRow tableRow = new TableRow(requireContext());
            tableRow.setLayoutParams(new TableRow.LayoutParams());
            LinearLayout linearLayout = new LinearLayout(requireContext());
            linearLayout.setOrientation(LinearLayout.HORIZONTAL);
            TextView textNumber = new TextView(requireContext());
            textNumber.setGravity(Gravity.CENTER);
            textNumber.setSingleLine();
            LinearLayout.LayoutParams paramsSides = new LinearLayout.LayoutParams(ConvertUtils.dp2px(20.0F), ConvertUtils.dp2px(40.0F));
            textNumber.setLayoutParams(paramsSides);
            textNumber.setPadding(sidePadding, sidePadding, sidePadding, sidePadding);
            textNumber.setTextColor(Color.parseColor("#006ED0"));
            textNumber.setTextSize(16);
            textNumber.setText(String.valueOf(i));
            // Drawables are found by name through getIdentifier in the package returned by AppUtils.getAppPackageName(),
            // the same lookup that resolves the colorXml names below.
            int res = getResources().getIdentifier("app_textview_border", "drawable", AppUtils.getAppPackageName());
            textNumber.setBackground(ResourcesCompat.getDrawable(getResources(), res, null));
            linearLayout.addView(textNumber);
            tableRow.addView(linearLayout);
            binding.tlTableNo.addView(tableRow);
        }

        // 每排的盘头信息
        for (int i = 0; i < list.size(); i++) {
            List<Map<String, String>> records = list.get(i);
            TableRow tableRow = new TableRow(requireContext());
            tableRow.setLayoutParams(new TableRow.LayoutParams());
            LinearLayout linearLayout = new LinearLayout(requireContext());
            linearLayout.setOrientation(LinearLayout.HORIZONTAL);
            //多列View
            for (int j = 0; j < records.size(); j++) {
                Map<String, String> item = records.get(j);
                TextView textContext = new TextView(requireContext());
                textContext.setSingleLine();
                LinearLayout.LayoutParams paramsContext = new LinearLayout.LayoutParams(ConvertUtils.dp2px(100.0F), ConvertUtils.dp2px(40.0F));
                textContext.setLayoutParams(paramsContext);
                textContext.setPadding(sidePadding, sidePadding, sidePadding, sidePadding);
                textContext.setTextColor(Color.BLACK);
                textContext.setTextSize(16);
                Bitmap bitMapImg = null;
                // A cell with an image shows the decoded Base64 bitmap as its background and opens
                // an ImagePreviewDialog captioned with item_name when tapped. A cell without an
                // image shows the item name on its color drawable.
                if (CharSequenceUtil.isNotEmpty(item.get("side_face_img"))) {
                    byte[] bt = Base64.decode(item.get("side_face_img"), 0);
                    bitMapImg = BitmapFactory.decodeByteArray(bt, 0, bt.length);
                    textContext.setBackground(new BitmapDrawable(getResources(), bitMapImg));
                    // A separate final copy is needed because bitMapImg is reassigned, and the
                    // click listener can only capture effectively final locals.
                    Bitmap finalBitMapImg = bitMapImg;
                    textContext.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ImagePreviewDialog dialog = new ImagePreviewDialog(requireContext());
                            dialog.setImageDrawable2(new BitmapDrawable(getResources(), finalBitMapImg));
                            dialog.setDescription(item.get("item_name"));
                            dialog.show();
                        }
                    });
                } else if (CharSequenceUtil.isNotEmpty(item.get("color"))) {
                    int color1 = getResources().getIdentifier(item.get("color"), "drawable", AppUtils.getAppPackageName());
                    textContext.setBackground(ResourcesCompat.getDrawable(getResources(), color1, null));
                    textContext.setText(item.get("item_name"));
                }
                linearLayout.addView(textContext);
            }
            tableRow.addView(linearLayout);
            binding.tlTable.addView(tableRow);
        }

        // 构建动态TableView , 底部列号
        TableRow tableRow = new TableRow(requireContext());
        tableRow.setLayoutParams(new TableRow.LayoutParams());
        LinearLayout linearLayout = new LinearLayout(requireContext());
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        for (int i = 0; i < maxCol; i++) {
            TextView textView = new TextView(requireContext());
            textView.setGravity(Gravity.CENTER);
            textView.setSingleLine();
            // Column labels use the same ConvertUtils.dp2px(100.0F) width as the grid cells, so each
            // number sits under its column.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ConvertUtils.dp2px(100.0F), LinearLayout.LayoutParams.MATCH_PARENT);
            textView.setLayoutParams(params);
            textView.setText(String.valueOf((i + 1)));
            textView.setPadding(sidePadding, sidePadding, sidePadding, sidePadding);
            textView.setTextColor(Color.parseColor("#006ED0"));
            textView.setTextSize(16);
            linearLayout.addView(textView);
        }
        tableRow.addView(linearLayout);
        binding.tlTable.addView(tableRow);
    }

    /**
     * 打开整包图预览
     */
    private void openPreview(View v) {
        // The rows travel through DataHolder's single instance rather than intent extras, so
        // saveData runs before the activity is started.
        Intent intent = new Intent(getActivity(), ObleVikPreviewActivity.class);
        DataHolder.getInstance().saveData(packRows);
        startActivity(intent);
    }

}
