/*
 * Shows the customer detail that the activity-scoped CollectionDetailViewModel publishes, and
 * saves edited receipt and spare phone numbers for that customer. onCreateView builds the binding,
 * gets the shared view model, reads the customer id from the arguments, wires the submit button
 * and starts observing the detail LiveData. Each emitted response goes through fillDetail, which
 * either fills the views or shows a toast. The salesman row may become tappable and open a confirm
 * dialog that places a call. submit reads the two phone fields back, validates them, shows a
 * progress dialog, and observes the LiveData returned by saveBaseInfo to close the dialog and
 * report the server message.
 */
package app.collection.info;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.caldanor.iscp.lmsm.R;
import com.caldanor.iscp.lmsm.databinding.AppFragmentBaseInfoBinding;
import com.caldanor.iscp.lmsm.opt.allalia.infocollection.bean.CollectionDetailData;
import com.caldanor.iscp.lmsm.opt.allalia.infocollection.bean.CollectionDetailResponse;
import com.caldanor.iscp.lmsm.toolslib.base.bean.BaseResult;

import cn.hutool.core.text.CharSequenceUtil;

import com.blankj.utilcode.util.ConvertUtils;
import app.dlv.infocollection.CollectionDetailViewModel;
import app.ui.dialog.ConfirmDialog;
import app.ui.loading.ProgressDialog;
import cn.hutool.core.util.PhoneUtil;
import app.ui.toast.CustomToast;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * Shows a customer's base information and saves the customer's receipt and
 * spare phone numbers.
 */
public class BaseInfoFragment extends Fragment {
    /**
     * Stays null until the first submit; submit stores the progress dialog here so the save
     * observer can dismiss it later.
     */
    public ProgressDialog loadingDialog = null;
    /**
     * Obtained from the activity's ViewModelProvider, so every fragment of the same activity that
     * asks for this class gets the same instance and the same detail data.
     */
    public CollectionDetailViewModel viewModel;
    public AppFragmentBaseInfoBinding binding;
    /**
     * Stays null when there are no arguments or no "custId" key, and is passed to saveBaseInfo
     * unchanged.
     */
    public String customerId;

    /**
     * Inflate layout and initialize the view model
     * <ul>
     *     <li>
     *         Initiate binding instance
     *     </li>
     *     <li>
     *         Instantiate CollectionDetailViewModel
     *     </li>
     *     <li>
     *         Retrieve customer ID from arguments
     *     </li>
     *     <li>
     *         Add button listeners
     *     </li>
     * </ul>
     * @param inflater Layout inflater
     * @param container View container
     * @param savedInstanceState Instance state
     * @return View root
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = AppFragmentBaseInfoBinding.inflate(inflater, container, false);
        // Scoping to requireActivity() rather than the fragment lets the detail loaded elsewhere
        // in the activity reach this fragment.
        viewModel = new ViewModelProvider(requireActivity())
                .get(CollectionDetailViewModel.class);

        Bundle arguments = getArguments();

        if (arguments != null) {
            customerId = arguments.getString("custId");
        }

        binding.btnSubmit.setOnClickListener(this::onSubmitClick);
        // Must run after binding and viewModel are assigned, because fillDetail writes into
        // binding. Observing with the view lifecycle owner stops updates once the view is
        // destroyed, and LiveData delivers an already held value straight away.
        observeDetail();

        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    private void onSubmitClick(View view) {
        submit();
    }

    /**
     * Only a non-null response with code 1 and non-null data fills the views. A null response
     * shows a generic load-failure toast, any other code shows the server's message, and code 1
     * with null data shows a no-customer-info toast.
     */
    private void fillDetail(CollectionDetailResponse detailData) {
        if (detailData != null) {
            if (detailData.getCode() == 1) {
                if (detailData.getData() != null) {
                    CollectionDetailData detail = detailData.getData();

                    binding.tvAddress.setText(detail.getDist_addr());
                    binding.tvCustid.setText(detail.getCust_id());
                    binding.tvLicenseCode.setText(detail.getLicense_code());
                    binding.tvManager.setText(detail.getReceiver());

                    // The CharSequenceUtil.isEmpty and CharSequenceUtil.isNotEmpty results on the salesman name and mobile pick one of four
                    // layouts. The first shows the mobile with a phone icon and call dialog. The
                    // second shows the name with no icon. The third shows the name with the icon
                    // and dialog. Otherwise the text is emptied.
                    if (CharSequenceUtil.isEmpty(detail.getSlsman()) && CharSequenceUtil.isNotEmpty(detail.getSlsman_mobile())) {
                        binding.tvSlsmanger.setText(detail.getSlsman_mobile());
                        Drawable drawable = ResourcesCompat.getDrawable(getResources(), R.drawable.phone_green, null);
                        // setCompoundDrawables draws the drawable only within its bounds, so the
                        // bounds must be set first; here both sides come from ConvertUtils.dp2px(15f).
                        drawable.setBounds(0, 0, ConvertUtils.dp2px(15f), ConvertUtils.dp2px(15f));
                        binding.tvSlsmanger.setCompoundDrawables(null, null, drawable, null);
                        // The listener captures detail from this emission, so a tap dials the
                        // number from the response that built it. The dialog's message and title
                        // are set after show().
                        binding.tvSlsmanger.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                ConfirmDialog phoneDialog = new ConfirmDialog(requireContext());
                                phoneDialog.setCancelable(true);
                                phoneDialog.setCanceledOnTouchOutside(true);
                                phoneDialog.show();
                                phoneDialog.setMessage("将拨打电话：" + detail.getSlsman_mobile());
                                phoneDialog.setDialogTitle("提示");
                                phoneDialog.getCancelButton().setOnClickListener(view -> phoneDialog.dismiss());
                                phoneDialog.getConfirmButton().setOnClickListener(view -> callPhone(phoneDialog, detail, view));
                            }

                            // Dismisses the dialog before anything else. If CALL_PHONE is not
                            // granted it only asks for the permission through EasyPermissions and
                            // does not start the call, so the user has to tap again after granting
                            // it.
                            private void callPhone(ConfirmDialog phoneDialog, CollectionDetailData detail, View view) {
                                phoneDialog.dismiss();
                                Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + detail.getSlsman_mobile()));

                                if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                                    EasyPermissions.requestPermissions(requireActivity(),
                                            "需要申请拨打电话权限",
                                            7, Manifest.permission.CALL_PHONE);
                                } else {
                                    startActivity(intent);
                                }
                            }
                        });
                    } else if (CharSequenceUtil.isNotEmpty(detail.getSlsman()) && CharSequenceUtil.isEmpty(detail.getSlsman_mobile())){
                        binding.tvSlsmanger.setText(detail.getSlsman());
                        binding.tvSlsmanger.setCompoundDrawables(null, null, null, null);
                        binding.tvSlsmanger.setOnClickListener(null);
                    } else if (CharSequenceUtil.isNotEmpty(detail.getSlsman()) && CharSequenceUtil.isNotEmpty(detail.getSlsman_mobile())) {
                        binding.tvSlsmanger.setText(detail.getSlsman());
                        Drawable drawable = ResourcesCompat.getDrawable(getResources(), R.drawable.phone_green, null);
                        // Unlike the first branch, the icon here is bounded by the drawable's own
                        // minimum width and height.
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                        binding.tvSlsmanger.setCompoundDrawables(null, null, drawable, null);
                        binding.tvSlsmanger.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                ConfirmDialog phoneDialog = new ConfirmDialog(requireContext());
                                phoneDialog.setCancelable(true);
                                phoneDialog.setCanceledOnTouchOutside(true);
                                phoneDialog.show();
                                phoneDialog.setMessage("将拨打电话：" + detail.getSlsman_mobile());
                                phoneDialog.setDialogTitle("提示");
                                phoneDialog.getCancelButton().setOnClickListener(view -> phoneDialog.dismiss());
                                phoneDialog.getConfirmButton().setOnClickListener(view -> callPhone(phoneDialog, detail, view));
                            }

                            private void callPhone(ConfirmDialog phoneDialog, CollectionDetailData detail, View view) {
                                phoneDialog.dismiss();
                                Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + detail.getSlsman_mobile()));

                                if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                                    EasyPermissions.requestPermissions(requireActivity(),
                                            "需要申请拨打电话权限",
                                            7, Manifest.permission.CALL_PHONE);
                                } else {
                                    startActivity(intent);
                                }
                            }
                        });
                    } else {
                        binding.tvSlsmanger.setText("");
                        binding.tvSlsmanger.setCompoundDrawables(null, null, null, null);
                        binding.tvSlsmanger.setOnClickListener(null);
                    }

                    // The phone fields are filled for every successful response, whichever
                    // salesman branch ran, and they are the values submit reads back.
                    binding.etTelReceipt.setText(detail.getReceive_tel());
                    binding.etTelSpare.setText(detail.getReceive_tel2());

                } else {
                    CustomToast.makeNormal(requireContext(), "获取不到客户信息", Toast.LENGTH_LONG).show();
                }
            } else {
                CustomToast.makeNormal(requireContext(), detailData.getMessage(),
                        Toast.LENGTH_LONG).show();
            }
        } else {
            CustomToast.makeNormal(requireContext(), "加载失败，请联系系统管理员",
                    Toast.LENGTH_LONG).show();
        }

    }

    public final void observeDetail() {
        viewModel.detailLiveData.observe(getViewLifecycleOwner(), detailData -> fillDetail(detailData));
    }

    public final void submit() {
        // A null Editable becomes an empty string, so the later checks and the save call never
        // receive null.
        String receiptTel = binding.etTelReceipt.getText() == null ? "" :
                binding.etTelReceipt.getText().toString();

        String spareTel = binding.etTelSpare.getText() == null ? "" :
                binding.etTelSpare.getText().toString();

        // A number is checked only when CharSequenceUtil.isNotBlank returns true for it. The first field that fails shows
        // a toast and returns before any dialog or save call, and the receipt number is checked
        // before the spare one.
        if (CharSequenceUtil.isNotBlank(receiptTel) && !PhoneUtil.isPhone(receiptTel)) {
            CustomToast.makeNormal(requireContext(), "请输入正确的电话号码！", Toast.LENGTH_SHORT).show();
            return;
        }

        if (CharSequenceUtil.isNotBlank(spareTel) && !PhoneUtil.isPhone(spareTel)) {
            CustomToast.makeNormal(requireContext(), "请输入正确的电话号码！", Toast.LENGTH_SHORT).show();
            return;
        }

        // The dialog goes into the field so the anonymous observer below can reach it.
        loadingDialog = ProgressDialog.showProgressWithMessage(requireActivity(), "正在保存...");
        // Every submit calls saveBaseInfo again and observes the LiveData it returns, tied to the
        // view lifecycle.
        viewModel
                .saveBaseInfo(
                        customerId,
                        receiptTel,
                        spareTel)
                .observe(getViewLifecycleOwner(), new Observer<BaseResult>() {
                    @Override
                    public void onChanged(BaseResult saveResult) {
                        // Dismisses only a dialog that is still showing, so a result that arrives
                        // after it has closed does nothing to it.
                        if (loadingDialog != null && loadingDialog.isShowing()) {
                            loadingDialog.dismiss();
                        }

                        // Code 1 shows the server message as a warning toast, and any other code
                        // shows it as a normal toast.
                        if (saveResult.getCode() == 1) {
                            CustomToast.makeWarning(requireContext(), saveResult.getMessage(), Toast.LENGTH_LONG).show();
                        } else {
                            CustomToast.makeNormal(requireContext(), saveResult.getMessage(), Toast.LENGTH_LONG).show();
                        }
                    }

                });
    }
}
