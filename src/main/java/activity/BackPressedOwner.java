package activity;

import androidx.activity.OnBackPressedDispatcher;

import f.r.h_2;

//定义了一个回退监听的接口。
public interface BackPressedOwner extends h_2 {

    /**
     * @return The {@link OnBackPressedDispatcher}
     */
    OnBackPressedDispatcher getOnBackPressedDispatcher();
}
