package activity;

import androidx.activity.OnBackPressedDispatcher;

import androidx.lifecycle.LifecycleOwner;

//定义了一个回退监听的接口。
public interface BackPressedOwner extends LifecycleOwner {

    /**
     * @return The {@link OnBackPressedDispatcher}
     */
    OnBackPressedDispatcher getOnBackPressedDispatcher();
}
