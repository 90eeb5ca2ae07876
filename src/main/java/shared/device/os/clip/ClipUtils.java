/*
 * Copies text to the system clipboard by passing it to the utilcode library's ClipboardUtils.
 */
package shared.device.os.clip;

import com.blankj.utilcode.util.ClipboardUtils;

/**
 * 剪贴板工具类
 */
public class ClipUtils {

    private ClipUtils() {
    }

    /**
     * 复制文本到系统剪贴板
     *
     * @param text 文本
     */
    public static void copyText(CharSequence text) {
        ClipboardUtils.copyText(text);
    }
}
