/*
 * Base for the app's activities: it applies a fixed font scale, tracks each live activity so the
 * process ends when the last one is destroyed, and routes NFC tag scans to the activity in front.
 * onCreate builds the pending intent, filter and tech list that onResume passes to foreground
 * dispatch and onPause withdraws. While dispatch is enabled, a discovered tag comes back through
 * onNewIntent, which turns the tag id into a hex string and hands it to onCardIdObtain for
 * subclasses to override.
 */
package com.caldanor.iscp.lmsm.toolslib.base;

import android.app.ActivityManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.nfc.NdefMessage;
import android.nfc.NdefRecord;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.nfc.tech.IsoDep;
import android.nfc.tech.MifareClassic;
import android.nfc.tech.NdefFormatable;
import android.nfc.tech.NfcA;
import android.nfc.tech.NfcB;
import android.nfc.tech.NfcF;
import android.nfc.tech.NfcV;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcelable;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import app.log.AppLogger;
import app.mobile.core.module.toolkit.AppBootstrap;
import app.mobile.core.module.toolkit.base.ActivityCollector;
import app.mobile.core.module.toolkit.base.AppConfig;
import com.baidu.mobstat.StatService;

import java.io.UnsupportedEncodingException;
import java.util.List;

public class BaseActivity extends AppCompatActivity {

    private static final String TAG = "BaseActivity";

    public IntentFilter[] mIntentFilter = null;
    public PendingIntent mPendingIntent = null;
    public String [][] mTechList = null;
    public NfcAdapter mNfcAdapter;

    /**
     * Builds the uppercase hex form at two characters per byte, high nibble first; masking with
     * 0xff makes negative bytes unsigned, so byte -91 becomes 165, giving nibbles 10 and 5 and the
     * text "A5". An empty array gives "".
     */
    private String ByteArrayToHexString(byte[] inarray)
    {
        int i, j, in;
        String[] hex = {"0", "1", "2", "3", "4", "5", "6", "7", "8", "9", "A", "B", "C", "D", "E", "F"};
        String out = "";

        for (j = 0; j < inarray.length; ++j)
        {
            in = (int) inarray[j] & 0xff;
            i = (in >> 4) & 0x0f;
            out += hex[i];
            i = in & 0x0f;
            out += hex[i];
        }
        return out;
    }

    private void hideKeyboard(IBinder token) {
        if (token != null) {
            InputMethodManager im = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            im.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);

        }
    }

    /**
     * Returns true, and clears focus, only when v is an EditText and the touch falls outside the
     * rectangle formed by its window location and size; the bounds are strict, so a touch exactly
     * on an edge counts as outside.
     */
    private boolean isShouldHideKeyboard(View v, MotionEvent event) {
        if ((v != null) && (v instanceof EditText)) {
            int[] leftTop = {0, 0};
            //获取输入框当前的location位置
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            if (event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom) {
                // 点击的是输入框区域，保留点击EditText的事件
                return false;
            } else {
                v.clearFocus();
                return true;
            }
        }
        return false;
    }

    /**
     * Reads only the first record of the first NDEF message and decodes its payload as UTF-8;
     * returns "" when the intent carries no NDEF messages.
     */
    public static String readNFCFromTag(Intent intent) throws UnsupportedEncodingException {
        Parcelable[] rawArray = intent.getParcelableArrayExtra(NfcAdapter.EXTRA_NDEF_MESSAGES);
        if (rawArray != null) {
            NdefMessage mNdefMsg = (NdefMessage) rawArray[0];
            NdefRecord mNdefRecord = mNdefMsg.getRecords()[0];
            if (mNdefRecord != null) {
                return new String(mNdefRecord.getPayload(), "UTF-8");
            }
        }
        return "";
    }

    /**
     * Above API 24 the font scale is applied by wrapping the base context in a configuration
     * context; at 24 and below getResources does it instead, so AppConfig.fontScale takes effect
     * on every version.
     */
    public void attachBaseContext(Context context) {
        if (Build.VERSION.SDK_INT > 24) {
            Configuration config = context.getResources().getConfiguration();
            config.fontScale = AppConfig.fontScale;
            Context newContext = context.createConfigurationContext(config);
            super.attachBaseContext(newContext);
        } else {
            super.attachBaseContext(context);
        }
    }

    public Resources getResources() {
        Resources res = super.getResources();
        // Updates the Resources configuration on every call, which is how versions at or below 24
        // keep the scale.
        if (Build.VERSION.SDK_INT <= 24) {
            Configuration config = res.getConfiguration();
            config.fontScale = AppConfig.fontScale;
            res.updateConfiguration(config, res.getDisplayMetrics());
        }
        return res;
    }

    /**
     * Empty hook; subclasses override it to receive the hex card id, which is "" when the intent
     * carries no tag.
     */
    public void onCardIdObtain(String cardId) {

    }

    /**
     * Compares the package of the top running task with this context's package; a
     * SecurityException from the lookup yields false.
     */
    public boolean isForeground(Context context) {
        try {
            ActivityManager activityManager = (ActivityManager) context.getSystemService(ACTIVITY_SERVICE);
            List<ActivityManager.RunningTaskInfo> tasksInfo = activityManager.getRunningTasks(1);
            if (!tasksInfo.isEmpty()){
                ComponentName cn = tasksInfo.get(0).topActivity;
                //判断栈顶Activity是否属于本应用
                AppLogger.logError(TAG, cn.getClassName());
                AppLogger.logError(TAG, context.getPackageName());
                if (cn.getPackageName().equals(context.getPackageName())) {
                    AppLogger.logError(TAG, "equals");
                    return true;
                }
            }
            AppLogger.logError(TAG, "NOTequals");
        } catch (SecurityException e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Registering here pairs with the removal in onDestroy; the size of that collection
        // decides when the process ends.
        ActivityCollector.addActivity(this);
        setRequestedOrientation(AppConfig.logLevel);

        if (AppConfig.appState == -1) {
            AppLogger.logInfo(TAG, "APP重启");

            AppBootstrap.restart(this);
        }

        // getDefaultAdapter returns null on devices without NFC, which the null checks in onPause
        // and onResume allow for. The pending intent built next targets this same class with
        // SINGLE_TOP, so a dispatched tag reaches the running instance through onNewIntent rather
        // than a new one.
        mNfcAdapter = NfcAdapter.getDefaultAdapter(this);
        //设置PendingIntent
         mPendingIntent = PendingIntent.getActivity(
                this, 0, new Intent(this, getClass()).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP),
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? PendingIntent.FLAG_MUTABLE : 0);
         //新建IntentFilter
         IntentFilter ndef = new IntentFilter(NfcAdapter.ACTION_TAG_DISCOVERED);
         //设置要过滤的类型
         try {
             ndef.addDataType("*/*");
         } catch (IntentFilter.MalformedMimeTypeException e) {
             e.printStackTrace();
         }
         mIntentFilter = new IntentFilter[] {ndef,};
         //设置TechList
         mTechList = new String[][] {new String[] { IsoDep.class.getName()},
                 new String[] { NfcV.class.getName()},new String[] { NfcF.class.getName()},
                 new String[] { NfcA.class.getName()},
                 new String[] { NfcB.class.getName()},
                 new String[] { NdefFormatable.class.getName(),MifareClassic.class.getName()}};
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        ActivityCollector.removeActivity(this);
        // When the last tracked activity is destroyed, the process is killed and the VM exits.
        if (ActivityCollector.getActivities().size() == 0) {
            android.os.Process.killProcess(android.os.Process.myPid());
            System.exit(0);
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        try {
            // Every new intent is treated as a possible scan, so onCardIdObtain is called even
            // when no tag is present, with "".
            String nfcId = readNFCId(intent);
            onCardIdObtain(nfcId);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        StatService.onPause(this);
        //取消掉NFC事件的监听；
        if (mNfcAdapter != null) {
            // Foreground dispatch may only stay enabled while the activity is resumed, so it is
            // turned off here and turned on again in onResume.
            mNfcAdapter.disableForegroundDispatch(this);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        StatService.onResume(this);

        // 设置NFC比较高的优先级
        if (mNfcAdapter != null) {
            mNfcAdapter.enableForegroundDispatch(this, mPendingIntent, mIntentFilter, mTechList);
        }
    }

    /**
     * 从NFC卡中读取NFC卡号
     */
    public String readNFCId(Intent intent) throws UnsupportedEncodingException {
        String strNfcId = "";
                Tag tag = intent.getParcelableExtra(NfcAdapter.EXTRA_TAG);
        if (tag != null) {
            // Uses the tag's id bytes, not its NDEF content, and converts them with
            // ByteArrayToHexString.
            strNfcId = ByteArrayToHexString(tag.getId());
        }
        return strNfcId;
    }
}
